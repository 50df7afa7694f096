/*
 * Wraps a Dialog that previews an invoice image as a full-width bottom sheet, with a close button
 * and a download action. All setup happens in the constructor: it inflates the given layout, sizes
 * the window to the display width, and wires both buttons. It then asks MineInvoicePresenter for
 * the URL of the file named by signFileId and loads that URL into the image with Glide when it
 * arrives. Callers then call show; the download button only notifies the listener and leaves the
 * dialog open.
 */
package com.cydalio.transcendware.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.MineInvoicePresenter;

public class InvoiceImgPreviewDialog {

    private Context mContext;
    private Dialog mDialog;
    public View layoutView;
    private TextView tvClear, tvThreeMonth, tvOneMonth, tvSixMonth;
    private ImageView imgClear;

    private String startTime = "";
    private String endTime = "";
    private Animation animUp;
    private Animation animDown;
    private TextView tvConfirm;
    private ImageView imgInvoice, imgClose;

    /**
     * Takes an Activity rather than a Context, because the window width is read from its
     * WindowManager and the load callback checks whether the activity is still alive.
     */
    public InvoiceImgPreviewDialog(Activity context, int contentView, String signFileId) {
        this.mContext = context;
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        layoutView = LayoutInflater.from(context).inflate(contentView, null);
        mDialog.setContentView(layoutView);
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window window = mDialog.getWindow();
        // The window can be null; sizing is then skipped and the dialog keeps the width given by
        // its style.
        mDialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager m = context.getWindowManager();
            Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Display.getWidth gives the screen width in pixels, so the sheet spans the whole
            // display.
            lp.width = d.getWidth();
            window.setAttributes(lp);
        }
        imgClose = layoutView.findViewById(R.id.img_close);
        imgInvoice = layoutView.findViewById(R.id.img_invoice);
        tvConfirm = layoutView.findViewById(R.id.tv_down);
        imgClose.setOnClickListener(onclick);
        tvConfirm.setOnClickListener(onclick);
        MineInvoicePresenter mPresenter = new MineInvoicePresenter(new MineImpl());
        mPresenter.getFileSign(signFileId, new MineInvoicePresenter.DownCallback() {
            @Override
            public void downSignFile(String url) {
                // The file URL can arrive after the activity has closed. Glide.with on a destroyed
                // activity throws, so the load is skipped in that case.
                Activity activity = (Activity) mContext;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                Glide.with(mContext).load(url).into(imgInvoice);
            }

            @Override
            public void signFileFail(String error) {

            }
        });
    }

    /**
     * Shared by both buttons and dispatched on the id of the clicked view.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close:
                    mDialog.dismiss();
                    break;
                case R.id.tv_down:
                    if (mListener != null) {
                        // Does not dismiss; the listener decides whether to close the dialog after
                        // handling the download.
                        mListener.callBackDatas();
                    }
                    break;
            }
        }
    };

    private DialogListener mListener;

    public interface DialogListener {
        void callBackDatas();
    }

    /**
     * Can be set after construction, because the listener is read only when the download button is
     * clicked.
     */
    public void setOnDialogListener(DialogListener dialogListener) {
        this.mListener = dialogListener;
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
}
