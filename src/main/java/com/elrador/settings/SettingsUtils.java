/*
 * Keeps two strings in app-wide shared preferences through SettingHelper, with the application
 * instance as context: a JSON array of push messages and a pending view-jump value.
 * addJpushMessage reads the stored array, appends the parsed message and writes the whole array
 * back.
 */
package com.elrador.settings;

import android.content.Context;

import com.elrador.meiqia.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsUtils {
	private static final String JPUSH_MESSAGE_JSON = "jpush_msg_array";
	private static final String WAIT_FOR_JUMP_TO_VIEW = "wait_for_jump_view";
	private static Context getContext() {
		return MyApplication.getInstance();
	}
	
	public static String getJpushMessageJson() {
		// Falls back to "[]" so that a first read still parses as an empty JSONArray.
		return SettingHelper.getSharedPreferences(getContext(), JPUSH_MESSAGE_JSON, "[]");
	}
	
	public static void setJpushMessageJson(String jsonArray) {
		SettingHelper.setEditor(getContext(), JPUSH_MESSAGE_JSON, jsonArray);
	}
	
	public static void addJpushMessage(String jPushMsg) {
		if(isJSONValid(jPushMsg)) {
			try {
				JSONArray jArray = new JSONArray(getJpushMessageJson());
				// A JSON array passes isJSONValid but throws here, so the catch leaves storage
				// unchanged.
				JSONObject jsonObject = new JSONObject(jPushMsg);
				jArray.put(jsonObject);
				setJpushMessageJson(jArray.toString());
			} catch (JSONException e) {}
		}
	}
	
	/**
	 * Returns true when the text parses as either a JSON object or a JSON array.
	 */
	public static boolean isJSONValid(String test) {
		try {
			new JSONObject(test);
		} catch (JSONException ex) {
			// not an object; a valid JSON array counts as well
			try {
				new JSONArray(test);
			} catch (JSONException ex1) {
				return false;
			}
		}
		return true;
	}
	
	public static String getWaitForJumpView() {
		// Returns an empty string when nothing is stored.
		return SettingHelper.getSharedPreferences(getContext(), WAIT_FOR_JUMP_TO_VIEW, "");
	}
	
	public static void setWaitForJumpView(String jump) {
		SettingHelper.setEditor(getContext(), WAIT_FOR_JUMP_TO_VIEW, jump);
	}
}
