/*
 * Builds a dialog anchored at the bottom of the screen that lists the products of an order. The
 * constructor inflates the given layout, binds its views, fills a RecyclerView through
 * OrderGoodsAdapter and writes item and money totals summed over the list. Tapping an item's info
 * or image area opens its detail screen or shows a toast, depending on its listing state. The
 * close icon dismisses the dialog. The confirm button only calls the DialogListener, which is read
 * at click time, so it may be set after construction.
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
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order_period.adapter.OrderGoodsAdapter;
import com.cydalio.transcendware.product.activity.ProductDetailActivity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品清单dialog
 */
public class Zq_OrderGoods_Dialog {

    public View layoutView;
    private Context mContext;
    private Dialog mDialog;
    private DialogListener mListener;
    private String startTime = "";
    private String endTime = "";
    private ImageView imgClose;
    private TextView tvTotalCount; //商品件数
    private TextView tvTaxAmount;  //合计含税
    private TextView tvTax;        //税额
    private TextView tvYunfei;     //运费
    private TextView tvYouhui;     //优惠
    private TextView tvPayAmount;  //实付金额
    private TextView tvConfirm;    //提交订单
    private RecyclerView rvGoodsList;
    private OrderGoodsAdapter mAdapter;
    /**
     * Same list instance the adapter renders, so adapter positions index straight into it in the
     * item click handler; the constructor replaces it with its argument, which may be null.
     */
    private List<OrderDataEntity.ProductList> mList = new ArrayList<>();
    private Animation animUp;
    private Animation animDown;

    public interface DialogListener{
        void confirm();
    }

    public void setOnDialogListener(DialogListener listener){
        this.mListener = listener;
    }

    /**
     * Takes an Activity because it reads the window manager for the display width and later starts
     * activities from it; goReturn 0 shows the confirm button and any other value hides it.
     */
    public Zq_OrderGoods_Dialog(Activity context, int layout, List<OrderDataEntity.ProductList> list,int goReturn){

        this.mList = list;
        mContext = context;

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        layoutView = LayoutInflater.from(context).inflate(layout, null);
        mDialog.setContentView(layoutView);

        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);

        try {
            // Started on the content view at construction, before show(); any failure is only
            // logged.
            layoutView.startAnimation(animUp);
        }catch(Exception e){
            e.printStackTrace();
        }

        Window window = mDialog.getWindow();
        mDialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wl = window.getAttributes();

            // Combined with bottom gravity, full display width makes the dialog span the bottom
            // edge of the screen.
            wl.width = context.getWindowManager().getDefaultDisplay().getWidth();
            // 设置显示位置
            window.setAttributes(wl);
        }

        imgClose = layoutView.findViewById(R.id.img_close);
        tvTotalCount = layoutView.findViewById(R.id.tv_total_count_value);
        tvTaxAmount = layoutView.findViewById(R.id.tv_total_price_value); //合计含税
        tvTax = layoutView.findViewById(R.id.tv_tax_value);               //税额
        tvYunfei = layoutView.findViewById(R.id.tv_yunfei_value);         //运费
        tvYouhui = layoutView.findViewById(R.id.tv_youhui_value);         //优惠
        tvPayAmount = layoutView.findViewById(R.id.tv_pay_amount_value);  //实付金额
        tvConfirm = layoutView.findViewById(R.id.tv_confirm_order);       //提交订单
        rvGoodsList = layoutView.findViewById(R.id.rv_goods_list);

        // onclick is a field initializer, and those run before the constructor body, so it is
        // already non-null here.
        imgClose.setOnClickListener(onclick);
        tvConfirm.setOnClickListener(onclick);

        int count = 0;
        double totalPrice = 0.0;
        double totalInfo = 0.0;
        double flag = 0.0;
        if (goReturn==0){
            tvConfirm.setVisibility(View.VISIBLE);
        }else {
            tvConfirm.setVisibility(View.GONE);
        }
        // With a null list no adapter is created, mAdapter stays null and the total views keep the
        // layout's own text.
        if (mList!=null){
            mAdapter = new OrderGoodsAdapter(mContext,R.layout.dialog_zq_order_goodslist_item,mList);
            rvGoodsList.setAdapter(mAdapter);
            setAdapterClick();
            for (OrderDataEntity.ProductList product:mList){
                count += product.getCount();
                // Each market price goes through DoubleTrans.getCountVipPrice with factor 1.0 and
                // the returned string is parsed back, so a non-numeric result throws
                // NumberFormatException here.
                totalInfo += Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(product.getMarketPrice()),1.0))*product.getCount();
                totalPrice += product.getUntaxedPrice()*product.getCount();
                flag += product.getMarketPrice()*product.getCount();
            }

            tvTotalCount.setText(count+"");
            tvTaxAmount.setText("¥ "+DoubleTrans.fromatDoubleTwo(totalInfo));
            // Tax is the market total minus the untaxed total: two units at market 10.0 and
            // untaxed 8.5 give flag 20.0, totalPrice 17.0 and tax 3.0.
            tvTax.setText("¥ "+DoubleTrans.fromatDoubleTwoStr(flag-totalPrice));
            // The discount is the market total minus totalInfo, and the amount to pay repeats the
            // same totalInfo shown as the tax-inclusive total.
            tvYouhui.setText("¥ "+DoubleTrans.fromatDoubleTwo(flag-totalInfo));
            tvPayAmount.setText("¥ "+DoubleTrans.fromatDoubleTwo(totalInfo));

        }

    }

    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.img_close:
                    mDialog.dismiss();
                    break;
                case R.id.tv_confirm_order:
                    if (mListener!=null){
                        mListener.confirm();
                    }
                    break;
            }
        }
    };

    private void setAdapterClick() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.linear_info:
                    case R.id.relative_img:
                        // position comes from the adapter that renders mList, so it picks the
                        // tapped product.
                        int state = mList.get(position).getListingState();
                        // State 0 opens the detail page, state 1 shows a short off-shelf toast,
                        // and any other state does nothing.
                        if (state==0){
                            OrderDataEntity.ProductList product = mList.get(position);
                            // The detail page receives a new ProductDatas holding only the SPU and
                            // SKU ids, under the key product_entity.
                            ProductListEntity.ProductDatas productDatas = new ProductListEntity.ProductDatas();
                            productDatas.setId(product.getSpuId());
                            productDatas.setProductSku(product.getSkuId());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("product_entity",productDatas);
                            Intent intent = new Intent(mContext, ProductDetailActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }else if (state==1){
                            ToastUtil.showShort(mContext,"该商品已下架");
                        }
                        break;
                }
            }
        });
    }

    public void show(){
        if (mDialog!=null){
            mDialog.show();
        }
    }

    public void dismiss(){
        if (mDialog!=null){
            mDialog.dismiss();
        }
    }


}
