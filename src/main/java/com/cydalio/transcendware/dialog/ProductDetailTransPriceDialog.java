/*
 * Builds a bottom-anchored dialog around an inflated layout and fills its RecyclerView with the
 * given TransCostEntity list through ProductTransCostAdapter. All setup happens in the
 * constructor, so callers only construct an instance and then call show(). The close image
 * dismisses the dialog, and so does a touch outside it.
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
import com.cydalio.transcendware.product.adapter.ProductTransCostAdapter;
import com.cydalio.transcendware.product.entity.TransCostEntity;

import java.util.List;

/**
 * 产品运费
 */
public class ProductDetailTransPriceDialog {

    public View layoutView;
    private Context mContext;
    private Dialog mDialog;
    private DialogListener mListener;
    private ImageView imgClose;
    private ImageView imgClear;
    private TextView tvOneMonth;
    private TextView tvThreeMonth;
    private TextView tvSixMonth;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvClear;
    private TextView tvConfirm;
    private Animation animUp, animDown;
    private String startTime = "";
    private String endTime = "";

    /**
     * The layout passed as layoutResID must contain views with ids rv_trans_price and img_close.
     * If either is missing, findViewById returns null and the later setAdapter or
     * setOnClickListener call throws. mList is handed to the adapter as given.
     */
    public ProductDetailTransPriceDialog(Activity context, int layoutResID, List<TransCostEntity> mList) {
        mContext = context;
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        layoutView = LayoutInflater.from(context).inflate(layoutResID, null);
        mDialog.setContentView(layoutView);
        //添加动画
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        try {
            // The entrance animation starts on the root view before the dialog is shown. Any
            // exception is only logged, so construction goes on without the animation.
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window dialogWindow = mDialog.getWindow();
        mDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        // getWindow can return null. In that case gravity and width stay as the
        // ActionSheetDialogStyle theme sets them.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The width is read in pixels from the default display once, at construction time.
            lp.width = context.getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(lp);
        }

        // No LayoutManager is set in code, so rows only appear if the layout XML supplies one.
        RecyclerView mRecView = layoutView.findViewById(R.id.rv_trans_price);
        imgClose = layoutView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(onclick);

        ProductTransCostAdapter mAdapter = new ProductTransCostAdapter(R.layout.product_info_trans_cost_item,mList);
        mRecView.setAdapter(mAdapter);
    }

    /**
     * 关闭按钮点击
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only img_close is handled here; any other view routed to this listener does nothing.
            switch (view.getId()) {
                case R.id.img_close:
                    mDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * 回调接口
     */
    public interface DialogListener {
        void callBackDatas(String startTime, String endTime);
    }

    /**
     * 接口回调设置监听
     */
    public void setOnDialogListener(DialogListener mListener) {
        this.mListener = mListener;
    }

    /**
     * mDialog is assigned in the constructor, so the null checks in show() and dismiss() only
     * guard against a failed construction.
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
