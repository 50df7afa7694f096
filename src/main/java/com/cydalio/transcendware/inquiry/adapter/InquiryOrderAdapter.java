/*
 * Renders one inquiry order per row: its number, a status text and colour chosen by quoteState, a
 * nested list of product images built with InquiryProductAdapter, the product count, the total
 * price, and two click targets for the host.
 */
package com.cydalio.transcendware.inquiry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.inquiry.entity.InquiryOrderEntity;

import java.util.List;

public class InquiryOrderAdapter extends BaseQuickAdapter<InquiryOrderEntity.Records, BaseViewHolder> {

    private Context mContex;

    public InquiryOrderAdapter(Context context, int layoutResId, List<InquiryOrderEntity.Records> datas) {
        super(layoutResId, datas);
        mContex = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InquiryOrderEntity.Records item) {

        TextView tv_to_pay = helper.getView(R.id.tv_to_pay);
        RecyclerView rv_product = helper.getView(R.id.rv_product);
        // The button is made visible first so a row recycled from an expired order shows it again.
        // States outside 0–3 keep it visible and leave the status text as the recycled row had it.
        tv_to_pay.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_order_number, "订单号：" + item.getInquiryNo());
        if (item.getQuoteState() == 0) {
            //报价中
            tv_to_pay.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_order_status, "报价中");
            // Context.getColor with a single argument needs API level 23 or higher.
            helper.setTextColor(R.id.tv_order_status, mContex.getColor(R.color.color_f53f3f));

        } else if (item.getQuoteState() == 1) {
            //已报价
            tv_to_pay.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_order_status, "已报价");
            helper.setTextColor(R.id.tv_order_status, mContex.getColor(R.color.color_28c445));
        } else if (item.getQuoteState() == 2) {
            //已撤销
            tv_to_pay.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_order_status, "已撤销");
            helper.setTextColor(R.id.tv_order_status, mContex.getColor(R.color.color_ff999999));
        } else if (item.getQuoteState() == 3) {
            //已失效
            tv_to_pay.setVisibility(View.GONE);
            helper.setText(R.id.tv_order_status, "已失效");
            helper.setTextColor(R.id.tv_order_status, mContex.getColor(R.color.color_ff999999));
        }

        List<InquiryOrderEntity.InquiryProductList> productLists = item.getInquiryProductList();
        // A new child adapter is created on every bind, so the nested list always reflects this
        // row's products.
        InquiryProductAdapter adapter = new InquiryProductAdapter(mContex, R.layout.creat_order_top_product_img_item, productLists);
        rv_product.setAdapter(adapter);
        // A null product list is shown as "共0件", not as an error.
        if (productLists != null) {
            helper.setText(R.id.tv_all_product_count, "共" + productLists.size() + "件");
        } else {
            helper.setText(R.id.tv_all_product_count, "共0件");
        }
        helper.setText(R.id.tv_price_value, "¥" + item.getProductTotalPrice());
        // The host tells detail taps and pay taps apart by child id in its item-child click
        // listener.
        helper.addOnClickListener(R.id.tv_order_detail);
        helper.addOnClickListener(R.id.tv_to_pay);

    }
}
