/*
 * Binds address entries for a manage screen where one row can be highlighted as the current pick.
 * The highlighted row is tracked by adapter position in mSelPostion, not by entity. setonSelectPos
 * therefore redraws every row, and convert compares each row's position against the stored one.
 * Each entity's editing flag switches the edit, delete and set-default controls, and its default
 * flag decides the default marker. Taps on edit, delete and set-default are reported through the
 * base adapter's child-click listener.
 */
package com.cydalio.transcendware.address.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.entity.UserAddressEntity;

import java.util.List;

public class AddressManageAdapter extends BaseQuickAdapter<UserAddressEntity, BaseViewHolder> {

    private Context mContext;
    /**
     * -1 means nothing is highlighted at start, since bound rows have positions from 0 up.
     */
    private int mSelPostion = -1;
    private UserAddressEntity mSelAddEntity;
    public AddressManageAdapter(Context context, int layoutResId, @Nullable List<UserAddressEntity> data,UserAddressEntity mData) {
        super(layoutResId, data);
        mContext = context;
        mSelAddEntity = mData;
    }
    @Override
    protected void convert(BaseViewHolder helper, UserAddressEntity item) {
        TextView tv_defult_flag = helper.getView(R.id.tv_defult_flag);
        TextView tv_set_defult = helper.getView(R.id.tv_set_defult);
        RadioButton radio_check = helper.getView(R.id.radio_check);
        ImageView img_edit = helper.getView(R.id.img_edit);
        ImageView img_delete = helper.getView(R.id.img_delete);
        RelativeLayout relative_item = helper.getView(R.id.relative_item);

        if (item.getDefaultStatus()){
            radio_check.setChecked(true);
            tv_defult_flag.setVisibility(View.VISIBLE);
        }else {
            radio_check.setChecked(false);
            tv_defult_flag.setVisibility(View.INVISIBLE);
        }

        //是否编辑状态
        if (item.isAddressDataSetting()){
            img_edit.setVisibility(View.VISIBLE);
            img_delete.setVisibility(View.VISIBLE);
            tv_set_defult.setVisibility(View.VISIBLE);
            tv_defult_flag.setVisibility(View.INVISIBLE);

            if (item.getDefaultStatus()){
                tv_defult_flag.setVisibility(View.VISIBLE);
                tv_set_defult.setVisibility(View.GONE);
            }else {
                tv_defult_flag.setVisibility(View.INVISIBLE);
                tv_set_defult.setVisibility(View.VISIBLE);
            }

        }else{
            if (item.getDefaultStatus()){
                tv_defult_flag.setVisibility(View.VISIBLE);
            }else {
                tv_defult_flag.setVisibility(View.INVISIBLE);
            }
            img_edit.setVisibility(View.INVISIBLE);
            img_delete.setVisibility(View.INVISIBLE);
            tv_set_defult.setVisibility(View.INVISIBLE);
        }

        //选中效果
        if (mSelPostion == helper.getAdapterPosition()){

            radio_check.setChecked(true);
            relative_item.setBackground(mContext.getResources().getDrawable(R.drawable.shape_user_address_list_line_blue_bg));
        }else{

            radio_check.setChecked(false);
            relative_item.setBackground(mContext.getResources().getDrawable(R.drawable.shape_user_address_list_line_bg));
        }
        helper.setText(R.id.tv_user_name,item.getName());
        helper.setText(R.id.tv_user_phone,item.getMobile());
        helper.setText(R.id.tv_user_address_info,item.getProvinceAreaName()+item.getCityAreaName()+item.getCountyAreaName()+item.getDetailAddress());

        helper.addOnClickListener(R.id.img_edit);
        helper.addOnClickListener(R.id.img_delete);
        helper.addOnClickListener(R.id.tv_set_defult);

    }

    /**
     * Stores the new highlighted position and rebinds every row, so the previously highlighted row
     * also loses its checked radio and blue background.
     */
    public void setonSelectPos(int position){
        mSelPostion = position;
        notifyDataSetChanged();
    }
}
