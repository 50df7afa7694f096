/*
 * Builds a bottom-anchored, full-width dialog that shows the given text in tv_dialog_content and
 * closes from its img_close image or from a touch outside it. All setup happens in the
 * constructor, after which callers use show() and dismiss().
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

/**
 * 卖家服务
 */
public class ProductSellSerivce_Dialog {

    public View layoutView;
    private Context mContext;
    private Dialog mDialog;
    private DialogListener mListener;
    private ImageView imgClose;
    private ImageView imgClear;
    private TextView tvOneMonth;
    private TextView tvThreeMonth;
    private TextView tvSixMonth;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvClear;
    private TextView tvConfirm;
    private Animation animUp, animDown;
    private String startTime = "";
    private String endTime = "";

    /**
     * The layout must contain tv_dialog_content and img_close, or findViewById returns null and
     * the following call throws. content is shown as plain TextView text.
     */
    public ProductSellSerivce_Dialog(Activity context, int layoutResID, String content) {
        mContext = context;
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        layoutView = LayoutInflater.from(context).inflate(layoutResID, null);
        mDialog.setContentView(layoutView);
        //添加动画
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        try {
            // A failure to start the entrance animation is only logged, so the dialog is still
            // built.
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window dialogWindow = mDialog.getWindow();
        mDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        // When getWindow() returns null, gravity and width keep the ActionSheetDialogStyle
        // defaults.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The width is the display width in pixels, measured once when the dialog is
            // constructed.
            lp.width = context.getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(lp);
        }


        imgClose = layoutView.findViewById(R.id.img_close);
        TextView tvContent = layoutView.findViewById(R.id.tv_dialog_content);
        tvContent.setText(content);

        imgClose.setOnClickListener(onclick);
    }

    /**
     * 关闭按钮点击
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only img_close reaches a branch; clicks from any other id are ignored.
            switch (view.getId()) {
                case R.id.img_close:
                    mDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * 回调接口
     */
    public interface DialogListener {
        void callBackDatas(String startTime, String endTime);
    }

    /**
     * 接口回调设置监听
     */
    public void setOnDialogListener(DialogListener mListener) {
        this.mListener = mListener;
    }

    /**
     * show() and dismiss() delegate to the wrapped Dialog, which the constructor always assigns.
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
