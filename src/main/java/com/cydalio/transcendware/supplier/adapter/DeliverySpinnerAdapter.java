/*
 * Spinner adapter that shows each DeliveryTypeEntity by its delivery value, reusing row views
 * through a holder kept in the view tag.
 */
package com.cydalio.transcendware.supplier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.supplier.entity.DeliveryTypeEntity;

import java.util.List;

public class DeliverySpinnerAdapter extends BaseAdapter {

    private List<DeliveryTypeEntity> mSkuList;
    private Context mContext;
    /**
     * The holder of the row bound last. It is only used inside getView and is taken from the
     * view's tag on each reuse.
     */
    ViewHolder holder;

    public DeliverySpinnerAdapter(Context context, List<DeliveryTypeEntity> skuList) {
        mSkuList = skuList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mSkuList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the entity, so callers have to look up the list by that
        // index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and its text view cached only when no recycled view is offered.
        // Otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.product_evalute_spinner_item, null);
            holder = new ViewHolder();
            holder.tvSkuName = (TextView) convertView.findViewById(R.id.tv_spinner_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvSkuName.setText(mSkuList.get(position).getDeliveValue());
        return convertView;
    }

    class ViewHolder {
        private TextView tvSkuName;
    }
}
