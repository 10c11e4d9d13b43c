package com.melnovex.bmqb.money.llpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连连支付调用入口。连连支付 SDK 不在本工程中，支付服务视为未安装：
 * payAuth 不发起支付，只把失败结果（ret_code/ret_msg 的 JSON 字符串）发给 handler。
 */
public class MobileSecurePayer {

    /**
     * 支付服务未安装时的返回码
     */
    public static final String RET_CODE_NOT_INSTALLED = "1001";

    /**
     * @param content  支付参数 JSON
     * @param callback 结果回调，msg.obj 为结果 JSON 字符串
     * @param what     回调消息的 what
     * @param activity 发起支付的页面
     * @param isTestServer 是否测试环境
     * @return 是否已发起支付
     */
    public boolean payAuth(String content, Handler callback, int what, Activity activity, boolean isTestServer) {
        BaseHelper.log("MobileSecurePayer", "pay service not installed");
        JSONObject result = new JSONObject();
        try {
            result.put("ret_code", RET_CODE_NOT_INSTALLED);
            result.put("ret_msg", "支付服务未安装");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Message msg = callback.obtainMessage(what, result.toString());
        callback.sendMessage(msg);
        return false;
    }
}
