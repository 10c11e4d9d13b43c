package com.melnovex.mobile.utils;

import android.content.Context;

/**
 * Names used by the older screens; dp values go through DensityUtil.
 */
public class DimenUtils {

	public static int dp2px(Context context, float dp) {
		return DensityUtil.dip2px(context, dp);
	}

	public static int dpToPx(Context context, float dp) {
		return DensityUtil.dip2px(context, dp);
	}

	/**
	 * Screen width in pixels.
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
