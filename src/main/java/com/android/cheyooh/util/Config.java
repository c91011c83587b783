/*
 * Holds file names, FROM_* codes and the app's directory paths. The paths are built by the static
 * block from the external storage root when the class is first used. Only strings are built here;
 * no directory is created.
 */
package com.android.cheyooh.util;

import android.os.Environment;

/**
 * 程序运行时相关配置项
 */
public class Config {
	public static final String CONFIG_FILE_NAME 	= "config";
	public static final String WZ_RULE_FILE_NAME 	= "wz_rule.xml";
	public static final int FROM_BUY_CAR_HOME_PAGE 	= 1;
	public static final int FROM_SEARCH 			= 2;
	public static final int FROM_RECOMMEND 			= 3;
	public static final int FROM_FILTER 			= 4;
	public static final int FROM_FAVORITE 			= 5;
	public static final int FROM_SIMILAR_SERIES 	= 6;
	public static final int FROM_SIMILAR_LEVEL 		= 7;
	public static final int FROM_SIMILAR_PRICE 		= 8;
	/**
	 * Code outside the class never sees these empty values, because the static block below runs
	 * before any outside access completes.
	 */
	public static String SDCARD_DIR					= "";
	public static String ROOT_DIR 					= "";
	public static String CACHE_DIR 					= "";
	public static String APK_DOWNLOAD_DIR 			= "";
	public static String APK_DIR 					= "";
	public static String EXCEPTION_DIR 				= "";
	public static String RECORD_DIR					= "";
	public static String EXPORT_DIR					= "";
	public static String CAR_IMG_DIR				= "";
	public static String DOWNLOAD_DIR				= "";
	
	static {
		// APK_DOWNLOAD_DIR and EXPORT_DIR sit directly under the storage root, and the other paths
		// sit under ROOT_DIR.
		SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
		ROOT_DIR 			= SDCARD_DIR + "/cheyooh2A";
		APK_DOWNLOAD_DIR 	= SDCARD_DIR + "/download/.apks";
		DOWNLOAD_DIR		= ROOT_DIR + "/download";
		CACHE_DIR 			= ROOT_DIR + "/cache";
		APK_DIR 			= ROOT_DIR + "/apk";
		EXCEPTION_DIR 		= ROOT_DIR + "/exception";
		RECORD_DIR			= ROOT_DIR + "/事故记录";
		EXPORT_DIR			= SDCARD_DIR + "/车友会导出数据";
		CAR_IMG_DIR			= ROOT_DIR + "/carImage";
	}
}
