/*
 * Builds local midnight dates by shifting a Calendar set to now by whole days, then zeroing its
 * time fields.
 */
package com.galdavan.accountcenter.utility;

import java.util.Calendar;
import java.util.Date;

/**
 * Dates at the start of a day (00:00:00.000, local time).
 */
public class DateUtility {

	public static Date getTodaysDateWithBeginingOfDay() {
		return getDateFromTodayWithBeginingOfDay(0);
	}

	/**
	 * The start of the day that lies the given number of days from today; negative goes back.
	 */
	public static Date getDateFromTodayWithBeginingOfDay(int days) {
		Calendar calendar = Calendar.getInstance();
		// Day arithmetic rolls over month and year ends: 1 day from 31 December gives 1 January of
		// the next year.
		calendar.add(Calendar.DAY_OF_YEAR, days);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}
}
