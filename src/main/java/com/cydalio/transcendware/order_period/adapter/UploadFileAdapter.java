/*
 * Shows each uploaded file as a row holding only the last segment of its name. Both the delete
 * icon and the name are registered as child click targets, and the owner handles them.
 */
package com.cydalio.transcendware.order_period.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.entity.UserUploadFileEntity;

import java.util.List;

public class UploadFileAdapter extends BaseQuickAdapter<UserUploadFileEntity, BaseViewHolder> {

    private Context mContext;

    public UploadFileAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<UserUploadFileEntity> data) {
        super(layoutResId, data);
        this.mContext =mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserUploadFileEntity item) {
        // Trims to the part after the last '/'. For "a/b/c.pdf" the index is 3 and substring(4)
        // gives "c.pdf". With no slash the index is -1, and substring(0) keeps the whole name.
        int textLenth = item.getFileName().lastIndexOf("/");
        helper.setText(R.id.tv_file_name,item.getFileName().substring(textLenth+1))
                .addOnClickListener(R.id.img_delete)
                .addOnClickListener(R.id.tv_file_name);
    }
}
