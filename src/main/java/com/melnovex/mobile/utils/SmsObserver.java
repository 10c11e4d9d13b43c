/*
 * Does all its work in onChange, which the ContentObserver base runs through the Handler given to
 * the constructor. Only one listener is held, and it must be set before a change arrives or that
 * change is skipped.
 */
package com.melnovex.mobile.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 监听短信：收到新短信时取出最新一条里的验证码（4到6位数字）交给监听者，用于自动填写。
 * Needs READ_SMS; without it no code is delivered.
 */
public class SmsObserver extends ContentObserver {

	public static final Uri SMS_URI = Uri.parse("content://sms");
	public static final Uri CONTENT_URI = Uri.parse("content://sms/inbox");

	private final Context mContext;
	private SmsChangeListener mListener;

	public interface SmsChangeListener {
		void onSmsChange(String code);
	}

	/**
	 * mobile and type name the screen's purpose for its callers; the newest inbox message is read
	 * in every case.
	 */
	public SmsObserver(Handler handler, Context context, String mobile, String type) {
		super(handler);
		mContext = context;
	}

	public void setSmsChangeListener(SmsChangeListener listener) {
		mListener = listener;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		// Without a listener the provider is not queried at all.
		if (mListener == null) {
			return;
		}
		Cursor cursor = null;
		try {
			// Only the body column is read, newest date first, so moveToFirst lands on the latest
			// inbox message and older messages are never searched.
			cursor = mContext.getContentResolver().query(CONTENT_URI, new String[]{"body"}, null, null, "date desc");
			if (cursor != null && cursor.moveToFirst()) {
				String body = cursor.getString(cursor.getColumnIndex("body"));
				// The lookarounds stop a match inside a longer number. In "order 12345678, code
				// 4821" the eight digits fail and 4821 is delivered. A null body is searched as
				// empty text.
				Matcher matcher = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)").matcher(body == null ? "" : body);
				if (matcher.find()) {
					mListener.onSmsChange(matcher.group());
				}
			}
		} catch (SecurityException e) {
			// A missing READ_SMS permission shows up here as a SecurityException and only ends
			// this one notification.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
