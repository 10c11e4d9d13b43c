package com.melnovex.mobile.util;

import com.melnovex.mobile.utils.DateUtil;

public class DateFormatUtil {

	/**
	 * "yyyy-MM-dd HH:mm:ss"; server times with a "T" are shown in the local zone.
	 */
	public static String format(String date) {
		return DateUtil.DateFormat(date);
	}
}
