/*
 * Builds an AlertDialog holding a DatePicker and, if setCanShowPreciseTime(true) was called before
 * show, a 24-hour TimePicker. It reports the chosen moment as epoch milliseconds through Callback.
 * The begin and end values from the constructor clamp both the opening value and the result, and a
 * bound of 0 or less counts as absent.
 */
package com.cydalio.transcendware.utils.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/** Date (and optionally time) picker dialog bounded by a begin and end time. */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context context;
    private final Callback callback;
    private final long begin;
    private final long end;
    private boolean showTime;

    public CustomDatePicker(Context context, Callback callback, long begin, long end) {
        this.context = context;
        this.callback = callback;
        this.begin = begin;
        this.end = end;
    }

    public void setCanShowPreciseTime(boolean showTime) {
        this.showTime = showTime;
    }

    /** Opens on the given time, moved into the allowed range. */
    public void show(long time) {
        Calendar c = Calendar.getInstance();
        // Clamps the opening time: with end 0 only begin applies, so begin 0 and end 0 leave time
        // unchanged, while a time past a positive end opens on end.
        c.setTimeInMillis(Math.max(begin, end > 0 ? Math.min(end, time) : time));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        if (begin > 0) datePicker.setMinDate(begin);
        if (end > 0) datePicker.setMaxDate(end);
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        root.addView(datePicker);
        // The TimePicker is always built so the click handler can capture it, but it is added to
        // the layout and read only when showTime is set.
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        if (Build.VERSION.SDK_INT >= 23) {
            timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(c.get(Calendar.MINUTE));
        } else {
            timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(c.get(Calendar.MINUTE));
        }
        if (showTime) root.addView(timePicker);
        new AlertDialog.Builder(context)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    Calendar r = Calendar.getInstance();
                    // clear() zeroes seconds and milliseconds, so every result is a whole minute.
                    r.clear();
                    int hour = showTime ? (Build.VERSION.SDK_INT >= 23 ? timePicker.getHour() : timePicker.getCurrentHour()) : 0;
                    int minute = showTime ? (Build.VERSION.SDK_INT >= 23 ? timePicker.getMinute() : timePicker.getCurrentMinute()) : 0;
                    r.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), hour, minute);
                    long t = r.getTimeInMillis();
                    // Without time, hour and minute are 0, so picking begin's own day gives its
                    // midnight, which may be earlier than begin; only a precise pick is raised to
                    // begin, while any pick past a positive end is lowered to end.
                    if (showTime && t < begin) t = begin;
                    if (end > 0 && t > end) t = end;
                    callback.onTimeSelected(t);
                })
                .show();
    }
}
