/*
 * Shows one inquiry order's quoted products, lets the user pick rows and adjust quantities, and
 * hands the picked rows to the order confirmation screen. initData asks the presenter for the
 * order, and the reply arrives in getInquiryOrderSuccess, which fills the header, clamps each
 * row's count and builds the adapter over the same list it keeps in mProList. Row taps and
 * quantity edits change that shared list in place. Count edits go to the presenter, whose reply in
 * updateCountCarSuccess recomputes the total through setSelectDatas. The settlement button
 * converts the selected rows into product entities for ConfirmOrderActivity.
 */
package com.cydalio.transcendware.inquiry.view;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.InquiryOrderDetailLayoutBinding;
import com.cydalio.transcendware.dialog.GlobalInputNumberDialog;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.inquiry.InquiryContract;
import com.cydalio.transcendware.inquiry.InquiryImpl;
import com.cydalio.transcendware.inquiry.InquiryPresenter;
import com.cydalio.transcendware.inquiry.adapter.InquiryDetailAdapter;
import com.cydalio.transcendware.inquiry.entity.InquiryOrderEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.orderview.ConfirmOrderActivity;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.time.TimeTools;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 询价单详情
 */
public class InquiryOrderDetailActivity extends BaseActivity<InquiryOrderDetailLayoutBinding, InquiryPresenter> implements InquiryContract.InquiryOrderView {

    /**
     * Inquiry number read from the "inquiryNo" extra and sent with the list request; stays "" when
     * the activity starts without extras.
     */
    private String mOrderNum = "";
    /**
     * Last response from the presenter, null until getInquiryOrderSuccess runs; the row handlers
     * read the quote state of its first record, and they are only installed after this field is
     * set.
     */
    private InquiryOrderEntity mInquirOrderEntity;
    /**
     * Replaced by the response's product list, and the adapter is given this same instance, so
     * selection and count changes made here show up after notifyDataSetChanged; it can become null
     * if the response carries no list.
     */
    private List<InquiryOrderEntity.InquiryProductList> mProList = new ArrayList<>();
    private InquiryDetailAdapter mProAdapter;
    /**
     * Running total of the selected rows, reset to zero at the start of each setSelectDatas call.
     */
    private double mTaxPrice = 0.00;
    //全选
    private int SELECT_ALL_CODE = 100;
    /**
     * Page number for the request; this class only sends page 1.
     */
    private int mCuttentPage = 1;
    private int mTotalCount = 0;


    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    /**
     * The presenter is created with an InquiryImpl as its data source.
     */
    @Override
    public InquiryPresenter createPresenter() {
        return new InquiryPresenter(new InquiryImpl());
    }

    /**
     * Sets the title and bottom bar, then requests the order. Either getInquiryOrderSuccess or
     * showError dismisses the loading dialog shown here; without extras nothing is requested and
     * the list stays empty.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("查看详情");
        viewBinding.includeBottom.tvSettlement.setText("立即下单");
        viewBinding.includeBottom.rlPriceTongji.setVisibility(View.VISIBLE);
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mOrderNum = mBundle.getString("inquiryNo");
            showLoadingDialog();
            mPresenter.getMyOrderList(-1, mOrderNum, mCuttentPage);
        }
    }

    /**
     * ButterKnife routes the select-all row, the settlement button and the back arrow here.
     */
    @OnClick({R.id.relative_choose, R.id.tv_settlement, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_choose:
                // The select-all toggle does nothing while there are no rows.
                if (mProList == null || mProList.size() == 0) return;
                // A value of 100 means the next tap selects all and 200 means it clears all;
                // setAllSelect, setAllUnSelect and the row handler keep this value and the radio
                // button in step.
                if (SELECT_ALL_CODE == 100) {
                    setAllSelect();
                } else {
                    //全不选
                    setAllUnSelect();
                }
                // The total depends on which rows are selected, so it is recomputed before the
                // list is redrawn.
                setSelectDatas();
                if (mProAdapter != null) mProAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_settlement:
                List<ProductDetailEntity> mPrllist = new ArrayList<>();
                if (mProList == null) mProList = new ArrayList<>();
                // Each selected row becomes one ProductDetailEntity holding a single SKU that is
                // already marked selected and carries the row's count as its buy count.
                for (InquiryOrderEntity.InquiryProductList productList : mProList) {
                    if (productList.isSelect()) {
                        ProductDetailEntity mProductList = new ProductDetailEntity();
                        List<ProductListEntity.ProductSkuVOList> mSkuList = new ArrayList<>();
                        mProductList.setPhotoUrl(productList.getProductPhotoUrl());
                        mProductList.setProductName(productList.getProductName());
                        mProductList.setInquiryNo(productList.getInquiryNo());
                        mProductList.setDeliveryAttributes(productList.getDeliveryAttributes());
                        ProductListEntity.ProductSkuVOList mSkuBean = new ProductListEntity.ProductSkuVOList();
                        mSkuBean.setSelect(true);
                        mSkuBean.setSkuPhotoUrl(productList.getProductPhotoUrl());
                        mSkuBean.setId(productList.getProductSkuId());
                        mSkuBean.setBuyCount(productList.getOrderNum());
                        mSkuBean.setProductModel(productList.getProductModel());
                        // Prices are multiplied by 100.0 before being stored, and the first two
                        // become strings; e.g. a market price of 12.5 is stored as "1250.0".
                        mSkuBean.setMarketPrice(String.valueOf(productList.getMarketPrice() * 100.0));
                        mSkuBean.setUntaxedPrice(String.valueOf(productList.getUntaxedPrice() * 100.0));
                        mSkuBean.setUpMarketPrice((double) (productList.getUpMarketPrice() * 100.0));
                        mSkuList.add(mSkuBean);
                        mProductList.setSkus(mSkuList);
                        mPrllist.add(mProductList);
                    }
                }
                // With nothing selected the user gets a toast and stays on this screen.
                if (mPrllist.size() == 0) {
                    ToastUtil.showShort(mContext, "请选择商品");
                    return;
                }
                Bundle mBunlde = new Bundle();
                mBunlde.putSerializable("product_list", (Serializable) mPrllist);
                // The creation code is 200 for several products and 100 for exactly one. The flags
                // tell the confirm screen that the order comes from an inquiry and that counts
                // cannot be changed there.
                if (mPrllist.size() > 1) {
                    mBunlde.putInt("creat_order_code", 200);
                } else {
                    mBunlde.putInt("creat_order_code", 100);
                }
                mBunlde.putBoolean("is_from_inquiry_order", true);
                mBunlde.putBoolean("can_set_count", false);
                goTo(mContext, ConfirmOrderActivity.class, mBunlde);
                // This screen is closed once the confirm screen has been started.
                finish();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }


    /**
     * 设置商品列表针对具体位置的点击
     */
    private void setAdapterClick() {
        // Called from getInquiryOrderSuccess right after the adapter is built; it does nothing if
        // there is no adapter.
        if (mProAdapter != null) {
            mProAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.radio:
                        case R.id.relaitve_choose:
                            // A quote state of 3 blocks every row action, and the same state hides
                            // the bottom bar. A row whose isAnyEmpty is 1 is also blocked.
                            if (mInquirOrderEntity.getRecords().get(0).getQuoteState() == 3) {
                                ToastUtil.showShort(mContext, "该订单已失效");
                                return;
                            }
                            if (mProList.get(position).getIsAnyEmpty() == 1) {
                                ToastUtil.showShort(mContext, "该商品已经下架");
                                return;
                            }
                            // Toggles only the tapped row. The scan below then checks the
                            // select-all radio and sets the code to 200 only when every row,
                            // including any blocked row, is selected.
                            if (mProList.get(position).isSelect()) {
                                mProList.get(position).setSelect(false);
                            } else {
                                mProList.get(position).setSelect(true);
                            }
                            mProAdapter.notifyDataSetChanged();
                            boolean isSelect = true;
                            for (InquiryOrderEntity.InquiryProductList bean : mProList) {
                                if (!bean.isSelect()) {
                                    isSelect = false;
                                }
                            }
                            if (isSelect) {
                                viewBinding.includeBottom.radioChoose.setChecked(true);
                                SELECT_ALL_CODE = 200;
                            } else {
                                viewBinding.includeBottom.radioChoose.setChecked(false);
                                SELECT_ALL_CODE = 100;
                            }
                            setSelectDatas();
                            break;
                        case R.id.tv_minus://减少
                            if (mInquirOrderEntity.getRecords().get(0).getQuoteState() == 3) {
                                ToastUtil.showShort(mContext, "该订单已失效");
                                return;
                            }
                            if (mProList.get(position).getIsAnyEmpty() == 1) {
                                ToastUtil.showShort(mContext, "该商品已经下架");
                                return;
                            }
                            // Decrement stops exactly at the minimum purchase quantity. Otherwise
                            // the row's count is lowered locally first and then sent to the server
                            // by row id; updateCountCarSuccess refreshes the total.
                            if (mProList.get(position).getOrderNum() == mProList.get(position).getMinQuantity()) {
                                ToastUtil.showShort(mContext, "不得低于商品起购量");
                                return;
                            } else {
                                showLoadingDialog();
                                mProList.get(position).setOrderNum(mProList.get(position).getOrderNum() - 1);
                                mPresenter.updateProductCount(mProList.get(position).getId(), mProList.get(position).getOrderNum());
                            }
                            break;
                        case R.id.tv_add://增加
                            if (mInquirOrderEntity.getRecords().get(0).getQuoteState() == 3) {
                                ToastUtil.showShort(mContext, "该订单已失效");
                                return;
                            }
                            if (mProList.get(position).getIsAnyEmpty() == 1) {
                                ToastUtil.showShort(mContext, "该商品已经下架");
                                return;
                            }
                            // A maximum of 0 means no upper limit. e.g. with max 10 and count 10
                            // the tap is refused; with count 9 the count becomes 10 and is sent.
                            if (mProList.get(position).getMaxQuantity() != 0 && mProList.get(position).getOrderNum() == mProList.get(position).getMaxQuantity()) {
                                ToastUtil.showShort(mContext, "不得大于商品限购量");
                                return;
                            } else {
                                showLoadingDialog();
                                mProList.get(position).setOrderNum(mProList.get(position).getOrderNum() + 1);
                                mPresenter.updateProductCount(mProList.get(position).getId(), mProList.get(position).getOrderNum());
                            }
                            break;
                        case R.id.tv_count:
                            if (mInquirOrderEntity.getRecords().get(0).getQuoteState() == 3) {
                                ToastUtil.showShort(mContext, "该订单已失效");
                                return;
                            }
                            if (mProList.get(position).getIsAnyEmpty() == 1) {
                                ToastUtil.showShort(mContext, "该商品已经下架");
                                return;
                            }
                            // The dialog opens with the current count. Its confirm callback
                            // refuses values above a nonzero maximum or below the minimum, then
                            // follows the same local-update-then-request path; e.g. with min 5 and
                            // max 0, entering 3 is refused and entering 500 is accepted.
                            GlobalInputNumberDialog mCountDialog = new GlobalInputNumberDialog(mContext, "请输入数量", "", "取消", "确定", mProList.get(position).getOrderNum(), new GlobalInputNumberDialog.DialogListener() {
                                @Override
                                public void confirmCallback(int number) {
                                    if (mProList.get(position).getMaxQuantity() != 0 && number > mProList.get(position).getMaxQuantity()) {
                                        ToastUtil.showShort(mContext, "不得大于商品限购量");
                                        return;
                                    }
                                    if (number < mProList.get(position).getMinQuantity()) {
                                        ToastUtil.showShort(mContext, "不得低于商品起购量");
                                        return;
                                    } else {
                                        showLoadingDialog();
                                        mProList.get(position).setOrderNum(number);
                                        mPresenter.updateProductCount(mProList.get(position).getId(), mProList.get(position).getOrderNum());
                                    }
                                }

                                @Override
                                public void cancelCallback() {

                                }
                            });
                            mCountDialog.show();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void getInquiryOrderSuccess(InquiryOrderEntity mData) {
        // Only the first record is used. An empty or null record list returns right after the
        // loading dialog is dismissed, leaving the header and rows unchanged.
        hideDialogLoading();
        mInquirOrderEntity = mData;
        List<InquiryOrderEntity.Records> mOrderList = mData.getRecords();
        if (mOrderList == null || mOrderList.size() == 0) return;
        InquiryOrderEntity.Records mOrderBean = mOrderList.get(0);
        viewBinding.tvUserName.setText("询价人:" + mOrderBean.getInquiryMobile());
        viewBinding.tvOrderNum.setText("询价单号:" + mOrderBean.getInquiryNo());
        viewBinding.tvOrderTime.setText("询价时间:" + TimeTools.Date2String(mOrderBean.getCreateTime()));
        // Quote states 0 to 3 map to quoting (red), quoted (green), revoked (grey) and expired
        // (grey, which also hides the bottom bar); any other value leaves the status text as it
        // was.
        if (mOrderBean.getQuoteState() == 0) {
            viewBinding.tvOrderStatus.setText("报价中");
            viewBinding.tvOrderStatus.setTextColor(mContext.getColor(R.color.color_f53f3f));
        } else if (mOrderBean.getQuoteState() == 1) {
            viewBinding.tvOrderStatus.setText("已报价");
            viewBinding.tvOrderStatus.setTextColor(mContext.getColor(R.color.color_28c445));
        } else if (mOrderBean.getQuoteState() == 2) {
            viewBinding.tvOrderStatus.setText("已撤销");
            viewBinding.tvOrderStatus.setTextColor(mContext.getColor(R.color.color_ff999999));
        } else if (mOrderBean.getQuoteState() == 3) {
            viewBinding.tvOrderStatus.setText("已失效");
            viewBinding.tvOrderStatus.setTextColor(mContext.getColor(R.color.color_ff999999));
            viewBinding.rlBottom.setVisibility(View.GONE);
        }
        List<InquiryOrderEntity.InquiryProductList> mPrList = mOrderBean.getInquiryProductList();
        // The field is replaced before the null check, so a missing list leaves mProList null;
        // onClick and setSelectDatas check for that.
        this.mProList = mPrList;
        if (mPrList == null || mPrList.size() == 0) return;
        for (InquiryOrderEntity.InquiryProductList productList : this.mProList) {
            // Every row gets the first record's validity time, formatted as a date only.
            productList.setValidityTime(TimeTools.Date2String(mInquirOrderEntity.getRecords().get(0).getValidityTime(), "yyyy-MM-dd"));
            // The starting count is clamped into the purchase range, with a maximum of 0 treated
            // as unlimited; e.g. with min 10 and max 50, count 3 becomes 10 and 80 becomes 50,
            // while with max 0 a count of 80 stays 80.
            if (productList.getOrderNum() < productList.getMinQuantity()) {
                productList.setOrderNum(productList.getMinQuantity());
            } else if (productList.getOrderNum() > productList.getMaxQuantity()) {
                if (productList.getMaxQuantity() != 0) {
                    productList.setOrderNum(productList.getMaxQuantity());
                }
            }
        }
        // The adapter receives the shared row list and the quote state.
        mProAdapter = new InquiryDetailAdapter(mContext, R.layout.include_inquiry_product_item, mProList, mOrderBean.getQuoteState());
        viewBinding.rvOrderList.setAdapter(mProAdapter);
        // Row listeners can only be attached once the adapter exists.
        setAdapterClick();
    }

    @Override
    public void updateCountCarSuccess(BaseBean mBean) {
        hideDialogLoading();
        // Only a code of 0 recomputes the total and redraws; any other code just dismisses the
        // loading dialog.
        if (mBean.getCode() == 0) {
            setSelectDatas();
            if (mProAdapter != null) mProAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void logOut(BaseBean baseBean) {

    }

    @Override
    public void showError(String errorMsg) {
        // Every failed request dismisses the loading dialog and shows the message as a toast.
        hideDialogLoading();
        ToastUtil.showShort(mContext, errorMsg);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The status bar background is reapplied each time the window's focus changes.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        // Requests dark status bar icons when the inset controller is available.
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
    }

    //计算选中商品的总价
    private void setSelectDatas() {
        // Adds up the selected rows and shows the result with two decimals. For VIP users a
        // nonzero up-market price is passed with factor 1.0, otherwise the market price is passed
        // with the user discount, and the result is multiplied by the count. For other users a
        // nonzero up-market price is passed together with the count to getCountVipPriceInt instead
        // of being multiplied; all helper results are parsed from strings.
        mTaxPrice = 0.00;
        if (mProList != null && mProList.size() != 0) {
            for (InquiryOrderEntity.InquiryProductList mProBean : mProList) {
                if (mProBean.isSelect()) {
                    if (AppConfig.USER_VIP) {
                        if (mProBean.getUpMarketPrice() != 0) {
                            mTaxPrice += Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(mProBean.getUpMarketPrice()), 1.0)) * mProBean.getOrderNum();
                        } else {
                            mTaxPrice += Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(mProBean.getMarketPrice()), AppConfig.USER_DISCOUNT)) * mProBean.getOrderNum();
                        }
                    } else {
                        if (mProBean.getUpMarketPrice() != 0) {
                            mTaxPrice += Double.parseDouble(DoubleTrans.getCountVipPriceInt(String.valueOf(mProBean.getUpMarketPrice()), mProBean.getOrderNum()));
                        } else {
                            mTaxPrice += Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(mProBean.getMarketPrice()), AppConfig.USER_DISCOUNT)) * mProBean.getOrderNum();
                        }
                    }
                }
            }
        }
        viewBinding.includeBottom.tvPriceInquiryValue.setText("¥" + DoubleTrans.fromatDoubleTwo(mTaxPrice));
    }


    /**
     * 选中处理
     */
    private void setAllSelect() {
        // Selects only rows whose isAnyEmpty is 0, so other rows keep their state; setting the
        // code to 200 makes the next tap clear all.
        SELECT_ALL_CODE = 200;
        for (InquiryOrderEntity.InquiryProductList proBean : mProList) {
            if (proBean.getIsAnyEmpty() == 0) proBean.setSelect(true);//选中
        }
        viewBinding.includeBottom.radioChoose.setChecked(true);
    }

    /**
     * 不选中
     */
    private void setAllUnSelect() {
        // Clears only rows whose isAnyEmpty is 0, and setting the code to 100 makes the next tap
        // select all.
        SELECT_ALL_CODE = 100;
        for (InquiryOrderEntity.InquiryProductList proBean : mProList) {
            if (proBean.getIsAnyEmpty() == 0) proBean.setSelect(false);
        }
        viewBinding.includeBottom.radioChoose.setChecked(false);
    }
}
