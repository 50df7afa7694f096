/*
 * Lists SKUs with model, price and buy count, and highlights the row at mSelectPosition; taps on
 * the row and on its minus, count and add views go to the host's child-click listener.
 */
package com.cydalio.transcendware.product.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.ProductListEntity;

import java.util.List;

/**
 * 规格选择弹窗中的 SKU 列表：型号、价格与购买数量，选中行高亮。
 */
public class ProductDetailTypeAdapter extends BaseQuickAdapter<ProductListEntity.ProductSkuVOList, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until the host picks another.
     */
    private int mSelectPosition = 0;

    public ProductDetailTypeAdapter(Context context, int layoutResId, List<ProductListEntity.ProductSkuVOList> data) {
        super(layoutResId, data);
    }

    public void setOnSelectPosition(int position) {
        mSelectPosition = position;
        // A full redraw is used because both the old and the new row change highlight.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListEntity.ProductSkuVOList item) {
        helper.setText(R.id.tv_type_name, item.getProductModel());
        helper.setText(R.id.tv_type_price, "¥" + item.getMarketPrice());
        helper.setText(R.id.tv_count, String.valueOf(item.getBuyCount()));
        // Compares the holder's adapter position, so the highlight follows a list position, not an
        // item.
        helper.getView(R.id.relative_type_item).setSelected(helper.getAdapterPosition() == mSelectPosition);
        helper.addOnClickListener(R.id.relative_type_item, R.id.tv_minus, R.id.tv_count, R.id.tv_add);
    }
}
