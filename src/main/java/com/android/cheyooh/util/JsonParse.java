/*
 * Wraps Gson to parse JSON text into an instance of a given class and to turn a string-keyed map
 * into JSON. Callers share one instance, which is created lazily under double-checked locking.
 */
package com.android.cheyooh.util;

import com.google.gson.Gson;

import java.util.Map;

public class JsonParse {
	private static JsonParse instance;

	private JsonParse() {
	}

	public static JsonParse getJsonParse() {
		if (null == instance) {
			synchronized (JsonParse.class) {
				if (null == instance) {
					instance = new JsonParse();
				}
			}
		}
		return instance;
	}

	 public  synchronized <T> T parseJson(String str, Class<T> clz) throws Exception  
	    {  
	        Gson gson = new Gson();  
	        T obj = gson.fromJson(str, clz);  
	        return obj;  
	    }  
	  
	    public String mapToJson(Map<String, Object> object)  
	    {  
	        Gson gson = new Gson();  
	        return gson.toJson(object);  
	    }  
}
