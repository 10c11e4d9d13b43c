/*
 * Checks phone numbers and passwords with regular expressions and builds SpannableStrings that
 * style numeric text. The styling either formats the integer and decimal parts separately, styles
 * only the first character, or colours a given range. It also returns the last four characters of
 * a card number.
 */
package com.melnovex.mobile.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

import com.melnovex.mobile.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
    
	public static boolean isMobile(String mobiles) {
		if (mobiles == null) {
			return false;
		}
		// Exactly eleven digits: a 1, then a digit from 2 to 9, then nine more.
		Pattern p = Pattern.compile("^[1][2-9][0-9]{9}$");

		Matcher m = p.matcher(mobiles);

		return m.matches();
	}
    
    public static boolean isPassword(String pswd) {
        // The lookaheads reject all-digit and all-letter strings, so 6 to 16 characters mixing
        // letters and digits are needed. A null input throws in matcher.
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
        Matcher m = p.matcher(pswd);
        return m.matches();
    }
	public static SpannableString getSpannableStringBonus(Context mContext,
			String content) {
		SpannableString styledText = new SpannableString(content);
		// With no dot, every character but the last is styled, so "100%" styles "100". With a dot,
		// the parts on either side are styled and the dot itself gets no span, so "12.50" styles
		// "12" and "50". Empty content throws because the end becomes -1.
		if (content.indexOf(".") == -1) {
			styledText.setSpan(new TextAppearanceSpan(mContext,
					R.style.IntegerSmall), 0, content.length() - 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			styledText.setSpan(new TextAppearanceSpan(mContext,
					R.style.IntegerSmall), 0, content.indexOf("."),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			styledText.setSpan(new TextAppearanceSpan(mContext,
					R.style.Decimal), content.indexOf(".") + 1,
					content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return styledText;
	}

	/**
	 * Same span layout as getSpannableStringBonus, but the integer part uses R.style.Integer.
	 */
	public static SpannableString getSpannableString(Context mContext,
			String content) {
		SpannableString styledText = new SpannableString(content);
		if (content.indexOf(".") == -1) {
			styledText.setSpan(new TextAppearanceSpan(mContext, R.style.Integer),
					0, content.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			styledText.setSpan(new TextAppearanceSpan(mContext, R.style.Integer),
					0, content.indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			styledText.setSpan(new TextAppearanceSpan(mContext, R.style.Decimal),
					content.indexOf(".") + 1, content.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return styledText;
	}

	public static SpannableString getSpannableStringSteady(Context mContext,
			String content) {
		SpannableString styledText = new SpannableString(content);
		// Styles only the first character, so content must not be empty.
		styledText.setSpan(new TextAppearanceSpan(mContext, R.style.Integer), 0,
				1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return styledText;
	}

	/**
	 * start and end must lie within content with start no greater than end, or setSpan throws;
	 * resID must be a colour resource.
	 */
	public static SpannableString getColorString(Context context,
			String content, int start, int end, int resID) {
		SpannableString styledText = new SpannableString(content);
		styledText.setSpan(
				new ForegroundColorSpan(context.getResources().getColor(resID)),
				start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return styledText;
	}

	// 取得卡号后四位
	public static String subLastFour(String cardNo) {
		// A null number or one shorter than four characters gives "0000" rather than an error.
		if (cardNo == null || cardNo.length() < 4)
		{
			return "0000";
		} else {
			return cardNo.substring(cardNo.length() - 4, cardNo.length());
		}
	}
}
