/*
 * Binds order rows that offer delete, restore, buy-again and detail actions. Each row shows one of
 * three layouts: a child-order list for merged orders, a single-product block, or a horizontal
 * image strip with a total count. The status code sets the status text. Nested adapters are built
 * again on every bind. A tap on any image in the product strip reaches the host through CallBack.
 */
package com.cydalio.transcendware.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.util.List;

/**
 * 回收订单
 */

public class RecycleOrderAdapter extends BaseQuickAdapter<OrderDataEntity.Records, BaseViewHolder> {

    private Context mContext;

    public RecycleOrderAdapter(Context context, int layoutResId, List<OrderDataEntity.Records> data) {
        super(layoutResId, data);
        mContext = context;
    }

    /**
     * This is optional; while it is null, taps on product images do nothing.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder holder, OrderDataEntity.Records recycle) {

        TextView tv_delete = holder.getView(R.id.tv_delete);
        TextView tv_restore = holder.getView(R.id.tv_restore);
        TextView tv_buyagin = holder.getView(R.id.tv_buyagin);
        TextView tv_order_detail = holder.getView(R.id.tv_order_detail);
        TextView tvVipPriceKey = holder.getView(R.id.tv_product_info_price_key);
        // The four buttons reach the host as child clicks, keyed by view id.
        holder.addOnClickListener(R.id.tv_delete);
        holder.addOnClickListener(R.id.tv_restore);
        holder.addOnClickListener(R.id.tv_buyagin);
        holder.addOnClickListener(R.id.tv_order_detail);

        RelativeLayout rlManyProduct = holder.getView(R.id.rl_many_product);
        RelativeLayout rlSingleProduct = holder.getView(R.id.rl_single_product);
        RelativeLayout rlChildProduct = holder.getView(R.id.rl_child_product);

        RecyclerView rvProductList = holder.getView(R.id.rv_product_list);
        RecyclerView rvProductSingleList = holder.getView(R.id.rv_child_product);

        // Only the multi-product branch adds to this count.
        int totalCount = 0;

        // Visibility is reset on every bind because holders are reused across orders with
        // different states.
        tv_delete.setVisibility(View.VISIBLE);
        tv_restore.setVisibility(View.VISIBLE);
        tv_buyagin.setVisibility(View.VISIBLE);
        tv_order_detail.setVisibility(View.VISIBLE);

        // The VIP price label is hidden for every row.
        tvVipPriceKey.setVisibility(View.GONE);

        // Statuses 3, 4 and 5 all keep buy-again visible. Any other status clears the status text.
        if (recycle.getStatus() == 3) {
            holder.setText(R.id.tv_order_status, "交易完成");
            tv_buyagin.setVisibility(View.VISIBLE);
        } else if (recycle.getStatus() == 4) {
            holder.setText(R.id.tv_order_status, "已取消");
            tv_buyagin.setVisibility(View.VISIBLE);
        } else if (recycle.getStatus() == 5) {
            holder.setText(R.id.tv_order_status, "退款成功");
            tv_buyagin.setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.tv_order_status, "");
        }

        // A null or empty product list marks a merged order, whose items come from its child
        // orders. With no child orders either, all three layouts are hidden.
        if (recycle.getProductList() == null || recycle.getProductList().size() == 0) {  //合并订单

            if (recycle.getChildOrderList() != null && recycle.getChildOrderList().size() != 0) {       //子订单为空占不展示

                rlChildProduct.setVisibility(View.VISIBLE);
                rlSingleProduct.setVisibility(View.GONE);
                rlManyProduct.setVisibility(View.GONE);

                // Child orders are shown through OrderItemDataAdapter, which receives the parent
                // record as well.
                rvProductSingleList.setAdapter(new OrderItemDataAdapter(mContext,
                        R.layout.order_list_single_item, recycle.getChildOrderList(), recycle, true));
            } else {
                rlChildProduct.setVisibility(View.GONE);
                rlSingleProduct.setVisibility(View.GONE);
                rlManyProduct.setVisibility(View.GONE);
            }
        } else {

            // This branch handles an order with exactly one product.
            if (recycle.getProductList().size() == 1) {                //只有一个商品
                OrderDataEntity.ProductList productList = recycle.getProductList().get(0);

                Glide.with(mContext)
                        .load(productList.getPicUrl())
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.img_load_pic_error))
                        .into((ImageView) holder.getView(R.id.img_product));

                holder.setText(R.id.tv_product_name, productList.getSpuName());
                holder.setText(R.id.tv_product_type1, productList.getProductModel());
                // The price shown is the order's payment price, formatted to two decimals, not the
                // product's own price.
                holder.setText(R.id.tv_product_info_price_avlue, "¥ " + DoubleTrans.fromatDoubleTwoStr(recycle.getPaymentPrice()));
                holder.setText(R.id.tv_product_count, "x " + productList.getCount());

                rlSingleProduct.setVisibility(View.VISIBLE);
                rlManyProduct.setVisibility(View.GONE);
                rlChildProduct.setVisibility(View.GONE);

            } else {                            //多个商品
                rlSingleProduct.setVisibility(View.GONE);
                rlManyProduct.setVisibility(View.VISIBLE);
                rlChildProduct.setVisibility(View.GONE);
                // The strip gets a new horizontal layout manager on every bind.
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvProductList.setLayoutManager(manager);

                double totalPrice = 0;

                for (OrderDataEntity.ProductList product : recycle.getProductList()) {
                    totalPrice = DoubleTrans.fromatDoubleTwo(totalPrice + (product.getCount() * product.getEnterprisePrice()));
                    // Counts are summed across products. For example, counts 2 and 3 show "x 5".
                    totalCount += product.getCount();
                }

                // Like the single-product block, this shows the order's payment price, not the sum
                // of product prices.
                holder.setText(R.id.tv_recycle_order_price, "¥" + DoubleTrans.fromatDoubleTwoStr(recycle.getPaymentPrice()));
                holder.setText(R.id.tv_recycle_order_count, "x " + totalCount);
            }

            // The image adapter is attached in both the single-product and multi-product cases,
            // even though the strip's layout is hidden in the single case.
            ManyProductImageAdapter productAdapter =
                    new ManyProductImageAdapter(mContext, R.layout.creat_order_top_product_img_item, recycle.getProductList());
            rvProductList.setAdapter(productAdapter);
            setAdapterClick(productAdapter);
        }
    }

    /**
     * Any item tap calls itemCallBack with no position. The host only learns that some product
     * image was tapped.
     */
    private void setAdapterClick(ManyProductImageAdapter productAdapter) {
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (callBack != null)
                    callBack.itemCallBack();
            }
        });
    }

    /**
     * Implemented by the host to react to product image taps.
     */
    public interface CallBack {
        void itemCallBack();
    }

}
