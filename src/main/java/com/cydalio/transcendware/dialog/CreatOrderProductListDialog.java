/*
 * Provides the same bottom product-quantity list as a Dialog subclass, with view setup split
 * between construction and onCreate. The constructor only inflates the layout and stores the list,
 * so setOnClickListener and getView can reach views before the dialog is shown. The window
 * settings, close button and adapter are wired in onCreate, which the Dialog runs when it is first
 * created or shown. Quantity changes from the plus, minus and typed-count controls are written
 * into the caller's list in place and then reported through DialogListener.
 */
package com.cydalio.transcendware.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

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
 * 确认订单界面，多个产品的弹窗
 */
public class CreatOrderProductListDialog extends Dialog implements View.OnClickListener {
    //     产品列表
    private RecyclerView rvDatas;
    private Context mContext;
    /**
     * The constructor overwrites this with its argument, so the field aliases the caller's list
     * rather than a copy.
     */
    private List<ProductDetailEntity> mDataList = new ArrayList<>();
    private boolean mCanSetCount = false;
    private Animation animUp;
    private Animation animDown;
    private ImageView igmClose;
    private DialogListener mListener;
    private View layoutView;

    public CreatOrderProductListDialog(Context context, int layout,List<ProductDetailEntity> mDataList, boolean mCanSetCount) {
        super(context, R.style.BottomDialog);
        // Inflated here rather than in onCreate so the helper methods at the end work on the same
        // view tree that later becomes the content view.
        layoutView = LayoutInflater.from(context).inflate(layout, null);
        this.mContext =context;
        this.mDataList = mDataList;
        this.mCanSetCount = mCanSetCount;

    }


    public void setOnDialogListener(DialogListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutView);
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        // A failure to start the content animation is only logged, so it cannot abort onCreate.
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //进入动画
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width with wrap-content height, pinned to the bottom, gives a screen-wide sheet
        // whose height follows the list.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //自动匹配宽，高
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        // Window enter and exit animations come from this style, separate from the slide-up
        // animation started on the content view above.
        window.setWindowAnimations(R.style.BottomDialog_Animation);

        igmClose = layoutView.findViewById(R.id.img_close);
        rvDatas = layoutView.findViewById(R.id.rv_fplist);
        igmClose.setOnClickListener(this);

        // The adapter holds the same list instance, so the setNewData calls below redraw from the
        // values just written.
        CreatOrderProDialogAdapter productAdapter = new CreatOrderProDialogAdapter(mContext, R.layout.include_creatorder_many_dialog, mDataList, mCanSetCount);
        rvDatas.setAdapter(productAdapter);
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_add:
//                        要判断最大购买数量
                        int buyCount = mDataList.get(position).getSkus().get(0).getBuyCount();
                        int maxQuantity = mDataList.get(position).getSkus().get(0).getMaxQuantity();
                        // Max 0 means no limit; with max 3, a count of 3 is refused with a toast
                        // and stays 3.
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
                        // The decrement is blocked only when the count equals the minimum exactly;
                        // with minimum 1, a count of 2 becomes 1 and the next tap is refused.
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
                        new GlobalInputNumberDialog(mContext, "请输入数量", "", "取消", "确定", mDataList.get(position).getSkus().get(0).getBuyCount(), new GlobalInputNumberDialog.DialogListener() {
                            @Override
                            public void confirmCallback(int count) {
                                // Typed values below the minimum or above a nonzero maximum are
                                // rejected with a toast and leave the stored count unchanged; with
                                // min 2, entering 1 does nothing.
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
    @Override
    public void onClick(View view) {
        // Only the close icon is routed here; any other view id falls through without effect.
        switch (view.getId()) {
            case R.id.img_close:
                this.dismiss();
                break;

        }
    }

    /**
     * Each callback gets the whole list after the row's count is stored and the adapter refreshed.
     */
    public interface DialogListener {
        void addProduct(List<ProductDetailEntity> mDataList);

        void minusProduct(List<ProductDetailEntity> mDataList);

        void callBackDatas(GlobalAreaEntity.Nodes mData);

        void setCountDialog(List<ProductDetailEntity> mDataList);
    }
    /**
     * Attaches a listener to any view in the inflated layout and returns this for chaining; an id
     * that is not in the layout makes findViewById return null and this call throws.
     */
    public CreatOrderProductListDialog setOnClickListener(int id, View.OnClickListener listener) {
        ((View) layoutView.findViewById(id)).setOnClickListener(listener);
        return this;
    }
    /**
     * Unchecked cast to whatever type the caller expects; a wrong type fails with
     * ClassCastException where the result is used, and an unknown id yields null.
     */
    public <T extends View> T getView(int id) {
        return (T) layoutView.findViewById(id);
    }

}
