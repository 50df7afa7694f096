/*
 * Checks the format of a resident ID number. A 15-digit number passes when its six-digit birth
 * date, read as 19yyMMdd, is a real past date. An 18-character number also needs a valid
 * eight-digit birth date and a matching check character.
 */
package com.cydalio.transcendware.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IDCardValidate {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";

    /** A resident ID number: 15 digits, or 18 with a valid birth date and check character. */
    public static boolean validate_effective(String id) {
        if (id == null) return false;
        id = id.trim().toUpperCase();
        // Digits 7 to 12 hold the birth date; "850312" becomes "19850312".
        if (id.matches("\\d{15}")) return validDate("19" + id.substring(6, 12));
        // Only the last of the 18 characters may be X, and upper-casing above makes a trailing
        // lower-case x count.
        if (!id.matches("\\d{17}[\\dX]") || !validDate(id.substring(6, 14))) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        // The weighted sum of the first 17 digits, taken mod 11, indexes CHECKS: a sum of 100
        // gives 100 % 11 = 1, so the 18th character must be '0'.
        return CHECKS.charAt(sum % 11) == id.charAt(17);
    }

    private static boolean validDate(String yyyyMMdd) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates that do not exist, such as 19990230, instead of
        // rolling them into the next month.
        f.setLenient(false);
        try {
            Date d = f.parse(yyyyMMdd);
            return d.before(new Date()) && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
