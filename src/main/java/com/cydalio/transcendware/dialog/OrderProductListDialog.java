/*
 * Shows the products of an order in a bottom sheet and reports which product was tapped. It
 * subclasses Dialog: the constructor only inflates the layout and stores the list, and onCreate
 * does the rest on first show. onCreate sets the content, sizes the window and attaches an
 * OrderListDataAdapter. A tapped item is passed to the listener without closing the sheet; only
 * the close icon dismisses it. Because the layout is inflated in the constructor,
 * setOnClickListener and getView also work before show.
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
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.adapter.OrderListDataAdapter;
import com.cydalio.transcendware.order.entity.OrderDataEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderProductListDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private View layoutView;

    private RecyclerView rvDatas;

    private ImageView igmClose;

    private DialogListener mListener;

    private Animation animUp;
    private Animation animDown;

    /**
     * The empty default is replaced by the constructor argument. This is the same instance the
     * adapter receives, so adapter positions index it directly.
     */
    private List<OrderDataEntity.ProductList> mDataList = new ArrayList<>();

    public interface DialogListener {
        void callBackDatas(OrderDataEntity.ProductList data);
    }

    public void setOnDialogListener(DialogListener _callback) {
        this.mListener = _callback;
    }

    /**
     * The list is stored as given, not copied. The layout must contain img_close and rv_fplist.
     */
    public OrderProductListDialog(Context context, int reaLayoutId, List<OrderDataEntity.ProductList> dataList) {
        super(context, R.style.BottomDialog);
        layoutView = LayoutInflater.from(context).inflate(reaLayoutId, null);
        this.mContext = context;
        this.mDataList = dataList;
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

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // MATCH_PARENT width and WRAP_CONTENT height, together with bottom gravity, make the
        // window a full-width strip at the bottom, sized to its content.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation); //添加动画

        igmClose = layoutView.findViewById(R.id.img_close);
        rvDatas = layoutView.findViewById(R.id.rv_fplist);

        igmClose.setOnClickListener(this);

        OrderListDataAdapter mAdapter = new OrderListDataAdapter(mContext,
                R.layout.include_product_info, mDataList);
        rvDatas.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    // The sheet stays open after a tap; the caller decides whether to dismiss.
                    mListener.callBackDatas(mDataList.get(position));

                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    /**
     * 自定义dialog的方法
     *
     * @param id       view id
     * @param listener View.OnClickListener
     */
    public OrderProductListDialog setOnClickListener(int id, View.OnClickListener listener) {
        // Returns this for chaining. If the id is not in the layout, findViewById returns null and
        // this call throws NullPointerException.
        layoutView.findViewById(id).setOnClickListener(listener);
        return this;
    }

    /**
     * 获取布局中的控件
     *
     * @param id view ID
     * @param <T> 控件类型
     * @return T
     */
    public <T extends View> T getView(int id) {
        // This cast is unchecked. A wrong T fails with ClassCastException where the caller assigns
        // the result, not here.
        return (T) layoutView.findViewById(id);
    }

}
