/*
 * Binds each after-sale record to a list row. The record's content and time go into text views,
 * and its image array feeds a nested image adapter set on the row's own RecyclerView. A private
 * helper can indent the start of a text view's text by another view's width so the text sits
 * beside that view. It posts its work to the text view so that sizes are read only after layout.
 */
package com.cydalio.transcendware.order.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.evaluate.adapter.ProductEvaluteImgAdapter;
import com.cydalio.transcendware.order.entity.OrderAfterSaleEntity;

import java.util.List;

public class AfterSaleServiceAdapter extends BaseQuickAdapter<OrderAfterSaleEntity, BaseViewHolder> {
    private Context mContext;

    /**
     * The stored context is handed to every nested image adapter built in convert.
     */
    public AfterSaleServiceAdapter(Context context, int layoutResId, @Nullable List<OrderAfterSaleEntity> data) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAfterSaleEntity item) {

        TextView tv_sale_content = helper.getView(R.id.tv_sale_content);
        TextView tv_sale_state = helper.getView(R.id.tv_sale_state);
        RecyclerView rv_sale_imgs = helper.getView(R.id.rv_sale_imgs);

        tv_sale_content.setText(item.getSaleContent());
        helper.setText(R.id.tv_sale_time, item.getSaleTime());
        // A new nested adapter is built on every bind, so a recycled row shows only the current
        // record's images.
        ProductEvaluteImgAdapter productItemMarkNameAdapter =
                new ProductEvaluteImgAdapter(mContext, R.layout.supplier_upload_pic_item, item.getImgArr());
        rv_sale_imgs.setAdapter(productItemMarkNameAdapter);

    }

    //让textView的内容给view让出左侧位置
    private void wrapTextAroundView(TextView textView, View view) {
        //布局完成后再计算尺寸
        textView.post(() -> {
            //左侧缩进宽度：view的宽度加间距
            int paddingWidth = view.getWidth() + 10;
            //view的高度
            int paddingHeight = view.getHeight();
            //一行内容高度
            int lineHeight = textView.getLineHeight();
            //内容高度全部占满view时的行数
            int maxLine = (int) Math.ceil((double) paddingHeight / (double) lineHeight);

            SpannableString string = new SpannableString(textView.getText());
            // The same margin applies to first and following lines, so beside a 100px-wide view
            // the covered text starts 110px in.
            LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(paddingWidth, paddingWidth);
            // The span runs from index 0 to maxLine, for example 3 when the view is 90px high and
            // lines are 40px high, since ceil(90 / 40) = ceil(2.25) = 3.
            string.setSpan(span, 0, maxLine, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(string);


        });
    }

}
