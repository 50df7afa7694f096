/*
 * Binds each address entry into a list row. The row shows a two-character province tag, the name,
 * the phone and the joined full address, plus the default radio and label and an optional choose
 * radio. Row state comes only from the entity flags, so callers change the flags and refresh the
 * adapter rather than touching views. Taps on the five clickable areas are reported through the
 * base adapter's child-click listener.
 */
package com.cydalio.transcendware.address.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.entity.UserAddressEntity;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<UserAddressEntity, BaseViewHolder> {

    private Context mContext;
    public AddressListAdapter(Context context,int layoutResId, @Nullable List<UserAddressEntity> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddressEntity item) {
        RadioButton mRadio_choose = helper.getView(R.id.radio_choose);
        RadioButton radio_set_defaul = helper.getView(R.id.radio_set_defaul);

        // Precondition: the province name must be non-null and at least two characters long, or
        // substring throws during binding; a seven-character name shows only its first two
        // characters.
        helper.setText(R.id.tv_sub_province,item.getProvinceAreaName().substring(0,2));
        helper.setText(R.id.tv_user_name,item.getName());
        helper.setText(R.id.tv_user_phone,item.getMobile());
        helper.setText(R.id.tv_user_address_info,item.getProvinceAreaName()+item.getCityAreaName()+item.getCountyAreaName()+item.getDetailAddress());

        if (item.getDefaultStatus()){
            radio_set_defaul.setChecked(true);
            helper.setText(R.id.tv_set_defaul,"默认地址");
        }else {
            radio_set_defaul.setChecked(false);
            helper.setText(R.id.tv_set_defaul,"设为默认");
        }

        // Outside manage mode the choose radio is GONE, so it takes no space in the row; its
        // checked state below still follows isSelect either way.
        if (item.isManageAddress()){
            mRadio_choose.setVisibility(View.VISIBLE);
        }else{
            mRadio_choose.setVisibility(View.GONE);
        }

        if (item.isSelect()){
            mRadio_choose.setChecked(true);
        }else{
            mRadio_choose.setChecked(false);
        }

        helper.addOnClickListener(R.id.rl_left);
        helper.addOnClickListener(R.id.img_edit);
        helper.addOnClickListener(R.id.img_delete);
        helper.addOnClickListener(R.id.rl_info);
        helper.addOnClickListener(R.id.rl_set_defaul);

    }
}
