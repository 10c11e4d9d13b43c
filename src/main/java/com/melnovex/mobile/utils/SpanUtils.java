package com.melnovex.mobile.utils;

import android.content.Context;
import android.text.SpannableString;

/**
 * Span helpers of the older screens; the styling is TextUtil's.
 */
public class SpanUtils {

	/**
	 * content with [start, end) in the color resource colorRes.
	 */
	public static SpannableString colorSpan(Context context, String content, int start, int end, int colorRes) {
		return TextUtil.getColorString(context, content, start, end, colorRes);
	}

	public static SpannableString colorText(Context context, String content, int start, int end, int colorRes) {
		return colorSpan(context, content, start, end, colorRes);
	}

	public static SpannableString getColorSpan(Context context, String content, int start, int end, int colorRes) {
		return colorSpan(context, content, start, end, colorRes);
	}

	/**
	 * Rate text with a large integer part and a small decimal part.
	 */
	public static SpannableString getRateSpan(Context context, String rate) {
		return TextUtil.getSpannableString(context, rate);
	}

	public static SpannableString rateSpan(Context context, String rate) {
		return getRateSpan(context, rate);
	}

	public static SpannableString buildRateSpan(Context context, String rate) {
		return getRateSpan(context, rate);
	}

	public static SpannableString formatLongtermRate(Context context, String rate) {
		return getRateSpan(context, rate);
	}

	public static SpannableString formatSteadyRate(Context context, String rate) {
		return TextUtil.getSpannableStringSteady(context, rate);
	}

	public static SpannableString formatCompoundRate(Context context, String rate) {
		return TextUtil.getSpannableStringBonus(context, rate);
	}

	/**
	 * Only the last four digits stay visible.
	 */
	public static String maskCardNumber(String cardNo) {
		return "**** **** **** " + TextUtil.subLastFour(cardNo);
	}

	public static String formatCardTail(String cardNo) {
		return TextUtil.subLastFour(cardNo);
	}
}
