/*
 * A bottom dialog that lists the products of one order in a RecyclerView, with a close icon that
 * dismisses it. Everything is built in the constructor, the Dialog is held as a field, and
 * show/dismiss only forward to it.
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

import androidx.recyclerview.widget.RecyclerView;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.adapter.RecycleOrderManyProAdapter;
import com.cydalio.transcendware.order.entity.OrderDataEntity;

import java.util.List;

public class RecycleOrderManyProduct_Dialog {
    public View layoutView;
    private Context mContext;
    private Dialog mDialog;
    private DialogListener mListener;
    private Animation animUp;
    private Animation animDown;
    private ImageView imgClear, imgClose;
    private RecyclerView rvGoodsList;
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
     * Only img_close is handled; clicks from any other view fall through the switch unchanged.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close://关闭dialog

                    mDialog.dismiss();
                    break;
            }
        }
    };

    public interface DialogListener {
        void callBackDatas(String startTime, String endTime);

    }

    public void setOnDialogListener(DialogListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The layout, window setup and adapter are all created here, so show() only has to display the
     * dialog; productLists is handed to the adapter as given.
     */
    public RecycleOrderManyProduct_Dialog(Activity context, int layout, List<OrderDataEntity.ProductList> productLists) {
        this.mContext = context;
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        layoutView = LayoutInflater.from(context).inflate(layout, null);
        mDialog.setContentView(layoutView);

        animUp = android.view.animation.AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        try {
            // The entry animation starts on the view before the dialog is shown; any exception is
            // printed and construction continues.
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window win = mDialog.getWindow();
        // A tap outside the window cancels the dialog.
        mDialog.setCanceledOnTouchOutside(true);
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = win.getAttributes();
            // Takes the default display's width so the sheet spans the screen; this is why the
            // constructor needs an Activity rather than a plain Context.
            lp.width = context.getWindowManager().getDefaultDisplay().getWidth();
            win.setAttributes(lp);
        }
        imgClose = (ImageView) layoutView.findViewById(R.id.img_close);
        rvGoodsList = (RecyclerView) layoutView.findViewById(R.id.rv_fplist);
        RecycleOrderManyProAdapter mAdapter = new RecycleOrderManyProAdapter(mContext, R.layout.include_product_info, productLists);
        rvGoodsList.setAdapter(mAdapter);

        imgClose.setOnClickListener(onclick);
    }

    /**
     * mDialog is assigned in the constructor, so show and dismiss always reach it once the object
     * exists.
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
