package com.melnovex.mobile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Names used by the older screens.
 */
public class BitmapUtil {

	public static int getResId(String name, Class<?> c) {
		return ImageUtil.getResId(name, c);
	}

	public static int getResourceId(String name, Class<?> c) {
		return ImageUtil.getResId(name, c);
	}

	/**
	 * The bitmap as a drawable with corners rounded by radius dp.
	 */
	public static Drawable roundCorners(Context context, int radius, Bitmap bitmap) {
		RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
		drawable.setCornerRadius(DensityUtil.dip2px(context, radius));
		return drawable;
	}
}
