package com.melnovex.mobile.utils;

import android.content.Context;

/**
 * Names used by the older screens; the work is done by AppUtil.
 */
public class AppInstallUtils {

	public static boolean isFastClick() {
		return AppUtil.isFastClick();
	}

	public static boolean isFastDoubleClick() {
		return AppUtil.isFastClick();
	}

	public static boolean isInstalled(Context context, String packageName) {
		return AppUtil.isAppInstalled(context, packageName);
	}

	public static void goToMarket(Context context, String packageName) {
		AppUtil.toAppStore(context, packageName);
	}

	public static void openAppMarket(Context context, String packageName) {
		AppUtil.toAppStore(context, packageName);
	}

	public static void openMarket(Context context, String packageName) {
		AppUtil.toAppStore(context, packageName);
	}
}
