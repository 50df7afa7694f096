/*
 * A bottom-sheet Dialog offering a pick-from-album action and a cancel action. The constructor
 * only inflates the layout. onCreate, which the platform runs on the first show, attaches the
 * layout, sizes the window to full width at the bottom and wires both buttons. Album taps go to
 * the DialogListener, which must close the sheet itself; cancel dismisses it directly.
 */
package com.cydalio.transcendware.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.entity.GlobalAreaEntity;

import java.util.List;

public class MineUserPhotoDialog extends Dialog implements View.OnClickListener {
    private DialogListener mListener;
    private View layoutView;
    private Context mContext;
    private Animation animUp, animDown;
    private TextView tvFromalbum,tvCancel;

    public interface DialogListener {
        void callBackDatas();
    }

    public void setOnDialogListener(DialogListener mListener) {
        this.mListener = mListener;
    }

    public MineUserPhotoDialog(Context context, int layoutResID, List<GlobalAreaEntity> mData) {
        super(context,R.style.BottomDialog);
        // Inflated here rather than in onCreate, so getView and setOnClickListener work before the
        // dialog is first shown. onCreate then sets this same view as content.
        layoutView = LayoutInflater.from(context).inflate(layoutResID, null);
        this.mContext = context;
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
        // 获得dialog的window窗口
        Window window = getWindow();
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为包裹内容
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 将属性设置给窗体
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        // 设置窗口动画
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        tvFromalbum =  layoutView.findViewById(R.id.tv_album);
        tvCancel =  layoutView.findViewById(R.id.tv_cancel);
        tvFromalbum.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_album:
                // Does not dismiss the sheet: the listener decides, and with no listener set the
                // tap does nothing.
                if (mListener != null) {
                    mListener.callBackDatas();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;

        }
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException at
     * the caller's assignment. An id that is not in the layout returns null.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) layoutView.findViewById(id);
    }

    /**
     * Returns this so calls can be chained. The id must exist in the inflated layout, otherwise
     * setOnClickListener is called on null and throws NullPointerException. A listener set here on
     * tv_album or tv_cancel is replaced by the dialog's own when onCreate runs.
     */
    public MineUserPhotoDialog setOnClickListener(int id, View.OnClickListener listener) {
        layoutView.findViewById(id).setOnClickListener(listener);
        return this;
    }

}
