/*
 * Binds each order record to a simpler row that shows only the order number, a status label, the
 * total price and product content, with no action buttons or popup. A record with exactly one
 * product shows that product's picture, name, model and quantity. Any other count shows a
 * horizontal strip of products under a summed quantity.
 */
package com.cydalio.transcendware.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDataEntity;

import java.util.List;

public class OrderItemDataAdapter_00 extends BaseQuickAdapter<OrderDataEntity.Records, BaseViewHolder> {
    private Context mContext;
    public OrderItemDataAdapter_00(Context context, int layoutResId, List<OrderDataEntity.Records> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataEntity.Records item) {
        //订单编号部分
        LinearLayout linearOrderNum = helper.getView(R.id.linear_order_num);
        //单件的时候查看商品图片部分
        RelativeLayout relOrderInfo = helper.getView(R.id.rel_order_info);
        //多件的时候查看商品图片部分
        RecyclerView rvProduct = helper.getView(R.id.rv_product);

        // Shows the raw order number, without the label prefix used by the other adapter.
        helper.setText(R.id.tv_order_number, item.getOrderNo());

        // Only statuses 0 to 3 get text. Any other status clears the label.
        if (item.getStatus() == 0) {//待支付

            helper.setText(R.id.tv_order_status, "待支付");

        } else if (item.getStatus() == 1) {//待发货

            helper.setText(R.id.tv_order_status, "待发货");

        } else if (item.getStatus() == 2) {//待收货

            helper.setText(R.id.tv_order_status, "待收货");

        } else if (item.getStatus() == 3) {//交易完成

            helper.setText(R.id.tv_order_status, "交易完成");

        } else {

            // Clearing the label here stops a recycled row from keeping the previous order's
            // status.
            helper.setText(R.id.tv_order_status, "");

        }

        // Uses the total price, where the other adapter shows the paid amount.
        helper.setText(R.id.tv_order_price, "¥" + item.getTotalPrice());

        // Zero products go to the multi branch, which shows "数量*0" and an empty strip.
        if (item.getProductList().size() == 1) {//当等于1的时候代表单个商品操作，显示单个的布局
            relOrderInfo.setVisibility(View.VISIBLE);
            rvProduct.setVisibility(View.GONE);
            helper.setText(R.id.tv_all_product_count, "数量*" + item.getProductList().get(0).getCount());
            // The image loads at Glide's default sizing, with no error drawable.
            Glide.with(mContext).load(item.getProductList().get(0).getPicUrl()).into((ImageView) helper.getView(R.id.img_product));
            helper.setText(R.id.tv_product_name, item.getProductList().get(0).getSpuName());
            helper.setText(R.id.tv_product_type1, item.getProductList().get(0).getProductModel());
        } else {
            // A new layout manager and product adapter are made on every bind, replacing those of
            // the previous order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvProduct.setLayoutManager(linearLayoutManager);
            relOrderInfo.setVisibility(View.GONE);
            rvProduct.setVisibility(View.VISIBLE);

            // For counts 1, 1 and 4 the label reads "数量*6".
            int count = 0;
            for (OrderDataEntity.ProductList list : item.getProductList()) {
                count = count + list.getCount();
            }
            helper.setText(R.id.tv_all_product_count, "数量*" + count);

            rvProduct.setAdapter(new OrderManyProductAdapter(mContext, R.layout.creat_order_top_product_img_item, item.getProductList()));
        }
    }


}
