/*
 * A bottom dialog that plays an animated speech GIF while voice search runs, with a close icon.
 * Closing through the icon first calls the listener's closeCallback and then dismisses, and
 * isDialogShowing lets the caller check whether it is still on screen.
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

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class SearchSpeechDialog {
    public View layoutView;
    private Context mContext;
    private Dialog mDialog;
    private DialogListener mListener;
    private Animation animUp;
    private Animation animDown;
    private ImageView imgClose, imgSpeech;
    private TextView tvOneMonth;
    private TextView tvThreeMonth;
    private TextView tvSixMonth;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvConfirm;
    private TextView tvClear;
    private String startTime = "";
    private String endTime = "";
    /**
     * closeCallback runs before dismiss, so the caller can react while the dialog is still
     * showing.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close://关闭dialog
                    if (mListener != null){
                        mListener.closeCallback();
                    }
                    mDialog.dismiss();
                    break;
            }
        }
    };

    public interface DialogListener {
        void closeCallback();


    }

    public void setOnDialogListener(DialogListener mListener) {
        this.mListener = mListener;
    }

    public SearchSpeechDialog(Activity context, int layout) {
        this.mContext = context;
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        layoutView = LayoutInflater.from(context).inflate(layout, null);
        mDialog.setContentView(layoutView);

        animUp = android.view.animation.AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window win = mDialog.getWindow();
        // A tap outside dismisses the dialog without going through the click handler, so
        // closeCallback is not called in that case.
        mDialog.setCanceledOnTouchOutside(true);
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = context.getWindowManager().getDefaultDisplay().getWidth();
            win.setAttributes(lp);
        }
        imgClose = (ImageView) layoutView.findViewById(R.id.img_close);
        imgSpeech = (ImageView) layoutView.findViewById(R.id.img_speech_gif);
        try {
            // The GIF is decoded from the resource with GifDrawable; if that throws IOException
            // the trace is printed and the image view stays empty.
            GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.mipmap.img_speech_icon_gif);
            imgSpeech.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
        imgClose.setOnClickListener(onclick);
    }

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

    /**
     * False both when the dialog is hidden and when mDialog is null.
     */
    public boolean isDialogShowing(){
        if (mDialog != null && mDialog.isShowing()){
            return true;
        }
        return false;
    }


}
