/*
 * Confirmation dialog with a title, a message and two buttons, each of which notifies
 * `DialogListener` and then dismisses. Constructor flags choose a left-aligned text layout and
 * whether the cancel button is hidden. The layout is only inflated in `onCreate`, on first show,
 * so views exist only from then on.
 */
package com.cydalio.transcendware.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cydalio.transcendware.R;

/**
 * @desc 通用确认弹窗
 */
public class GlobalConfirmDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private View layoutView;
    private TextView tvCancel, tvConfim, tvTitle, tvContent;
    private String mCancelStr, mConfirmStr, mTitle, mContent;
    /**
     * Both flags default to false: cancel visible, centred-text layout.
     */
    private boolean mHideCancel = false, mTextLeft;
    private DialogListener mListener;

    /**
     * Stores text and listener only; nothing is inflated until the dialog is first shown.
     */
    public GlobalConfirmDialog(Context context, String title, String content, String cancle, String confirm, DialogListener listener) {
        super(context, R.style.BottomDialog);
        mContext = context;
        mTitle = title;
        mContent = content;
        mCancelStr = cancle;
        mConfirmStr = confirm;
        mListener = listener;
    }

    public GlobalConfirmDialog(Context context, String title, String content, String cancle, String confirm, DialogListener listener, boolean hideCancel) {
        super(context, R.style.BottomDialog);
        mContext = context;
        mTitle = title;
        mContent = content;
        mCancelStr = cancle;
        mConfirmStr = confirm;
        mListener = listener;
        mHideCancel = hideCancel;
    }

    public GlobalConfirmDialog(Context context, String title, String content, String cancle, String confirm, DialogListener listener, boolean hideCancel, boolean textLeft) {
        super(context, R.style.BottomDialog);
        mContext = context;
        mTitle = title;
        mContent = content;
        mCancelStr = cancle;
        mConfirmStr = confirm;
        mListener = listener;
        mHideCancel = hideCancel;
        mTextLeft = textLeft;
    }

    /**
     * @method 设置弹窗监听
     */
    public void setOnDialogListener(DialogListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text-alignment flag picks between two layouts, both of which must define `btnLeft`,
        // `btnRight`, `tv_title` and `tv_content`.
        if (mTextLeft) {
            layoutView = getLayoutInflater().inflate(R.layout.public_dialog_text_left, null);
        } else {
            layoutView = getLayoutInflater().inflate(R.layout.public_dialog_index_permis, null);
        }
        setContentView(layoutView);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置dialog宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置dialog高度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //弹窗垂直居中
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        dialogWindow.setAttributes(lp);
        //设置动画
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);

        tvCancel = layoutView.findViewById(R.id.btnLeft);
        tvConfim = layoutView.findViewById(R.id.btnRight);
        tvTitle = layoutView.findViewById(R.id.tv_title);
        tvContent = layoutView.findViewById(R.id.tv_content);

        tvCancel.setOnClickListener(this);
        tvConfim.setOnClickListener(this);

        // Text is filled only after the views are found. The cancel button is hidden afterwards,
        // so it still receives its text even when hidden.
        initDatas();
        if (mHideCancel)
            tvCancel.setVisibility(View.GONE);
    }

    private void initDatas() {
        // A null or empty title hides the title view entirely instead of leaving a blank line.
        if (!TextUtils.isEmpty(mTitle))
            tvTitle.setText(mTitle);
        else
            tvTitle.setVisibility(View.GONE);
        tvContent.setText(mContent);
        tvCancel.setText(mCancelStr);
        tvConfim.setText(mConfirmStr);
    }

    /**
     * @method 获取布局控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Until the first `show`, `layoutView` is null and this call throws; a wrong `T` fails at
        // the caller's assignment.
        return (T) layoutView.findViewById(viewId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLeft:
                // The listener is notified before dismissing; a null listener only skips the
                // callback, and the dialog still closes.
                if (mListener != null)
                    mListener.cancelCallback();
                dismiss();
                break;
            case R.id.btnRight:
                if (mListener != null)
                    mListener.confirmCallback();
                dismiss();
                break;
        }
    }

    public interface DialogListener {
        void cancelCallback();

        void confirmCallback();
    }

}
