/*
 * Builds a bottom sheet for filtering invoice orders: the user picks at most one of three status
 * chips and an optional start/end date range, then the choice goes back through DialogListener.
 * The constructor inflates the caller's layout, restores a previous selection from its arguments,
 * and wires every clickable view to the single onclick listener. That listener keeps three pieces
 * of shared state in step: mSelectTimeCode, the three mOptionCheck flags, and the
 * startTime/endTime strings. The caller constructs the dialog, registers a listener with
 * setOnDialogListener, then calls show. Only a successful confirm reports data; close, outside
 * taps and clearing do not.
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

/**
 *
 * 筛选界面
 *
 */
public class InvoiceOrderFilterDialog {
    /**
     * Activity passed to the constructor; used for resource lookups, toasts and the date picker.
     */
    private Context mContext;

    private Dialog mDialog;

    private TextView tvInvoiceIng;

    private TextView tvInvoiceFinish;

    private TextView tvInvoiceRefuse;

    private TextView tvStartTime;

    private TextView tvEndTime;

    private TextView tvClear;

    private TextView tvConfirm;

    private ImageView imgClose;

    private ImageView imgClear;

    /**
     * Root view inflated from the caller's layoutId, public so callers can reach views beyond the
     * ones wired here. The layout must contain every id looked up in the constructor, or the
     * setOnClickListener calls there throw on a null view.
     */
    public View layoutView;

    /**
     * Date range as text, where an empty string means no bound was chosen. After a picker
     * selection these hold the TimeUtils.get_Time2 output, which is reused as the picker's initial
     * date and sent to the listener.
     */
    private String startTime = "";
    private String endTime= "";
    /**
     * Chip clicks keep this in step with the three flags below: code n means only mOptionCheckn is
     * true, and code 0 means all are false.
     */
    private int mSelectTimeCode = 0;//0 未选 1 tvInvoiceIng 2 tvInvoiceFinish 3 tvInvoiceRefuse
    /**
     * Selected state per chip. At most one is true after any chip click, which lets a second tap
     * on the selected chip detect and undo its selection.
     */
    private boolean mOptionCheck1;
    private boolean mOptionCheck2;
    private boolean mOptionCheck3;

    /**
     * Receiver of the confirmed filter; may stay null, in which case confirm only closes the
     * dialog.
     */
    private DialogListener mListener;
    /**
     * Slide animations loaded from resources; animUp is played on the content view while the
     * dialog is being built.
     */
    private Animation animUp;
    private Animation animDown;


    /**
     * type is the previously chosen status code and startTime/endTime the previous range, so
     * reopening the sheet shows the last filter. Null or empty times keep the "" defaults.
     */
    public InvoiceOrderFilterDialog(Activity context,int layoutId ,String startTime,String endTime,int type) {
        mContext = context;

        if (!TextUtils.isEmpty(startTime)){
            this.startTime = startTime;
        }
        if (!TextUtils.isEmpty(endTime)){
            this.endTime = endTime;
        }
        // A type outside 0 to 3 sets no flag and no highlight, yet stays in mSelectTimeCode until
        // a chip or tv_clear replaces it.
        this.mSelectTimeCode = type;
        switch (mSelectTimeCode){
            case 0:
                break;
            case 1:
                mOptionCheck1 = true;
                break;
            case 2:
                mOptionCheck2 = true;
                break;
            case 3:
                mOptionCheck3 = true;
                break;
            default:
                break;
        }
        // The window is then pinned to the bottom and stretched to the full display width, which
        // gives the bottom-sheet look.
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        layoutView = LayoutInflater.from(context).inflate(layoutId, null);
        mDialog.setContentView(layoutView);

        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        // 调用view.startAnimation()播放动画
        try {
            // An animation failure is only logged, so it cannot stop the dialog from being built.
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window dialogWindow = mDialog.getWindow();
        // Tapping outside dismisses without calling the listener, just like img_close.
        mDialog.setCanceledOnTouchOutside(true);
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Display width in pixels, taken from the Activity's window manager, which is why the
            // constructor takes an Activity rather than any Context.
            lp.width = context.getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(lp);
        }
         tvInvoiceIng = layoutView.findViewById(R.id.tv_invoice_ing);
         tvInvoiceFinish = layoutView.findViewById(R.id.tv_invoice_finish);
         tvInvoiceRefuse = layoutView.findViewById(R.id.tv_invoice_refuse);

         tvStartTime = layoutView.findViewById(R.id.tv_start_time);
         tvEndTime = layoutView.findViewById(R.id.tv_end_time);

         tvClear = layoutView.findViewById(R.id.tv_clear);
         tvConfirm = layoutView.findViewById(R.id.tv_confirm);

        imgClose = layoutView.findViewById(R.id.img_close);
        imgClear = layoutView.findViewById(R.id.img_clear);

        // All nine views share one listener, which branches on the view id.
        tvInvoiceIng.setOnClickListener(onclick);
        tvInvoiceFinish.setOnClickListener(onclick);
        tvInvoiceRefuse.setOnClickListener(onclick);
        tvStartTime.setOnClickListener(onclick);
        tvEndTime.setOnClickListener(onclick);
        tvClear.setOnClickListener(onclick);
        tvConfirm.setOnClickListener(onclick);
        imgClear.setOnClickListener(onclick);
        imgClose.setOnClickListener(onclick);
        // Restores the previous range text; empty values leave the layout's own default text.
        if (!TextUtils.isEmpty(this.startTime)){
            tvStartTime.setText(this.startTime);
        }
        if (!TextUtils.isEmpty(this.endTime)){
            tvEndTime.setText(this.endTime);
        }
        // Repaints the chips to match the restored code: the selected one gets color_zhu text on
        // the blue outline background, the other two get the gray style. Code 0 keeps the layout's
        // own styling.
        switch (mSelectTimeCode){
            case 0:
                break;
            case 1:
                tvInvoiceIng.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                tvInvoiceIng.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_e2e8fa_bg));

                tvInvoiceFinish.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvInvoiceFinish.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

                tvInvoiceRefuse.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvInvoiceRefuse.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

                break;
            case 2:
                tvInvoiceIng.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvInvoiceIng.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

                tvInvoiceFinish.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                tvInvoiceFinish.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_e2e8fa_bg));

                tvInvoiceRefuse.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvInvoiceRefuse.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                break;
            case 3:
                tvInvoiceIng.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvInvoiceIng.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

                tvInvoiceFinish.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                tvInvoiceFinish.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

                tvInvoiceRefuse.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                tvInvoiceRefuse.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_e2e8fa_bg));
                break;
            default:
                break;
        }
    }

    /**
     * Single click handler. Each branch updates the shared selection state and the matching view
     * styling together so they do not drift apart.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Clears only the date range; the status chip selection is left as it is.
                case R.id.img_clear:
                    startTime = "";
                    endTime = "";
                    tvStartTime.setText(startTime);
                    tvEndTime.setText(endTime);
                    break;
                case R.id.img_close:
                    // Dismisses without reporting, so the caller keeps its earlier filter.
                    mDialog.dismiss();
                    break;
                case R.id.tv_clear:
                    // Resets every filter in the sheet but neither notifies the listener nor
                    // closes; the user must still press confirm to apply the empty filter.
                    mSelectTimeCode = 0;
                    mOptionCheck1 = false;
                    mOptionCheck2 = false;
                    mOptionCheck3 = false;
                    startTime = "";
                    endTime = "";
                    tvStartTime.setText(startTime);
                    tvEndTime.setText(endTime);
                    // Only repaints the chips, which is why the flags above are cleared first:
                    // setTimeDetaul does not touch them.
                    setTimeDetaul();

                    break;
                case R.id.tv_invoice_ing:
                    // Chips act as a toggle group: tapping the selected chip clears it to code 0,
                    // and tapping another selects it. For example, with code 2 set, tapping this
                    // chip clears flag 2, finds flag 1 false, and ends with code 1 and only flag 1
                    // true.
                    mOptionCheck2 = false;
                    mOptionCheck3 = false;
                    if (mOptionCheck1){
                        tvInvoiceIng.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                        tvInvoiceIng.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                        mSelectTimeCode = 0;
                        mOptionCheck1 = false;
                    }else {
                        tvInvoiceIng.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                        tvInvoiceIng.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_e2e8fa_bg));
                        mSelectTimeCode = 1;
                        mOptionCheck1 = true;
                    }
                    // The other two chips are painted gray every time, whatever their previous
                    // state.
                    tvInvoiceFinish.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvInvoiceFinish.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

                    tvInvoiceRefuse.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvInvoiceRefuse.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                    break;
                case R.id.tv_invoice_finish:

                    // Same toggle rule as tv_invoice_ing, for code 2.
                    mOptionCheck1 = false;
                    mOptionCheck3 = false;
                    if (mOptionCheck2){
                        tvInvoiceFinish.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                        tvInvoiceFinish.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                        mSelectTimeCode = 0;
                        mOptionCheck2 = false;
                    }else {
                        tvInvoiceFinish.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                        tvInvoiceFinish.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_e2e8fa_bg));
                        mSelectTimeCode = 2;
                        mOptionCheck2 = true;
                    }

                    tvInvoiceIng.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvInvoiceIng.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

                    tvInvoiceRefuse.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvInvoiceRefuse.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                    break;
                case R.id.tv_invoice_refuse:
                    // Same toggle rule as tv_invoice_ing, for code 3.
                    mOptionCheck1 = false;
                    mOptionCheck2 = false;
                    if (mOptionCheck3){
                        tvInvoiceRefuse.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                        tvInvoiceRefuse.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                        mSelectTimeCode = 0;
                        mOptionCheck3 = false;
                    }else {
                        tvInvoiceRefuse.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
                        tvInvoiceRefuse.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_blue_e2e8fa_bg));
                        mSelectTimeCode = 3;
                        mOptionCheck3 = true;
                    }
                    tvInvoiceIng.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvInvoiceIng.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

                    tvInvoiceFinish.setTextColor(mContext.getResources().getColor(R.color.color_676767));
                    tvInvoiceFinish.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
                    break;
                case R.id.tv_start_time:
                    // The picker opens on the current start value if there is one, otherwise on
                    // today's date from DateUtils.
                    String date = !TextUtils.isEmpty(startTime) ? startTime : DateUtils.getTodayDateTime1();
                    boolean istime = false;
                    CustomDatePickerUtil.initDatePicker(istime,mContext,"2024-01-01","2099-12-12", date, new CustomDatePicker.Callback() {
                        @Override
                        public void onTimeSelected(long timestamp) {
                            // The picked timestamp is formatted with TimeUtils.get_Time2 both for
                            // display and for storage, so the stored string has the same format
                            // the picker receives next time and confirm later parses.
                            tvStartTime.setText(TimeUtils.get_Time2(Long.valueOf(timestamp)));
                            startTime = TimeUtils.get_Time2(timestamp);
                        }
                    });

                    break;
                case R.id.tv_end_time:
                    // Mirrors tv_start_time for the end bound.
                    String date0 = !TextUtils.isEmpty(endTime) ? endTime : DateUtils.getTodayDateTime1();
                    boolean istime0 = false;
                    CustomDatePickerUtil.initDatePicker(istime0,mContext,"2024-01-01","2099-12-12", date0, new CustomDatePicker.Callback() {
                        @Override
                        public void onTimeSelected(long timestamp) {
                            tvEndTime.setText(TimeUtils.get_Time2(Long.valueOf(timestamp)));
                            endTime = TimeUtils.get_Time2(timestamp);
                        }
                    }); break;

                case R.id.tv_confirm:
                    // A range must be given on both ends or not at all. A half-filled range shows
                    // a toast and returns, keeping the dialog open.
                    if (!TextUtils.isEmpty(startTime)&&TextUtils.isEmpty(endTime)){
                        ToastUtil.showShort(mContext,"请选择结束时间");
                        return;
                    }
                    if (TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){
                        ToastUtil.showShort(mContext,"请选择开始时间");
                        return;
                    }
                    // Both strings are parsed with TimeUtils.s_str_2_long and compared by
                    // TimeUtils.getDateTime; a false result shows a toast and blocks confirm. When
                    // both strings are empty this check still runs on the empty values.
                    if (!TimeUtils.getDateTime(TimeUtils.s_str_2_long(startTime), TimeUtils.s_str_2_long(endTime))){
                        ToastUtil.showShort(mContext, "结束时间不能早于开始时间");
                        return;
                    }
                    // selectId receives mSelectTimeCode, where 0 means no status chip is chosen.
                    if (mListener!=null){
                        mListener.callBackDatas(startTime,endTime,mSelectTimeCode);
                    }
                    // Reached only when every check above passed; each early return keeps the
                    // sheet open for correction.
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Can be set any time before confirm is pressed, since onclick reads mListener at click time.
     * A second call replaces the previous listener.
     */
    public void setOnDialogListener(DialogListener listener) {
        mListener = listener;
    }

    /**
     * Paints all three status chips in the unselected gray style, without changing mSelectTimeCode
     * or the flags.
     */
    private void setTimeDetaul() {
        tvInvoiceIng.setTextColor(mContext.getResources().getColor(R.color.color_676767));
        tvInvoiceIng.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

        tvInvoiceFinish.setTextColor(mContext.getResources().getColor(R.color.color_676767));
        tvInvoiceFinish.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));

        tvInvoiceRefuse.setTextColor(mContext.getResources().getColor(R.color.color_676767));
        tvInvoiceRefuse.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radio_f6f6f6_bg));
    }


    /**
     * Receives the confirmed filter: start and end as the formatted strings, possibly both empty,
     * plus the current mSelectTimeCode.
     */
    public interface DialogListener {
        void callBackDatas(String startTime, String endTime, int selectId);
    }

    /**
     * Shows the sheet built by the constructor. Dismissing does not reset the fields, so a later
     * show keeps the earlier selection.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }
    /**
     * Closes the sheet without reporting anything; confirm calls it only after the listener has
     * run.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
