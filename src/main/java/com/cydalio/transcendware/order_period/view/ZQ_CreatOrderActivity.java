/*
 * Takes project, company, contact, delivery-time, remark and file data from the previous screen,
 * then lets the user pick a delivery address and an optional invoice before submitting a
 * credit-term order. Addresses and invoices are loaded through CreatOrderPresenter, and the view
 * callbacks below refresh mUserAddList, mInvoList and the open dialogs. Submitting happens in two
 * steps: getOrderNumber first, then creatOrder with a JSON body that buildOrder assembles from all
 * held fields. EventBus messages from the add-address and add-invoice screens trigger reloads. On
 * success the screen posts a refresh event and returns RESULT_OK.
 */
package com.cydalio.transcendware.order_period.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.activity.AddUserAddressActivity;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.ZqCreatOrderLayoutBinding;
import com.cydalio.transcendware.dialog.AddressManageDialog;
import com.cydalio.transcendware.dialog.FapiaoManageDialog;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.entity.CreatOrderSuccEntity;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.order_period.CreatOrderPresenter;
import com.cydalio.transcendware.order_period.OrderPeriodContract;
import com.cydalio.transcendware.order_period.OrderPeriodImpl;
import com.cydalio.transcendware.order_period.adapter.UploadFileAdapter;
import com.cydalio.transcendware.utils.datautil.FileUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账期订单确认：收货地址、发票，提交账期订单（bc-order）
 */
public class ZQ_CreatOrderActivity extends BaseActivity<ZqCreatOrderLayoutBinding, CreatOrderPresenter> implements OrderPeriodContract.CreatOrderView {

    /**
     * Replaced by the list from the extras when one is present; the file adapter is bound to
     * whichever list is held when initData runs.
     */
    private List<UserUploadFileEntity> mFileList = new ArrayList<>();
    private List<UserAddressEntity> mUserAddList = new ArrayList<>();
    private List<InvoiceListEntity> mInvoList = new ArrayList<>();
    private UserAddressEntity mUserAddressEntity;
    private InvoiceListEntity mInvoiceEntity;
    /**
     * Stays -1 until the invoice dialog reports a choice. It is only sent when mInvoiceEntity is
     * set, and the same dialog callback sets both.
     */
    private int INVOICE_TYPE_CODE = -1;
    private AddressManageDialog mAddressDialog;
    private FapiaoManageDialog mFpManageDailog;
    private String mProjectName, mCompanyName, mCompanyCode, mContractName, mContractPhone, mReceiverTime, mRemark;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public CreatOrderPresenter createPresenter() {
        return new CreatOrderPresenter(new OrderPeriodImpl());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("确认订单");
        viewBinding.includeTitle.imgBack.setOnClickListener(v -> finish());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Unchecked cast of the serialized extra; a value of another type fails here with a
            // ClassCastException.
            List<UserUploadFileEntity> files = (List<UserUploadFileEntity>) bundle.getSerializable("file_list");
            if (files != null) mFileList = files;
            mProjectName = bundle.getString("project_name");
            mCompanyName = bundle.getString("company_name");
            mCompanyCode = bundle.getString("company_code");
            mContractName = bundle.getString("contract_name");
            mContractPhone = bundle.getString("contract_phone");
            mReceiverTime = bundle.getString("receiver_time");
            // Only the remark gets a default (""); the other strings stay null when their extra is
            // absent.
            mRemark = bundle.getString("remark_info", "");
        }
        viewBinding.tvProjectName.setText(mProjectName);
        viewBinding.tvCompanyName.setText(mCompanyName);
        viewBinding.tvContractInfo.setText(mContractName + " " + mContractPhone);
        viewBinding.tvReceiverTime.setText(mReceiverTime);
        viewBinding.tvRemark.setText(mRemark);
        viewBinding.rvFiles.setLayoutManager(new LinearLayoutManager(mContext));
        UploadFileAdapter fileAdapter = new UploadFileAdapter(mContext, R.layout.attach_manage_list_item, mFileList);
        viewBinding.rvFiles.setAdapter(fileAdapter);
        // Only taps on the file-name child open a preview, using the suffix from the file name and
        // the stored URL.
        fileAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_file_name) {
                previewFiles(FileUtil.getFileSuffix(mFileList.get(position).getFileName()), mFileList.get(position).getFileUrl());
            }
        });
        View.OnClickListener listener = this::onClick;
        viewBinding.rlAddress.setOnClickListener(listener);
        viewBinding.rlFapiao.setOnClickListener(listener);
        viewBinding.tvCommitOrder.setOnClickListener(listener);
        // Passing false means the loaded list is not pushed into an address dialog; no dialog
        // exists yet at this point.
        mPresenter.getUserReceiveAddress(false);
        mPresenter.getUserInvoiceDataList();
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                // A new dialog is built on every tap from the current list and selection, and the
                // listener is attached afterwards through setAddressDialogListener.
                mAddressDialog = new AddressManageDialog(mContext, R.layout.address_manage_layout, mUserAddList, mUserAddressEntity);
                mAddressDialog.setCanceledOnTouchOutside(true);
                mAddressDialog.show();
                setAddressDialogListener();
                break;
            case R.id.rl_fapiao:
                mFpManageDailog = new FapiaoManageDialog(mContext, R.layout.dialog_fapiao_manage, mInvoList, mInvoiceEntity);
                mFpManageDailog.show();
                // Picking an invoice sets both the type code and the entity and shows the company
                // name. Nothing else sets mInvoiceEntity, so the order is sent without an invoice
                // until the user chooses one here.
                mFpManageDailog.setOnDialogListener((entity, invoiceType) -> {
                    INVOICE_TYPE_CODE = invoiceType;
                    mInvoiceEntity = entity;
                    viewBinding.tvInvoiceInfo.setText(entity.getCompanyName());
                });
                break;
            case R.id.tv_commit_order:
                // The address is the only precondition; with no address, no request is made and no
                // loading dialog is shown.
                if (mUserAddressEntity == null) {
                    ToastUtil.showShort(mContext, "请填写收货地址");
                    return;
                }
                // The loading dialog stays up across both requests and is hidden by a non-zero
                // order-number code, by commitOrderSuccess or by showError.
                showLoadingDialog();
                mPresenter.getOrderNumber();
                break;
        }
    }

    private void setAddressDialogListener() {
        // Setting a default address goes through userUpdaateDefaultAddress, which reloads the list
        // with isRefresh true so the open dialog gets the new data.
        mAddressDialog.setOnDialogListener(new AddressManageDialog.DialogListener() {
            @Override
            public void callBackDatas(UserAddressEntity entity) {
                showLoadingDialog();
                mPresenter.updateDetaultAddress(entity);
            }

            @Override
            public void callbackSelect(UserAddressEntity entity) {
                if (entity != null) {
                    showAddress(entity);
                }
            }

            @Override
            public void callbackDelete(UserAddressEntity entity) {
                // The delete request starts without a loading dialog, and userDeleteAddress
                // reloads the list on code 0.
                new GlobalConfirmDialog(mContext, "提示", "确认删除该收货地址？", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                    @Override
                    public void confirmCallback() {
                        mPresenter.deleteAddress(entity.getId());
                    }

                    @Override
                    public void cancelCallback() {
                    }
                }).show();
            }

            @Override
            public void callbackEdit(UserAddressEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("address_entity", entity);
                goTo(mContext, AddUserAddressActivity.class, bundle);
            }
        });
    }

    private void showAddress(UserAddressEntity entity) {
        mUserAddressEntity = entity;
        viewBinding.tvAddressNamePhone.setText(entity.getName() + " " + entity.getMobile());
        viewBinding.tvUserAddressInfo.setText(entity.getProvinceAreaName() + entity.getCityAreaName() + entity.getCountyAreaName() + entity.getDetailAddress());
    }

    /**
     * Expects mUserAddressEntity to be non-null, which the commit guard checks; the order number
     * comes from the first request.
     */
    private JSONObject buildOrder(String orderNo) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("orderNo", orderNo);
        json.put("orderSourceType", 2);
        json.put("projectName", mProjectName);
        json.put("companyName", mCompanyName);
        json.put("creditCode", mCompanyCode);
        json.put("projectLeaderName", mContractName);
        json.put("projectLeaderMobile", mContractPhone);
        json.put("expectedDeliveryTime", mReceiverTime);
        json.put("remark", mRemark);
        JSONArray files = new JSONArray();
        for (UserUploadFileEntity file : mFileList) {
            JSONObject item = new JSONObject();
            item.put("fileName", file.getFileName());
            item.put("fileType", FileUtil.getFileExtensionName(file.getFileName()));
            // Size is 0 when no local path is held. Otherwise it is File.length(), which is also 0
            // for a path that no longer exists, so a 2048-byte local file reports 2048 and a
            // server-only file reports 0.
            item.put("fileSize", TextUtils.isEmpty(file.getLocalPath()) ? 0 : new File(file.getLocalPath()).length());
            item.put("fileUrl", file.getFileUrl());
            files.put(item);
        }
        json.put("productFiles", files);
        // The three area ids are nested under receiverAreaCode, while name, mobile and detail
        // address sit at the top level.
        JSONObject areaCode = new JSONObject();
        areaCode.put("provinceAreaCode", mUserAddressEntity.getProvinceAreaId());
        areaCode.put("cityAreaCode", mUserAddressEntity.getCityAreaId());
        areaCode.put("countyAreaCode", mUserAddressEntity.getCountyAreaId());
        json.put("receiverAreaCode", areaCode);
        json.put("receiverName", mUserAddressEntity.getName());
        json.put("receiverMobile", mUserAddressEntity.getMobile());
        json.put("receiverDetailAddress", mUserAddressEntity.getDetailAddress());
        if (mInvoiceEntity != null) {
            json.put("isInvoice", 1);
            json.put("invoiceType", INVOICE_TYPE_CODE);
            json.put("invoiceCompanyName", mInvoiceEntity.getCompanyName());
            json.put("taxpayerId", mInvoiceEntity.getTaxpayerId());
            json.put("registrationAddress", mInvoiceEntity.getRegistrationAddress());
            json.put("registeredPhone", mInvoiceEntity.getRegisteredPhone());
            json.put("bankName", mInvoiceEntity.getBankName());
            json.put("bankAccount", mInvoiceEntity.getBankAccount());
            json.put("payeeName", mInvoiceEntity.getPayeeName());
            // A payee phone number of 0 is treated as absent and left out of the body.
            if (mInvoiceEntity.getPayeePhoneNumber() != 0) {
                json.put("payeePhoneNumber", mInvoiceEntity.getPayeePhoneNumber());
            }
            json.put("payeeEmail", mInvoiceEntity.getPayeeEmail());
        } else {
            json.put("isInvoice", 0);
        }
        return json;
    }

    @Override
    public void getOrderNumberSuccess(BaseBean baseBean) {
        if (baseBean.getCode() == 0) {
            try {
                // The order number is read by casting data to String, and the create request
                // starts only after this first call has succeeded. A JSONException from buildOrder
                // is rethrown unchecked.
                mPresenter.creatOrder(buildOrder((String) baseBean.getData()));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } else {
            // A non-zero code only closes the loading dialog; no message is shown here.
            hideDialogLoading();
        }
    }

    @Override
    public void commitOrderSuccess(BaseBean<CreatOrderSuccEntity> data) {
        hideDialogLoading();
        // On a non-zero code the dialog is closed but the screen stays open, so the user can
        // submit again.
        if (data.getCode() == 0) {
            ToastUtil.showShort(mContext, "订单提交成功");
            EventBus.getDefault().post(new EventMessage("data_refresh_event"));
            Intent intent = new Intent();
            // The result always carries an empty ArrayList under file_list_count.
            intent.putExtra("file_list_count", (Serializable) new ArrayList<UserUploadFileEntity>());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void getUserAddressDatas(List<UserAddressEntity> list, boolean isRefresh) {
        hideDialogLoading();
        // A null list becomes empty. The last item with default status wins because the loop does
        // not stop early; with none marked, the first item is used. For example, with addresses A,
        // B(default), C, B is shown; with none marked, A is shown.
        mUserAddList = list == null ? new ArrayList<>() : list;
        UserAddressEntity select = null;
        for (UserAddressEntity item : mUserAddList) {
            if (item.getDefaultStatus()) select = item;
        }
        if (select == null && !mUserAddList.isEmpty()) select = mUserAddList.get(0);
        if (select != null) {
            showAddress(select);
        } else {
            // With no addresses the selection is cleared, so a later commit is blocked by the
            // address check.
            mUserAddressEntity = null;
            viewBinding.tvAddressNamePhone.setText("");
            viewBinding.tvUserAddressInfo.setText("请选择收货地址");
        }
        // Only refresh loads push the list into an existing dialog; the initial load leaves it
        // alone.
        if (isRefresh && mAddressDialog != null) {
            mAddressDialog.setNewDatas(mUserAddList);
        }
    }

    @Override
    public void userUpdaateDefaultAddress(BaseBean baseBean) {
        hideDialogLoading();
        if (baseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "默认地址已更换");
            mPresenter.getUserReceiveAddress(true);
        }
    }

    @Override
    public void userDeleteAddress(BaseBean baseBean) {
        hideDialogLoading();
        if (baseBean.getCode() == 0) {
            ToastUtil.showShort(mContext, "地址删除成功");
            mPresenter.getUserReceiveAddress(true);
        }
    }

    @Override
    public void getUserInvoiceSuccess(List<InvoiceListEntity> list) {
        // Marks every entry whose getDefaultInvoice() is 0 as selected for the dialog. It does not
        // set mInvoiceEntity, so no invoice is attached until one is chosen.
        mInvoList = list == null ? new ArrayList<>() : list;
        for (InvoiceListEntity item : mInvoList) {
            if (item.getDefaultInvoice() == 0) {
                item.setSelected(true);
            }
        }
        // An invoice dialog that is closed keeps its old list; the next tap builds a new dialog
        // from mInvoList anyway.
        if (mFpManageDailog != null && mFpManageDailog.isShowing()) {
            mFpManageDailog.setNewDatas(mInvoList);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(EventMessage message) {
        super.onGetMessage(message);
        if (message.msg.equals("data_add_success")) {
            mPresenter.getUserReceiveAddress(true);
        } else if (message.msg.equals("fapiao_add_success")) {
            mPresenter.getUserInvoiceDataList();
        }
    }

    /**
     * Any request error closes the loading dialog, which ends a pending submission, and shows the
     * message.
     */
    @Override
    public void showError(String msg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void logOut(BaseBean baseBean) {
    }
}
