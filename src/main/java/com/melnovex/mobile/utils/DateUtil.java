/*
 * Turns date strings, plain or ISO-style with a "T", into epoch milliseconds, reformatted text and
 * whole-day or whole-hour differences. Each parser first normalises its input through DateFormat,
 * then parses with its own fixed pattern. On a parse failure it prints the exception and returns
 * 0, so anything built on it shows the epoch instead of failing. All parsing and formatting uses
 * the device's default time zone.
 */
package com.melnovex.mobile.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class DateUtil {
	private static boolean mIsFirst = true;

	/**
	 * Reads "yyyy-MM-dd HH:mm:ss". A return of 0 cannot be told apart from a real epoch value.
	 */
	public static long DateTolong(String str_date) {
		str_date = DateFormat(str_date);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long date = 0;
		try {
			Date mydate = sdf.parse(str_date);
			date = mydate.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	public static long DateTolongMinute(String str_date) {
		str_date = DateFormat(str_date);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long date = 0;
		try {
			Date mydate = sdf.parse(str_date);
			date = mydate.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * parse(String) ignores text after the match, so "2023-05-06 08:30:00" gives local midnight of
	 * 6 May; getDay and getYearMonth rely on this to drop the time.
	 */
	public static long DateTolongFormat(String str_date) {
		str_date = DateFormat(str_date);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		long date = 0;
		try {
			Date mydate = sdf.parse(str_date);
			date = mydate.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	/**
	 * Returns true only when date's year-month is earlier than lastDate's; the same month or a
	 * later one gives false.
	 */
	public static boolean isRecordsDateEquality(String date, String lastDate) {
		boolean newMounth = true;;
		String nowYearmouth = DateUtil.getYearMonth(date);
		String lastYearmouth = DateUtil.getYearMonth(lastDate);
		int nowYear = Integer.parseInt(nowYearmouth.substring(0, 4));
		int lastyear = Integer.parseInt(lastYearmouth.substring(0, 4));
		if(nowYear >= lastyear) {
			if(nowYear==lastyear) {
				// In "2023年 05月" index 5 is the space, so substring(5, 8) is " 05"; Double.valueOf
				// trims the space and yields 5.0.
				double nowmouth = Double.valueOf(nowYearmouth.substring(5, 8));
				double lastmouth = Double.valueOf(lastYearmouth.substring(5, 8));
				if(!(nowmouth < lastmouth)) {
					newMounth = false;
				}
			} else {
				newMounth = false;
			}
		}
		
		return newMounth;
	}
	

	public static String getYearMonth(String str_date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy年 MM月");
		Date date = new Date(DateTolongFormat(str_date));
		return format.format(date);
	}
	
	public static String getLockDate(String str_date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = new Date(DateTolong(str_date));
		return format.format(date);
	}

	public static String getCustomStrDate(String str_date, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date date = new Date(DateTolong(str_date));
		return sdf.format(date);
	}

	/**
	 * A "T" input is re-read by Joda, printed in ISO form in the default zone, and cut to 19
	 * characters, e.g. "…T08:30:00.000+08:00" becomes "2023-05-06 08:30:00". A null input throws
	 * at indexOf.
	 */
	public static String DateFormat(String dateText) {
		if (dateText.indexOf("T") != -1) {
			DateTime dateTime = new DateTime(dateText);
			String str = dateTime.toString();
			dateText = str.replace("T", " ").substring(0, 19);
		}
		return dateText;
	}

	/**
	 * Subtracts two local midnights and truncates; the result is positive when currentDate is
	 * later.
	 */
	public static long getDay(String goalDate, String currentDate) {
		return (DateTolongFormat(currentDate) - DateTolongFormat(goalDate))
				/ (24 * 3600 * 1000);
	}

	/**
	 * Seconds are ignored because parsing stops after the minutes, so 08:30:59 to 10:29:00 is 119
	 * minutes, which gives 1.
	 */
	public static long getHour(String goalDate, String currentDate) {
		return (DateTolongMinute(currentDate) - DateTolongMinute(goalDate))
				/ (3600 * 1000);
	}

	/**
	 * Uses the same pattern that DateTolong reads back.
	 */
	public static String getCurrentDate() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = Calendar.getInstance().getTime();
		return formatter.format(curDate);
	}
}
