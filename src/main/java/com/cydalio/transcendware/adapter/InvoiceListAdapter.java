/*
 * Shows each InvoiceListEntity as one line joining procurement nature, company name, bank name and
 * bank account with " | ", plus a radio button and the tv_setdefaul label. Until setSelectPos is
 * called, the radio button follows getDefaultInvoice and is checked when that is 0. After that,
 * the chosen position drives the check mark, while tv_setdefaul still follows getDefaultInvoice.
 */
package com.cydalio.transcendware.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;

import java.util.List;

/**
 * @function 选择发票
 */
public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceListEntity, BaseViewHolder> {

    private Context mContext;
    /**
     * -1 means nothing has been chosen yet, so convert falls back to the default flag for the
     * check mark.
     */
    private int mSelectPos = -1;

    public InvoiceListAdapter(Context context, int layoutResId, List<InvoiceListEntity> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceListEntity item) {
        RadioButton radioButton = helper.getView(R.id.radio_check);
        TextView textView = helper.getView(R.id.tv_setdefaul);
        helper.setText(R.id.tv_content,
                item.getProcurementNature() + " | " + item.getCompanyName() + " | " + item.getBankName() + " | " + item.getBankAccount()
        );

        if (mSelectPos == -1) {
            if (item.getDefaultInvoice() == 0) {
                radioButton.setChecked(true);
                textView.setVisibility(View.VISIBLE);
            } else {
                radioButton.setChecked(false);
                textView.setVisibility(View.INVISIBLE);
            }
        } else {
            // Only the chosen position is checked: with mSelectPos 2, row 2 is checked and rows 0,
            // 1 and 3 are cleared. Views are recycled, so both states have to be set explicitly.
            if (mSelectPos == helper.getAdapterPosition()) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            if (item.getDefaultInvoice() == 0) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setSelectPos(int position) {
        this.mSelectPos = position;
        notifyDataSetChanged();
    }
}
