/*
 * Confirms an order before it is placed. The product list and a mode code come in through the
 * intent extras, and the screen shows either one product with its selected SKU or a horizontal
 * strip of several products, along with tax-included and tax totals. The user picks a delivery
 * method, a payment method, a delivery address and an optional invoice. The presenter loads
 * addresses and invoices and answers through the CreatOrderView callbacks. Settlement is a chain:
 * fetch an order number, build the JSON body in commitOrder, create the order, then open the
 * online or offline payment screen that matches PAY_TYPE_CODE. EventBus messages reload the
 * address or invoice lists after they are edited elsewhere.
 */
package com.cydalio.transcendware.inquiry.view;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.activity.AddUserAddressActivity;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.CommitOrderLayoutBinding;
import com.cydalio.transcendware.dialog.AddressManageDialog;
import com.cydalio.transcendware.dialog.CreatOrderProductListDialog;
import com.cydalio.transcendware.dialog.FapiaoManageDialog;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.CreatOrderContract;
import com.cydalio.transcendware.order.CreatOrderImpl;
import com.cydalio.transcendware.order.CreatOrderPresenter;
import com.cydalio.transcendware.order.adapter.ManyProductAdapter;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order.payview.PayOfflineActivity;
import com.cydalio.transcendware.order.payview.PayOnlineActivity;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认询价单
 */
public class ConfirmInquiryOrderActivity extends BaseActivity<CommitOrderLayoutBinding,
        CreatOrderPresenter> implements CreatOrderContract.CreatOrderView {

    /**
     * Invoices from the latest getUserInvoiceSuccess, replaced rather than merged on each reload,
     * and handed to FapiaoManageDialog when the invoice row is tapped.
     */
    private List<InvoiceListEntity> mInvoList = new ArrayList<>();
    /**
     * Addresses from the latest getUserAddressDatas, passed to AddressManageDialog and pushed into
     * it again after a default change or a delete.
     */
    private List<UserAddressEntity> mUserAddList = new ArrayList<>();
    /**
     * Recreated on every tap of the address row and kept here so that later reloads can update the
     * open dialog and setDialogCallback can attach its listener.
     */
    private AddressManageDialog mAddressDialog;//地址管理Dialog
    private ManyProductAdapter manyProductAdapter;
    /**
     * Products passed in under "product_list". Totals and commitOrder read only the first SKU of
     * each product in multi-product mode.
     */
    private List<ProductDetailEntity> mGoodsList = new ArrayList<>();//产品数据集合
    /**
     * Set only in single-product mode (code 100), to the first element of mGoodsList.
     */
    private ProductDetailEntity mProEntity;
    /**
     * Recreated on every tap of the invoice row. getUserInvoiceSuccess pushes new data into it
     * only while it is showing.
     */
    private FapiaoManageDialog mFpManageDailog;
    /**
     * Invoice picked in the dialog. While it is null, commitOrder sends isInvoice 0 and no invoice
     * fields.
     */
    private InvoiceListEntity mInvoiceEntity;
    /**
     * Delivery address, set from the default entry of a loaded list or from the dialog's select
     * callback. Settlement is refused while it is null.
     */
    private UserAddressEntity mUserAddressEntity;

    /**
     * 100 checks radioHqzf and sends deliveryType 0. Any other value checks radioYhzf and sends
     * deliveryType 1.
     */
    private int SEND_PRODUCT_TYPE_CODE = 100;//发货方式类别Code
    /**
     * 100 means online payment: payType 0 and PayOnlineActivity after the order is created. Any
     * other value gives payType 1 and PayOfflineActivity.
     */
    private int PAY_TYPE_CODE = 100;//支付方式类别Code

    //最终价格属性参数
    private int FINAL_PRODUCT_COUNT = 0;//产品数量
    /**
     * Sum of buyCount × marketPrice rounded to two decimals. It is shown both as the product price
     * and as the overall total.
     */
    private double FINAL_PRODUCT_TAX_PRICE = 0;//含税价格
    /**
     * Market-price total minus untaxed-price total. For example, count 2 at market 11.30 and
     * untaxed 10.00 gives 22.60 − 20.00 = 2.60.
     */
    private double FINAL_PRODUCT_UNTAX_PRICE = 0;//税额
    /**
     * Filled in by getOrderNumberSuccess just before commitOrder runs, and sent as orderNo.
     */
    private String ORDER_NUMBER = "";//订单编号

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public CreatOrderPresenter createPresenter() {
        // Presenter built around the CreatOrderImpl model. Its results come back through the
        // CreatOrderView methods further down.
        return new CreatOrderPresenter(new CreatOrderImpl());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without extras no product is shown, but the radio defaults and the address and invoice
        // loads below still run.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mGoodsList = (List<ProductDetailEntity>) extras.getSerializable("product_list");
            // 100 selects single-product display and 200 selects multi-product display. Any other
            // value leaves both product rows as the layout defines them.
            int creatCode = extras.getInt("creat_order_code");
            if (creatCode == 100) {
                mProEntity = mGoodsList.get(0);
                viewBinding.rlManyProduct.setVisibility(View.GONE);
                viewBinding.rlSingleProduct.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mProEntity.getPhotoUrl()).into(viewBinding.imgProduct);
                viewBinding.tvProductName.setText(mProEntity.getProductName());
                // Each selected SKU overwrites the displayed fields and totals, so the last
                // selected one wins. With none selected, the totals stay 0.
                for (ProductListEntity.ProductSkuVOList skuEntity : mProEntity.getSkus()) {
                    if (skuEntity.isSelect()) {
                        viewBinding.tvProductType1.setText(skuEntity.getProductModel());
                        viewBinding.tvProductInfoPriceAvlue.setText("¥ " + skuEntity.getUntaxedPrice());
                        viewBinding.tvProductCount.setText("" + skuEntity.getBuyCount());
                        FINAL_PRODUCT_COUNT = skuEntity.getBuyCount();
                        // a is the untaxed total, b the tax-included market total and c their
                        // difference. For example, 3 units at untaxed 10.00 and market 11.30 give
                        // a = 30.00, b = 33.90 and c = 3.90. A non-numeric price string makes
                        // parseDouble throw NumberFormatException.
                        double a = skuEntity.getBuyCount() * Double.parseDouble(skuEntity.getUntaxedPrice());
                        double b = skuEntity.getBuyCount() * Double.parseDouble(skuEntity.getMarketPrice());
                        double c = b - a;
                        viewBinding.tvProductPrice.setText("¥ " + DoubleTrans.fromatDoubleTwo(b));
                        FINAL_PRODUCT_TAX_PRICE = DoubleTrans.fromatDoubleTwo(b);
                        viewBinding.tvProductTaxprice.setText("¥ " + DoubleTrans.fromatDoubleTwo(c));
                        FINAL_PRODUCT_UNTAX_PRICE = DoubleTrans.fromatDoubleTwo(c);
                        viewBinding.tvAllPriceValue.setText("¥ " + DoubleTrans.fromatDoubleTwo(b));
                    }
                }
            } else if (creatCode == 200) {
                viewBinding.rlManyProduct.setVisibility(View.VISIBLE);
                viewBinding.rlSingleProduct.setVisibility(View.GONE);
                setManyProductDatas();
            }
        }
        // Both codes start at 100, so on first load the Hqzf and online-payment radios are the
        // ones checked.
        if (SEND_PRODUCT_TYPE_CODE == 100) {
            viewBinding.radioHqzf.setChecked(true);
        } else {
            viewBinding.radioYhzf.setChecked(true);
        }

        if (PAY_TYPE_CODE == 100) {
            viewBinding.radioPayOnline.setChecked(true);
        } else {
            viewBinding.radioPayOffline.setChecked(true);
        }
        // false means a loaded address list is not pushed into any dialog. The results arrive in
        // getUserAddressDatas and getUserInvoiceSuccess.
        mPresenter.getUserReceiveAddress(false);
        mPresenter.getUserInvoiceDataList();
    }

    /**
     * 处理多个产品展示
     */
    private void setManyProductDatas() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Products appear as a horizontal row of images.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.rvProduct.setLayoutManager(linearLayoutManager);
        manyProductAdapter = new ManyProductAdapter(mContext, R.layout.creat_order_top_product_img_item, mGoodsList);
        viewBinding.rvProduct.setAdapter(manyProductAdapter);
        viewBinding.tvAllProductCount.setText("共" + mGoodsList.size() + "件");
        viewBinding.tvProductCount.setText("" + mGoodsList.size());
        // In this mode the count is the number of products, not the sum of their buy counts.
        FINAL_PRODUCT_COUNT = mGoodsList.size();
        double a = 0;
        double b = 0;
        // a accumulates market-price totals and b untaxed totals, each rounded after every
        // addition. For example, 2 × 11.30 then 1 × 5.65 gives a = 22.60 and then a = 28.25.
        for (ProductDetailEntity productDeteailEntity : mGoodsList) {
            double tax = productDeteailEntity.getSkus().get(0).getBuyCount() * Double.parseDouble(productDeteailEntity.getSkus().get(0).getMarketPrice());
            a += tax;
            a = DoubleTrans.fromatDoubleTwo(a);
            double untax = productDeteailEntity.getSkus().get(0).getBuyCount() * Double.parseDouble(productDeteailEntity.getSkus().get(0).getUntaxedPrice());
            b += untax;
            b = DoubleTrans.fromatDoubleTwo(b);
        }
        // The tax amount is the rounded difference between the two running totals.
        double c = a - b;
        c = DoubleTrans.fromatDoubleTwo(c);
        FINAL_PRODUCT_TAX_PRICE = a;
        FINAL_PRODUCT_UNTAX_PRICE = c;
        // These totals are concatenated as raw doubles, so a value such as 28.2 is shown without a
        // trailing zero.
        viewBinding.tvProductPrice.setText("¥ " + a);
        viewBinding.tvProductTaxprice.setText("¥ " + c);
        viewBinding.tvAllPriceValue.setText("¥ " + a);

        // A tap on any item, whatever its position, opens the full product list dialog.
        manyProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CreatOrderProductListDialog productListDialog = new CreatOrderProductListDialog(mContext, R.layout.dialog_creat_order_product_layout, mGoodsList, false);
                productListDialog.show();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The status bar drawable is applied again every time the window focus changes.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        WindowInsetsControllerCompat windowInsetsController =
                ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        // getWindowInsetsController can return null. When it does not, the status bar gets dark
        // icons.
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
    }

    @OnClick({R.id.tv_settlement,
            R.id.img_back, R.id.rl_hqzf, R.id.rl_payonline, R.id.rl_yhzf,
            R.id.rl_payoffline, R.id.rl_address, R.id.rl_fapiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_settlement:
                // Only the address is required before settlement. The invoice is optional.
                if (null == mUserAddressEntity) {
                    ToastUtil.showShort(mContext, "请填写收货地址");
                    return;
                }
                // This loading dialog is hidden in commitOrderSuccess, or when a request fails.
                showLoadingDialog();
                // The order number must be fetched first. getOrderNumberSuccess then builds the
                // body and submits the order.
                mPresenter.getOrderNumber();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_hqzf:
                // Each pair of radios is set by hand so that exactly one in the pair is checked
                // and matches the stored code.
                SEND_PRODUCT_TYPE_CODE = 100;
                viewBinding.radioHqzf.setChecked(true);
                viewBinding.radioYhzf.setChecked(false);
                break;
            case R.id.rl_yhzf:
                SEND_PRODUCT_TYPE_CODE = 200;
                viewBinding.radioHqzf.setChecked(false);
                viewBinding.radioYhzf.setChecked(true);
                break;
            case R.id.rl_payonline:
                PAY_TYPE_CODE = 100;
                viewBinding.radioPayOnline.setChecked(true);
                viewBinding.radioPayOffline.setChecked(false);
                break;
            case R.id.rl_payoffline:
                PAY_TYPE_CODE = 200;
                viewBinding.radioPayOnline.setChecked(false);
                viewBinding.radioPayOffline.setChecked(true);
                break;
            case R.id.rl_address:
                // A new dialog is built on each tap from the current list and selection. Its
                // listener can only be attached after it exists, hence the setDialogCallback call.
                mAddressDialog = new AddressManageDialog(mContext, R.layout.address_manage_layout, mUserAddList,mUserAddressEntity);
                mAddressDialog.setCanceledOnTouchOutside(true);
                mAddressDialog.show();
                setDialogCallback();
                break;
            case R.id.rl_fapiao:
                mFpManageDailog = new FapiaoManageDialog(mContext, R.layout.dialog_fapiao_manage, mInvoList,mInvoiceEntity);
                mFpManageDailog.show();
                // setDialogCallback attaches listeners to both dialogs if they exist, whichever
                // one was just opened.
                setDialogCallback();
                break;
        }
    }

    /**
     * 生成订单参数
     */
    private JSONObject commitOrder() {
        // Builds the create-order body from the goods list, the delivery and payment codes,
        // mUserAddressEntity and the optional invoice. Settlement only reaches this point with a
        // non-null address. Any JSONException is rethrown unchecked.
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (ProductDetailEntity productDetailEntity : mGoodsList) {
                JSONObject jsonObjectItem = new JSONObject();
                // One item per product, using only that product's first SKU.
                jsonObjectItem.put("skuId", productDetailEntity.getSkus().get(0).getId());
                jsonObjectItem.put("count", productDetailEntity.getSkus().get(0).getBuyCount());
                // A cartId of 0 counts as absent, so the key is left out.
                if (productDetailEntity.getCartId() != 0) {
                    jsonObjectItem.put("cartId", productDetailEntity.getCartId());
                }
                jsonArray.put(jsonObjectItem);
            }
            jsonObject.put("items",jsonArray);
            if (SEND_PRODUCT_TYPE_CODE == 100) {
                jsonObject.put("deliveryType", 0);
            } else {
                jsonObject.put("deliveryType", 1);
            }
            JSONObject receiverObject = new JSONObject();
            JSONObject receiverAreaCodeObject = new JSONObject();
            receiverAreaCodeObject.put("provinceAreaCode", mUserAddressEntity.getProvinceAreaId());
            receiverAreaCodeObject.put("cityAreaCode", mUserAddressEntity.getCityAreaId());
            receiverAreaCodeObject.put("countyAreaCode", mUserAddressEntity.getCountyAreaId());
            jsonObject.put("receiverAreaCode", receiverAreaCodeObject);
            jsonObject.put("receiverName", mUserAddressEntity.getName());
            jsonObject.put("receiverDetailAddress", mUserAddressEntity.getDetailAddress());
            jsonObject.put("receiverMobile", mUserAddressEntity.getMobile());

            jsonObject.put("orderSourceType", 2);
            jsonObject.put("type", 0);

            if (PAY_TYPE_CODE == 100) {
                jsonObject.put("payType", 0);
            } else {
                jsonObject.put("payType", 1);
            }

            // Invoice fields are added only when an invoice has been picked.
            if (null != mInvoiceEntity) {
                jsonObject.put("isInvoice", 1);
                jsonObject.put("companyName",mInvoiceEntity.getCompanyName());
                jsonObject.put("taxpayerId",mInvoiceEntity.getTaxpayerId());
                jsonObject.put("registrationAddress",mInvoiceEntity.getRegistrationAddress());
                jsonObject.put("registeredPhone",mInvoiceEntity.getRegisteredPhone());
                jsonObject.put("bankName",mInvoiceEntity.getBankName());
                jsonObject.put("bankAccount",mInvoiceEntity.getBankAccount());

                jsonObject.put("payeeName",mInvoiceEntity.getPayeeName());
                // The payee phone is numeric, and 0 counts as absent.
                if (mInvoiceEntity.getPayeePhoneNumber() != 0) {
                    jsonObject.put("payeePhoneNumber",mInvoiceEntity.getPayeePhoneNumber());
                }

                jsonObject.put("payeeEmail",mInvoiceEntity.getPayeeEmail());
            }else {
                jsonObject.put("isInvoice", 0);
            }

            jsonObject.put("orderNo",ORDER_NUMBER);
            if (null != mInvoiceEntity) {
                jsonObject.put("inquiryNo",mInvoiceEntity.getOrderNo());
            }
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 设置收货地址及发票Dialog监听
     */
    private void setDialogCallback() {
        // Listeners are attached to whichever dialogs exist, so each call re-binds both of them.
        if (null != mAddressDialog) {
            mAddressDialog.setOnDialogListener(new AddressManageDialog.DialogListener() {
                @Override
                public void callBackDatas(UserAddressEntity addressEntity) {
                    // Asks the server to make this the default address. The loading dialog is
                    // hidden in userUpdaateDefaultAddress or showError.
                    mPresenter.updateDetaultAddress(addressEntity);
                    showLoadingDialog();
                }

                @Override
                public void callbackEdit(UserAddressEntity addressEntity) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address_entity", addressEntity);
                    // Opens the edit screen. When "data_add_success" arrives, onGetMessage reloads
                    // the list.
                    goTo(mContext, AddUserAddressActivity.class, bundle);
                }

                @Override
                public void callbackSelect(UserAddressEntity addressEntity) {
                    // A null selection is ignored, and the previous address stays in place.
                    if (null != addressEntity) {
                        mUserAddressEntity = addressEntity;
                        viewBinding.tvUserAddressInfo.setText("收货地址: " + addressEntity.getProvinceAreaName() + addressEntity.getCityAreaName() + addressEntity.getCountyAreaName() + addressEntity.getDetailAddress());
                    }
                }

                @Override
                public void callbackDelete(UserAddressEntity addressEntity) {
                    // The user must confirm before the delete request is sent.
                    showDeleteDialog(addressEntity);
                }
            });
        }

        if (null != mFpManageDailog) {
            mFpManageDailog.setOnDialogListener(new FapiaoManageDialog.DialogListener() {
                @Override
                public void callBackDatas(InvoiceListEntity invoiceListEntity, int index) {
                    // Stores the chosen invoice for commitOrder and shows its company name.
                    mInvoiceEntity = invoiceListEntity;
                    viewBinding.tvInvoiceInfo.setText(invoiceListEntity.getCompanyName());
                }
            });
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(EventMessage eventMessage) {
        // An added or edited address reloads the addresses without refreshing a dialog, and an
        // added invoice reloads the invoices.
        if (eventMessage.msg.equals("data_add_success")) {
            mPresenter.getUserReceiveAddress(false);
        } else if (eventMessage.msg.equals("fapiao_add_success")) {
            mPresenter.getUserInvoiceDataList();
        }
    }

    @Override
    public void logOut(BaseBean baseBean) {

    }

    @Override
    public void loginLost(BaseBean baseBean) {

    }

    private void showDeleteDialog(UserAddressEntity addressEntity) {
        GlobalConfirmDialog logoutDialog = new GlobalConfirmDialog(mContext,
                "提示", "确认删除该收货地址？", "取消", "确定",
                new GlobalConfirmDialog.DialogListener() {
                    @Override
                    public void confirmCallback() {
                        // The result arrives in userDeleteAddress, which reloads with refresh on
                        // success.
                        mPresenter.deleteAddress(addressEntity.getId());
                    }

                    @Override
                    public void cancelCallback() {

                    }
                });
        logoutDialog.show();
    }

    @Override
    public void getUserAddressDatas(List<UserAddressEntity> datas, boolean hasFresh) {
        mUserAddList = datas;

        // If several addresses are flagged default, the last one wins. If none is, any previously
        // selected address stays.
        for (UserAddressEntity addressEntity : datas) {
            if (addressEntity.getDefaultStatus()) {
                mUserAddressEntity = addressEntity;
                viewBinding.tvUserAddressInfo.setText("收货地址: " + addressEntity.getProvinceAreaName() + addressEntity.getCityAreaName() + addressEntity.getCountyAreaName() + addressEntity.getDetailAddress());
            }
        }

        // hasFresh is true only for reloads that follow a default change or a delete, so an open
        // dialog receives the new list.
        if (hasFresh) {
            if (null != mAddressDialog) {
                mAddressDialog.setNewDatas(mUserAddList);
            }
        }
    }

    @Override
    public void userUpdaateDefaultAddress(BaseBean baseBean) {
        hideDialogLoading();
        // A non-zero code only hides the loading dialog.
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
    public void getUserInvoiceSuccess(List<InvoiceListEntity> datas) {
        mInvoList = datas;

        for (InvoiceListEntity entity : mInvoList) {
            // Entries whose getDefaultInvoice() is 0 are pre-marked as selected for the dialog.
            // This does not set mInvoiceEntity, so no invoice is sent until the user picks one.
            if (entity.getDefaultInvoice() == 0) {
                entity.setSelected(true);
            }
        }

        if (null != mFpManageDailog) {
            // A dialog that is not showing keeps its old list. The next tap builds a fresh dialog
            // from mInvoList anyway.
            if (mFpManageDailog.isShowing()) {
                mFpManageDailog.setNewDatas(mInvoList);
            }
        }
    }

    @Override
    public void getOrderNumberSuccess(BaseBean baseBean) {
        // On code 0 the number is stored and the order is submitted. Otherwise the loading dialog
        // is closed without a message.
        if (baseBean.getCode() == 0) {
            // The response data is cast straight to String.
            ORDER_NUMBER = (String) baseBean.getData();
            JSONObject jsonObject = commitOrder();
            mPresenter.creatOrder(jsonObject);
        } else {
            hideDialogLoading();
        }
    }

    @Override
    public void commitOrderSuccess(BaseBean<OrderDataEntity.Records> baseBean) {
        // The loading dialog is hidden whether or not the order was created.
        hideDialogLoading();
        if (baseBean.getCode() == 0) {
            // Tells other subscribers to refresh, passes the created order record to the payment
            // screen chosen by PAY_TYPE_CODE, then closes this screen.
            EventBus.getDefault().post(new EventMessage("data_refresh_event"));
            Bundle bundle = new Bundle();
            bundle.putSerializable("order_info",baseBean.getData());
            if (PAY_TYPE_CODE == 100) {
                goTo(mContext, PayOnlineActivity.class,bundle);
            } else {
                goTo(mContext, PayOfflineActivity.class,bundle);
            }

            finish();
        }
    }

    @Override
    public void orderRefundSuccess(BaseBean baseBean) {

    }

    @Override
    public void showError(String msg) {
        // Every failed request ends the loading dialog and shows the message.
        hideDialogLoading();
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }
}
