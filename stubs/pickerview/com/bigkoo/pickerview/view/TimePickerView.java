// Stand-in for Android-PickerView com.bigkoo.pickerview.view.TimePickerView (not on Maven Central): number wheels for the chosen fields in a dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final boolean[] mType;
    private Calendar mDate = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        mContext = context;
        mListener = listener;
        mType = type;
    }

    public void setDate(Calendar date) {
        mDate = (Calendar) date.clone();
    }

    public void show() {
        LinearLayout row = PickerDialog.row(mContext);
        NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (mType != null && (i >= mType.length || !mType[i])) continue;
            pickers[i] = new NumberPicker(mContext);
            pickers[i].setMinValue(MIN[i]);
            pickers[i].setMaxValue(MAX[i]);
            pickers[i].setValue(mDate.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            row.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        PickerDialog.show(mContext, "", "确定", "取消", true, row, button -> {
            Calendar c = (Calendar) mDate.clone();
            for (int i = 0; i < FIELDS.length; i++) {
                if (pickers[i] == null) continue;
                int v = pickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0);
                // The day wheel always runs 1 to 31, unlike the library's picker, which fits it to
                // the month; here a day past the month's end is clamped on submit, so 31 with
                // February 2023 gives 28.
                if (FIELDS[i] == Calendar.DAY_OF_MONTH) v = Math.min(v, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                if (FIELDS[i] == Calendar.MONTH) c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(FIELDS[i], v);
            }
            mListener.onTimeSelect(c.getTime(), button);
        });
    }
}
