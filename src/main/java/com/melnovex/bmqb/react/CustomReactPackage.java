/*
 * Supplies React Native with one native module and one view manager, and carries the launch Bundle
 * to the module. setNativeBundle may run before or after createNativeModules, so the Bundle is
 * kept in mNativeBundle and is also pushed to a module that already exists.
 */
package com.melnovex.bmqb.react;

import android.os.Bundle;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 向 JS 提供 ActivityModule（"ReactNativeManager"）与 RingProgress 控件
 */
public class CustomReactPackage implements ReactPackage {

    private ActivityModule mActivityModule;
    private Bundle mNativeBundle;

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // Each time React asks for modules, a new module replaces the stored reference and
        // receives the last bundle that was set.
        mActivityModule = new ActivityModule(reactContext);
        // 模块创建前打开的页面，参数在这里补上
        if (mNativeBundle != null) {
            mActivityModule.setNativeBundle(mNativeBundle);
        }
        modules.add(mActivityModule);
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> managers = new ArrayList<>();
        managers.add(new ReactRingProgressManager());
        return managers;
    }

    /**
     * 保存打开 RN 页面时的参数，JS 调用 intoReactView 时取得
     */
    void setNativeBundle(Bundle bundle) {
        mNativeBundle = bundle;
        if (mActivityModule != null) {
            mActivityModule.setNativeBundle(bundle);
        }
    }
}
