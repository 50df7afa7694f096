/*
 * Binds order rows that offer delete, restore, buy-again and detail actions. Each row holds a
 * nested list of the record's product files, shown by ZqOrderListFileAdapter. The status code sets
 * the status text and the buy-again visibility. A tap on a file is passed to the host through
 * CallBack, with the file's position.
 */
package com.cydalio.transcendware.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order_period.adapter.ZqOrderListFileAdapter;

import java.util.List;

/**
 * 租期订单适配器
 */

public class RecycleZqOrderAdapter extends BaseQuickAdapter<OrderDataEntity.Records, BaseViewHolder> {

    private Context mContext;

    /**
     * This is optional; while it is null, file taps are ignored.
     */
    private CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public RecycleZqOrderAdapter(Context context, int layoutResId, List<OrderDataEntity.Records> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataEntity.Records item) {

        TextView tv_delete = helper.getView(R.id.tv_delete);
        TextView tv_restore = helper.getView(R.id.tv_restore);
        TextView tv_buyagin = helper.getView(R.id.tv_buyagin);
        TextView tv_order_detail = helper.getView(R.id.tv_order_detail);

        RecyclerView rvOrderList = helper.getView(R.id.rv_order_list);

        // Every button is made visible on each bind because holders are reused. The status check
        // below then hides buy-again only for status 4.
        tv_delete.setVisibility(View.VISIBLE);
        tv_restore.setVisibility(View.VISIBLE);
        tv_buyagin.setVisibility(View.VISIBLE);
        tv_order_detail.setVisibility(View.VISIBLE);

        // The four buttons reach the host as child clicks, keyed by view id.
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_restore);
        helper.addOnClickListener(R.id.tv_buyagin);
        helper.addOnClickListener(R.id.tv_order_detail);

        // Status 4 hides buy-again and status 3 shows it. Other statuses keep it visible and clear
        // the status text.
        if (item.getStatus() == 3) {
            helper.setText(R.id.tv_order_status, "交易完成");
            tv_buyagin.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.tv_order_status, "已取消");
            tv_buyagin.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_order_status, "");
        }

        // A new file adapter over item.getProductFiles() is created on every bind.
        ZqOrderListFileAdapter adapter = new ZqOrderListFileAdapter(mContext, R.layout.order_zq_manage_list_item, item.getProductFiles());
        rvOrderList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position is the index within this record's file list, not the row's position
                // in the order list.
                if (mCallBack != null)
                    mCallBack.fileItemClick(position);
            }
        });
    }

    /**
     * Implemented by the host to open or act on a tapped file.
     */
    public interface CallBack {
        void fileItemClick(int position);
    }
}
