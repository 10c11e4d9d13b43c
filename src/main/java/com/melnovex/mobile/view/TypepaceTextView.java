/*
 * A TextView that loads its typeface from the fonts asset folder: the attribute constructor reads
 * android:textStyle and an optional custom fontPath, then initTypepace picks the bold file only
 * for a plain bold style, otherwise the medium or configured fontPath file.
 */
package com.melnovex.mobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melnovex.mobile.R;

public class TypepaceTextView extends TextView {
    private String fontPath = "dinpro_medium.ttf";
    private String fontPathBold = "DINPro-Bold.ttf";

    private int textStyle = -1;

    public TypepaceTextView(Context context) {
        super(context);
        initTypepace(context, textStyle);
    }

    public TypepaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs!=null) {
            // Reads the raw android textStyle value, defaulting to 0 (normal); bold italic is 3,
            // not BOLD, so it falls through to the regular font.
            textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle",0);
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TypepaceTextView);
            try {
                // An absent or empty fontPath attribute keeps the default medium font file.
                if (!TextUtils.isEmpty(typedArray.getString(R.styleable.TypepaceTextView_fontPath))) {
                    fontPath = typedArray.getString(R.styleable.TypepaceTextView_fontPath);
                }
            } finally {
                typedArray.recycle();
            }
        }
        initTypepace(context,textStyle);
    }


    public String getFontPath() {
        return fontPath;
    }

    /**
     * Only updates the field; the typeface was already created in the constructor and nothing here
     * reapplies it.
     */
    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    /**
     * Files resolve as fonts/ plus the name; the one-argument constructor passes -1, which lands
     * in the default case.
     */
    private void initTypepace(Context context,int textStyle) {

        //加载字体
        switch (textStyle){
            case Typeface.NORMAL:
                setTypeface(Typeface.createFromAsset(context.getResources().getAssets(), "fonts/" + fontPath));
                break;
            case Typeface.BOLD:
                setTypeface(Typeface.createFromAsset(context.getResources().getAssets(), "fonts/" + fontPathBold));
                break;
            default:
                setTypeface(Typeface.createFromAsset(context.getResources().getAssets(), "fonts/" + fontPath));
                break;
        }
    }
}
