/*
 * Builds server addresses for each backend from two stored settings: a server base that replaces
 * every host when it is non-empty, and a domain name that picks alpha, staging or production
 * hosts. Both settings are read from ConfigManager on every call, so setServer and setDomain take
 * effect on the next request.
 */
package com.melnovex.bmqb.net;

import android.content.Context;

import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.utils.ConfigManager;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import okhttp3.HttpUrl;

public class DataModel {
    public static String getUrl(String url) {
        if (!getServer().isEmpty()) return getServer() + url;
        if ("alpha".equals(getDomain(MyApplication.getInstance()))) {
            return "https://test-api.app.example" + url;
        } else if ("staging".equals(getDomain(MyApplication.getInstance()))) {
            return "https://staging-api.app.example" + url;
        } else {
            return "https://api.app.example" + url;
        }

    }


    public static String getMobileUrl(String url) {
        if (!getServer().isEmpty()) return getServer() + url;
        if ("alpha".equals(getDomain(MyApplication.getInstance()))) {
             return "https://test-m.app.example" + url;
        } else if ("staging".equals(getDomain(MyApplication.getInstance()))) {
            return "https://staging-m.app.example" + url;
        } else {
            return "https://m.app.example" + url;

        }
    }

    public static String getUrl() {
        if (!getServer().isEmpty()) return getServer();
        if ("alpha".equals(getDomain(MyApplication.getInstance()))) {
             return "https://test-api.app.example";
        } else if ("staging".equals(getDomain(MyApplication.getInstance()))) {
            return "https://staging-api.app.example";
        } else {
            return "https://api.app.example";
        }
    }

    public static String getBlackCardBaseUrl() {
        if (!getServer().isEmpty()) return getServer();
        if ("alpha".equals(getDomain(MyApplication.getInstance()))) {
            return "https://test-black-api.app.example";
        } else if ("staging".equals(getDomain(MyApplication.getInstance()))) {
            return "https://staging-black-api.app.example";
        } else {
            return "https://black-api.app.example";
        }
    }

    public static String getReportUrl() {
        if (!getServer().isEmpty()) return getServer();
        // Only alpha has its own host here, served over plain http. Staging and every other domain
        // get the production host.
        if ("alpha".equals(getDomain(MyApplication.getInstance()))) {
            return "http://test-eurynome.app.example";
        } else {
            return "https://eurynome.app.example";
        }
    }

    /** Base URL on this machine (e.g. http://localhost:8080) that replaces every server host when set; "" keeps them. */
    public static String getServer() {
        return ConfigManager.getStringValue(MyApplication.getInstance(), "server_base", "");
    }

    public static void setServer(String base, Context context) {
        // Storing an empty string switches back to the per-domain hosts.
        ConfigManager.setStringValue(context, "server_base", base);
    }

    /** Qiniu upload client; sends to the server base when it is set. */
    public static UploadManager getUploadManager() {
        if (getServer().isEmpty()) return new UploadManager();
        HttpUrl base = HttpUrl.parse(getServer());
        return new UploadManager(new Configuration.Builder().useHttps(base.isHttps())
                .zone(new FixedZone(new String[]{base.host() + ":" + base.port()})).build());
    }

    public static String getDomain(Context context) {
        // When nothing is stored, the domain is "production", which selects the production hosts.
        return ConfigManager.getStringValue(context, "domain_config", "production");
    }


    public static void setDomain(String domain, Context context) {

        ConfigManager.setStringValue(context, "domain_config", domain);
    }


}
