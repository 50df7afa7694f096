/*
 * Formats Date values as text with SimpleDateFormat in the Chinese locale, and gives the first day
 * of next month as a yyyy-MM-dd string.
 */
package com.cydalio.transcendware.utils.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeTools {

    public static String Date2String(Date date) {
        return Date2String(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String Date2String(Date date, String pattern) {
        // A null date gives an empty string instead of an exception.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static Date ms2Date(long ms) {
        return new Date(ms);
    }

    /** The first day of next month, "yyyy-MM-dd". */
    public static String getNextMonth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        // Adding the month before setting day 1 is safe at month ends: from 31 January, Calendar
        // clamps the day to give 28 or 29 February, and day 1 then gives 1 February.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return Date2String(c.getTime(), "yyyy-MM-dd");
    }
}
