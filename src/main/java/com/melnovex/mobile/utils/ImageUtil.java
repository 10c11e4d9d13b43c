package com.melnovex.mobile.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

	/**
	 * Looks a resource id up by its field name in the given R class (e.g. a bank code in
	 * R.drawable); an unknown name gives 0.
	 */
	public static int getResId(String name, Class<?> c) {
		try {
			return c.getField(name).getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Null when the file is missing or not an image.
	 */
	public static Bitmap getBitmapByFile(File file) {
		return BitmapFactory.decodeFile(file.getPath());
	}

	/**
	 * Writes the bitmap as a JPEG of the given quality (0-100) to filePath, creating its folder,
	 * and lets the media scanner know about the new file.
	 */
	public static void saveImageToSD(Context context, String filePath, Bitmap bitmap, int quality) throws IOException {
		File file = new File(filePath);
		File dir = file.getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.flush();
		} finally {
			out.close();
		}
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
	}
}
