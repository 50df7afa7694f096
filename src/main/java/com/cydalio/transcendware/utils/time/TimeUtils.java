/*
 * Converts between date text and epoch milliseconds in the device's default time zone using
 * Locale.CHINA formats. Unparsable or empty text comes back as 0, which the date picker treats as
 * no bound.
 */
package com.cydalio.transcendware.utils.time;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** "yyyy-MM-dd HH:mm[:ss]" or "yyyy-MM-dd" as epoch ms; empty or unreadable text gives 0. */
    public static long s_str_2_long(String time) {
        if (TextUtils.isEmpty(time)) return 0;
        // The text's length picks the pattern: over 16 characters includes seconds, 11 to 16 uses
        // DateUtils.DATE_TIME, and 10 or fewer uses DateUtils.DATE, so a plain 10-character date
        // parses to that day's midnight.
        String pattern = time.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : time.length() > 10 ? DateUtils.DATE_TIME : DateUtils.DATE;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** True when the end is not before the start. */
    public static boolean getDateTime(long start, long end) {
        return end >= start;
    }

    public static String get_Time(long timestamp) {
        return new SimpleDateFormat(DateUtils.DATE_TIME, Locale.CHINA).format(new Date(timestamp));
    }

    public static String get_Time2(long timestamp) {
        return new SimpleDateFormat(DateUtils.DATE, Locale.CHINA).format(new Date(timestamp));
    }
}
