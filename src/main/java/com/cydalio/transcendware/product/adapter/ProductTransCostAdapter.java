/*
 * Turns each freight rule into one line that names the material kind, the price range from start
 * figure to end figure, and the freight, each formatted through DoubleTrans. Only material types 0
 * and 2 set text, so any other type leaves the recycled row's text unchanged.
 */
package com.cydalio.transcendware.product.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.product.entity.TransCostEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.util.List;

/**
 * 运费适配器
 */
public class ProductTransCostAdapter extends BaseQuickAdapter<TransCostEntity, BaseViewHolder> {

    public ProductTransCostAdapter( int layoutResId, List<TransCostEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TransCostEntity item) {
        if (item.getProductMaterialType()==0){//0为普通材料
            // Freight arrives as a string and goes through Double.parseDouble, so a null or
            // non-numeric value throws here.
            String name="普料:"+ DoubleTrans.fromatDoubleTwoStr(item.getStartFigure())+"元--"+DoubleTrans.fromatDoubleTwoStr(item.getEndFigure())+"元,运费"+DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(item.getFreight()))+"元";
            helper.setText(R.id.tv_name,name);
        }else if (item.getProductMaterialType()==2){//2特殊材料
            String name="特殊物料:"+ DoubleTrans.fromatDoubleTwoStr(item.getStartFigure())+"元--"+DoubleTrans.fromatDoubleTwoStr(item.getEndFigure())+"元,运费"+DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(item.getFreight()))+"元";
            helper.setText(R.id.tv_name,name);
        }
    }
}
