package com.cydalio.transcendware.utils.ui;

import android.content.Context;

import com.cydalio.transcendware.utils.time.TimeUtils;

public class CustomDatePickerUtil {

    /**
     * Opens a picker between beginTime and endTime ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm[:ss]") on
     * selectedTime; showTime adds hours and minutes.
     */
    public static void initDatePicker(boolean showTime, Context context, String beginTime, String endTime,
                                      String selectedTime, CustomDatePicker.Callback callback) {
        CustomDatePicker picker = new CustomDatePicker(context, callback,
                TimeUtils.s_str_2_long(beginTime), TimeUtils.s_str_2_long(endTime));
        picker.setCanShowPreciseTime(showTime);
        long selected = TimeUtils.s_str_2_long(selectedTime);
        picker.show(selected > 0 ? selected : System.currentTimeMillis());
    }
}
