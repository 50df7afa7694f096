/*
 * Shows a bottom-anchored product list dialog in which each row's purchase quantity can be raised,
 * lowered or typed in, within that product's minimum and maximum. The class wraps a Dialog rather
 * than extending it, so the constructor builds the whole view, window and adapter at once, and
 * show and dismiss just forward to that dialog. The list passed in is shared by reference with the
 * adapter and is the same list handed to the DialogListener, so every quantity edit changes the
 * caller's data in place before the listener is told.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.order.adapter.CreatOrderProDialogAdapter;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers construct it, optionally call setOnDialogListener, then call show; the listener can be
 * set after construction because the click handlers read mListener only when a row is tapped.
 */
public class ConfirmCreatOrderPruListDialog  {

    private Context mContext;
    private Dialog mDialog;
    private Animation animUp;
    private Animation animDown;
    private ImageView igmClose;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private ImageView imgClose;
    private TextView tvOneMonth;
    private TextView tvThreeMonth;
    private TextView tvSixMonth;
    private ImageView imgClear;
    private TextView tvClear;
    private TextView tvConfirm;
    private String startTime="";
    private String endTime="";
    private DialogListener mListener;
    //     产品列表
    private RecyclerView rvDatas;
    /**
     * The constructor replaces this with its argument, so the empty list is discarded as soon as
     * construction runs.
     */
    private List<ProductDetailEntity> mDataList = new ArrayList<>();
    private boolean mCanSetCount = false;
    /**
     * Public so callers can look up further views in the inflated layout after construction.
     */
    public View layoutView;


    public ConfirmCreatOrderPruListDialog(Activity context, int layout,  List<ProductDetailEntity> mDataList, boolean mCanSetCount) {
        this.mContext = context;
        this.mDataList = mDataList;
        this.mCanSetCount = mCanSetCount;
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);

        // Inflated without a parent because the Dialog becomes its container through
        // setContentView just below.
        layoutView = LayoutInflater.from(context).inflate(layout, null);
        mDialog.setContentView(layoutView);

        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        // A failure to start the slide-up animation is only logged, so it cannot stop the dialog
        // from being built.
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window window = mDialog.getWindow();
        // 设置触摸对话框意外的地方取消对话框
        mDialog.setCanceledOnTouchOutside(true);
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Sets the width to the activity display's full pixel width so the bottom sheet spans
            // the screen; this is why the constructor takes an Activity instead of a plain
            // Context.
            lp.width = context.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(lp);
        }

        igmClose = layoutView.findViewById(R.id.img_close);
        rvDatas = layoutView.findViewById(R.id.rv_fplist);
        igmClose.setOnClickListener(onclick);

        // The adapter gets the same list instance, so the setNewData calls below redraw the rows
        // from the values just changed.
        CreatOrderProDialogAdapter productAdapter = new CreatOrderProDialogAdapter(context, R.layout.include_creatorder_many_dialog, mDataList, mCanSetCount);
        rvDatas.setAdapter(productAdapter);
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_add:
//                        要判断最大购买数量
                        int buyCount = mDataList.get(position).getSkus().get(0).getBuyCount();
                        int maxQuantity = mDataList.get(position).getSkus().get(0).getMaxQuantity();
                        // A maxQuantity of 0 means no purchase limit; otherwise adding stops once
                        // the count reaches the limit, e.g. with max 5 and count 5 a toast is
                        // shown and the count stays 5.
                        if (maxQuantity!=0&&buyCount==maxQuantity){

                            ToastUtil.showShort(mContext,"不能超出商品限购量");
                            return;
                        }
                        mDataList.get(position).getSkus().get(0).setBuyCount(++buyCount);
                        adapter.setNewData(mDataList);
                        if (mListener != null) {
                            mListener.addProduct(mDataList);
                        }
                        break;
                    case R.id.tv_minus:
                        int minusBuyCount = mDataList.get(position).getSkus().get(0).getBuyCount();
                        // Only an exact match with the minimum blocks the decrement: with minimum
                        // 2, a count of 3 becomes 2 and a further tap is refused.
                        if (minusBuyCount == mDataList.get(position).getSkus().get(0).getMinQuantity()) {
                            ToastUtil.showShort(mContext, "不能低于最小起订量");
                            return;
                        }
                        mDataList.get(position).getSkus().get(0).setBuyCount(--minusBuyCount);
                        adapter.setNewData(mDataList);
                        if (mListener != null) {
                            mListener.minusProduct(mDataList);
                        }
                        break;
                    case R.id.tv_count:
                        // Opens a number-input dialog prefilled with the current count; nothing is
                        // stored until the user confirms.
                        new GlobalInputNumberDialog(mContext, "请输入数量", "", "取消", "确定", mDataList.get(position).getSkus().get(0).getBuyCount(), new GlobalInputNumberDialog.DialogListener() {
                            @Override
                            public void confirmCallback(int count) {
                                // The typed count must lie between the minimum and the maximum,
                                // with max 0 again meaning unlimited; for min 1 and max 10,
                                // entering 12 is rejected and the stored count is left unchanged.
                                if (count < mDataList.get(position).getSkus().get(0).getMinQuantity()) {
                                    ToastUtil.showShort(mContext, "不能低于商品最小起订量");
                                    return;
                                }
                                if (mDataList.get(position).getSkus().get(0).getMaxQuantity() != 0 && count > mDataList.get(position).getSkus().get(0).getMaxQuantity()) {
                                    ToastUtil.showShort(mContext, "不能超出商品限购量");
                                    return;
                                }
                                mDataList.get(position).getSkus().get(0).setBuyCount(count);
                                adapter.setNewData(mDataList);
                                if (mListener != null) {
                                    // The listener receives the whole list, not just the edited
                                    // row, so it has to recompute from every product.
                                    mListener.setCountDialog(mDataList);
                                }
                            }

                            @Override
                            public void cancelCallback() {

                            }
                        }).show();
                        break;
                }
            }
        });
    }

    /**
     * Shared click handler; only the close icon is registered with it, and other ids fall through
     * without effect.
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


    public void setOnDialogListener(DialogListener listener) {
        this.mListener = listener;
    }


    /**
     * Forwards to the wrapped dialog, whose content, window and adapter were already set up in the
     * constructor.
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


    /**
     * Each callback receives the list after the row's new count has been stored and the adapter
     * refreshed.
     */
    public interface DialogListener {
        void addProduct(List<ProductDetailEntity> mDataList);

        void minusProduct(List<ProductDetailEntity> mDataList);

        void callBackDatas(GlobalAreaEntity.Nodes mData);

        void setCountDialog(List<ProductDetailEntity> mDataList);
    }


}
