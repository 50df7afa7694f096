/*
 * Builds a filter panel in which each outer row shows one model key, a point icon, and a
 * collapsible three-column grid of its filter values; hideData decides whether the grid shows.
 * Tapping a value cell first notifies the optional AdapterClick. It then marks that cell in the
 * nested ContentAdapter and redraws the group, and the rebind flips the cell's check flag. The
 * point icon is a child click left to the owner of the outer adapter.
 */
package com.cydalio.transcendware.product.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;

import java.util.List;

public class ProductTypeAdapter  extends BaseQuickAdapter<ProductDetailEntity.ProductModels, BaseViewHolder> {
    private Context mContext;
    private AdapterClick listener;


    public ProductTypeAdapter(Context context, int layoutResId, List<ProductDetailEntity.ProductModels> data) {
        super(layoutResId, data);
        mContext=context;
    }

    public void setListener(AdapterClick listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailEntity.ProductModels item) {
        helper.setText(R.id.tv_title,item.getKey());
        RecyclerView recyclerView=helper.getView(R.id.rv_content);
        ImageView imgPoint=helper.getView(R.id.img_point);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        // A new ContentAdapter is built on every bind, so its tapped position resets to -1
        // whenever the outer row is rebound.
        final ContentAdapter adapter=new ContentAdapter(R.layout.product_filter_item_item,item.getFilterValues());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapterz, View view, int position) {
                // Only the position inside this group is reported, so the receiver cannot tell
                // from it which outer row was tapped.
                if (listener!=null) listener.callBack(position);
                adapter.setSelectPos(position);
            }
        });
        // When hideData is set, the grid is collapsed with GONE so it takes no space, and the
        // point icon switches to its down image.
        if (item.isHideData()){
            recyclerView.setVisibility(View.GONE);
            imgPoint.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_point_down_32_co9999));
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            imgPoint.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_point_32_gray_up));
        }
        helper.addOnClickListener(R.id.img_point);
    }
    class ContentAdapter extends BaseQuickAdapter<ProductDetailEntity.FilterValue,BaseViewHolder>{
        /**
         * -1 means no cell has been tapped, so every cell just mirrors its stored isCheck.
         */
        private int mPos=-1;
        public ContentAdapter( int layoutResId, List<ProductDetailEntity.FilterValue> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductDetailEntity.FilterValue item) {
            helper.setText(R.id.tv_content,item.getFilterVaule());
            RadioButton radioButton=helper.getView(R.id.radio);
            // Both the label and the rl_sel container report child clicks, and the handler does
            // not check the view id, so either one selects the cell.
            helper.addOnClickListener(R.id.tv_content);
            helper.addOnClickListener(R.id.rl_sel);
            // The tapped cell flips its stored check state and its radio follows. Other cells keep
            // their state, so several values in one group can be checked at once.
            if (mPos==helper.getAdapterPosition()){
                if (item.isCheck()){
                    item.setCheck(false);
                    radioButton.setChecked(false);
                }else{
                    item.setCheck(true);
                    radioButton.setChecked(true);
                }
            }else{
                if (item.isCheck()){
                    radioButton.setChecked(true);
                }else{
                    radioButton.setChecked(false);
                }

            }

        }

        public void setSelectPos(int pos){
            mPos=pos;
            notifyDataSetChanged();
        }
    }

    public interface AdapterClick{
        void callBack(int pos);
    }
}
