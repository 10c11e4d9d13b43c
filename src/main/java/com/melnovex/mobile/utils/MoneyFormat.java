package com.melnovex.mobile.utils;

import java.text.DecimalFormat;

/**
 * Number text helpers of the older screens. dec is the number of decimals kept (cut, not
 * rounded); 0 or less drops the point. The grouped forms ("1,234.56") are for display, the plain
 * forms ("1234.56") for input fields and parsing.
 */
public class MoneyFormat {

	/**
	 * Grouped amount, e.g. 1234.5678 with dec 2 gives "1,234.56".
	 */
	public static String format(double data, int dec) {
		return NumberUtil.DoubleToMoney(data, dec);
	}

	/**
	 * At most two decimals and no trailing zeros, e.g. 3.0 gives "3" and 1.5 gives "1.5".
	 */
	public static String format(double data) {
		return new DecimalFormat("0.##").format(data);
	}

	/**
	 * Unparsable text counts as 0.
	 */
	public static String format(String data) {
		return format(NumberUtil.handleDouble(data));
	}

	public static String formatMoney(double data, int dec) {
		return format(data, dec);
	}

	public static String formatAmount(double data, int dec) {
		return format(data, dec);
	}

	public static String AccountView(double data, int dec) {
		return format(data, dec);
	}

	public static String formatNumber(double data) {
		return format(data);
	}

	/**
	 * Plain, e.g. 1234.5678 with dec 2 gives "1234.56".
	 */
	public static String formatPlain(double data, int dec) {
		return NumberUtil.DoubleFormat(data, dec);
	}

	public static String formatNumber(double data, int dec) {
		return formatPlain(data, dec);
	}

	public static String formatMoneyPlain(double data, int dec) {
		return formatPlain(data, dec);
	}

	public static String formatFixed(double data, int dec) {
		return formatPlain(data, dec);
	}

	public static String formatDecimal(double data, int dec) {
		return formatPlain(data, dec);
	}

	/**
	 * Grouped with a "%" sign, e.g. 8.5 with dec 1 gives "8.5%".
	 */
	public static String formatRate(double data, int dec) {
		return NumberUtil.DoubleToRateStr(data, dec);
	}

	public static double parseAmount(String data) {
		return NumberUtil.handleDouble(data);
	}

	public static double parseMoney(String data) {
		return NumberUtil.handleDouble(data);
	}
}
