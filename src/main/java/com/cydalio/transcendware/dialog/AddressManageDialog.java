/*
 * Shows the user's saved addresses as a full-width bottom sheet where one entry can be picked,
 * edited, deleted, made the default or added. The constructor only inflates the layout and stores
 * the caller's list and preselected entity. Views are looked up and wired in onCreate, after which
 * initDatas marks the starting selection and builds the adapter. User actions are reported through
 * DialogListener. Selection and edit-mode flags are written onto the entities of the caller's own
 * list, which the dialog holds by reference. setNewDatas swaps in a new list and reapplies the
 * current mode.
 */
package com.cydalio.transcendware.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.activity.AddUserAddressActivity;
import com.cydalio.transcendware.address.adapter.AddressManageAdapter;
import com.cydalio.transcendware.entity.UserAddressEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址显示管理
 */
public class AddressManageDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ImageView imgClose;
    private TextView tvConfim;
    private TextView tvEditAddress;
    private DialogListener mListener;
    /**
     * The constructor overwrites this with the caller's list, which must be non-null because
     * initDatas reads its size.
     */
    private List<UserAddressEntity> mAddressList = new ArrayList<>();
    private View layoutView;
    /**
     * When non-null, the initial selection is matched by this entity's id; otherwise the entry
     * flagged as default is selected.
     */
    private UserAddressEntity mSelAddEntity;
    private AddressManageAdapter madapter;
    private RecyclerView rvDataList;
    private Animation animUp, animDown;
    /**
     * 100 means normal mode and 200 means manage mode, in which each entity's address-setting flag
     * is on.
     */
    private int mManageAddStatus = 100;
    private RelativeLayout relNoResult;
    private LinearLayout linAddAddress, linAddManage;
    private ImageView imgAddEdit;


    public interface DialogListener {
        void callBackDatas(UserAddressEntity entity);

        void callbackSelect(UserAddressEntity userEntity);

        void callbackDelete(UserAddressEntity userEntity);

        void callbackEdit(UserAddressEntity userEntity);
    }

    public void setOnDialogListener(DialogListener listener) {
        this.mListener = listener;
    }

    //自定义显示Dialog的样式
    public AddressManageDialog(Context context, int viewId, List<UserAddressEntity> mList, UserAddressEntity entity) {
        // Only inflation happens here. The views are looked up in onCreate, which runs when the
        // dialog is first created or shown, so the view fields are null until then.
        super(context, R.style.BottomDialog);
        this.layoutView = LayoutInflater.from(context).inflate(viewId, null);
        this.mContext = context;
        this.mAddressList = mList;
        this.mSelAddEntity = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutView);
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        try {
            // The slide-up runs on the content view, and setWindowAnimations below also gives the
            // window its own enter and exit animation.
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BottomDialog_Animation);

        // These IDs must exist in the layout passed as viewId; if one of the four clickable views
        // is missing, setting its listener throws.
        imgClose = layoutView.findViewById(R.id.img_close);
        rvDataList = layoutView.findViewById(R.id.rv_product_list);
        tvConfim = layoutView.findViewById(R.id.tv_right);
        relNoResult = layoutView.findViewById(R.id.relative_noresult);
        linAddManage = layoutView.findViewById(R.id.linear_edit);
        linAddAddress = layoutView.findViewById(R.id.linear_add);
        imgAddEdit = layoutView.findViewById(R.id.img_edit);
        tvEditAddress = layoutView.findViewById(R.id.tv_edit_list);

        imgClose.setOnClickListener(this);
        tvConfim.setOnClickListener(this);
        linAddManage.setOnClickListener(this);
        linAddAddress.setOnClickListener(this);
        initDatas();
    }


    private void initDatas() {
        if (mAddressList.size() != 0) {
            // Stays -1 when nothing matches, such as a given entity whose id is absent from the
            // list. With ids 3, 7, 9 and a given entity with id 7, it ends as 1.
            int mSelPos = -1;
            for (int i = 0; i < mAddressList.size(); i++) {
                // An explicitly passed entity takes precedence over the default flag, which is
                // used only when no entity was given. Each flag is cleared first so that only the
                // matching entry stays selected.
                mAddressList.get(i).setSelect(false);
                if (null != mSelAddEntity) {
                    if (mAddressList.get(i).getId() == mSelAddEntity.getId()) {
                        mAddressList.get(i).setSelect(true);
                        mSelPos = i;
                    }
                } else {
                    if (mAddressList.get(i).getDefaultStatus()) {
                        mAddressList.get(i).setSelect(true);
                        mSelPos = i;
                    }
                }
            }
            relNoResult.setVisibility(View.GONE);
            madapter = new AddressManageAdapter(mContext, R.layout.user_address_manage_item, mAddressList, mSelAddEntity);
            rvDataList.setAdapter(madapter);
            // If several entries are flagged as default, each one is marked, but mSelPos keeps
            // only the last index.
            madapter.setonSelectPos(mSelPos);
            setOnAdapterListener();
        } else {
            // With an empty list, no adapter is created or attached and no item listeners are set.
            relNoResult.setVisibility(View.VISIBLE);
        }
    }

    private void setOnAdapterListener() {
        if (null != madapter) {
            madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a row moves the selection there: the adapter's position and every
                    // entity's flag are updated so only the tapped entry is selected. tv_right
                    // later reads these flags.
                    madapter.setonSelectPos(position);
                    for (int i=0; i < mAddressList.size(); i++) {
                        if (i == position) {
                            mAddressList.get(position).setSelect(true);
                        } else {
                            mAddressList.get(i).setSelect(false);
                        }
                    }
                }
            });

            madapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Edit and delete pass the tapped entity straight to the listener. The
                    // dialog's list is not changed here; new data arrives only through
                    // setNewDatas.
                    switch (view.getId()) {
                        case R.id.img_edit:
                            if (mListener != null) {
                                mListener.callbackEdit(mAddressList.get(position));
                            }
                            break;
                        case R.id.img_delete:
                            if (mListener != null) {
                                mListener.callbackDelete(mAddressList.get(position));
                            }
                            break;
                        case R.id.tv_set_defult:
                            // Changing the default first asks for confirmation. Only the confirm
                            // button leads to callBackDatas; cancel does nothing.
                            new GlobalConfirmDialog(mContext, "提示", "确认更换默认地址",
                                    "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                                @Override
                                public void cancelCallback() {
                                }

                                @Override
                                public void confirmCallback() {
                                    userChangeDefaulAddress(position);
                                }
                            }).show();
                            break;
                    }
                }
            });
        }

    }

    private void userChangeDefaulAddress(int position) {
        if (mListener != null) {
            mListener.callBackDatas(mAddressList.get(position));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.linear_edit:
                // 100 switches to 200 with the label 完成, and any other value returns to 100 with
                // 管理. Every entity's setting flag follows, and the adapter is given the list again
                // to redraw.
                if (mManageAddStatus == 100) {
                    mManageAddStatus = 200;
                    tvEditAddress.setText("完成");
                    for (UserAddressEntity entity : mAddressList) {
                        entity.setAddressDataSetting(true);
                    }
                } else {
                    mManageAddStatus = 100;
                    tvEditAddress.setText("管理");
                    for (UserAddressEntity entity : mAddressList) {
                        entity.setAddressDataSetting(false);
                    }
                }
                if (null != madapter) {
                    madapter.setNewData(mAddressList);
                }
                break;
            case R.id.linear_add:
                // Adding happens in a separate activity while this dialog stays open; its list
                // changes only if setNewDatas is called afterward.
                Intent intent = new Intent(mContext, AddUserAddressActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_right:
                // Each entity flagged as selected is reported, so this can call back several times
                // if initDatas marked multiple defaults, and not at all if none is selected.
                if (null != mListener) {
                    for (UserAddressEntity entity : mAddressList) {
                        if (entity.isSelect()) {
                            mListener.callbackSelect(entity);
                        }
                    }
                }

                // Clearing flags on the shared entities means the caller's objects do not keep
                // manage-mode or selection flags after the dialog closes. The label is not reset
                // here, but setNewDatas derives it from the status.
                mManageAddStatus = 100;
                for (UserAddressEntity entity : mAddressList) {
                    entity.setAddressDataSetting(false);
                    entity.setSelect(false);
                }

                dismiss();
                break;
            default:
                break;
        }
    }

    // 设置点击事件
    public AddressManageDialog setOnClickListener(int id, View.OnClickListener listener){
        // Calling this before onCreate has no lasting effect for img_close, tv_right, linear_edit
        // and linear_add, because onCreate sets this dialog as their listener. An ID absent from
        // the layout throws here.
        View view = layoutView.findViewById(id);
        view.setOnClickListener(listener);
        return this;
    }

    // 根据Id获取View
    public<T extends View> T getView(int id) {
        // The cast is unchecked, so a wrong T surfaces as a ClassCastException where the result is
        // used.
        return (T) layoutView.findViewById(id);
    }

    public void setNewDatas(List<UserAddressEntity> mList) {
        // Must run after onCreate, because tvEditAddress is looked up there and is null before
        // that.
        this.mAddressList = mList;
        if (mManageAddStatus == 200) {
            tvEditAddress.setText("完成");
            for (UserAddressEntity entity : mAddressList) {
                entity.setAddressDataSetting(true);
            }
        } else {
            tvEditAddress.setText("管理");
            for (UserAddressEntity entity : mAddressList) {
                entity.setAddressDataSetting(false);
            }
        }
        if (null != madapter) {
            madapter.setNewData(mAddressList);
        }
        // initDatas then recomputes the selection from the constructor's entity or the default
        // flag, and attaches a new adapter built on this list.
        initDatas();
    }

}
