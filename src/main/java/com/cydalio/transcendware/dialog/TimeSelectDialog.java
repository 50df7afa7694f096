/*
 * Shows a bottom-anchored, full-width dialog for choosing a date range, either from three preset
 * spans (one, three or six months back from today) or from two date pickers. All choices are held
 * in the startTime, endTime and mSelectTimeCode fields, and every clickable view shares one click
 * listener that updates them. The preset buttons fill both dates from the current day through
 * getTime, and picking a different date by hand drops the preset highlight. Confirm checks the
 * pair and passes the two date strings and the preset code to the registered DialogListener. The
 * constructor can reopen the dialog with an earlier selection.
 */
package com.cydalio.transcendware.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.time.DateUtils;
import com.cydalio.transcendware.utils.time.TimeUtils;
import com.cydalio.transcendware.utils.ui.CustomDatePicker;
import com.cydalio.transcendware.utils.ui.CustomDatePickerUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeSelectDialog {

    private DialogListener mListener;
    private Dialog mDialog;
    private Context mContext;
    private Animation animUp, animDown;
    public View layoutView;
    private ImageView imgClose, imgClear;
    private TextView tvOneMonth, tvThreeMonth, tvSixMonth, tvStartTime, tvEndTime, tvClear, tvConfirm;
    /**
     * Start and end dates in yyyy-MM-dd form, or "" when no date is set; the confirm check and the
     * pickers' initial dates both rely on "" meaning unset.
     */
    private String startTime = "";
    private String endTime = "";
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * Preset code: 0 means no preset, and 100, 200 and 300 mean one, three and six months. It is
     * handed to the listener on confirm so a caller can pass it back to the constructor to restore
     * the highlight.
     */
    private int mSelectTimeCode = 0;

    /**
     * One listener serves all nine clickable views and branches on the clicked view's id.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_close:
                    mDialog.dismiss();
                    break;
                case R.id.img_clear:
                    // The argument 100 is getTime's clear signal, not a month offset, so both
                    // dates and both labels become empty.
                    getTime(100);
                    if (mSelectTimeCode != 0) {
                        mSelectTimeCode = 0;
                    }
                    tvOneMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvOneMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                    tvThreeMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvThreeMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                    tvSixMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvSixMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                    break;
                case R.id.tv_confirm:
                    // Exactly one empty date stops here with a toast, and the listener is not
                    // called.
                    if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                        ToastUtil.showShort(mContext, "请选择结束时间");
                        return;
                    }
                    if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        ToastUtil.showShort(mContext, "请选择开始时间");
                        return;
                    }

                    // Both dates are converted to longs and passed to TimeUtils.getDateTime; a
                    // false result shows a toast and skips the callback.
                    boolean timeCompare = TimeUtils.getDateTime(TimeUtils.s_str_2_long(startTime), TimeUtils.s_str_2_long(endTime));
                    if (!timeCompare) {
                        ToastUtil.showShort(mContext, "结束时间不能早于开始时间");
                        return;
                    }

                    // Confirm does not dismiss the dialog itself; closing it after a successful
                    // callback is left to the caller.
                    if (mListener != null) {
                        mListener.callBackDatas(startTime, endTime, mSelectTimeCode);
                    }
                    break;
                case R.id.tv_clear:
                    // Clear resets the preset code and the button styling and empties both dates,
                    // so the dialog ends in the same state as after the clear icon.
                    mSelectTimeCode = 0;
                    setTimeDetaul();
                    getTime(100);
                    tvOneMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvOneMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                    tvThreeMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvThreeMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                    tvSixMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvSixMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                    break;
                // Each preset highlights its own button, greys the other two, stores its code and
                // then derives both dates from today with a negative month offset.
                case R.id.tv_one_month:
                    tvOneMonth.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                    tvOneMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_e2e8fa_bg));
                    tvThreeMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvThreeMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                    tvSixMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvSixMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                    mSelectTimeCode = 100;
                    getTime(-1);
                    break;
                case R.id.tv_three_month:
                    tvOneMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvOneMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                    tvThreeMonth.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                    tvThreeMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_e2e8fa_bg));
                    tvSixMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvSixMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                    mSelectTimeCode = 200;
                    getTime(-3);
                    break;
                case R.id.tv_six_month:
                    tvOneMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvOneMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                    tvThreeMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvThreeMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                    tvSixMonth.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                    tvSixMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_e2e8fa_bg));
                    mSelectTimeCode = 300;
                    getTime(-6);
                    break;
                case R.id.tv_start_time:
                    // Both pickers share fixed bounds and open on the current start date, or on
                    // today when none is set.
                    String startDate = "2024-01-01";
                    String endDate = "2099-12-12";
                    String mTodayTime = DateUtils.getTodayDateTime1();
                    String selectTime = mTodayTime;
                    if (!TextUtils.isEmpty(startTime)) {
                        selectTime = startTime;
                    }
                    CustomDatePickerUtil.initDatePicker(false, mContext, startDate, endDate, selectTime, new CustomDatePicker.Callback() {
                        @Override
                        public void onTimeSelected(long timestamp) {
                            tvStartTime.setText(TimeUtils.get_Time2(Long.valueOf(timestamp)));
                            // The stored value is compared before it is overwritten, so only a
                            // date that differs from the current one cancels the preset. For
                            // example, after three months is chosen, reopening the picker and
                            // confirming the same start date keeps code 200 and the highlight,
                            // while any other date sets the code to 0.
                            if (!startTime.equals(TimeUtils.get_Time2(timestamp))) {
                                mSelectTimeCode = 0;
                                setTimeDetaul();
                            }
                            startTime = TimeUtils.get_Time2(timestamp);
                        }
                    });
                    break;
                case R.id.tv_end_time:
                    // The end picker mirrors the start picker and works on endTime, so a changed
                    // end date also cancels any preset.
                    String endStratDate = "2024-01-01";
                    String endEndDate = "2099-12-12";
                    mTodayTime = DateUtils.getTodayDateTime1();
                    selectTime = mTodayTime;
                    if (!TextUtils.isEmpty(endTime)) {
                        selectTime = endTime;
                    }
                    CustomDatePickerUtil.initDatePicker(false, mContext, endStratDate, endEndDate, selectTime, new CustomDatePicker.Callback() {
                        @Override
                        public void onTimeSelected(long timestamp) {
                            tvEndTime.setText(TimeUtils.get_Time2(Long.valueOf(timestamp)));
                            if (!endTime.equals(TimeUtils.get_Time2(timestamp))) {
                                mSelectTimeCode = 0;
                                setTimeDetaul();
                            }
                            endTime = TimeUtils.get_Time2(timestamp);
                        }
                    });
                    break;
            }
        }
    };

    public interface DialogListener {
        /**
         * start and end may both be empty when nothing was chosen; selectCodeTime is 0, 100, 200
         * or 300.
         */
        void callBackDatas(String start, String end, int selectCodeTime);
    }

    public void setOnDialogListener(DialogListener listener) {
        this.mListener = listener;
    }

    /**
     * mStart and mEnd are copied only when non-empty, so null leaves the fields at "". If
     * selectTimeCode is a preset, the dates passed in are replaced by ones recalculated from today
     * at the end of the constructor.
     */
    public TimeSelectDialog(Activity context, int layoutId, String mStart, String mEnd, int selectTimeCode) {
        this.mContext = context;
        if (!TextUtils.isEmpty(mStart)) {
            startTime = mStart;
        }
        if (!TextUtils.isEmpty(mEnd)) {
            endTime = mEnd;
        }
        mSelectTimeCode = selectTimeCode;
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(layoutView = LayoutInflater.from(context).inflate(layoutId, null));
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        try {
            // The slide-in animation starts on the inflated view before the dialog is shown; any
            // exception is only printed, so a failure here does not stop construction.
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window window = mDialog.getWindow();
        // Bottom gravity plus a width equal to the display width makes the dialog span the screen
        // like a bottom sheet.
        mDialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = context.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(lp);
        }

        // Views must be looked up before any getTime call below, because getTime writes to
        // tvStartTime and tvEndTime.
        tvOneMonth = (TextView) layoutView.findViewById(R.id.tv_one_month);
        tvThreeMonth = (TextView) layoutView.findViewById(R.id.tv_three_month);
        tvSixMonth = (TextView) layoutView.findViewById(R.id.tv_six_month);

        tvStartTime = (TextView) layoutView.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) layoutView.findViewById(R.id.tv_end_time);

        tvClear = (TextView) layoutView.findViewById(R.id.tv_clear);
        tvConfirm = (TextView) layoutView.findViewById(R.id.tv_confirm);
        imgClose = (ImageView) layoutView.findViewById(R.id.img_close);
        imgClear = (ImageView) layoutView.findViewById(R.id.img_clear);

        tvOneMonth.setOnClickListener(onclick);
        tvThreeMonth.setOnClickListener(onclick);
        tvSixMonth.setOnClickListener(onclick);
        tvStartTime.setOnClickListener(onclick);
        tvEndTime.setOnClickListener(onclick);
        tvClear.setOnClickListener(onclick);
        tvConfirm.setOnClickListener(onclick);
        imgClear.setOnClickListener(onclick);
        imgClose.setOnClickListener(onclick);

        // Labels get the passed dates first; the preset branch below may overwrite them with fresh
        // values.
        if (!TextUtils.isEmpty(startTime)) {
            tvStartTime.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            tvEndTime.setText(endTime);
        }

        // Restores the highlight for a stored preset and recalculates its dates. Any other code,
        // such as 0, leaves the buttons as the layout defines them and keeps the passed dates.
        if (selectTimeCode == 100) {
            tvOneMonth.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
            tvOneMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_e2e8fa_bg));
            tvThreeMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
            tvThreeMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
            tvSixMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
            tvSixMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
            getTime(-1);
        } else if (selectTimeCode == 200) {
            tvOneMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
            tvOneMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
            tvThreeMonth.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
            tvThreeMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_e2e8fa_bg));
            tvSixMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
            tvSixMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
            getTime(-3);
        } else if (selectTimeCode == 300) {
            tvOneMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
            tvOneMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
            tvThreeMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
            tvThreeMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
            tvSixMonth.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
            tvSixMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_e2e8fa_bg));
            getTime(-6);
        }

    }

    /**
     * Greys all three preset buttons; both date pickers call it when a hand-picked date replaces a
     * preset.
     */
    private void setTimeDetaul() {
        tvOneMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
        tvOneMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
        tvThreeMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
        tvThreeMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
        tvSixMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
        tvSixMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
    }

    /**
     * mon is a month offset from today (negative goes back), except 100, which clears both dates.
     * For mon -3, endTime becomes today and startTime three months earlier, both in yyyy-MM-dd
     * form. Calendar.add keeps the day of month but clamps it to the target month's length, so
     * from the 31st, going back to a 30-day month lands on the 30th.
     */
    private void getTime(int mon) {
        if (mon != 100) {
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            //当前日期
            Calendar cal_1 = Calendar.getInstance();
            // End is formatted before the shift because the same Calendar instance is then moved
            // to the start date.
            endTime = simpleDateFormat.format(cal_1.getTime());
            //按月份偏移日期.整数往后推,负数往前移动
            cal_1.add(Calendar.MONTH, mon);
            startTime = simpleDateFormat.format(cal_1.getTime());
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
        } else {
            endTime = "";
            startTime = "";
            tvStartTime.setText("");
            tvEndTime.setText("");
        }
    }

    /**
     * Guards against a missing dialog; it is created in the constructor, so it is normally
     * present.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
