/*
 * React Native activity that loads the JS component registered as "BmqbAppRN" and leaves startup
 * to PreLoadReactActivity.
 */
package com.melnovex.bmqb.react;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class BmReactActivity extends PreLoadReactActivity {
    @Nullable
    @Override
    protected String getMainComponentName() {
        return "BmqbAppRN";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
