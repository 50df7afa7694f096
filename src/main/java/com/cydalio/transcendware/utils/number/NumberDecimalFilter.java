package com.cydalio.transcendware.utils.number;

import android.text.InputFilter;
import android.text.Spanned;

/** Accepts a decimal number with at most the set number of digits after the point. */
public class NumberDecimalFilter implements InputFilter {
    private int digits = 2;

    public NumberDecimalFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        String pattern = digits > 0 ? "\\d*(\\.\\d{0," + digits + "})?" : "\\d*";
        return result.matches(pattern) ? null : "";
    }
}
