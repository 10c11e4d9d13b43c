/*
 * Shows a ReactRootView cached by ReactNativePreLoader for the component its subclass names. It
 * forwards resume, pause and destroy to the shared ReactInstanceManager, and hands the launch
 * Bundle to the app's CustomReactPackage before the view is shown. The cached view is lent to this
 * Activity by switching its context wrapper, and is given back on destroy.
 */
package com.melnovex.bmqb.react;

import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.melnovex.bmqb.MyApplication;

/**
 * 显示预加载的 ReactRootView 的 Activity，子类给出组件名
 */
public abstract class PreLoadReactActivity extends AppCompatActivity {

    private ReactRootView mReactRootView;
    /**
     * 预加载的 View 已被其他页面使用时，本页单独创建，不放入缓存
     */
    private boolean mOwnRootView;

    @Nullable
    protected abstract String getMainComponentName();

    protected ReactInstanceManager getReactInstanceManager() {
        return ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(ReactNativePreLoader.EXTRA_BUNDLE);
        // The bundle reaches the package before the view is attached; without the extra, the
        // previously set bundle stays in place.
        if (bundle != null) {
            ((MyApplication) getApplication()).getReactPackage().setNativeBundle(bundle);
        }
        String componentName = getMainComponentName();
        ReactNativePreLoader.preLoad(this, componentName);
        mReactRootView = ReactNativePreLoader.getReactRootView(componentName);
        // A parent means another page still shows the cached view, so this page builds its own.
        if (mReactRootView.getParent() != null) {
            mReactRootView = ReactNativePreLoader.createReactRootView(this, componentName);
            mOwnRootView = true;
        }
        ((MutableContextWrapper) mReactRootView.getContext()).setBaseContext(this);
        setContentView(mReactRootView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getReactInstanceManager().onHostResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getReactInstanceManager().onHostPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getReactInstanceManager().onHostDestroy(this);
        ViewGroup parent = (ViewGroup) mReactRootView.getParent();
        if (parent != null) {
            parent.removeView(mReactRootView);
        }
        // An own view is unmounted. The cached view stays mounted for reuse and gets the
        // application context back, so it no longer refers to this Activity.
        if (mOwnRootView) {
            mReactRootView.unmountReactApplication();
        } else {
            ((MutableContextWrapper) mReactRootView.getContext()).setBaseContext(getApplicationContext());
        }
    }
}
