/*
 * Binds the product entries of one project section: a photo with an error placeholder, the model
 * name, and a price label with an optional unit suffix. The image and the name register as child
 * click targets, so a tap reaches the owner's OnItemChildClickListener with the row position.
 * getItemCount limits output to four rows.
 */
package com.cydalio.transcendware.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.product.entity.DictTypeEntity;

import java.util.List;

/**
 * 首页项目对应的产品item适配器
 */
public class ProductItemAdapter extends BaseQuickAdapter<ProductListEntity.ProductDatas, BaseViewHolder> {
    private Context mContext;
    /**
     * This is the same list handed to the base adapter, and getItemCount reads it to apply the row
     * cap.
     */
    private List<ProductListEntity.ProductDatas> mDatas;

    public ProductItemAdapter(Context context, int layoutId, List<ProductListEntity.ProductDatas> mDatas) {
        super(layoutId, mDatas);
        mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListEntity.ProductDatas item) {

        Glide.with(mContext)
                .load(item.getPhotoUrl())
                .error(mContext.getResources().getDrawable(R.mipmap.img_load_pic_error))
                .into((ImageView) helper.getView(R.id.img_product));
        helper.setText(R.id.tv_product_name, item.getProductModelName());


        // For example, price 12.5 with unit name "m" gives "¥ 12.5/m". An empty or null unit name
        // drops the slash and gives "¥ 12.5".
        helper.setText(R.id.tv_price_unit, "¥ " + item.getProductPrice() + (TextUtils.isEmpty(item.getUnitName()) ? "" : "/" + item.getUnitName()));
        for (DictTypeEntity dictType : AppConfig.unitDictList) {
            String dictCode = String.valueOf(dictType.getDictCode());
            String unitCode = String.valueOf(item.getUnit());
        }

        helper.addOnClickListener(R.id.img_product);
        helper.addOnClickListener(R.id.tv_product_name);

    }

    @Override
    public int getItemCount() {
        // Lists of size 0 to 3 are shown as they are, and 4 or more report exactly 4.
        if (mDatas.size() > 3) {
            return 4;
        } else {
            return mDatas.size();
        }
    }
}
