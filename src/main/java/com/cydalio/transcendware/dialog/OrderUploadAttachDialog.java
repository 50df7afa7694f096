/*
 * Offers two ways to add an attachment to an order, a photo or a file, in a bottom sheet, and
 * forwards the choice to the caller. The constructor builds the dialog window and wires the close,
 * add-photo and add-file icons to one click listener. Picking a choice calls choosePic or
 * chooseFile on the DialogListener and leaves the sheet open, so the caller decides when to call
 * dismiss. With no listener set, both choices do nothing.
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

public class OrderUploadAttachDialog {

    /**
     * Held per instance, so each dialog keeps its own layout.
     */
    public View layoutView;
    private Dialog mDialog;
    private Context mContext;

    /**
     * Holds the same Activity as mContext, kept under its Activity type.
     */
    private Activity contextActivity;
    private TextView tvConfirm;
    private TextView tvOneMonth;
    private TextView tvThreeMonth;
    private TextView tvSixMonth;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvClear;

    private ImageView imgAddPhoto;
    private ImageView imgAddFile;

    private ImageView imgClose;

    // 设置默认时间字符串
    private String startTime = "";
    private String endTime = "";
    private DialogListener mListener;

    private Animation animUp;
    private Animation animDown;

    /**
     * Callers must implement all three methods. The two icons trigger choosePic and chooseFile.
     */
    public interface DialogListener {
        void callBackDatas(String startTime, String endTime);

        void choosePic();

        void chooseFile();
    }

    public void setOnDialogListener(DialogListener _callback) {
        this.mListener = _callback;
    }

    /**
     * The layout must contain img_close, img_add_photo and img_add_file, because their lookups are
     * used without null checks.
     */
    public OrderUploadAttachDialog(Activity activity, int reaLayoutId) {
        this.mContext = activity;
        this.contextActivity = activity;
        mDialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        layoutView = LayoutInflater.from(activity).inflate(reaLayoutId, null);

        mDialog.setContentView(layoutView);
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        // A failure to start the slide-up animation is only logged, so the dialog is still built.
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window dialogWindow = mDialog.getWindow();
        mDialog.setCanceledOnTouchOutside(true);

        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The width is the display's pixel width, so the sheet spans the whole screen at the
            // bottom.
            lp.width = activity.getWindowManager().getDefaultDisplay()
                    .getWidth();
            dialogWindow.setAttributes(lp);
        }

        imgClose = layoutView.findViewById(R.id.img_close);
        imgAddPhoto = layoutView.findViewById(R.id.img_add_photo);
        imgAddFile = layoutView.findViewById(R.id.img_add_file);

        imgClose.setOnClickListener(onclick);
        imgAddPhoto.setOnClickListener(onclick);
        imgAddFile.setOnClickListener(onclick);

    }

    View.OnClickListener onclick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close:
                    mDialog.dismiss();
                    break;
                // Neither attachment choice dismisses the dialog here; only img_close does.
                case R.id.img_add_photo:
                    if (mListener != null) {
                        mListener.choosePic();
                    }
                    break;
                case R.id.img_add_file:
                    if (mListener != null) {
                        mListener.chooseFile();
                    }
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
