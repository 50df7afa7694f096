/*
 * Binds each privilege entry to a row with an image, a title and a description. The image is
 * loaded through Glide from whatever getImageResouce returns, so it can be any source Glide
 * accepts. The constructor's context scopes that request.
 */
package com.cydalio.transcendware.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.mine.entity.PrivilegeEntity;

import java.util.List;

//多厂会员专项权益适配器
public class MemberVipPrivilegeAdapter extends BaseQuickAdapter<PrivilegeEntity, BaseViewHolder> {

    private Context mContext;
    public MemberVipPrivilegeAdapter(Context mContext, int layoutResId, @Nullable List<PrivilegeEntity> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivilegeEntity item) {
        Glide.with(mContext).load(item.getImageResouce()).into((ImageView) helper.getView(R.id.img_privilege));
        helper.setText(R.id.tv_title_top,item.getTitle());
        helper.setText(R.id.tv_title_bottom,item.getDescribe());
    }
}
