/*
 * Wraps Gson in both directions and returns null instead of throwing when either fails; fromJson
 * also logs the raw JSON first.
 */
package com.melnovex.mobile.utils;

import com.google.gson.Gson;

public class JsonUtil {

	public static String toJson(Object object){
		Gson gson = new Gson();
		String json = null;
		try{
			json =  gson.toJson(object);
		}
		catch(Exception e){
			
		}
		return json;
	}

	public static <T> T fromJson(String json, Class<T> classOfT){
		Gson gson = new Gson();
		Logger.d("test", "fromJson="+json);
		T t  = null;
		try{
			t = gson.fromJson(json, classOfT);
		}
		catch(Exception e){
			System.out.println(e.toString());
		}
		return t;
	}
}
