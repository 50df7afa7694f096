/*
 * Wraps a platform Dialog that shows any given layout as a full-width sheet pinned to the bottom
 * of the screen. The constructor does all the setup at once: it inflates the layout, plays a
 * slide-up animation on it, sizes the window and wires the close icon to dismiss. show and dismiss
 * then only forward to the wrapped dialog. The inflated view is public through layoutView, so
 * callers can find and wire their own controls in it.
 */
package com.cydalio.transcendware.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

public class A_custom_base_Dialog {


    private Context mContext;
    private Dialog mDialog;
    private ImageView imgClose;
    private Animation animUp, animDown;
    public View layoutView;
    private String startTime = "", endTime = "";
    private DialogListener mListener;
    private TextView tvStartTime, tvEndTime, tvOneMonth;
    private TextView tvThreeMonth, tvSixMonth, tvClear, tvConfirm;

    public interface DialogListener {
        public void callBackDatas(String startDate, String endDate);
    }

    public void setOnDialogListener(DialogListener listener) {
        this.mListener = listener;
    }

    //自定义显示Dialog的样式
    public A_custom_base_Dialog(Activity context, int layoutResID) {
        this.mContext = context;
        //自定义Dialog布局
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        // Inflated with a null parent, so the root's own width and height attributes are not
        // applied from a container; the window width set below sizes the sheet instead.
        layoutView = LayoutInflater.from(mContext).inflate(layoutResID, null);
        mDialog.setContentView(layoutView);

        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        try {
            // The animation runs on the content view before the dialog is shown. Exceptions are
            // only printed, so a failed animation does not stop construction.
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window window = mDialog.getWindow();
        //点击外边缘消除
        mDialog.setCanceledOnTouchOutside(true);
        if (null != window) {
            //控件底部
            window.setGravity(Gravity.BOTTOM);
            //设置填充的宽度
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is the display's full pixel width, for example 1080 on a 1080-pixel-wide
            // screen, so the sheet spans edge to edge.
            lp.width = context.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(lp);
        }

        // Every layout passed in must contain an img_close view; otherwise findViewById returns
        // null and the next call throws.
        imgClose = layoutView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(onclick);
    }

    /**
     * As a field initializer, this listener is assigned before the constructor body runs. It is
     * therefore already non-null when the constructor attaches it to imgClose.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close:
                    mDialog.dismiss();
                    break;
            }
        }
    };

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
