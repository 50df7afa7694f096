/*
 * Binds each order that can be invoiced to one list row. The row shows a payment-period file list,
 * a single-product summary, or a horizontal strip of several products. Three pieces of adapter
 * state shape every bind: the current tab code, whether selection mode is on, and an optional
 * CallBack. Clicks on items in the nested file and product lists are passed to that CallBack,
 * while taps on the row's own controls go through the base adapter's child-click mechanism.
 */
package com.cydalio.transcendware.mine.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.mine.entity.OrderInvoiceEntity;
import com.cydalio.transcendware.order.adapter.OrderManyProductAdapter;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order_period.adapter.ZqOrderListFileAdapter;
import com.cydalio.transcendware.utils.animation.RelativeLayoutTransitionHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OrderInvoiceListAdapter extends BaseQuickAdapter<OrderInvoiceEntity.Records, BaseViewHolder> {
    private Context mContext;
    /**
     * Only 0 and -1 are handled directly in convert; any other value lets each record's own
     * invoice status choose the button label.
     */
    private int mStatusCode;
    private boolean mDoSelect;
    private CallBack mCallBack;

    public OrderInvoiceListAdapter(Context context, int layoutResId, List<OrderInvoiceEntity.Records> data, int statusCode) {
        super(layoutResId, data);
        mContext = context;
        mStatusCode = statusCode;
    }

    /**
     * Unlike setOrderSelect, this does not refresh the list, so rows already on screen keep their
     * old label until they are bound again.
     */
    public void setTabSelect(int statusCode) {
        mStatusCode = statusCode;
    }

    /**
     * Redraws every row so that each checkbox is shown or hidden at once to match the new mode.
     */
    public void setOrderSelect(boolean doSelect) {
        mDoSelect = doSelect;
        notifyDataSetChanged();
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInvoiceEntity.Records item) {
        RelativeLayout singleProductLayout = helper.getView(R.id.rl_single_product);
        RecyclerView rvFileList = helper.getView(R.id.rv_file_list);
        // 多品布局
        RecyclerView rvProduct = (RecyclerView) helper.getView(R.id.rv_product);
        RelativeLayout orderInfoLayout = helper.getView(R.id.rel_order_info);
        RelativeLayout productLayout = helper.getView(R.id.rl_product);
        RelativeLayout rlCtrlLayout = helper.getView(R.id.relative_order_ctrl);
        LinearLayout llRelContent = helper.getView(R.id.rel_content);
        LinearLayout llOrderNum = helper.getView(R.id.linear_order_num);
        //<!--  产品预览图  -->
        RoundedImageView imgProduct = helper.getView(R.id.img_product);
        // <!--  订单详情  -->
        TextView tvOrderDetail = helper.getView(R.id.tv_order_detail);
        //   <!--  申请开票  -->
        TextView tvInvoice = helper.getView(R.id.tv_invoice);
        //   <!--  复选框  -->
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // Registering these ids sends taps on them to the listener the host sets for item child
        // clicks, with the row position attached.
        helper.addOnClickListener(R.id.img_product);
        helper.addOnClickListener(R.id.linear_pro_info);
        helper.addOnClickListener(R.id.tv_invoice);
        helper.addOnClickListener(R.id.frame_click);
        helper.addOnClickListener(R.id.checkbox);

        //处理checkbox的范围
        final View view = (View) checkBox.getParent();
        // Posted so the checkbox has been laid out before its hit rectangle is read. The rectangle
        // grows by 80 pixels on each side, so a 40 by 40 box becomes a 200 by 200 touch area in
        // parent coordinates. A view holds only one TouchDelegate, so each bind replaces the
        // previous one.
        view.post(() -> {
            Rect rect = new Rect();
            checkBox.getHitRect(rect);
            rect.top -= 80;    // increase top hit area
            rect.bottom += 80; // increase bottom hit area
            rect.left -= 80; // increase left hit area
            rect.right += 80; // increase right hit area
            TouchDelegate touchDelegate = new TouchDelegate(rect, checkBox);// 此处将checkbox的点击范围扩大
            if (View.class.isInstance(view)) {
                view.setTouchDelegate(touchDelegate);
            }
        });

        // The checked state is set from the record on every bind because row views are recycled
        // and would otherwise keep another order's state.
        if (item.isCheck()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // The checkbox appears through the transition helper with a duration argument of 400; when
        // selection mode is off it is removed from the layout.
        if (mDoSelect) {
            RelativeLayoutTransitionHelper.showViewWithTransition(llOrderNum, checkBox, 400);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // Returning true means this listener consumes every touch on the product strip, so touches
        // do not reach the strip's own handling.
        rvProduct.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The tab code is checked first. Per-record invoiceStatus is consulted only when the tab
        // is neither 0 nor -1. For example, tab 2 with invoiceStatus 1 shows the view-invoice
        // label, and an invoiceStatus other than 0 or 1 leaves whatever text the recycled view
        // already had.
        if (mStatusCode == 0) {
            //订单未申请开票
            tvInvoice.setText("申请开票");
        } else if (mStatusCode == -1) {
            //订单已开票
            rlCtrlLayout.setVisibility(View.GONE);
            singleProductLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dialog_round_gray2_bg));
        }
        else if (item.getInvoiceStatus() == 0) {
            tvInvoice.setText("开票中");
        } else if (item.getInvoiceStatus() == 1) {
            tvInvoice.setText("查看发票");
        }
        helper.setText(R.id.tv_order_number_include, "订单编号:" + item.getOrderNo());
        //   <!--  当前为开票中 不需要订单详情按钮  -->
        tvOrderDetail.setVisibility(View.GONE);
        tvInvoice.setVisibility(View.VISIBLE);
        // A null or empty productFiles list sends the record down the normal-order branch.
        if (item.getProductFiles() != null && item.getProductFiles().size() != 0) {
            //  账期订单
            rvFileList.setVisibility(View.VISIBLE);

            rvProduct.setVisibility(View.GONE);
            productLayout.setVisibility(View.GONE);
            llRelContent.setVisibility(View.GONE);

            helper.setText(R.id.tv_order_status, "账期订单");
            // A new nested adapter is built on each bind. File clicks report the position within
            // this file list, not the row's position in the outer list.
            ZqOrderListFileAdapter fileAdapter = new ZqOrderListFileAdapter(mContext, R.layout.order_zq_manage_list_item, item.getProductFiles());
            rvFileList.setAdapter(fileAdapter);
            fileAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mCallBack != null) {
                        mCallBack.fileItemClick(position);
                    }
                }
            });
        } else {
            //普通订单
            rvFileList.setVisibility(View.GONE);
            llRelContent.setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_order_status, "普通订单");
            // The price is prefixed with a no-break space after the yen sign.
            helper.setText(R.id.tv_order_price, "\u00a5 " + item.getPaymentPrice());

            // tradeOrderItemList must be non-null here. A size of exactly 1 picks the
            // single-product layout, and any other size, including 0, picks the strip.
            if (item.getTradeOrderItemList().size() == 1) {
                //只有一品时
                orderInfoLayout.setVisibility(View.VISIBLE);
                rvProduct.setVisibility(View.GONE);
                productLayout.setVisibility(View.GONE);
                //订单只有一品
                OrderDataEntity.ProductList productList = item.getTradeOrderItemList().get(0);
                helper.setText(R.id.tv_all_product_count, "x " + productList.getCount());
                RequestBuilder<Drawable> thumbnailRequest = Glide.with(mContext).load(productList.getPicUrl()).error(mContext.getResources().getDrawable(R.mipmap.img_load_pic_error));
                // The load is sized to the image view's current width and height.
                thumbnailRequest.override(imgProduct.getWidth(), imgProduct.getHeight()).into(imgProduct);
                helper.setText(R.id.tv_product_name, productList.getSpuName());
                helper.setText(R.id.tv_product_type1, productList.getProductModel());
            } else {
                //有多品时
                LinearLayoutManager linearManager = new LinearLayoutManager(mContext);
                linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvProduct.setLayoutManager(linearManager);
                orderInfoLayout.setVisibility(View.GONE);
                rvProduct.setVisibility(View.VISIBLE);
                productLayout.setVisibility(View.VISIBLE);
                // Counts are summed across all products; for example, items with counts 2 and 3
                // show "x 5".
                int allCount = 0;
                for (OrderDataEntity.ProductList product : item.getTradeOrderItemList()) {
                    allCount += product.getCount();
                }
                helper.setText(R.id.tv_all_product_count, "x " + allCount);
                OrderManyProductAdapter productAdapter = new OrderManyProductAdapter(mContext, R.layout.creat_order_top_product_img_item, item.getTradeOrderItemList());
                rvProduct.setAdapter(productAdapter);
                // Only taps on a product's image child are forwarded, with that product's index in
                // the order.
                productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.img_product) {
                            if (mCallBack != null) {
                                mCallBack.showProductList(position);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Implemented by the host to receive clicks from the nested lists; both positions are indexes
     * within the nested list.
     */
    public interface CallBack {
        void fileItemClick(int position);

        void showProductList(int position);
    }
}
