package com.melnovex.mobile.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class AppUtil {
	/**
	 * Clicks closer together than this count as one.
	 */
	private static final long MIN_CLICK_INTERVAL = 500;
	private static long sLastClickTime;

	/**
	 * True when the previous call was less than MIN_CLICK_INTERVAL ago; every call updates the
	 * time, so a run of quick clicks only lets the first through.
	 */
	public static synchronized boolean isFastClick() {
		long time = System.currentTimeMillis();
		boolean isFast = time - sLastClickTime < MIN_CLICK_INTERVAL;
		sLastClickTime = time;
		return isFast;
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Opens the package's page in the installed app store; without one nothing happens.
	 */
	public static void toAppStore(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Makes the downloaded apk world-readable and hands it to the package installer.
	 */
	public static void installAPk(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		try {
			String[] commands = {"chmod", "644", file.toString()};
			ProcessBuilder builder = new ProcessBuilder(commands);
			Process process = builder.start();
			try {
				process.waitFor();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			} finally {
				process.destroy();
				process.getOutputStream().close();
				process.getInputStream().close();
				process.getErrorStream().close();
			}
		} catch (IOException e) {
		}
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
