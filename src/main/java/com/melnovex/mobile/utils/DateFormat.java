package com.melnovex.mobile.utils;

/**
 * Date text helpers of the older screens; parsing and formatting go through DateUtil, so server
 * times with a "T" are shown in the local zone.
 */
public class DateFormat {

	/**
	 * "yyyy-MM-dd HH:mm:ss".
	 */
	public static String formatDateTime(String date) {
		return DateUtil.DateFormat(date);
	}

	public static String format(String date) {
		return formatDateTime(date);
	}

	/**
	 * "yyyy-MM-dd".
	 */
	public static String formatDate(String date) {
		return DateUtil.getCustomStrDate(date, "yyyy-MM-dd");
	}

	/**
	 * "HH:mm".
	 */
	public static String formatTime(String date) {
		return DateUtil.getCustomStrDate(date, "HH:mm");
	}

	public static long parseMillis(String date) {
		return DateUtil.DateTolong(date);
	}

	public static boolean isSameDay(String date, String otherDate) {
		return formatDate(date).equals(formatDate(otherDate));
	}

	/**
	 * Whole days from start to end; negative when end comes first.
	 */
	public static long daysBetween(String start, String end) {
		return DateUtil.getDay(start, end);
	}

	public static String getCurrentDate() {
		return DateUtil.getCurrentDate();
	}
}
