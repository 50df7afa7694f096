/*
 * Lists invoice requests, showing the company, the formatted amount, the creation time and a
 * coloured status label. The detail button is exposed as a child-click target so the list's owner
 * handles detail taps.
 */
package com.cydalio.transcendware.mine.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.mine.entity.InvoiceRecordsListEntity;
import com.cydalio.transcendware.utils.clickutil.ClickUtil;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.util.List;

//开票记录适配器
public class InvoiceRecordsAdapter extends BaseQuickAdapter<InvoiceRecordsListEntity.Records, BaseViewHolder> {

    private Context mContext;

    public InvoiceRecordsAdapter(Context mContext, int layoutResId, @Nullable List<InvoiceRecordsListEntity.Records> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceRecordsListEntity.Records item) {
        helper.setText(R.id.tv_invoice_com_name, item.getCompanyName());
        helper.setText(R.id.tv_invoice_amount, DoubleTrans.fromatDoubleTwoStr(item.getInvoicePrice()));
        helper.setText(R.id.tv_invoice_time, item.getCreateTime());
        // Statuses 0 to 3 map to 未开票, 开票中, 已开票 and 驳回. 开票中 and 驳回 each get their own colour, while
        // 未开票 and 已开票 share color_ff999999. Any other status leaves the label as it was.
        switch (item.getInvoiceStatus()) {
            case 0:
                helper.setText(R.id.tv_invoice_state, "未开票");
                helper.setTextColor(R.id.tv_invoice_state, mContext.getColor(R.color.color_ff999999));
                break;
            case 1:
                helper.setText(R.id.tv_invoice_state, "开票中");
                helper.setTextColor(R.id.tv_invoice_state, mContext.getColor(R.color.color_28c445));
                break;
            case 2:
                helper.setText(R.id.tv_invoice_state, "已开票");
                helper.setTextColor(R.id.tv_invoice_state, mContext.getColor(R.color.color_ff999999));
                break;
            case 3:
                helper.setText(R.id.tv_invoice_state, "驳回");
                helper.setTextColor(R.id.tv_invoice_state, mContext.getColor(R.color.color_f53f3f));
                break;
        }
        // The detail view is handed to ClickUtil with 80 before being registered for child clicks,
        // so the owner's listener receives its taps with this row's position.
        ClickUtil.addClickPart(helper.getView(R.id.tv_invoice_detail),80);
        helper.addOnClickListener(R.id.tv_invoice_detail);
    }
}
