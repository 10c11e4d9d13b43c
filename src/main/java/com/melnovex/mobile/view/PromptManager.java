package com.melnovex.mobile.view;

import android.content.Context;
import android.widget.Toast;

public class PromptManager {

    /**
     * Short toast with the given text.
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
