// Stand-in for React Native's ReactInstanceManager (com.facebook.react; RN can't run on the JVM): makes the
// React context and the native modules and view managers of every package, and tracks the current activity.
// No JS bundle is run.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReactInstanceManager {
    private final Context mApplicationContext;
    private final List<ReactPackage> mPackages;
    private ReactApplicationContext mReactContext;
    private final List<NativeModule> mNativeModules = new ArrayList<>();
    private final List<ViewManager> mViewManagers = new ArrayList<>();

    ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
        mApplicationContext = applicationContext;
        mPackages = packages == null ? Collections.<ReactPackage>emptyList() : packages;
    }

    /**
     * Runs synchronously on the caller's thread and loads no JS, where React Native works on a
     * background thread. A repeat call returns early here.
     */
    public synchronized void createReactContextInBackground() {
        if (mReactContext != null) {
            return;
        }
        mReactContext = new ReactApplicationContext(mApplicationContext);
        for (ReactPackage reactPackage : mPackages) {
            mNativeModules.addAll(reactPackage.createNativeModules(mReactContext));
            mViewManagers.addAll(reactPackage.createViewManagers(mReactContext));
        }
    }

    public boolean hasStartedCreatingInitialContext() {
        return mReactContext != null;
    }

    public ReactApplicationContext getCurrentReactContext() {
        return mReactContext;
    }

    public List<NativeModule> getNativeModules() {
        return mNativeModules;
    }

    public void onHostResume(Activity activity) {
        if (mReactContext != null) {
            mReactContext.setCurrentActivity(activity);
        }
    }

    /**
     * Does nothing here, unlike React Native, which pauses the context's lifecycle listeners.
     */
    public void onHostPause(Activity activity) {
    }

    public void onHostDestroy(Activity activity) {
        if (mReactContext != null && mReactContext.getCurrentActivity() == activity) {
            mReactContext.setCurrentActivity(null);
        }
    }

    public synchronized void destroy() {
        mReactContext = null;
        mNativeModules.clear();
        mViewManagers.clear();
    }
}
