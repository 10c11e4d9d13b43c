/*
 * Static helpers for the llpay package: info-level logging and lenient JSON parsing.
 */
package com.melnovex.bmqb.money.llpay;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseHelper {
    public static void log(String tag, String info) {
        Log.i(tag, info);
    }

    public static JSONObject string2JSON(String str) {
        JSONObject json;
        try {
            json = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed input yields an empty JSONObject instead of an exception, so callers
            // cannot tell bad input from an empty object.
            json = new JSONObject();
        }
        return json;
    }
}
