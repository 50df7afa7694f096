/*
 * Binds saved invoice profiles to expandable cards showing the title, the type, a fixed detail
 * label, the procurement nature and the recipient's contact fields. Each card's default and
 * expanded states are read from the item. Delete, edit, the expand toggle and set-default are
 * registered as child-click targets. Because every visible state comes from item fields, a toggle
 * only shows once the list's owner changes the item and the row is bound again.
 */
package com.cydalio.transcendware.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;

import java.util.List;

//发票适配器
public class InvoiceAdapter extends BaseQuickAdapter<InvoiceListEntity, BaseViewHolder> {

    private Context mContext;

    public InvoiceAdapter(Context mContext, int layoutResId, @Nullable List<InvoiceListEntity> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceListEntity item) {
        LinearLayout mMoreInfo = helper.getView(R.id.linear_show_info);
        RadioButton mRbDefaulInvoice = helper.getView(R.id.radio_set_defaul);
        TextView mTvMore = helper.getView(R.id.tv_more);

        helper.setText(R.id.tv_fptt_value, item.getCompanyName());
        helper.setText(R.id.tv_fplx_value, item.getInvoiceType());
        helper.setText(R.id.tv_fpxx_value, "商品明细");
        helper.setText(R.id.tv_cgxz_value, item.getProcurementNature());
        // A null or empty payee name clears the view explicitly, since a recycled row would
        // otherwise keep the previous card's text.
        if (TextUtils.isEmpty(item.getPayeeName())) {
            helper.setText(R.id.tv_sprxm_value, "");
        } else {
            helper.setText(R.id.tv_sprxm_value, item.getPayeeName());
        }
        // A phone number of 0 counts as absent and is shown blank. Any other value is shown as its
        // decimal text.
        if (item.getPayeePhoneNumber() == 0) {
            helper.setText(R.id.tv_sprsjh_value, "");
        } else {
            helper.setText(R.id.tv_sprsjh_value, "" + item.getPayeePhoneNumber());
        }
        helper.setText(R.id.tv_spryx_value, item.getPayeeEmail());

        // A defaultInvoice of 0 marks the default profile: the radio button is checked and the
        // label reads 默认发票. Any other value offers 设为默认 instead.
        if (item.getDefaultInvoice() == 0) {
            mRbDefaulInvoice.setChecked(true);
            helper.setText(R.id.tv_set_defaul, "默认发票");
        } else {
            mRbDefaulInvoice.setChecked(false);
            helper.setText(R.id.tv_set_defaul, "设为默认");
        }

        // Expanded cards replay the slide-down animation on each bind, switch the label to 收起 and
        // show the up arrow. Collapsed cards hide the extra section without animating.
        if (item.isShowMoreInfo()) {
            helper.setText(R.id.tv_more, "收起");
            Animation labLayAnim = AnimationUtils.loadAnimation(mContext, R.anim.layout_slide_down);
            mMoreInfo.startAnimation(labLayAnim);
            mMoreInfo.setVisibility(View.VISIBLE);
            mTvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.img_double_point_up), null);
        } else {
            helper.setText(R.id.tv_more, "查看更多");
            mTvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.img_double_point_down), null);
            mMoreInfo.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.img_delete);
        helper.addOnClickListener(R.id.img_edit);
        helper.addOnClickListener(R.id.tv_more);
        helper.addOnClickListener(R.id.tv_set_defaul);
    }
}
