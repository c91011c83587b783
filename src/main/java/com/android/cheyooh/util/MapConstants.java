/*
 * One public, non-final map zoom level, default 12, that any code can reassign.
 */
package com.android.cheyooh.util;

/**地图常量
 */
public class MapConstants {
	public static int ZOOM = 12;
}
