/*
 * Collects text helpers: two static cleaners that map null to "", a static colouring helper, and
 * instance methods for number, HTML and date handling. getFormattedString builds on
 * getDateFromString, which tries DATE_FORMATS one after another with a new SimpleDateFormat each
 * time, so no formatter instance is shared between calls.
 */
package com.galdavan.accountcenter.utility;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String helpers: analytics names, number and date formatting, coloured and HTML text.
 */
public class StringUtility {

	/**
	 * Formats the service sends dates in, tried in this order.
	 */
	private static final String[] DATE_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ",
			"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

	/**
	 * Matched ignoring case, so "ShortDate" also selects it.
	 */
	private static final String SHORT_DATE = "shortdate";

	public static String removeSpacesFromString(String text) {
		// The \s class also removes tabs and line breaks, not only spaces.
		return text == null ? "" : text.replaceAll("\\s", "");
	}

	/**
	 * Keeps letters and digits only, e.g. "Pay My Bill!" becomes "PayMyBill".
	 */
	public static String removeSpacesAndSpecialCharactersFromString(String text) {
		return text == null ? "" : text.replaceAll("[^A-Za-z0-9]", "");
	}

	/**
	 * The whole text takes the colour; an unreadable colour leaves the text as it is.
	 */
	public static CharSequence setTextColorForString(String text, String color) {
		if (text == null) {
			return "";
		}
		SpannableString spannable = new SpannableString(text);
		// A colour that parses to fully transparent is treated like an unreadable one and gets no
		// span.
		int textColor = Utility.parseColor(color, Color.TRANSPARENT);
		if (textColor != Color.TRANSPARENT) {
			spannable.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}

	/**
	 * Whole number with grouping, e.g. 12345 becomes "12,345"; null becomes "".
	 */
	public String formatIntegerToWholeNumber(Integer number) {
		if (number == null) {
			return "";
		}
		// Locale.US groups thousands with commas on every device.
		return NumberFormat.getIntegerInstance(Locale.US).format(number);
	}

	public Spanned formatStringAsHtml(String html) {
		return Html.fromHtml(html);
	}

	/**
	 * Returns null when the text is null or in none of the known formats.
	 */
	public Date getDateFromString(String date) {
		if (date == null) {
			return null;
		}
		// The order matters because SimpleDateFormat.parse accepts a string with text left over
		// after the match. If "yyyy-MM-dd" came first it would match full timestamps and silently
		// drop their time. For example, "2010-05-01T10:15:30-0500" fails the first pattern, which
		// needs milliseconds, and matches the second.
		for (String pattern : DATE_FORMATS) {
			try {
				return new SimpleDateFormat(pattern, Locale.US).parse(date);
			} catch (ParseException e) {
				// try the next format
			}
		}
		return null;
	}

	/**
	 * Formats a value by the named format; only "shortdate" (MM/dd/yyyy) is known.
	 */
	public String getFormattedString(String format, Object value) throws InvalidFormatException {
		if (SHORT_DATE.equalsIgnoreCase(format)) {
			// A Date is used as it is. Any other value is parsed from its toString, so
			// "2010-05-01" formats as "05/01/2010".
			Date date = value instanceof Date ? (Date) value : getDateFromString(value == null ? null : value.toString());
			if (date == null) {
				throw new InvalidFormatException("Not a date: " + value);
			}
			return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date);
		}
		// A null format also ends here, since equalsIgnoreCase(null) is false.
		throw new InvalidFormatException("Unknown format: " + format);
	}
}
