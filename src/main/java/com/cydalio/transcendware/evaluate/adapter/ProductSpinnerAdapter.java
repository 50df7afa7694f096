/*
 * Supplies spinner rows that list SKU product models. The single-text item layout is inflated once
 * per new row, and recycled rows are reused through a holder kept in the view's tag.
 */
package com.cydalio.transcendware.evaluate.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.ProductListEntity;

import java.util.List;

public class ProductSpinnerAdapter extends BaseAdapter {

    /**
     * Shared field that each getView call overwrites; it is only meaningful during that call.
     */
    ViewHolder holder;
    private List<ProductListEntity.ProductSkuVOList> mSkuList;
    private Context mContext;

    public ProductSpinnerAdapter(Context context, List<ProductListEntity.ProductSkuVOList> list) {
        this.mSkuList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, because its size is read here.
        return mSkuList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, not the SKU entry; the entry is mSkuList.get(position).
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in its tag gives the TextView without another lookup.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.product_evalute_spinner_item, null);
            holder = new ViewHolder();
            holder.tvSkuName = (TextView) convertView.findViewById(R.id.tv_spinner_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvSkuName.setText(mSkuList.get(position).getProductModel());
        return convertView;
    }

    class ViewHolder {
        private TextView tvSkuName;
    }
}
