/*
 * Lists categories with a check box and a marker that appears only for entries with children. The
 * check state is drawn from each item's isCheck flag. Taps on the name or check box go to the
 * adapter's child-click listener. The check box also gets a larger touch area through a
 * TouchDelegate set on its parent after layout.
 */
package com.cydalio.transcendware.supplier.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;

import java.util.List;

public class SupplierProductAdapter extends BaseQuickAdapter<IndexProjectEntity.EnginTypeList, BaseViewHolder> {

    private Context mContext;

    public SupplierProductAdapter(Context mContext, int layoutResId, List<IndexProjectEntity.EnginTypeList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexProjectEntity.EnginTypeList item) {
        ImageView imgPoint = helper.getView(R.id.img_point);
        CheckBox checkBox = helper.getView(R.id.checkbox_read);
        helper.setText(R.id.tv_pro_name, item.getCategoryName());

        // A null children list and an empty one both hide the marker.
        if (item.getChildren() == null || item.getChildren().size() == 0) {
            imgPoint.setVisibility(View.GONE);
        } else {
            imgPoint.setVisibility(View.VISIBLE);
        }
        // Set in both branches so a recycled row never keeps the previous item's check state.
        if (item.isCheck()) {
            helper.setChecked(R.id.checkbox_read, true);
        } else {
            helper.setChecked(R.id.checkbox_read, false);
        }
        // Runs on every bind. Each call replaces the parent's delegate, because a view holds only
        // one TouchDelegate.
        addClickPart(checkBox, 100);
        helper.addOnClickListener(R.id.tv_pro_name);
        helper.addOnClickListener(R.id.checkbox_read);

    }

    // Enlarges the touch area of the view by adDist on every side
    private static void addClickPart(final View view, final int adDist) {
        final View parent = (View) view.getParent();
        // Posted so the bounds are read after layout, when getHitRect gives real values. Read
        // during bind, the rectangle could still be empty.
        parent.post(new Runnable() {

            @Override
            public void run() {
                final Rect bounds = new Rect();
                // The hit rect is in the parent's coordinates, which is what a TouchDelegate set
                // on that parent expects.
                view.getHitRect(bounds);
                // For example, with adDist 100 a 40x40 box at (10,10)-(50,50) grows to
                // (-90,-90)-(150,150) inside the parent.
                bounds.top -= adDist;
                bounds.bottom += adDist;
                bounds.left -= adDist;
                bounds.right += adDist;
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                if (View.class.isInstance(parent)) {
                    parent.setTouchDelegate(touchDelegate);
                }
            }
        });
    }


}
