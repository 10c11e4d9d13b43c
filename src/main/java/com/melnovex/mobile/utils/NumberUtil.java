/*
 * Formats doubles by printing four decimals and cutting characters off the end. It also parses
 * numbers with a zero fallback and shortens digit strings into 万 units.
 */
package com.melnovex.mobile.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class NumberUtil {
	/**
	 * Cuts 4 - dec characters, so 12.3456 with dec 2 gives "12.34%". With dec 0 the dot goes too,
	 * giving "12%".
	 */
	public static String DoubleToRateStr(Double data, int dec) {
		DecimalFormat fnum = new DecimalFormat("#,###,###,##0.0000");
		String str = fnum.format(data);
		if (dec > 0) {
			return str.substring(0, str.length() - (4 - dec)) + "%";
		} else {
			return str.substring(0, str.length() - 5) + "%";
		}
	}

	public static String DoubleToInteger(Double data) {
		DecimalFormat fnum = new DecimalFormat("###0");
		return fnum.format(data);
	}

	public static String DoubleToMoney(double data, int dec) {
		DecimalFormat fnum = new DecimalFormat("#,###,###,##0.0000");
		String str = fnum.format(data);
		if (dec > 0) {
			return str.substring(0, str.length() - (4 - dec));
		} else {
			return str.substring(0, str.length() - 5);
		}
	}

	public static String DoubleFormat(Double data, int dec) {
		DecimalFormat fnum = new DecimalFormat("##0.0000");
		String str = fnum.format(data);

		return str.substring(0, str.length() - (4 - dec));
	}

	/**
	 * Unparsable text gives 0, but a null argument throws from Double.valueOf.
	 */
	public static double handleDouble(String arg) {
		double data = 0;
		try {
			data = Double.valueOf(arg);
		} catch (NumberFormatException e) {
		}
		return data;
	}
	
	/**
	 * Expects plain digits. The last four become the 万 unit, and the digit just before them
	 * becomes one decimal place. So "123456" gives "12.3万" and "120456" gives "12万"; four
	 * characters or fewer are returned unchanged.
	 */
	public static String superMoneyString(String money) {
		if(TextUtils.isEmpty(money)) {
			money = "";
		} else {
			if(money.length() > 4) {
				String thousand = money.substring(money.length() - 4, money.length() - 3);
				if(thousand.equals("0")) {
					money = money.substring(0, money.length() - 4) + "万";
				} else {
					money = money.substring(0, money.length() - 4) + "." + thousand + "万";
				}
			}
		}
		return money;
	}

}
