/*
 * Shows a bottom-anchored, full-width dialog that lists payment records through
 * ZqOrderPaymentListAdapter, or a no-result view when there are none. Tapping the file view in a
 * row reports that row's position to the registered DialogListener, and the close icon dismisses
 * the dialog.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDetailEntity;
import com.cydalio.transcendware.order_period.adapter.ZqOrderPaymentListAdapter;

import java.util.List;

public class ZQ_OrderPaymentListDailog {

    private DialogListener mListener;
    private Dialog mDialog;
    private Context mContext;
    private Animation animUp, animDown;
    public View layoutView;
    private ImageView imgClose, imgClear;
    private TextView tvOneMonth, tvThreeMonth, tvSixMonth, tvStartTime, tvEndTime, tvClear, tvConfirm;
    private String startTime = "";
    private String endTime = "";
    private ZqOrderPaymentListAdapter mPayAdapter;

    private RecyclerView mRvFileList;
    /**
     * Only the close icon is wired to this listener; row taps are handled by the adapter callback
     * set up in the constructor.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_close:
                    mDialog.dismiss();
                    break;
            }
        }

    };

    public interface DialogListener {
        /**
         * position is the row index in the adapter, which matches the index in the list passed to
         * the constructor.
         */
        void callBackDatas(int position);
    }

    public void setOnDialogListener(DialogListener listener) {
        this.mListener = listener;
    }

    /**
     * The list is handed to the adapter at construction time, so the dialog shows the records as
     * they are at that point.
     */
    public ZQ_OrderPaymentListDailog(Activity context, int layoutId, List<OrderDetailEntity.PaymentRecords> list) {
        this.mContext = context;
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(layoutView = LayoutInflater.from(context).inflate(layoutId, null));
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        try {
            // The slide-in animation starts before the dialog is shown; any exception is only
            // printed.
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window window = mDialog.getWindow();
        mDialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = context.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(lp);
        }
        imgClose = (ImageView) layoutView.findViewById(R.id.img_close);
        mRvFileList = (RecyclerView) layoutView.findViewById(R.id.rv_datas);
        RelativeLayout mRlNoResult = (RelativeLayout) layoutView.findViewById(R.id.rl_noresult);
        // A null or empty list hides the RecyclerView and shows the no-result layout; the adapter
        // and its child-click listener are created only when there are records, so mPayAdapter
        // stays null otherwise.
        if (list != null && list.size() != 0) {
            mPayAdapter = new ZqOrderPaymentListAdapter(mContext, R.layout.zqorder_jiesuan_list_item, list);
            mRvFileList.setAdapter(mPayAdapter);
            mRvFileList.setVisibility(View.VISIBLE);
            mRlNoResult.setVisibility(View.GONE);
            mPayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_show_file:
                            // mListener is read at tap time, so setOnDialogListener can be called
                            // after construction, and taps made before a listener is set are
                            // ignored.
                            if (mListener != null) {
                                mListener.callBackDatas(position);
                            }
                            break;

                    }

                }

            });
        } else {
            mRvFileList.setVisibility(View.GONE);
            mRlNoResult.setVisibility(View.VISIBLE);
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
}
