// Stand-in for React Native's ReactRootView (com.facebook.react; RN can't run on the JVM): no JS renders
// here, so it shows the module's name and its initial props.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.TreeSet;

public class ReactRootView extends FrameLayout {
    private String mJSModuleName;
    private Bundle mAppProperties;
    private TextView mTextView;

    public ReactRootView(Context context) {
        super(context);
    }

    public ReactRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
                                      Bundle initialProperties) {
        mJSModuleName = moduleName;
        mAppProperties = initialProperties;
        if (!reactInstanceManager.hasStartedCreatingInitialContext()) {
            reactInstanceManager.createReactContextInBackground();
        }
        if (mTextView == null) {
            mTextView = new TextView(getContext());
            addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTextView.setText(describe());
    }

    private String describe() {
        StringBuilder text = new StringBuilder(mJSModuleName == null ? "" : mJSModuleName);
        if (mAppProperties != null) {
            // Keys are listed in sorted order, one per line.
            for (String key : new TreeSet<>(mAppProperties.keySet())) {
                text.append('\n').append(key).append(": ").append(mAppProperties.get(key));
            }
        }
        return text.toString();
    }

    /**
     * Only drops the text view here, where React Native also detaches the root from its instance
     * manager.
     */
    public void unmountReactApplication() {
        removeAllViews();
        mTextView = null;
    }

    public String getJSModuleName() {
        return mJSModuleName;
    }

    public Bundle getAppProperties() {
        return mAppProperties;
    }

}
