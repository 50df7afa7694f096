/*
 * Shows the refund progress of an order in a bottom sheet: the refund amount, the reason and a
 * list of refund records. The constructor takes the amount from the last record's refund price and
 * the reason from refundInfo. It then binds every record to an OrderRefundProcessAdapter. Tapping
 * a record's attachment image asks a MineInvoicePresenter for a signed URL for that record's
 * voucher. On success it opens PhotoViewActivity with the URL; on failure it shows the error
 * message as a toast. The close icon only dismisses.
 */
package com.cydalio.transcendware.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.custom.view.PhotoViewActivity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.MineInvoicePresenter;
import com.cydalio.transcendware.order.adapter.OrderRefundProcessAdapter;
import com.cydalio.transcendware.order.entity.OrderRefundEntity;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.util.List;

public class OrderRefundProcess_Dialog {

    public View layoutView;
    private Dialog mDialog;
    private Context mContext;

    private TextView tvClear;
    private TextView tvConfirm;
    private TextView tvOneMonth;
    private TextView tvThreeMonth;
    private TextView tvSixMonth;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private ImageView imgClear;

    private RecyclerView rvProcess;
    private TextView tvRefundAmount;
    private TextView tvReason;

    private ImageView imgClose;

    // 设置默认时间字符串
    private String startTime = "";
    private String endTime = "";
    private DialogListener mListener;

    private Animation animUp;
    private Animation animDown;

    public interface DialogListener {
        void callBackDatas(String startTime, String endTime);
    }

    public void setOnDialogListener(DialogListener _callback) {
        this.mListener = _callback;
    }

    /**
     * refundList must not be empty and refundInfo must not be null, or the constructor throws. The
     * layout must contain img_close, rv_process, tv_refund_amount and tv_refund_reason.
     */
    public OrderRefundProcess_Dialog(Activity activity,
                                     int reaLayoutId,
                                     List<OrderRefundEntity.RefundRecords> refundList,
                                     double refundAmount,
                                     OrderRefundEntity refundInfo) {
        this.mContext = activity;
        mDialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        layoutView = LayoutInflater.from(activity).inflate(reaLayoutId, null);

        mDialog.setContentView(layoutView);

        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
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
            lp.width = activity.getWindowManager().getDefaultDisplay()
                    .getWidth();
            dialogWindow.setAttributes(lp);
        }

        imgClose = layoutView.findViewById(R.id.img_close);
        rvProcess = layoutView.findViewById(R.id.rv_process);
        tvRefundAmount = layoutView.findViewById(R.id.tv_refund_amount);
        tvReason = layoutView.findViewById(R.id.tv_refund_reason);

        // The amount shown is always taken from the last record. With three records, for example,
        // the third record's price appears after the currency sign. An empty list makes get(-1)
        // throw IndexOutOfBoundsException.
        tvRefundAmount.setText("¥ " + refundList.get(refundList.size() - 1).getRefundPrice());
        tvReason.setText(refundInfo.getReason());

        imgClose.setOnClickListener(onclick);

        OrderRefundProcessAdapter mAdapter = new OrderRefundProcessAdapter(mContext,
                R.layout.order_refund_process_item, refundList);
        rvProcess.setAdapter(mAdapter);

        // Only child views the adapter registers for clicks reach this handler. position indexes
        // refundList because the adapter holds that same list.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.img_refund_file:
                        // Each tap builds a new presenter; none is kept between taps.
                        MineInvoicePresenter presenter = new MineInvoicePresenter(new MineImpl());
                        // The voucher goes through getFileSign, and the result comes back through
                        // exactly one of the two callbacks below: a URL to open or an error
                        // message.
                        presenter.getFileSign(refundList.get(position).getVoucher(), new MineInvoicePresenter.DownCallback() {
                            @Override
                            public void downSignFile(String url) {

                                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                                Bundle bundle = new Bundle();
                                // The URL is stored under img_url as a Serializable, and img_item
                                // is set to 0.
                                bundle.putSerializable("img_url", url);
                                bundle.putInt("img_item", 0);
                                intent.putExtras(bundle);
                                // mContext is the Activity passed to the constructor, so starting
                                // an activity from it needs no new-task flag.
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void signFileFail(String errMsg) {
                                ToastUtil.showShort(mContext, errMsg);
                            }
                        });

                        break;
                }
            }
        });

    }

    View.OnClickListener onclick = new View.OnClickListener() {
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
