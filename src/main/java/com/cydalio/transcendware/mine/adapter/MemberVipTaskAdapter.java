/*
 * Renders member tasks as rows showing an icon, the task name, the growth reward and the
 * completion status. The icon is picked from bundled drawables by task id. The whole row container
 * is registered as a child-click target, so the list's owner handles taps on a task.
 */
package com.cydalio.transcendware.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.mine.entity.MemberVipTaskEntity;

import java.util.List;

//会员任务适配器
public class MemberVipTaskAdapter extends BaseQuickAdapter<MemberVipTaskEntity, BaseViewHolder> {

    private Context mContext;
    public MemberVipTaskAdapter(Context mContext,int layoutResId, @Nullable List<MemberVipTaskEntity> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberVipTaskEntity item) {
        // Ids 1 through 7 each map to one fixed drawable, which is passed to Glide as a Drawable.
        // An id outside that range sets no icon in this bind.
        switch (item.getId()) {
            case 1:
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.img_vip_task_grxx)).into((ImageView) helper.getView(R.id.img_task_icon));
                break;

            case 2:
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.img_task_fapiao)).into((ImageView) helper.getView(R.id.img_task_icon));
                break;

            case 3:
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.img_vip_task_txdz)).into((ImageView) helper.getView(R.id.img_task_icon));
                break;

            case 4:
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.img_vip_task_scgw)).into((ImageView) helper.getView(R.id.img_task_icon));
                break;

            case 5:
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.img_vip_task_scxj)).into((ImageView) helper.getView(R.id.img_task_icon));
                break;

            case 6:
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.img_vip_task_ksxd)).into((ImageView) helper.getView(R.id.img_task_icon));
                break;

            case 7:
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.img_vip_task_bzzx)).into((ImageView) helper.getView(R.id.img_task_icon));
                break;
        }

        helper.setText(R.id.tv_task_name,item.getTaskName());
        // The reward is a fixed prefix plus the value, so a growth value of 20 shows 成长值+20.
        helper.setText(R.id.tv_growth_code,"成长值+"+item.getGrowthValue());

        // Completion picks both the label and its colour. Done tasks show 已完成 in color_ff999999,
        // and all others show 未完成 in color_zhu.
        if (item.isCompleted()){
            helper.setText(R.id.tv_task_status,"已完成");
            helper.setTextColor(R.id.tv_task_status,mContext.getResources().getColor(R.color.color_ff999999));
        }else {
            helper.setText(R.id.tv_task_status,"未完成");
            helper.setTextColor(R.id.tv_task_status,mContext.getResources().getColor(R.color.color_zhu));
        }

        // Taps anywhere on linear_item reach the owner as child clicks carrying the task's
        // position.
        helper.addOnClickListener(R.id.linear_item);
    }
}
