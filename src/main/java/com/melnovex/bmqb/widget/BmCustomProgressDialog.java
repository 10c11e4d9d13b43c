/*
 * A centered loading dialog that cannot be cancelled by touching outside it. The background
 * animation of its image starts on window focus changes and stops on dismiss.
 */
package com.melnovex.bmqb.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melnovex.bmqb.R;

public class BmCustomProgressDialog extends Dialog {
    private ImageView imageView;
    private AnimationDrawable animationDrawable;

    public BmCustomProgressDialog(Context context){
        super(context, R.style.CustomProgressDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_dialog, null);
        setContentView(view);

         WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;  //设置居中对齐

        setCanceledOnTouchOutside(false); //点界外，点击不能取消

        imageView= (ImageView) view.findViewById(R.id.loadingImageView);

    }

    // 动画开始
    public void onWindowFocusChanged(boolean hasFocus){
        if (imageView!=null) {
            // The loadingImageView background must be an AnimationDrawable or the cast throws.
            // start runs on both gaining and losing focus.
            animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
        }
    }

    public void dismiss(){
        // Stops the animation before the normal dismissal. The animation is null when focus never
        // changed, and then only super.dismiss runs.
        if (animationDrawable!=null){
            animationDrawable.stop();
        }
        super.dismiss();
    }


}
