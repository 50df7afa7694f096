/*
 * Shows the user's delivery addresses, with a batch mode for selecting and deleting several at
 * once, plus per-row delete, edit and set-default actions. Every list load from the presenter
 * lands in getUserAddressListSuccess, which reapplies the current mode and select-all state to the
 * new entities and builds a fresh adapter over them. User taps change the select and manage flags
 * on the entities in mAddList and push the list back to the adapter. Actions that change server
 * data go through the presenter, and their callbacks fetch the list again. mAddList,
 * isManageAddress, isSelectAll and the radioChoose checked state are shared by all handlers and
 * are kept in step by hand.
 */
package com.cydalio.transcendware.address.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.AddressContract;
import com.cydalio.transcendware.address.AddressManageImpl;
import com.cydalio.transcendware.address.AddressPresenter;
import com.cydalio.transcendware.address.adapter.AddressListAdapter;
import com.cydalio.transcendware.address.entity.FillinAddressEntity;
import com.cydalio.transcendware.address.entity.QueryProEntity;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.ReceiveAddressManageLayoutBinding;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 收货地址管理
 */
public class AddressManageActivity extends BaseActivity<ReceiveAddressManageLayoutBinding,AddressPresenter> implements AddressContract.userAddressManageView {
    /**
     * Replaced on every list load, so item child listeners must be attached to each new instance.
     */
    private AddressListAdapter mAdapter;
    /**
     * Replaced wholesale by each fetch result, and the adapter is built over this same list, so
     * adapter positions index into it.
     */
    private List<UserAddressEntity> mAddList = new ArrayList<>();
    /**
     * isManageAddress is true while batch mode is on; isSelectAll mirrors whether radioChoose is
     * checked.
     */
    private boolean isManageAddress = false , isSelectAll = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("地址管理");
        // The dialog is hidden again by getUserAddressListSuccess or showError.
        showLoadingDialog();
        mPresenter.getUserReceiveAddress(false);
    }

    @OnClick({R.id.img_back, R.id.tv_manage, R.id.relative_choose, R.id.tv_add_address, R.id.tv_remove})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            
            case R.id.tv_manage:
                manageUserReceiveAddress();
                break;
               
            // Flips select-all and sets every entity's select flag to match, then refreshes the
            // adapter so the rows redraw.
            case R.id.relative_choose:
                if (isSelectAll){
                    isSelectAll = false ;
                    for (UserAddressEntity addEntity : mAddList){
                        addEntity.setSelect(false);
                    }
                    viewBinding.radioChoose.setChecked(false);
                }else {
                    isSelectAll = true ;
                    for (UserAddressEntity addEntity : mAddList){
                        addEntity.setSelect(true);
                    }
                    viewBinding.radioChoose.setChecked(true);
                }

                mAdapter.setNewData(mAddList);
                break;
                
            case R.id.tv_add_address:
                // The cap is twenty: with 20 addresses, 20 > 19 shows the "limit reached" toast,
                // while with 19 the add screen opens.
                if (mAddList.size()>19){
                    ToastUtil.showShort(mContext,"收货地址已达上限");
                    return;
                }

                goTo(mContext,AddUserAddressActivity.class,null);
                break;

            case R.id.tv_remove:
                boolean isSelected = false ;
                // Delete only proceeds if at least one entry is selected; otherwise a toast is
                // shown and the dialog never opens.
                for (UserAddressEntity entity : mAddList){
                    if (entity.isSelect()){
                        isSelected = true ;
                    }
                }

                if (!isSelected){
                    ToastUtil.showShort(mContext,"并未有选中的地址");
                    return;
                }

                new GlobalConfirmDialog(mContext, "提示", "确认删除选中的收货地址？", "取消", "确定",
                        new GlobalConfirmDialog.DialogListener() {
                            @Override
                            public void confirmCallback() {
                                JSONArray deleteArray = new JSONArray();
                                List<Integer> idList = new ArrayList<>();
                                // Each selected ID goes into both the JSON array and the Integer
                                // list in the same order, and the presenter receives both.
                                for (UserAddressEntity addressEntity : mAddList){
                                    if (addressEntity.isSelect()){
                                        deleteArray.put(addressEntity.getId());
                                        idList.add(addressEntity.getId());
                                    }
                                }

                                showLoadingDialog();
                                mPresenter.delBatchAddress(deleteArray,idList);
                            }

                            @Override
                            public void cancelCallback() {

                            }
                        }).show();
                break;
        }
    }

    // 收货地址批量管理
    private void manageUserReceiveAddress(){
        // Leaving batch mode clears each entity's manage flag but leaves its select flag as it is.
        // That stale state is cleaned up by the next list load.
        if (isManageAddress) { // 完成操作
            isManageAddress = false ;
            viewBinding.relativeChoose.setVisibility(View.GONE);
            viewBinding.tvRemove.setVisibility(View.GONE);
            viewBinding.tvAddAddress.setVisibility(View.VISIBLE);
            viewBinding.tvManage.setText("管理");

            for (UserAddressEntity addEntity : mAddList){
                addEntity.setManageAddress(false);
            }

            mAdapter.setNewData(mAddList);
        } else {
            isManageAddress = true ;
            viewBinding.relativeChoose.setVisibility(View.VISIBLE);
            viewBinding.tvRemove.setVisibility(View.VISIBLE);
            viewBinding.tvAddAddress.setVisibility(View.GONE);
            viewBinding.tvManage.setText("完成");

            for (UserAddressEntity addEntity : mAddList){
                addEntity.setManageAddress(true);
            }
            mAdapter.setNewData(mAddList);
        }
    }

    @Override
    public void getUserAddressListSuccess(List<UserAddressEntity> addressList,boolean isSuccess) {
        hideDialogLoading();

        if (isManageAddress){  // 编辑状态下刷新处理
            for (UserAddressEntity addEntity : addressList){
                addEntity.setManageAddress(true);
            }
            if (isSelectAll){
                for (UserAddressEntity addEntity : addressList){
                    addEntity.setSelect(true);
                }
                viewBinding.radioChoose.setChecked(true);
            }
        }else {
            for (UserAddressEntity addEntity : addressList){
                addEntity.setManageAddress(false);
            }
            if (isSelectAll){
                for (UserAddressEntity addEntity : addressList){
                    addEntity.setSelect(false);
                }
                viewBinding.radioChoose.setChecked(false);
                isSelectAll = false ;
            }
        }

        mAddList = addressList ;
        // An adapter is built in both branches so the recycler never keeps the old data. Row click
        // handling is attached only when the list is non-empty.
        if (mAddList.size() == 0) {
            viewBinding.rlNoresult.setVisibility(View.VISIBLE);
            viewBinding.rvAddressDatas.setVisibility(View.GONE);

            mAdapter = new AddressListAdapter(mContext, R.layout.address_manage_item, mAddList);
            viewBinding.rvAddressDatas.setAdapter(mAdapter);
        } else {
            viewBinding.rlNoresult.setVisibility(View.GONE);
            viewBinding.rvAddressDatas.setVisibility(View.VISIBLE);

            mAdapter = new AddressListAdapter(mContext, R.layout.address_manage_item, mAddList);
            viewBinding.rvAddressDatas.setAdapter(mAdapter);

            setAdapterClick();
        }
    }

    /**
     * The position given to each callback indexes mAddList, the list this adapter was built over.
     */
    private void setAdapterClick(){
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_info:
                    case R.id.rl_left:   // 批量管理地址
                        // Row taps only toggle selection in batch mode; outside it they do
                        // nothing.
                        if (!isManageAddress){
                            return;
                        }

                        if (mAddList.get(position).isSelect()){
                            mAddList.get(position).setSelect(false);
                        }else {
                            mAddList.get(position).setSelect(true);
                        }

                        // 切换选中状态并刷新数据
                        mAdapter.setNewData(mAddList);

                        // 遍历已选择状态
                        boolean isAllSelected = true ;
                        // Recomputes select-all after each toggle. For example, with 3 entries and
                        // 2 selected, tapping the third leaves all three selected, so the radio is
                        // checked and isSelectAll becomes true.
                        for (UserAddressEntity addEntity : mAddList){
                            if (!addEntity.isSelect()){
                                isAllSelected = false ;
                            }
                        }

                        if (isAllSelected){
                            viewBinding.radioChoose.setChecked(true);
                            isSelectAll = true ;
                        }else {
                            viewBinding.radioChoose.setChecked(false);
                            isSelectAll = false ;
                        }

                        break;
                        
                    case R.id.img_delete:
                        new GlobalConfirmDialog(mContext, "提示", "确认删除该收货地址？", "取消", "确定",
                                new GlobalConfirmDialog.DialogListener() {
                                    @Override
                                    public void confirmCallback() {
                                        // The result comes back through userDeleteAddress together
                                        // with this position.
                                        mPresenter.deleteAddress(mAddList.get(position).getId(),position);
                                    }

                                    @Override
                                    public void cancelCallback() {

                                    }
                                }).show();
                        break;
                        
                    case R.id.img_edit:
                        Bundle bundle = new Bundle() ;
                        // The entity is handed to the edit screen under the key "address_entity";
                        // the cast only succeeds if UserAddressEntity is Serializable at runtime.
                        bundle.putSerializable("address_entity",(Serializable) mAddList.get(position));
                        goTo(mContext,AddUserAddressActivity.class,bundle);
                        break;
                        
                    case R.id.rl_set_defaul:  // 设置为默认地址
                        // Tapping the current default address does nothing, so no dialog is shown.
                        if (mAddList.get(position).isDefaultStatus()){
                            return;
                        }

                        new GlobalConfirmDialog(mContext, "提示", "确认更换默认地址", "取消", "确定",
                                new GlobalConfirmDialog.DialogListener() {
                                    @Override
                                    public void confirmCallback() {
                                        showLoadingDialog();
                                        mPresenter.setDefaulAddress(mAddList.get(position).getId(),position);
                                    }

                                    @Override
                                    public void cancelCallback() {

                                    }
                                }).show();
                        break;
                }
            }
        });
    }

    @Override
    public void userUpdaateDefaultAddress(BaseBean baseBean,int positon) {
        // 刷新地址列表
        mPresenter.getUserReceiveAddress(false);
    }

    @Override
    public void userDeleteAddress(BaseBean baseBean,int position) {
        // Only code 0 counts as success. The row is removed from the adapter at once, and the full
        // list is fetched again 1000 ms later.
        if (baseBean.getCode() == 0){
            mAdapter.remove(position);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getUserReceiveAddress(false);
                }
            },1000);
        }
    }

    @Override
    public void delBatchAddress() {
        hideDialogLoading();

        mPresenter.getUserReceiveAddress(false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                manageUserReceiveAddress();
            }
        });
    }

    @Override
    public void showError(String msg) {
        hideDialogLoading();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    @Override
    public void onGetMessage(EventMessage msg){
        // Only the "data_add_success" message triggers a reload; all other event messages are
        // ignored.
        if (msg.msg.equals("data_add_success")){
            mPresenter.getUserReceiveAddress(false);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Asks for dark status-bar icons when a controller is available for the decor view.
        WindowInsetsControllerCompat windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsControllerCompat != null){
            windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    public AddressPresenter createPresenter() {
        // The presenter is built over an AddressManageImpl instance.
        return new AddressPresenter(new AddressManageImpl());
    }

    /**
     * The callbacks from here down satisfy the shared contract interface but are left empty, so
     * this screen ignores those results.
     */
    @Override
    public void getFillinAddressInfoSuccess(FillinAddressEntity info) {

    }

    @Override
    public void addUserAddressSuccess(BaseBean baseBean) {

    }

    @Override
    public void updateAddressSuccess(BaseBean baseBean) {

    }

    @Override
    public void getProvinceDatasSuccess(List<GlobalAreaEntity> provinceList) {

    }

    @Override
    public void getProvinceByCitySuccess(QueryProEntity entity) {

    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void logOut(BaseBean baseBean) {

    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }
}
