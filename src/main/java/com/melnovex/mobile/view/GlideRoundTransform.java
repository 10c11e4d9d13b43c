/*
 * Gives Glide a rounded-corner bitmap. transform paints the source through a BitmapShader into a
 * pooled bitmap of the same size. equals, hashCode and updateDiskCacheKey all derive from the
 * radius, so Glide keeps one cached result per radius.
 */
package com.melnovex.mobile.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：图片按原尺寸画出，四角按 dp 半径裁圆。
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.melnovex.mobile.view.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final float mRadius;

    public GlideRoundTransform(int dp) {
        // Uses the system display density, so 8 dp at density 3.0 gives a 24 px radius.
        mRadius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // ARGB_8888 keeps an alpha channel, so the corners left outside the rounded rectangle stay
        // transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle covers the whole bitmap, so the shader maps source pixels one to one and
        // only the four corners stay unpainted.
        canvas.drawRoundRect(new RectF(0f, 0f, width, height), mRadius, mRadius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal exactly when their pixel radii match, which lets Glide reuse a
        // result made by another instance.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(mRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk key is the class id followed by the four bytes of the float radius, so results
        // for different radii are stored apart.
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putFloat(mRadius).array());
    }
}
