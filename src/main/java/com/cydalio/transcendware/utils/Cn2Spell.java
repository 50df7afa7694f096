/*
 * Turns Chinese text into pinyin with the platform ICU transliterator, one character at a time.
 * The transliterator is built on first use and then reused, and the method holds the class lock
 * while it runs.
 */
package com.cydalio.transcendware.utils;

import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;

public class Cn2Spell {
    private static Transliterator toLatin;

    /** Toneless lower-case pinyin of the Chinese characters, other characters kept; "" for empty text. */
    public static synchronized String getPinYin(String text) {
        if (TextUtils.isEmpty(text)) return "";
        // android.icu Transliterator exists only from API 29, so older releases get the text back
        // unchanged.
        if (Build.VERSION.SDK_INT < 29) return text;
        if (toLatin == null) toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only HAN characters go through the transliterator, each on its own, so the syllables
            // join without spaces and other characters keep their case: "北京A" gives "beijingA".
            sb.append(Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN
                    ? toLatin.transliterate(String.valueOf(c)).trim() : String.valueOf(c));
        }
        return sb.toString();
    }
}
