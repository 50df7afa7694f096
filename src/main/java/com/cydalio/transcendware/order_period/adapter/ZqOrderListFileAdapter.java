/*
 * Lists an order's product files, each row holding the name and a size in kilobytes. The rows
 * register no child targets, so taps arrive only through the item click listener the owner
 * attaches.
 */
package com.cydalio.transcendware.order_period.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.util.List;

public class ZqOrderListFileAdapter extends BaseQuickAdapter<OrderDataEntity.ProductFiles, BaseViewHolder> {

    private Context mContext;

    public ZqOrderListFileAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<OrderDataEntity.ProductFiles> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataEntity.ProductFiles item) {
        //文件名称 文件大小
        helper.setText(R.id.tv_file_name, item.getFileName());
        // The size is divided by 1024 before DoubleTrans.fromatDoubleTwo formats it, and "KB" is
        // appended. A size of 2048 gives 2 before formatting.
        helper.setText(R.id.tv_file_size, DoubleTrans.fromatDoubleTwo(item.getFileSize()/1024L)+"KB");
    }
}
