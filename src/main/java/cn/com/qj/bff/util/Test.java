/*
 * Gives the first and last millisecond of a year in the default time zone by clearing a Calendar
 * and setting only the year.
 */
package cn.com.qj.bff.util;

import java.util.Calendar;
import java.util.Date;

/** Date helpers: the first and last moment of a year. */
public class Test {

	public static Date getYearFirstDay(int year) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(Calendar.YEAR, year);
		return calendar.getTime();
	}

	public static Date getYearLastDay(int year) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(Calendar.YEAR, year + 1);
		// The start of the next year less one millisecond, which is 23:59:59.999 on 31 December of
		// the given year.
		calendar.add(Calendar.MILLISECOND, -1);
		return calendar.getTime();
	}
}
