/*
 * Forwards analytics events to MobclickAgent with the shared AppContext.INSTANCE, either by event
 * name alone or with string attributes.
 */
package com.melnovex.bmqb.utils;

import com.melnovex.bmqb.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 友盟工具类
 *
 */
public class UMLog {

    public static void d(String keyword){
        MobclickAgent.onEvent(AppContext.INSTANCE, keyword);
    }

    public static void dMap(String keyword, Map<String,String> map){
        MobclickAgent.onEvent(AppContext.INSTANCE, keyword,map);
    }
}
