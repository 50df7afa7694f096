/*
 * Shows a bottom sheet for picking a date range and reports the range as two yyyy-MM-dd strings,
 * or empty strings when no range is chosen. The constructor inflates the layout, and onCreate,
 * which runs when the dialog is first shown, finds the views and routes their clicks to onClick. A
 * preset button calls getTime, which writes the shared startTime and endTime fields. Confirm
 * passes those fields to the listener registered through setOnDialogListener and then dismisses.
 * Because onCreate sets its own click handlers on nine of the view ids, setOnClickListener calls
 * on those ids made before the dialog is shown are replaced.
 */
package com.cydalio.transcendware.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.entity.GlobalAreaEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeFilterDialogBF extends Dialog implements View.OnClickListener {
    private View layoutView;
    private Context mContext;
    private Animation animUp;
    private Animation animDown;
    private TextView tvOneMonth;
    private TextView tvThreeMonth;
    private TextView tvSixMonth;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvClear;
    private TextView tvConfirm;
    private ImageView imgClose;
    private ImageView imgClear;
    /**
     * Both bounds start empty, so confirming before any preset is picked reports two empty
     * strings.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Optional receiver of the confirmed range. It may stay null, and confirm then only dismisses.
     */
    private DialogListener mListener;

    public TimeFilterDialogBF(Context context, int layout, List<GlobalAreaEntity> mProvinceList) {
        super(context, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the window attributes set in onCreate decide the sheet's
        // size, not the root's XML layout params.
        layoutView = inflater.inflate(layout, null);
        mContext = context;
    }

    //自定义回调函数
    public interface DialogListener {
        void callBackDatas(String startTime, String endTime);
    }

    public void setOnDialogListener(DialogListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(layoutView);
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);

        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Full width, height sized to the content and bottom gravity together pin the sheet to the
        // bottom edge of the screen.
        Window dialogWindow = getWindow() ;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);

        // Each of these ids must exist in the inflated layout, since the next block calls
        // setOnClickListener on every result.
        tvOneMonth = layoutView.findViewById(R.id.tv_one_month);
        tvThreeMonth = layoutView.findViewById(R.id.tv_three_month);
        tvSixMonth = layoutView.findViewById(R.id.tv_six_month);
        tvStartTime = layoutView.findViewById(R.id.tv_start_time);
        tvEndTime = layoutView.findViewById(R.id.tv_end_time);
        tvClear = layoutView.findViewById(R.id.tv_clear);
        tvConfirm = layoutView.findViewById(R.id.tv_confirm);
        imgClose  = layoutView.findViewById(R.id.img_close);
        imgClear = layoutView.findViewById(R.id.img_clear);

        tvOneMonth.setOnClickListener(this);
        tvThreeMonth.setOnClickListener(this);
        tvSixMonth.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        imgClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch that sets or drops a range resets all three preset buttons, so at most one
        // is highlighted at a time.
        switch (v.getId()){
            case R.id.tv_one_month:
                tvOneMonth.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                tvOneMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_e2e8fa_bg));

                tvThreeMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvThreeMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

                tvSixMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvSixMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                getTime(-1);
                break;
            case R.id.tv_three_month:
                tvOneMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvOneMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

                tvThreeMonth.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                tvThreeMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_e2e8fa_bg));

                tvSixMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvSixMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                getTime(-3);
                break;
            case R.id.tv_six_month:
                tvOneMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvOneMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

                tvThreeMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvThreeMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

                tvSixMonth.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                tvSixMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_e2e8fa_bg));
                getTime(-6);
                break;
            // Opening the custom start picker drops any preset range first, so a preset is not
            // reported alongside a custom choice.
            case R.id.tv_start_time: {
                tvOneMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvOneMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

                tvThreeMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvThreeMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

                tvSixMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvSixMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                startTime = "";
                endTime = "";

                // The picker's selection callback does nothing, so choosing a date here does not
                // change startTime or endTime.
                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                // The picker opens on the current date.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
            }
            break;
            case R.id.tv_confirm:
                // The range goes out before dismiss, and dismiss runs even when no listener is
                // set.
                if (mListener != null) {
                    mListener.callBackDatas(startTime, endTime);
                }
                dismiss();
                break;
            // Closes without calling the listener, so nothing is reported.
            case R.id.img_close:
                dismiss();
                break;
            // Clearing drops the range the same way a custom end date does.
            case R.id.tv_clear:
            case R.id.img_clear:
            case R.id.tv_end_time:
                tvOneMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvOneMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

                tvThreeMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvThreeMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

                tvSixMonth.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvSixMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                startTime = "";
                endTime = "";
                break;
        }
    }

    /**
     * Sets endTime to today and startTime to today moved by month months, which is negative for
     * ranges that reach back in time.
     */
    private void getTime(int month){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // endTime is formatted before the add, because the add changes cal and endTime must keep
        // today's date.
        endTime = simpleDateFormat.format(cal.getTime());
        // Calendar.add clamps the day of the month when the target month is shorter. For example,
        // moving back one month from the 31st, where that earlier month has 30 days, gives the
        // 30th.
        cal.add(Calendar.MONTH, month);
        startTime = simpleDateFormat.format(cal.getTime());
    }

    /**
     * Returns this so calls can be chained. The id must be a view in the inflated layout. These
     * ids can be set before the dialog is first shown: tv_one_month, tv_three_month, tv_six_month,
     * tv_start_time, tv_end_time, tv_clear, tv_confirm, img_close and img_clear. For any of them,
     * onCreate later replaces the listener set here.
     */
    public TimeFilterDialogBF setOnClickListener(int id, View.OnClickListener listener) {
        View view = layoutView.findViewById(id);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * The cast to T is unchecked, so the caller picks the type. A mismatch fails with a
     * ClassCastException where the result is assigned, not inside this method.
     */
    public <T extends View> T getView(int id) {
        return (T) layoutView.findViewById(id);
    }
}
