/*
 * Runs the order confirmation screen. It reads the goods list, a carried-over address and some
 * flags from the intent extras, then shows either a single-product or a multi-product price
 * breakdown, with freight looked up from the JSON rate table in AppConfig. The presenter loads
 * address and invoice lists in the background and returns them through the view callbacks. The
 * selection dialogs report the user's choices through listeners that update the shared fields.
 * Submission takes two presenter round trips: getOrderNumber, then creatOrder with the JSON built
 * by commitOrder. It then opens the online or offline pay screen according to PAY_TYPE_CODE.
 */
package com.cydalio.transcendware.order.orderview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.activity.AddUserAddressActivity;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.CommitOrderLayoutBinding;
import com.cydalio.transcendware.dialog.AddressManageDialog;
import com.cydalio.transcendware.dialog.ConfirmCreatOrderPruListDialog;
import com.cydalio.transcendware.dialog.FapiaoManageDialog;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.dialog.GlobalInputNumberDialog;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.main.activity.MainActivity;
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
import com.cydalio.transcendware.product.entity.TransCostEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;
import com.cydalio.transcendware.utils.manager.ActivityManager;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View side of the create-order contract. The presenter calls back into the overridden methods
 * below with address, invoice, order-number and order-creation results, and each UI action
 * forwards to mPresenter.
 */
public class ConfirmOrderActivity extends BaseActivity<CommitOrderLayoutBinding, CreatOrderPresenter> implements CreatOrderContract.CreatOrderView {

    private boolean mIsFromInquirOrder;//是否是询价订单
    private ManyProductAdapter manyProductAdapter;
    private FapiaoManageDialog mFpManageDailog;//发票管理
    /**
     * Takes priority over mUserAddressEntity, both in commitOrder and as the preselection in the
     * address dialog. It is cleared when the user picks an address in the dialog, or on a refresh
     * whose list no longer contains its id.
     */
    private UserAddressEntity mUserAddressFromCart;//购物车传递过来的地址
    /**
     * Set to the fetched default address, to the first address when none is default, or to the
     * dialog selection. Submission is refused while it is null.
     */
    private UserAddressEntity mUserAddressEntity; //地址管理    用户地址管理触屏传值
    private AddressManageDialog mAddressDialog;
    private List<UserAddressEntity> mUserAddList = new ArrayList<>();//用户收货地址集合
    private List<InvoiceListEntity> mInvoList = new ArrayList<>();//用户发票集合
    /**
     * Stays null until the invoice dialog reports a choice, and while null the request carries
     * isInvoice 0.
     */
    private InvoiceListEntity mInvoiceEntity;

    /**
     * Replaced wholesale by the multi-product dialog callbacks, which then rebuild the price panel
     * from the new list.
     */
    private List<ProductDetailEntity> mGoodsList = new ArrayList<>();//商品集合
    /**
     * Becomes deliveryType 0 in the request when 100, and 1 for any other value.
     */
    private int SEND_PRODUCT_TYPE_CODE = 100;//配送方式 100：货到支付 200：银行转账
    /**
     * Becomes payType 0 when 100 and 1 otherwise, and also decides whether PayOnlineActivity or
     * PayOfflineActivity opens after the order is created.
     */
    private int PAY_TYPE_CODE = 100;//支付方式 100:网上支付 200：货到付款
    /**
     * In single mode this is the selected SKU's buy count. In multi mode it is the number of list
     * entries, not the summed quantities.
     */
    private int FINAL_PRODUCT_COUNT = 0;//商品数量
    /**
     * Payable goods total before freight, rounded to two places: finalPrice in single mode, uprice
     * in multi mode.
     */
    private double FINAL_PRODUCT_TAX_PRICE = 0d;//总价
    /**
     * Holds list-price total minus untaxed total, the same figure shown in tvProductTaxprice.
     */
    private double FINAL_PRODUCT_UNTAX_PRICE = 0d;//未含增值税金额
    /**
     * Filled by getOrderNumberSuccess just before commitOrder reads it into orderNo.
     */
    private String ORDER_NUMBER = "";
    /**
     * First entry of mGoodsList. It is set only by setSingleProductInfos, and the add, minus and
     * count handlers rely on it being set.
     */
    private ProductDetailEntity mProEntity;

    /**
     * Stays an empty list when AppConfig.TRANS_COST_JSON is empty, and then every freight lookup
     * returns 0.
     */
    private List<TransCostEntity> transCostEntityList = new ArrayList<>();// 运费数据
    /**
     * Read from the extras and only passed on to the multi-product dialog.
     */
    private boolean mCanSetCount;
    /**
     * Stays -1 until the invoice dialog callback runs. It is sent as invoiceType only when an
     * invoice entity is also set.
     */
    private int INVOICE_TYPE_CODE = -1;//发票类型

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public CreatOrderPresenter createPresenter() {
        // The presenter is built around CreatOrderImpl, and every later mPresenter call in this
        // class goes through it.
        return new CreatOrderPresenter(new CreatOrderImpl());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // When the extras are null, the goods list stays empty, neither product layout is filled,
        // and only the radios and the two fetches below run.
        Bundle bundle = getIntent().getExtras();

        // The freight table is parsed on every start. The TypeToken subclass keeps the generic
        // element type so Gson builds TransCostEntity objects rather than maps.
        if (!TextUtils.isEmpty(AppConfig.TRANS_COST_JSON)) {
            Gson gson = new Gson();
            //指定集合对象属性
            Type type = new TypeToken<ArrayList<TransCostEntity>>() {
            }.getType();
            //把json 串转换成 集合对象
            transCostEntityList = gson.fromJson(AppConfig.TRANS_COST_JSON, type);
        }

        if (bundle != null) {
            // The extra must hold a Serializable List of ProductDetailEntity whenever
            // creat_order_code is 100 or 200, because both display paths index into it.
            mGoodsList = (List<ProductDetailEntity>) bundle.getSerializable("product_list");
            mCanSetCount  = bundle.getBoolean("can_set_count"); //是否可以设置数量
            mIsFromInquirOrder = bundle.getBoolean("is_from_inquiry_order",false); //是否是从询价单页面跳过来的
            mUserAddressFromCart = (UserAddressEntity) bundle.getSerializable("user_receive_address");
            // 100 selects the single-product layout and 200 the multi-product list. Any other
            // value, including the default 0 when the key is missing, leaves both layouts as
            // inflated and shows no prices.
            int creatOrderCode = bundle.getInt("creat_order_code");//请求创建订单code
            if (creatOrderCode == 100) {
                setSingleProductInfos();
            } else if (creatOrderCode == 200) {
                viewBinding.rlManyProduct.setVisibility(View.VISIBLE);
                viewBinding.rlSingleProduct.setVisibility(View.GONE);
                setManyProductDatas();
            }
        }

        // Both codes start at 100, so on first display the hqzf delivery radio and the online
        // payment radio are checked.
        if (SEND_PRODUCT_TYPE_CODE == 100) {
            viewBinding.radioHqzf.setChecked(true);
        } else {
            viewBinding.radioYhzf.setChecked(true);
        }
        //默认网上支付
        if (PAY_TYPE_CODE == 100) {
            viewBinding.radioPayOnline.setChecked(true);
        } else {
            viewBinding.radioPayOffline.setChecked(true);
        }

        //用户收货地址管理
        mPresenter.getUserReceiveAddress(false);
        //用户发票申请
        mPresenter.getUserInvoiceDataList();
    }


    /**
     * 设置商品信息展示
     */
    @SuppressLint("SetTextI18n")
    private void setSingleProductInfos() {
        // Recomputes the whole single-product panel from the selected SKU, and is called again
        // after every quantity change. It requires at least one entry in mGoodsList.
        mProEntity = mGoodsList.get(0);
        viewBinding.rlManyProduct.setVisibility(View.GONE);
        viewBinding.rlSingleProduct.setVisibility(View.VISIBLE);
        viewBinding.tvProductName.setText(mProEntity.getProductName());
        //商品详情数量加载
        for (ProductListEntity.ProductSkuVOList childItem : mProEntity.getSkus()) {
            // Only selected SKUs are shown. If several were selected, each would overwrite the
            // same views and fields, and the last one would remain.
            if (childItem.isSelect()) {
                Glide.with(mContext).load(childItem.getSkuPhotoUrl())
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.img_load_pic_error))
                        .into(viewBinding.imgProduct);
                viewBinding.tvProductType1.setText(mProEntity.getProductModelName());
                viewBinding.tvProductInfoPriceAvlue.setText("¥ " + childItem.getMarketPrice());
                viewBinding.tvProductCount.setText(childItem.getBuyCount() + "");
                viewBinding.includeSetCount.tvCount.setText(childItem.getBuyCount() + "");
                FINAL_PRODUCT_COUNT = childItem.getBuyCount();

                //牌价
                double countPrice = childItem.getBuyCount() * Double.parseDouble(childItem.getMarketPrice());
                // countPrice above is the list total, for example 3 × "12.50" = 37.50. The
                // difference between it and finalPrice goes to the promo line when the SKU has an
                // up price, or to the member-discount line otherwise. The other line then shows
                // zero.
                viewBinding.rlYouhuiPrice.setVisibility(View.VISIBLE);
                double finalPrice;//实付价
                // The branch is chosen first by AppConfig.USER_VIP and then by whether
                // upMarketPrice is non-zero. A non-zero up price uses it as the unit price through
                // getCountVipPrice with factor 1. Otherwise the market price goes through
                // getCountVipPrice with AppConfig.USER_DISCOUNT.
                if (AppConfig.USER_VIP) {
                    //会员优惠价/会员价
                    if (childItem.getUpMarketPrice() != 0D) {
                        viewBinding.tvProductVipPriceKey.setText("优惠价");
                        viewBinding.tvProductVipPriceAvlue.setText("¥ " + DoubleTrans.fromatDoubleTwoStr(childItem.getUpMarketPrice()));
                        finalPrice = childItem.getBuyCount() * Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(childItem.getUpMarketPrice()), 1));
                        viewBinding.tvYouhuiPrice.setText("- ¥ " + DoubleTrans.fromatDoubleTwo((countPrice - finalPrice)));
                        viewBinding.tvVipDiscountPriceValue.setText("- ¥ " + DoubleTrans.fromatDoubleTwoStr(0D));
                    } else {
                        viewBinding.tvProductVipPriceKey.setText("会员价");
                        viewBinding.tvProductVipPriceAvlue.setText("¥ " + DoubleTrans.getCountVipPrice(childItem.getMarketPrice(), AppConfig.USER_DISCOUNT));
                        finalPrice = childItem.getBuyCount() * Double.parseDouble(DoubleTrans.getCountVipPrice(childItem.getMarketPrice(), AppConfig.USER_DISCOUNT));
                        viewBinding.tvYouhuiPrice.setText("- ¥ " + DoubleTrans.fromatDoubleTwo(0D));
                        viewBinding.tvVipDiscountPriceValue.setText("- ¥ " + DoubleTrans.fromatDoubleTwoStr((countPrice - finalPrice)));
                    }
                } else {
                    if (childItem.getUpMarketPrice() != 0D) {
                        viewBinding.tvProductVipPriceKey.setText("优惠价");
                        viewBinding.tvProductVipPriceAvlue.setText("¥ " + DoubleTrans.fromatDoubleTwoStr(childItem.getUpMarketPrice()));
                        finalPrice = childItem.getBuyCount() * Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(childItem.getUpMarketPrice()), 1));
                        viewBinding.tvYouhuiPrice.setText("- ¥ " + DoubleTrans.fromatDoubleTwo((countPrice - finalPrice)));
                        viewBinding.tvVipDiscountPriceValue.setText("- ¥ " + DoubleTrans.fromatDoubleTwoStr(0D));
                    } else {
                        viewBinding.tvProductVipPriceKey.setText("会员价");
                        viewBinding.tvProductVipPriceAvlue.setText("¥ " + DoubleTrans.getCountVipPrice(childItem.getMarketPrice(), AppConfig.USER_DISCOUNT));
                        finalPrice = childItem.getBuyCount() * Double.parseDouble(DoubleTrans.getCountVipPrice(childItem.getMarketPrice(), AppConfig.USER_DISCOUNT));
                        viewBinding.tvYouhuiPrice.setText("- ¥ " + DoubleTrans.fromatDoubleTwo(0D));
                        viewBinding.tvVipDiscountPriceValue.setText("- ¥ " + DoubleTrans.fromatDoubleTwoStr((countPrice - finalPrice)));
                    }
                }


                //不含税金额
                double taxPrice = childItem.getBuyCount() * Double.parseDouble(childItem.getUntaxedPrice());
                // The taxPrice just computed is the untaxed total, so the tax line shows list
                // total minus untaxed total. For example, 3 × 12.50 = 37.50 and 3 × "11.00" =
                // 33.00 give 4.50.
                viewBinding.tvProductPrice.setText("¥ " + DoubleTrans.fromatDoubleTwoStr(countPrice));
                FINAL_PRODUCT_TAX_PRICE = DoubleTrans.fromatDoubleTwo(finalPrice);//总价
                viewBinding.tvProductTaxprice.setText("¥ " + DoubleTrans.fromatDoubleTwoStr(countPrice - taxPrice));
                FINAL_PRODUCT_UNTAX_PRICE = DoubleTrans.fromatDoubleTwo((countPrice - taxPrice));//未含增值税金额
                //运费
                double productPrice = getFreightAmountType(finalPrice);
                viewBinding.tvProductTransPrice.setText("¥ " + productPrice);
                //总计
                viewBinding.tvAllPriceValue.setText("¥ " + DoubleTrans.fromatDoubleTwoStr(finalPrice + productPrice));
                //是否是从询价过来的
                if(mIsFromInquirOrder){
                    viewBinding.rlSetcount.setVisibility(View.GONE);
                }
            }
        }


    }



    /**
     * 确定运费计算方式 100:标准件 200：非标准件 300：特殊运费
     */
    private double getFreightAmountType(double price) {
        // Classifies the whole goods list by deliveryAttributes: 0 is standard, 1 non-standard and
        // 2 special, and other values are ignored. Any special item gives 300. Otherwise any
        // non-standard item gives 200, only standard items give 100, and none gives 0.
        int typeCode;
        boolean ASFlag = false;
        boolean NASFlag = false;
        boolean FASFlag = false;
        for (ProductDetailEntity gsitem : mGoodsList) {
            int arType = gsitem.getDeliveryAttributes();
            switch (arType) {
                case 0:
                    ASFlag = true;
                    break;
                case 1:
                    NASFlag = true;
                    break;
                case 2:
                    FASFlag = true;
                    break;
            }
        }
        if (FASFlag) {
            typeCode = 300;
        } else if (ASFlag && NASFlag) {
            typeCode = 200;
        } else if (NASFlag) {
            typeCode = 200;
        } else if (ASFlag) {
            typeCode = 100;
        } else {
            typeCode = 0;
        }
        double productPrice = 0D;
        // Only 100 and 300 look up a rate, using table rows of material type 0 and 2 respectively,
        // so 200 and 0 both return 0. A row matches when startFigure ≤ price < endFigure, and the
        // last matching row wins. For example, with rows [0,100)→"15" and [100,200)→"10", a price
        // of 150 returns 10. A price of exactly 100 also falls in the second row.
        switch (typeCode) {
            case 100: //标准件
                if (transCostEntityList.size() != 0) {
                    for (TransCostEntity transItem : transCostEntityList) {
                        switch (transItem.getProductMaterialType()) {
                            case 0:
                                if (price >= transItem.getStartFigure() && price < transItem.getEndFigure()) {
                                    productPrice = Double.parseDouble(transItem.getFreight());
                                }
                                break;
                        }
                    }
                }
                break;
            case 200: //非标准件
                break;
            case 300: //特殊运费
                if (transCostEntityList.size() != 0) {
                    for (TransCostEntity transItem : transCostEntityList) {
                        switch (transItem.getProductMaterialType()) {
                            case 2:
                                if (price >= transItem.getStartFigure() && price < transItem.getEndFigure()) {
                                    productPrice = Double.parseDouble(transItem.getFreight());
                                }
                                break;
                        }
                    }
                }
                break;
        }
        return productPrice;
    }


    /**
     * 设置多商品数据
     */
    @SuppressLint("SetTextI18n")
    private void setManyProductDatas() {
        // A new layout manager and adapter are created on every call. The dialog callbacks rely on
        // this rebuild, and the item listener is reattached at the end.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.rvProduct.setLayoutManager(layoutManager);
        manyProductAdapter = new ManyProductAdapter(mContext, R.layout.creat_order_top_product_img_item, mGoodsList);
        viewBinding.rvProduct.setAdapter(manyProductAdapter);
        // The header count is the number of list entries, while tvProductCount below shows the
        // summed buy counts.
        viewBinding.tvAllProductCount.setText("共" + mGoodsList.size() + "件");
        FINAL_PRODUCT_COUNT = mGoodsList.size();

        // The list total is carried as a two-decimal string and re-parsed each iteration, so it is
        // rounded after every product.
        String fixPrice = "0";//原价
        // uprice accumulates the payable amount. memberTotalPrice and allCountPriceAll cover only
        // products with an up price, as list and promo totals. discountPrice and discountPrices
        // cover only products without one, as list and member-discounted totals. Every addition is
        // rounded with fromatDoubleTwo.
        double uprice = 0D; //优惠价
        double memberTotalPrice = 0D;
        double discountPrice = 0D; //会员折扣前价格
        double discountPrices = 0D; //会员折扣后价格
        double allCountPriceAll = 0D;
        double marketPrice = 0D; //不含增值税价格
        int sumCount = 0;


        // Prices are read from each product's first SKU, so every product needs at least one SKU
        // or get(0) throws.
        for (ProductDetailEntity proItem : mGoodsList) {

            if(AppConfig.USER_VIP){
                viewBinding.rlYouhuiPrice.setVisibility(View.VISIBLE);
                if (proItem.getSkus().get(0).getUpMarketPrice() != 0) {
                    uprice = DoubleTrans.fromatDoubleTwo(uprice + (proItem.getSkus().get(0).getBuyCount() * Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(proItem.getSkus().get(0).getUpMarketPrice()), 1))));
                    memberTotalPrice = DoubleTrans.fromatDoubleTwo(memberTotalPrice + (proItem.getSkus().get(0).getBuyCount() * Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(proItem.getSkus().get(0).getMarketPrice()), 1))));
                    allCountPriceAll = DoubleTrans.fromatDoubleTwo(allCountPriceAll + (proItem.getSkus().get(0).getBuyCount() * Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(proItem.getSkus().get(0).getUpMarketPrice()), 1))));
                } else {
                    uprice = DoubleTrans.fromatDoubleTwo(uprice + (proItem.getSkus().get(0).getBuyCount() * Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(Double.parseDouble(proItem.getSkus().get(0).getMarketPrice())), AppConfig.USER_DISCOUNT))));
                    discountPrice = DoubleTrans.fromatDoubleTwo(discountPrice + (proItem.getSkus().get(0).getBuyCount() * Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(Double.parseDouble(proItem.getSkus().get(0).getMarketPrice())), 1))));
                    discountPrices = DoubleTrans.fromatDoubleTwo(discountPrices + (proItem.getSkus().get(0).getBuyCount() * Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(Double.parseDouble(proItem.getSkus().get(0).getMarketPrice())), AppConfig.USER_DISCOUNT))));
                }
            }else{
                viewBinding.rlYouhuiPrice.setVisibility(View.VISIBLE);
                if (proItem.getSkus().get(0).getUpMarketPrice() != 0) {
                    // The non-VIP promo path multiplies upMarketPrice directly, while the VIP path
                    // sends it through getCountVipPrice with factor 1.
                    uprice = DoubleTrans.fromatDoubleTwo(uprice + (proItem.getSkus().get(0).getBuyCount() * proItem.getSkus().get(0).getUpMarketPrice()));
                    memberTotalPrice = DoubleTrans.fromatDoubleTwo(memberTotalPrice + (proItem.getSkus().get(0).getBuyCount() * Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(proItem.getSkus().get(0).getMarketPrice()), 1))));
                    allCountPriceAll = DoubleTrans.fromatDoubleTwo(allCountPriceAll + (proItem.getSkus().get(0).getBuyCount() * Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(proItem.getSkus().get(0).getUpMarketPrice()), 1))));
                } else {
                    uprice = DoubleTrans.fromatDoubleTwo(uprice + (proItem.getSkus().get(0).getBuyCount() * Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(Double.parseDouble(proItem.getSkus().get(0).getMarketPrice())), AppConfig.USER_DISCOUNT))));
                    discountPrice = DoubleTrans.fromatDoubleTwo(discountPrice + (proItem.getSkus().get(0).getBuyCount() * Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(Double.parseDouble(proItem.getSkus().get(0).getMarketPrice())), 1))));
                    discountPrices = DoubleTrans.fromatDoubleTwo(discountPrices + (proItem.getSkus().get(0).getBuyCount() * Double.parseDouble(DoubleTrans.getCountVipPrice(String.valueOf(Double.parseDouble(proItem.getSkus().get(0).getMarketPrice())), AppConfig.USER_DISCOUNT))));
                }
            }



            // The list total and untaxed total are accumulated for every product regardless of the
            // VIP and promo branches above.
            fixPrice = DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(fixPrice) + proItem.getSkus().get(0).getBuyCount() * Double.parseDouble(proItem.getSkus().get(0).getMarketPrice()));
            marketPrice = DoubleTrans.fromatDoubleTwo(marketPrice + (proItem.getSkus().get(0).getBuyCount() * Double.parseDouble(proItem.getSkus().get(0).getUntaxedPrice())));
            sumCount = sumCount + proItem.getSkus().get(0).getBuyCount();
        }
        viewBinding.tvProductCount.setText(sumCount + "");
        // For example, a list total of "100.00" and an untaxed total of 88.50 give 11.50, which
        // becomes both the displayed tax line and FINAL_PRODUCT_UNTAX_PRICE.
        double taxPrice = DoubleTrans.fromatDoubleTwo((Double.parseDouble(fixPrice) - marketPrice));
        FINAL_PRODUCT_TAX_PRICE = uprice;//总价
        FINAL_PRODUCT_UNTAX_PRICE = taxPrice;//未含增值税金额

        //会员折扣
        viewBinding.tvYouhuiPrice.setText("- ¥ " + DoubleTrans.fromatDoubleTwoStr((memberTotalPrice - allCountPriceAll)));
        viewBinding.tvVipDiscountPriceValue.setText("- ¥ " + DoubleTrans.fromatDoubleTwoStr((discountPrice - discountPrices)));

        viewBinding.tvProductPrice.setText("¥ " + fixPrice);
        viewBinding.tvProductTaxprice.setText("¥ " + DoubleTrans.fromatDoubleTwoStr(taxPrice));
        //运费
        double productPrice = getFreightAmountType(uprice);
        viewBinding.tvProductTransPrice.setText("¥ " + productPrice);
        //总计
        viewBinding.tvAllPriceValue.setText("¥ " + DoubleTrans.fromatDoubleTwoStr(uprice + productPrice));

        // The listener must be set again here because the adapter it was attached to has just been
        // replaced.
        setManProductAdapterListener(); //item 监听
    }

    /**
     * item 监听
     */
    private void setManProductAdapterListener() {
        // Any item opens the same full-list dialog over the current mGoodsList, and the tapped
        // position is not used.
        manyProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) { //多产品dialog
                ConfirmCreatOrderPruListDialog dialog = new ConfirmCreatOrderPruListDialog(mContext, R.layout.confirm_order_many_dialog, mGoodsList,mCanSetCount);
                dialog.show();
                setCreatProductDialogListener(dialog);

            }
        });
    }

    /**
     * 多商品详情dialogd 增加或删除商品监听
     */
    private void setCreatProductDialogListener(ConfirmCreatOrderPruListDialog dialog) {
        // Add, minus and set-count all hand back the dialog's list. It replaces mGoodsList and the
        // multi-product panel is rebuilt from it. callBackDatas has no effect on this screen.
        dialog.setOnDialogListener(new ConfirmCreatOrderPruListDialog.DialogListener() {
            @Override
            public void addProduct(List<ProductDetailEntity> proList) {
                mGoodsList = proList;
                setManyProductDatas();
            }

            @Override
            public void minusProduct(List<ProductDetailEntity> proList) {
                mGoodsList = proList;

                setManyProductDatas();
            }

            @Override
            public void callBackDatas(GlobalAreaEntity.Nodes nodes) {
            }

            @Override
            public void setCountDialog(List<ProductDetailEntity> mProductList) {
                mGoodsList = mProductList;
                setManyProductDatas();
            }
        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, so the status bar background is reapplied after dialogs or
        // other windows return focus.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The controller can be null when the window has no decor view attached, hence the check.
        // Light status bar icons are requested to suit the drawable background.
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
    }


    @OnClick({R.id.img_back, R.id.radio_hqzf, R.id.rl_hqzf, R.id.radio_yhzf, R.id.rl_yhzf, R.id.rl_address, R.id.radio_pay_offline, R.id.rl_payoffline, R.id.radio_pay_online, R.id.rl_fapiao, R.id.rl_payonline, R.id.rl_many_product, R.id.tv_add, R.id.tv_count, R.id.tv_minus, R.id.tv_settlement})
    public void onClick(View view) {
        // Each option has both a radio button and a row id mapped to the same case, so tapping
        // either is equivalent. Each case sets both radios of its pair explicitly so that exactly
        // one shows as checked.
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.rl_hqzf://货到支付
            case R.id.radio_hqzf:
                SEND_PRODUCT_TYPE_CODE = 100;
                viewBinding.radioHqzf.setChecked(true);
                viewBinding.radioYhzf.setChecked(false);
                break;
            case R.id.radio_yhzf://银行支付
            case R.id.rl_yhzf:
                SEND_PRODUCT_TYPE_CODE = 200;
                viewBinding.radioHqzf.setChecked(false);
                viewBinding.radioYhzf.setChecked(true);
                break;
            case R.id.radio_pay_online://网上支付
            case R.id.rl_payonline:
                PAY_TYPE_CODE = 100;
                viewBinding.radioPayOnline.setChecked(true);
                viewBinding.radioPayOffline.setChecked(false);
                break;
            case R.id.rl_payoffline://货到付款
            case R.id.radio_pay_offline:
                PAY_TYPE_CODE = 200;
                viewBinding.radioPayOnline.setChecked(false);
                viewBinding.radioPayOffline.setChecked(true);
                break;
            case R.id.tv_add://单商品详情加
                // The product-level maximum decides which branch runs. 0 means no limit, and then
                // the selected SKU is incremented without a check.
                int maxCount = mGoodsList.get(0).getMaxQuantity(); //最大购买数量
                if (maxCount != 0) {
                    for (ProductListEntity.ProductSkuVOList childItem : mProEntity.getSkus()) {
                        if (childItem.isSelect()) {
                            if (childItem.getBuyCount() == childItem.getMaxQuantity()) {
                                ToastUtil.showShort(mContext, "不能高于限购量");
                                return;
                            } else {
                                // After incrementing, setSingleProductInfos recomputes every price
                                // line and FINAL_PRODUCT_COUNT from the new count.
                                childItem.setBuyCount(childItem.getBuyCount() + 1);
                                viewBinding.includeSetCount.tvCount.setText(childItem.getBuyCount() + "");
                                setSingleProductInfos();
                            }
                        }
                    }
                } else {
                    for (ProductListEntity.ProductSkuVOList childItem : mProEntity.getSkus()) {
                        if (childItem.isSelect()) {
                            childItem.setBuyCount(childItem.getBuyCount() + 1);
                            viewBinding.includeSetCount.tvCount.setText(childItem.getBuyCount() + "");
                            setSingleProductInfos();
                        }
                    }
                }
                break;
            case R.id.tv_minus: //单商品详情减
                // Reaching the minimum shows a toast and returns from onClick, leaving the count
                // unchanged.
                int minCount = mGoodsList.get(0).getMinQuantity(); //最小购买数量
                // Each selected SKU is checked against its own minimum.
                for (ProductListEntity.ProductSkuVOList childItem : mProEntity.getSkus()) {
                    if (childItem.isSelect()) {
                        if (childItem.getBuyCount() == childItem.getMinQuantity()) {
                            ToastUtil.showShort(mContext, "不能低于最小起订量");
                            return;
                        } else {
                            childItem.setBuyCount(childItem.getBuyCount() - 1);
                            viewBinding.includeSetCount.tvCount.setText(childItem.getBuyCount() + "");
                            setSingleProductInfos();
                        }
                    }
                }
                break;
            case R.id.tv_count://单商品详情设置购买数量
                // The input dialog is seeded with the selected SKU's current count, or 0 if no SKU
                // is selected.
                int maxCounts = 0;//  设置默认数量
                for (ProductListEntity.ProductSkuVOList childItem : mProEntity.getSkus()) {
                    if (childItem.isSelect()) {
                        maxCounts = childItem.getBuyCount();
                    }
                }

                GlobalInputNumberDialog globalInputNumberDialog = new GlobalInputNumberDialog(mContext, "请输入数量", "", "取消", "确定", maxCounts,
                        new GlobalInputNumberDialog.DialogListener() {
                            @Override
                            public void confirmCallback(int values) {
                                // The entered value is checked against the selected SKU's limits,
                                // where a max of 0 means no upper limit. With max 50 and min 5,
                                // entering 60 or 3 shows a toast and changes nothing, while
                                // entering 20 sets the count and recomputes prices.
                                for (ProductListEntity.ProductSkuVOList childItem : mProEntity.getSkus()) {
                                    if (childItem.isSelect()) {
                                        if (childItem.getMaxQuantity() != 0 && values > childItem.getMaxQuantity()) {
                                            ToastUtil.showShort(mContext, "不能高于限购量");
                                            return;
                                        } else if (values < childItem.getMinQuantity()) {
                                            ToastUtil.showShort(mContext, "不能低于最小起订量");
                                            return;
                                        } else {
                                            childItem.setBuyCount(values);
                                            viewBinding.includeSetCount.tvCount.setText(childItem.getBuyCount() + "");
                                            setSingleProductInfos();
                                        }
                                    }
                                }

                            }

                            @Override
                            public void cancelCallback() {

                            }
                        });
                globalInputNumberDialog.show();
                break;
            case R.id.tv_settlement://提交订单
                // Only mUserAddressEntity is checked here, even though commitOrder uses
                // mUserAddressFromCart instead whenever that is set.
                if (mUserAddressEntity == null){
                    ToastUtil.showShort(mContext,"请填写收货地址");
                    return;
                }
                // Submission is in two steps: first fetch an order number, then create the order
                // in getOrderNumberSuccess. The loading dialog is hidden in getOrderNumberSuccess on
                // a failed code, in commitOrderSuccess or in showError.
                showLoadingDialog();
                //获取订单号
                mPresenter.getOrderNumber();
                break;
            case R.id.rl_many_product://查看订单详情
                // Same dialog and listener wiring as tapping an item in the product strip.
                ConfirmCreatOrderPruListDialog dialog = new ConfirmCreatOrderPruListDialog(mContext, R.layout.confirm_order_many_dialog, mGoodsList,mCanSetCount);
                dialog.show();
                setCreatProductDialogListener(dialog);
                break;
            case R.id.rl_address://地址管理
                // The address dialog's preselection prefers the cart address when one is still
                // held.
                if(mUserAddressFromCart != null){
                    mAddressDialog = new AddressManageDialog(mContext, R.layout.address_manage_layout, mUserAddList,mUserAddressFromCart);
                }else{
                    mAddressDialog = new AddressManageDialog(mContext, R.layout.address_manage_layout, mUserAddList,mUserAddressEntity);
                }
                mAddressDialog.setCanceledOnTouchOutside(true);
                mAddressDialog.show();
                // setDialogCallback attaches listeners to whichever dialog fields are non-null.
                // Opening one dialog therefore also re-attaches the listener of the other if it
                // was created earlier.
                setDialogCallback();
                break;
            case R.id.rl_fapiao://发票管理
                // A new invoice dialog is built each time from the latest fetched list and the
                // current selection.
                mFpManageDailog = new FapiaoManageDialog(mContext, R.layout.dialog_fapiao_manage, mInvoList,mInvoiceEntity);
                mFpManageDailog.show();
                setDialogCallback();
                break;
        }
    }

    /**
     * 提交订单
     */
    private JSONObject commitOrder() {

        try {
            // Builds the creation request from the shared state at call time, so ORDER_NUMBER must
            // already be set. Checked exceptions from put are rethrown unchecked, so callers need
            // no try block.
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (ProductDetailEntity proItem : mGoodsList) {
                JSONObject gsItem = new JSONObject();
                // Each product becomes one item whose skuId and count come from its selected SKU.
                // With several selected, the last one overwrites the keys. With none selected, the
                // item carries neither key.
                for (ProductListEntity.ProductSkuVOList skus : proItem.getSkus()) {
                    if (skus.isSelect()) {
                        gsItem.put("skuId", skus.getId());
                        gsItem.put("count", skus.getBuyCount());
                    }
                }
                // cartId is sent only for goods that came from the cart, where the id is non-zero.
                if(proItem.getCartId() != 0){
                    gsItem.put("cartId", proItem.getCartId());
                }
                jsonArray.put(gsItem);
            }
            jsonObject.put("items", jsonArray);
            //配送方式
            if (SEND_PRODUCT_TYPE_CODE == 100) {
                jsonObject.put("deliveryType",0 );
            } else {
                jsonObject.put("deliveryType", 1);
            }
            //收货地址编码
            JSONObject jsonObject2 = new JSONObject();
            JSONObject receiveAddressCode = new JSONObject();

            // The cart address wins when set. Otherwise mUserAddressEntity is used, which the
            // settlement handler has already checked for null.
            if(mUserAddressFromCart != null){
                receiveAddressCode.put("provinceAreaCode",mUserAddressFromCart.getProvinceAreaId());
                receiveAddressCode.put("cityAreaCode",mUserAddressFromCart.getCityAreaId());
                receiveAddressCode.put("countyAreaCode",mUserAddressFromCart.getCountyAreaId());
                jsonObject.put("receiverAreaCode", receiveAddressCode);
                jsonObject.put("receiverName",mUserAddressFromCart.getName());
                jsonObject.put("receiverDetailAddress",mUserAddressFromCart.getDetailAddress());
                jsonObject.put("receiverMobile",mUserAddressFromCart.getMobile());
            }else{
                receiveAddressCode.put("provinceAreaCode",mUserAddressEntity.getProvinceAreaId());
                receiveAddressCode.put("cityAreaCode",mUserAddressEntity.getCityAreaId());
                receiveAddressCode.put("countyAreaCode",mUserAddressEntity.getCountyAreaId());
                jsonObject.put("receiverAreaCode", receiveAddressCode);
                jsonObject.put("receiverName",mUserAddressEntity.getName());
                jsonObject.put("receiverDetailAddress",mUserAddressEntity.getDetailAddress());
                jsonObject.put("receiverMobile",mUserAddressEntity.getMobile());
            }
            //订单来源
            jsonObject.put("orderSourceType", 2);//app
            //订单类型
            if(mIsFromInquirOrder){
                jsonObject.put("type",1); //询价
            }else{
                jsonObject.put("type",0);
            }
            //支付方式
            if (PAY_TYPE_CODE == 100) {
                jsonObject.put("payType", 0);
            } else {
                jsonObject.put("payType", 1);
            }

            //发票信息
            if (mInvoiceEntity != null) {
                jsonObject.put("invoiceType", INVOICE_TYPE_CODE);
                jsonObject.put("isInvoice", 1);
                jsonObject.put("companyName", mInvoiceEntity.getCompanyName());
                jsonObject.put("taxpayerId", mInvoiceEntity.getTaxpayerId());
                jsonObject.put("registrationAddress", mInvoiceEntity.getRegistrationAddress());
                jsonObject.put("registeredPhone", mInvoiceEntity.getRegisteredPhone());
                jsonObject.put("bankName", mInvoiceEntity.getBankName());
                jsonObject.put("bankAccount", mInvoiceEntity.getBankAccount());
                jsonObject.put("payeeName", mInvoiceEntity.getPayeeName());
                // A payee phone number of 0 is treated as absent and omitted.
                if(mInvoiceEntity.getPayeePhoneNumber() != 0){
                    jsonObject.put("payeePhoneNumber", mInvoiceEntity.getPayeePhoneNumber());
                }
                jsonObject.put("payeeEmail", mInvoiceEntity.getPayeeEmail());
            }else{
                jsonObject.put("isInvoice", 0);
            }

            // The inquiry number is taken from the first product only.
            if(!TextUtils.isEmpty(mGoodsList.get(0).getInquiryNo())){ //是否绑定询价单号
                jsonObject.put("inquiryNo", mGoodsList.get(0).getInquiryNo());
            }

            jsonObject.put("orderNo", ORDER_NUMBER); //绑定订单号

            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 地址管理穿传值dialog监听
     */
    private void setDialogCallback() {
        // Both listeners are reattached on every dialog open because each open creates a new
        // dialog instance.
        if (mAddressDialog != null) {
            mAddressDialog.setOnDialogListener(
                    new AddressManageDialog.DialogListener() {
                        @Override
                        public void callBackDatas(UserAddressEntity payTypeEntity) {
                            //更换选择
                            mPresenter.updateDetaultAddress(payTypeEntity);
                            showLoadingDialog();
                        }

                        @Override
                        public void callbackDelete(UserAddressEntity mAddressEntity) {
                            // Deleting goes through a confirmation dialog first, and only its
                            // confirm button reaches the presenter.
                            showDeleteDialog(mAddressEntity);
                        }

                        @Override
                        public void callbackEdit(UserAddressEntity mAddressEntity) {
                            //编辑跳转
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("address_entity", mAddressEntity);
                            // The edit screen receives the entity under the key "address_entity".
                            // A later "data_add_success" event makes onGetMessage re-fetch the
                            // list.
                            goTo(mContext, AddUserAddressActivity.class, bundle);
                        }

                        @Override
                        public void callbackSelect(UserAddressEntity mAddressEntity) {
                            if (mAddressEntity != null) {
                                // Clearing the cart address makes commitOrder and later dialog
                                // openings use this selection instead.
                                mUserAddressFromCart = null;
                                mUserAddressEntity = mAddressEntity;
                                viewBinding.tvAddressReceiveNamePhone.setVisibility(View.VISIBLE);
                                viewBinding.tvAddressReceiveNamePhone.setText(mAddressEntity.getName() + " " + mAddressEntity.getMobile());
                                viewBinding.tvUserAddressInfo.setText(mAddressEntity.getProvinceAreaName() + mAddressEntity.getCityAreaName() + mAddressEntity.getCountyAreaName() + mAddressEntity.getDetailAddress());
                            }
                        }
                    });
        }

        if(mFpManageDailog != null){
            mFpManageDailog.setOnDialogListener(new FapiaoManageDialog.DialogListener() {
                @Override
                public void callBackDatas(InvoiceListEntity mInvoiceEntity,int invoiceType) {
                    // The dialog's parameter shadows the field, so the field is assigned through
                    // ConfirmOrderActivity.this.
                    INVOICE_TYPE_CODE = invoiceType;
                    ConfirmOrderActivity.this.mInvoiceEntity = mInvoiceEntity;
                    viewBinding.tvInvoiceInfo.setText(mInvoiceEntity.getCompanyName());
                }
            });
        }
    }

    /**
     * 显示删除
     */
    private void showDeleteDialog(final UserAddressEntity mAddressEntity) {
        GlobalConfirmDialog dialog = new GlobalConfirmDialog(mContext, "提示", "确认删除该收货地址？", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void confirmCallback() {
                // The result arrives in userDeleteAddress, which re-fetches the list with refresh
                // set on success.
                mPresenter.deleteAddress(mAddressEntity.getId());
            }

            @Override
            public void cancelCallback() {

            }
        });
        dialog.show();
    }

    @Override
    public void logOut(BaseBean baseBean) {

    }

    @Override
    public void getUserAddressDatas(List<UserAddressEntity> mAddressList, boolean isRefresh) {
        // Takes the default address, the last one if several are marked, or else the first entry.
        // When the cart address's id is missing from a refreshed list, the cart address is
        // dropped. For example, with list [A, B default] and cart address id A on a refresh,
        // mUserAddressEntity becomes B, the cart address is kept, and the display shows A.
        mUserAddList = mAddressList;
        boolean isSelect = false;
        boolean isCartAddressKept = false;
        if (mAddressList != null && mAddressList.size() != 0) {
            viewBinding.tvAddressReceiveNamePhone.setVisibility(View.VISIBLE);
            for (UserAddressEntity addressItem : mAddressList) {
                if (mUserAddressFromCart != null && addressItem.getId() == mUserAddressFromCart.getId()) {
                    isCartAddressKept = true;
                }
                if (addressItem.getDefaultStatus()) {
                    isSelect = true;
                    mUserAddressEntity = addressItem;
                    viewBinding.tvAddressReceiveNamePhone.setText(addressItem.getName() + " " + addressItem.getMobile());
                    viewBinding.tvUserAddressInfo.setText(addressItem.getProvinceAreaName() + addressItem.getCityAreaName() + addressItem.getCountyAreaName() + addressItem.getDetailAddress());
                }
            }
           if(!isSelect){
               mUserAddressEntity = mAddressList.get(0);
               viewBinding.tvAddressReceiveNamePhone.setText(mAddressList.get(0).getName() + " " + mAddressList.get(0).getMobile());
               viewBinding.tvUserAddressInfo.setText(mAddressList.get(0).getProvinceAreaName() + mAddressList.get(0).getCityAreaName() + mAddressList.get(0).getCountyAreaName() + mAddressList.get(0).getDetailAddress());
           }
           if (isRefresh && !isCartAddressKept) {
               mUserAddressFromCart = null;
           }

        } else if (isRefresh) {
            mUserAddressEntity = null;
            mUserAddressFromCart = null;
            viewBinding.tvAddressReceiveNamePhone.setVisibility(View.GONE);
            viewBinding.tvUserAddressInfo.setText("");
        }
        // The cart address, when still held, overrides whatever the loop displayed, matching its
        // priority in commitOrder.
        if (mUserAddressFromCart != null) {
            viewBinding.tvAddressReceiveNamePhone.setText(mUserAddressFromCart.getName() + " " + mUserAddressFromCart.getMobile());
            viewBinding.tvUserAddressInfo.setText(mUserAddressFromCart.getProvinceAreaName() + mUserAddressFromCart.getCityAreaName() + mUserAddressFromCart.getCountyAreaName() + mUserAddressFromCart.getDetailAddress());
        }
        if (isRefresh) {
            // The open address dialog is updated only on refreshes, since on the first load no
            // dialog exists yet.
            if (mAddressDialog != null) {
                mAddressDialog.setNewDatas(mUserAddList);
            }
        }
    }

    @Override
    public void userUpdaateDefaultAddress(BaseBean baseBean) {
        hideDialogLoading();
        // A non-zero code just hides the loading dialog with no toast and no re-fetch.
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
    public void getUserInvoiceSuccess(List<InvoiceListEntity> mInvList) {
        mInvoList = mInvList;
        // Items whose defaultInvoice is 0 are marked selected for the dialog. mInvoiceEntity is
        // not set here, so the order still carries no invoice until the user chooses one.
        for(InvoiceListEntity item : mInvList){
           if(item.getDefaultInvoice() == 0){
               item.setSelected(true);
           }
        }
        // A dialog that was created but has since been closed is not updated. It receives the new
        // list only when opened again.
        if(mFpManageDailog != null && mFpManageDailog.isShowing()){
            mFpManageDailog.setNewDatas(mInvoList);
        }
    }

    @Override
    public void getOrderNumberSuccess(BaseBean baseBean) {
        if(baseBean.getCode() == 0){
           // The data field is cast to String, and the number must be stored before commitOrder
           // runs because commitOrder reads it into orderNo.
           ORDER_NUMBER = (String) baseBean.getData();
           JSONObject jsonObject = commitOrder();
           mPresenter.creatOrder(jsonObject);
        } else {
            hideDialogLoading();
            ToastUtil.showShort(mContext, baseBean.getMessage());
        }

    }

    @Override
    public void commitOrderSuccess(BaseBean<OrderDataEntity.Records> orderEntityBaseBean) {
        // The loading dialog is hidden for every result. A non-zero code shows no message and
        // leaves the screen open for another attempt.
        hideDialogLoading();
        if (orderEntityBaseBean.getCode() == 0) {
            //数据刷新
            EventBus.getDefault().post(new EventMessage("data_refresh_event"));
            Bundle bundle = new Bundle();
            bundle.putSerializable("order_info", orderEntityBaseBean.getData());
            if (PAY_TYPE_CODE == 100) {//当前支付方式 网上支付
                goTo(mContext, PayOnlineActivity.class, bundle);
            } else {
                goTo(mContext, PayOfflineActivity.class, bundle);
            }
            finish();
            EventBus.getDefault().post(new EventMessage("inquiry_order_creat"));
        }
    }

    @Override
    public void orderRefundSuccess(BaseBean baseBean) {

    }

    @Override
    public void loginLost(BaseBean baseBean) {
        // After 600 ms the app returns to MainActivity on the index fragment, and
        // ActivityManager.removeAllActivity clears the other screens first.
        hideDialogLoading();
        ToastUtil.showShort(mContext, baseBean.getMessage());
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_from_flag", "index_fragment");
                startActivity(intent);
                ActivityManager.removeAllActivity();
                finish();
            }
        }, 600);
    }

    @Override
    public void showError(String msg) {
        // Hides any loading dialog left open by settlement, address updates or deletes, so a
        // failed request does not leave the screen blocked.
        hideDialogLoading();
        ToastUtil.showShort(mContext, msg);
    }


    /**
     * 订阅者 接收争对用户操作后的事件
     * 信息处理
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(EventMessage msgEvent) {
        // An added address triggers a refreshed fetch, so the list handling treats it like an edit
        // or delete. A new invoice triggers a plain re-fetch of the invoice list.
        if (msgEvent.msg.equals("data_add_success")) { //地址添加成功
            mPresenter.getUserReceiveAddress(true);
        }else if(msgEvent.msg.equals("fapiao_add_success")){//发票新增成功
            mPresenter.getUserInvoiceDataList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The object passed here has to be the same one registered with the default EventBus.
        // Otherwise onGetMessage would keep being called after destruction.
        EventBus.getDefault().unregister(mContext);
    }

}
