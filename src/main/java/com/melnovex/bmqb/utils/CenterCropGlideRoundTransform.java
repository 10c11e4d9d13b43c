/*
 * Glide bitmap transformation that center-crops to the requested size and then rounds the corners.
 * The radius is part of equality, the hash and the disk cache key, so images cached with one
 * radius are not reused for another.
 */
package com.melnovex.bmqb.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 图片先居中裁剪再做圆角
 */
public class CenterCropGlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.melnovex.bmqb.utils.CenterCropGlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    /**
     * @param dp 圆角半径，单位 dp
     */
    public CenterCropGlideRoundTransform(int dp) {
        // Converted once with the system display density and truncated: 8 dp at density 3.0 gives
        // 24 px, and 5 dp at 1.5 gives 7.
        this.radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on the final-size bitmap.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropGlideRoundTransform && ((CenterCropGlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is appended as four big-endian bytes after the class id.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
