/*
 * Builds a confirmation sheet at the bottom of the screen for receiving one or more orders. The
 * constructor inflates the given layout and sizes the dialog window to the screen width. It wires
 * the close, cancel and confirm controls to one shared click listener, prunes the product lists in
 * place, and hands the pruned records to a MultipOrderConfirmAdapter. Confirm first notifies the
 * registered DialogListener, if there is one, then dismisses. Each of the other wired controls
 * only dismisses. Nothing appears until show is called.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.adapter.MultipOrderConfirmAdapter;
import com.cydalio.transcendware.order.entity.OrderDataEntity;

import java.util.List;

public class MultipleOrderReceiveDialog {

    public View layoutView;
    private Dialog mDialog;
    private Context mContext;

    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvOneMonth;
    private TextView tvThreeMonth;
    private TextView tvSixMonth;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private ImageView imgClear;
    private LinearLayout mLinearFiles;

    // 设置默认时间字符串
    private String startTime = "";
    private String endTime = "";
    /**
     * Read only at click time, so it can be set at any point before confirm is tapped; while null,
     * confirm only closes the sheet.
     */
    private DialogListener mListener;
    private RecyclerView rvOrderDatas;
    private RecyclerView rvFiles;
    private ImageView imgClose;
    private View viewClose;
    private Animation animUp;
    private Animation animDown;

    /**
     * Receives no arguments; it fires before the dialog closes, so the dialog is still on screen
     * while it runs.
     */
    public interface DialogListener {
        void callBackDatas();
    }

    public void setOnDialogListener(DialogListener _callback) {
        this.mListener = _callback;
    }

    /**
     * The layout must contain img_close, view_close, tv_cancel, tv_confirm and rv_order_datas,
     * because their lookups are used without null checks. reverList and its nested product lists
     * are modified in place, and the caller sees the removals.
     */
    public MultipleOrderReceiveDialog(Activity activity, int reaLayoutId,
                                      List<OrderDataEntity.Records> reverList, boolean multiFlag) {
        this.mContext = activity;
        mDialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        layoutView = LayoutInflater.from(activity).inflate(reaLayoutId, null);
        tvCancel = layoutView.findViewById(R.id.tv_cancel);
        tvConfirm = layoutView.findViewById(R.id.tv_confirm);
        rvOrderDatas = layoutView.findViewById(R.id.rv_order_datas);
        rvFiles = layoutView.findViewById(R.id.rv_files);
        imgClose = layoutView.findViewById(R.id.img_close);
        viewClose = layoutView.findViewById(R.id.view_close);

        mDialog.setContentView(layoutView);
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        // A failure to start the slide-up animation is only logged, so the dialog is still built
        // and usable.
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getWindow can return null; in that case gravity and width stay as the style defines
        // them.
        Window dialogWindow = mDialog.getWindow();
        mDialog.setCanceledOnTouchOutside(true);

        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The width comes from the default display in pixels, so the sheet spans the full
            // screen; the height stays at the layout's own size.
            lp.width = activity.getWindowManager().getDefaultDisplay()
                    .getWidth();
            dialogWindow.setAttributes(lp);
        }

        imgClose.setOnClickListener(onclick);
        tvCancel.setOnClickListener(onclick);
        tvConfirm.setOnClickListener(onclick);
        viewClose.setOnClickListener(onclick);

        // 移除 isShippingRefunded 不为 -1 的商品，拆分订单中还移除状态为 3 的子订单商品
        for (OrderDataEntity.Records orderItem : reverList) {
            // An order with isSplit 0 filters its own productList. Any other isSplit value filters
            // each child order's list instead and leaves the parent's productList untouched.
            if (orderItem.getIsSplit() == 0) {
                for (int j = 0; j < orderItem.getProductList().size(); j++) {
                    if (orderItem.getProductList().get(j).getIsShippingRefunded() != -1) {
                        orderItem.getProductList().remove(j);
                        // Stepping back after a removal re-checks the element that slid into slot
                        // j. For example, with flags [1, 2, -1]: j=0 removes 1, giving [2, -1]; j
                        // returns to 0 and removes 2, giving [-1]; the -1 is kept. Without the
                        // step back, the 2 would be skipped.
                        j--;
                    }
                }
            } else {
                for (OrderDataEntity.Records childOrderItem : orderItem.getChildOrderList()) {
                    for (int j = 0; j < childOrderItem.getProductList().size(); j++) {
                        // A child with status 3 loses every product whatever its refund flag. The
                        // child itself stays in childOrderList with an empty productList.
                        if (childOrderItem.getProductList().get(j).getIsShippingRefunded() != -1 ||
                                childOrderItem.getStatus() == 3) {
                            childOrderItem.getProductList().remove(j);
                            j--;
                        }
                    }
                }
            }
        }

        // The adapter gets the same list instance that was just pruned, so it shows only the
        // remaining products.
        MultipOrderConfirmAdapter mAdapter = new MultipOrderConfirmAdapter(mContext,
                R.layout.include_confirm_receive_order_layout, reverList, multiFlag);
        rvOrderDatas.setAdapter(mAdapter);
    }

    /**
     * One listener serves all four controls and switches on the view id. Close, the backdrop view
     * and cancel behave the same way.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close:
                case R.id.view_close:
                    mDialog.dismiss();
                    break;
                case R.id.tv_confirm:
                    if (mListener != null) {
                        mListener.callBackDatas();
                    }
                    mDialog.dismiss();
                    break;
                case R.id.tv_cancel:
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
