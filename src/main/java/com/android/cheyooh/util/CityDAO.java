/*
 * Stores and reads the current city name and city code as one pair in the "home_setting"
 * SharedPreferences file. setCityInfo writes both keys in one synchronous commit. getCityInfo
 * returns them only as a pair.
 */
package com.android.cheyooh.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class CityDAO {
	private static String SP_NAME = "home_setting";
	private static String KEY_CITY = "currentCity";
	private static String KEY_CODE = "currentCityCode";
	
	/** 获取当前城市的名称和城市编码 */
	public static String[] getCityInfo(Context c) {
		SharedPreferences sp = c.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		String city = sp.getString(KEY_CITY, null);
		String code = sp.getString(KEY_CODE, null);
		
		// Returns null unless both values are non-empty. If only the city was stored, callers get
		// null, not a half-filled array.
		String[] result = (TextUtils.isEmpty(city) || TextUtils.isEmpty(code))? null : new String[]{city, code};
		return result;
	}
	
	/** 设置当前城市的名称和城市编码 */
	public static void setCityInfo(Context c, String city, String cityCode) {
		SharedPreferences sp = c.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		
		editor.putString(KEY_CITY, city)
			  .putString(KEY_CODE, cityCode);
		editor.commit();
	}
	
}
