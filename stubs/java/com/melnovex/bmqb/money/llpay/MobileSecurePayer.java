// Stand-in for the LianLian Pay SDK's MobileSecurePayer (LLPay demo helper, not served here): the pay service
// is not available, so every payment is answered as failed and unpaid.
package com.melnovex.bmqb.money.llpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileSecurePayer {
    public static final String RET_CODE_FAILED = "9999";

    /** Posts the failed result to the handler under the given what; returns false, as nothing was started. */
    public boolean payAuth(String content, Handler callback, int what, Activity activity, boolean isTestMode) {
        JSONObject result = new JSONObject();
        try {
            result.put("ret_code", RET_CODE_FAILED);
            result.put("ret_msg", "LianLian Pay is not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (callback != null) {
            Message msg = callback.obtainMessage(what, result.toString());
            callback.sendMessage(msg);
        }
        return false;
    }
}
