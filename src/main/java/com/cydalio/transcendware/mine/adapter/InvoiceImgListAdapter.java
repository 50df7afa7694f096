/*
 * Loads each sample invoice image into the row's img_invoice view. Each item is a string that
 * Glide loads, such as a URL, and the context given to the constructor scopes the Glide request,
 * tying it to that screen's lifecycle.
 */
package com.cydalio.transcendware.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;

import java.util.List;

//发票照片示例适配器
public class InvoiceImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContent;

    public InvoiceImgListAdapter(Context mContent, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mContent = mContent;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContent).load(item).into((ImageView) helper.getView(R.id.img_invoice));
    }
}
