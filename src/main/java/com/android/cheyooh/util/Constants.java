/*
 * Holds the request codes for syncing cars from home and syncing notes, and the size classes of
 * weather icons.
 */
package com.android.cheyooh.util;

/**
 * 常量类
 */
public class Constants {

	public static final int REQ_CODE_SYNC_CAR_FROM_HOME = 0x01;
	public static final int REQ_CODE_SYNC_NOTE = 0x02;

	/**
	 * 天气图标的尺寸类型
	 */
	public enum WeatherIconType {
		small, middle, large
	}
}
