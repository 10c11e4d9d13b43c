/*
 * Shows a modal loading dialog whose image background animates: the constructor inflates
 * custom_dialog centred in the window and blocks cancelling by outside touches,
 * onWindowFocusChanged starts the frame animation once the window is shown, and dismiss stops it.
 */
package com.melnovex.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melnovex.mobile.R;

public class CustomProgressDialog extends Dialog {
    private AnimationDrawable animationDrawable;

    private ImageView imageView;

    public CustomProgressDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_dialog, null);
        setContentView(view);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        imageView = (ImageView) view.findViewById(R.id.loadingImageView);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on both focus gain and loss; the cast requires loadingImageView's background in
        // custom_dialog to be an AnimationDrawable.
        if (imageView != null) {
            // 获取ImageView上的动画背景
            animationDrawable = (AnimationDrawable) imageView.getBackground();
            // 开始动画
            animationDrawable.start();
        }
    }

    @Override
    public void dismiss() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        super.dismiss();
    }
}
