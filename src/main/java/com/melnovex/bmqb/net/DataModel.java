package com.melnovex.bmqb.net;

import android.content.Context;

import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.utils.ConfigManager;

public class DataModel {
    public static String getUrl(String url) {
        if ("alpha".equals(getDomain(MyApplication.getInstance()))) {
            return "https://test-api.app.example" + url;
        } else if ("staging".equals(getDomain(MyApplication.getInstance()))) {
            return "https://staging-api.app.example" + url;
        } else {
            return "https://api.app.example" + url;
        }

    }


    public static String getMobileUrl(String url) {
        if ("alpha".equals(getDomain(MyApplication.getInstance()))) {
             return "https://test-m.app.example" + url;
        } else if ("staging".equals(getDomain(MyApplication.getInstance()))) {
            return "https://staging-m.app.example" + url;
        } else {
            return "https://m.app.example" + url;

        }
    }

    public static String getUrl() {
        if ("alpha".equals(getDomain(MyApplication.getInstance()))) {
             return "https://test-api.app.example";
        } else if ("staging".equals(getDomain(MyApplication.getInstance()))) {
            return "https://staging-api.app.example";
        } else {
            return "https://api.app.example";
        }
    }

    public static String getBlackCardBaseUrl() {
        if ("alpha".equals(getDomain(MyApplication.getInstance()))) {
            return "https://test-black-api.app.example";
        } else if ("staging".equals(getDomain(MyApplication.getInstance()))) {
            return "https://staging-black-api.app.example";
        } else {
            return "https://black-api.app.example";
        }
    }

    public static String getReportUrl() {
        if ("alpha".equals(getDomain(MyApplication.getInstance()))) {
            return "http://test-eurynome.app.example";
        } else {
            return "https://eurynome.app.example";
        }
    }

    public static String getDomain(Context context) {
        return ConfigManager.getStringValue(context, "domain_config", "production");
    }


    public static void setDomain(String domain, Context context) {

        ConfigManager.setStringValue(context, "domain_config", domain);
    }


}
