// Stand-in for React Native's ViewManager (com.facebook.react.uimanager; RN can't run on the JVM).
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);
}
