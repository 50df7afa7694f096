/*
 * Renders each second-level category as a titled row that holds a nested three-column grid of its
 * children. A tap on a child's tv_name view is forwarded to an optional AdapterCallback along with
 * that child entry. Each bind builds a new layout manager and child adapter for the nested list. A
 * row without children has its nested adapter cleared. The callback is read at click time, so
 * setting it after binding still takes effect.
 */
package com.cydalio.transcendware.product.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;

import java.util.List;

/**
 * 产品分类 右侧
 */
public class ProductLevelRightAdapter extends BaseQuickAdapter<IndexProjectEntity.EnginTypeList, BaseViewHolder> {
    private Context mContext;
    /**
     * Stays null until setAdapterCallback is called, and taps on child cells are ignored while it
     * is null.
     */
    private AdapterCallback mCallback;
    public ProductLevelRightAdapter(Context context, int layoutResId, List<IndexProjectEntity.EnginTypeList> data) {
        super(layoutResId, data);
        mContext=context;
    }

    public void setAdapterCallback(AdapterCallback callback){
        mCallback=callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexProjectEntity.EnginTypeList item) {
        RecyclerView recyclerView=helper.getView(R.id.rv_l3_list);
        // The nested layout manager and child adapter are rebuilt on every bind, because the row
        // view may be recycled from another category.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        helper.setText(R.id.tv_l2_name,item.getCategoryName());
        final List<IndexProjectEntity.EnginTypeList> lev3List=item.getChildren();
        if (lev3List!=null&&lev3List.size()!=0){
            ProductLevel3TextAdapter productLevel3Adapter=new ProductLevel3TextAdapter(mContext,R.layout.product_lev3_text_item,lev3List);
            recyclerView.setAdapter(productLevel3Adapter);
            productLevel3Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()){
                        case R.id.tv_name:
                            // position is reported by the nested adapter, which holds this same
                            // lev3List, so it indexes the tapped child directly.
                            IndexProjectEntity.EnginTypeList enginTypeList= lev3List.get(position);
                            if (mCallback!=null) mCallback.callback(enginTypeList);
                            break;
                    }
                }
            });
        } else {
            // Clearing the adapter stops a recycled row from still showing the previous category's
            // children.
            recyclerView.setAdapter(null);
        }
    }

    public void setProductNewData(List<IndexProjectEntity.EnginTypeList> data){
    }
    public interface AdapterCallback{
        /**
         * 三级目录点击回调
         * @param enginTypeList
         */
        void callback(IndexProjectEntity.EnginTypeList enginTypeList);
    }
}
