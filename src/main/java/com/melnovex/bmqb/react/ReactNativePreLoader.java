/*
 * Keeps one mounted ReactRootView per component name in a static map, so a page can be shown from
 * a view that is already running. It also opens BmReactActivity with a Bundle holding a route and,
 * for plan pages, a project id. preLoad fills the cache, getReactRootView reads it and
 * removeReactRootView empties one entry. Views are built on the application context, so the cache
 * does not hold an Activity.
 */
package com.melnovex.bmqb.react;

import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactRootView;
import com.melnovex.bmqb.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 预加载 RN 页面，并从原生页面打开 RN 页面
 */
public class ReactNativePreLoader {

    /**
     * BmReactActivity 注册的组件名
     */
    private static final String COMPONENT_NAME = "BmqbAppRN";
    static final String EXTRA_BUNDLE = "bundle";
    private static final String KEY_ROUTE = "route";
    private static final String KEY_PROJECT_ID = "project_id";

    private static final Map<String, ReactRootView> CACHE = new HashMap<>();

    /**
     * 创建组件的 ReactRootView 并缓存，已缓存时不做任何事
     */
    public static void preLoad(Context context, String componentName) {
        // A repeated call for the same name keeps the existing view and its mount.
        if (CACHE.get(componentName) != null) {
            return;
        }
        CACHE.put(componentName, createReactRootView(context, componentName));
    }

    static ReactRootView createReactRootView(Context context, String componentName) {
        // The MutableContextWrapper lets pages swap the base context later. Initial props are
        // null; launch data reaches JS through the Bundle given to CustomReactPackage.
        ReactRootView rootView = new ReactRootView(new MutableContextWrapper(context.getApplicationContext()));
        rootView.startReactApplication(
                ((ReactApplication) context.getApplicationContext()).getReactNativeHost().getReactInstanceManager(),
                componentName, null);
        return rootView;
    }

    static ReactRootView getReactRootView(String componentName) {
        return CACHE.get(componentName);
    }

    /**
     * 移除缓存的 ReactRootView（RN 包更新后重新加载）
     */
    public static void removeReactRootView(String componentName) {
        ReactRootView rootView = CACHE.remove(componentName);
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // The view is detached first, then unmounted; the next preLoad for that name builds a
            // fresh view.
            rootView.unmountReactApplication();
        }
    }

    /**
     * 打开 RN 页面，如 "Faq"、"Calendar"
     */
    public static void gotoRN(Context context, String route) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ROUTE, route);
        start(context, bundle);
    }

    /**
     * 打开 RN 计划详情页，type 如 "PlanBonus"、"PlanSteadyNew"、"PlanLongterm"
     */
    public static void gotoPlanDetail(Context context, String type, int projectId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ROUTE, type);
        bundle.putInt(KEY_PROJECT_ID, projectId);
        start(context, bundle);
    }

    private static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BmReactActivity.class);
        intent.putExtra(EXTRA_BUNDLE, bundle);
        // Starting an Activity from the application context needs FLAG_ACTIVITY_NEW_TASK; an
        // Activity context starts it without the flag.
        if (context == AppContext.INSTANCE) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
