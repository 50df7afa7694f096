/*
 * A bottom-sheet Dialog subclass whose layout is inflated in the constructor but attached only in
 * onCreate, which the platform calls the first time the dialog is created or shown. Because the
 * view exists before then, callers can wire clicks with setOnClickListener and fetch views with
 * getView right after construction. onCreate sets the content, starts the slide-up animation and
 * pins a full-width, content-height window to the bottom.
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

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.entity.GlobalAreaEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 实现底部弹出表格选择框
 */
public class TimeFilterDialog extends Dialog implements android.view.View.OnClickListener {
    private Context mContext;

    private ImageView imgClose;
    private ImageView imgClear;
    private TextView tvClear; //清空
    private TextView tvOneMonth; //一月内
    private TextView tvThreeMonth; //三月内
    private TextView tvSixMonth; //六月内
    private TextView tvConfirm; //确定
    private TextView tvStartTime; //开始时间
    private TextView tvEndTime;  //结束时间

    private String startTime = "";
    private String endTime = "";

    private DialogListener mListener;

    //主界面
    private View layoutView;
    private Animation animUp;
    private Animation animDown;

    /**
     * Only the layout is inflated here; the window itself is configured later, in onCreate.
     */
    public TimeFilterDialog(Context context, int layoutID, List<GlobalAreaEntity> datas) {
        super(context, R.style.BottomDialog);
        mContext = context;
        layoutView = LayoutInflater.from(context).inflate(layoutID, null);
    }

    public void setOnDialogListener(DialogListener listener){
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutView);

        //动画初始化
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        try{
            layoutView.startAnimation(animUp);
        }catch (Exception e){
            e.printStackTrace();
        }

        // MATCH_PARENT width with bottom gravity makes the dialog span the screen width along the
        // bottom edge. The changed attributes take effect once they are written back with
        // setAttributes.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //窗口宽度为全屏宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //窗口高度为包裹内容

        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_close:
                break;
        }
    }

    /**
     * Sets endTime to today and startTime to today shifted by offset months, both as yyyy-MM-dd. A
     * negative offset such as -3 puts the start three months back. Calendar.add keeps the day of
     * month, clamping it to the last day when the target month is shorter.
     */
    private void getTime(int offset){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        endTime = format.format(cal.getTime());

        cal.add(Calendar.MONTH, offset); //按 offset 偏移月数
        startTime = format.format(cal.getTime());
    }

    /**
     * resId must exist in the inflated layout. Returns this so that calls can be chained.
     */
    public TimeFilterDialog setOnClickListener(int resId, View.OnClickListener onClickListener) {
        View view = layoutView.findViewById(resId);
        view.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * The cast is unchecked: T must match the view's actual class, or a ClassCastException is
     * thrown where the result is assigned.
     */
    public <T extends View> T getView(int resId) {
        View view = layoutView.findViewById(resId);
        return (T) view;
    }

    /**
     * Receives the chosen start and end dates as strings.
     */
    public interface DialogListener {
        public void callBackDatas(String startTime, String endTime);
    }
}
