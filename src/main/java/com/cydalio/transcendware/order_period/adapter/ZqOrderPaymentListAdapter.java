/*
 * Shows each payment record as a row with the arrival amount after a "¥ " prefix and the arrival
 * date. The show-file button is registered as a child click target, and the owner handles it with
 * the row's position.
 */
package com.cydalio.transcendware.order_period.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDetailEntity;
import com.cydalio.transcendware.utils.time.TimeTools;

import java.util.List;

public class ZqOrderPaymentListAdapter extends BaseQuickAdapter<OrderDetailEntity.PaymentRecords, BaseViewHolder> {

    private Context mContext;

    public ZqOrderPaymentListAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<OrderDetailEntity.PaymentRecords> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailEntity.PaymentRecords item) {
        // The date is rendered through TimeTools.Date2String with the pattern yyyy-MM-dd, so only
        // year, month and day appear and any time of day is dropped.
        helper.setText(R.id.tv_amount, "¥ " + item.getArrivalAmount())
                .setText(R.id.tv_time, TimeTools.Date2String(item.getArrivalDate(),"yyyy-MM-dd"))
                .addOnClickListener(R.id.tv_show_file);
    }
}
