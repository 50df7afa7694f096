/*
 * Formats the current time or date, and shifts a given date-time forward by one day, using fixed
 * patterns and the China locale. Each call creates its own SimpleDateFormat, so the methods share
 * no formatter between threads.
 */
package com.cydalio.transcendware.utils.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Minute precision; seconds are dropped from every formatted value.
     */
    static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    static final String DATE = "yyyy-MM-dd";

    /** Now as "yyyy-MM-dd HH:mm". */
    public static String getTodayDateTime() {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date());
    }

    /** Today as "yyyy-MM-dd". */
    public static String getTodayDateTime1() {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date());
    }

    /** The given "yyyy-MM-dd HH:mm" time one day later. */
    public static String getTodayPlusDay(String dateTime) {
        Calendar c = Calendar.getInstance();
        // The text is parsed by TimeUtils.s_str_2_long into milliseconds; the result is only as
        // right as that parse.
        c.setTimeInMillis(TimeUtils.s_str_2_long(dateTime));
        // Adding to DAY_OF_MONTH rolls into the next month or year, so day 31 of a 31-day month
        // becomes day 1 of the next.
        c.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(c.getTime());
    }
}
