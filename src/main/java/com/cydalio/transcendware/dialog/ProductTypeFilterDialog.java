/*
 * Shows a bottom-sheet dialog where the user picks one SKU of a product, sets its purchase
 * quantity and confirms. The constructor takes the SKU list and the filter models and keeps the
 * caller's list and entity objects, so selection and quantity changes land on them directly.
 * onCreate places the window, then initViews binds the views and initDatas fills the header from
 * the preselected SKU and wires the list adapter. Row taps change quantity or selection and
 * refresh the header through setSelectProductInfoShow. The filter button opens a nested dialog
 * whose string criteria narrow the shown SKUs, and the confirm button hands the selected SKU to
 * DialogListener.
 */
package com.cydalio.transcendware.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.login.LoginActivity;
import com.cydalio.transcendware.mine.view.CompanyVipQuanyiActivity;
import com.cydalio.transcendware.product.adapter.ProductDetailTypeAdapter;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.cydalio.transcendware.supplier.view.EnterpriseAuthActivity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Must be constructed with a SKU list holding at least one selected entry, because initDatas reads
 * that entry's fields to build the header.
 */
public class ProductTypeFilterDialog extends Dialog implements View.OnClickListener {

    private View layoutView;
    private Context mContext;
    private Animation animDown, animUp;
    private DialogListener mListener;
    private ProductDetailTypeAdapter mAdapter;

    /**
     * Working buffer for filter results; it is cleared at the start of each filter callback and,
     * when criteria are given, becomes the shown list.
     */
    private List<ProductListEntity.ProductSkuVOList> mSkuList = new ArrayList<>();
    /**
     * The list currently shown by the adapter and read by every click handler; it points either to
     * the full list or to the latest filter result.
     */
    private List<ProductListEntity.ProductSkuVOList> mYDataSkuList = new ArrayList<>();
    /**
     * The same list object the caller passed in, kept so each filter run starts again from every
     * SKU.
     */
    private List<ProductListEntity.ProductSkuVOList> mOldDatas = new ArrayList<>();
    private List<ProductDetailEntity.ProductModels> mModelList = new ArrayList<>();

    private ImageView imgClose, imgFilter;
    private TextView tvPrice, tvUnit, tvMinBugCount, tvVipPrice, tvTobeVip, tvShuiqianPrice, tvConfirm;
    private RecyclerView rvDataList;
    private RoundedImageView imgProduct;
    private RelativeLayout relContent;
    private RelativeLayout relFilterContent;

    /**
     * The last entry marked selected in the constructor's list; it feeds the header in initDatas.
     */
    private ProductListEntity.ProductSkuVOList mProSkuEntity;

    public ProductTypeFilterDialog(Context mContext, int layoutId, List<ProductListEntity.ProductSkuVOList> mSelectDatas,
                                   List<ProductDetailEntity.ProductModels> mTypeDatas) {
        super(mContext, R.style.BottomDialog);
        layoutView = LayoutInflater.from(mContext).inflate(layoutId, null);
        // If several entries are selected, the loop keeps the last one as mProSkuEntity.
        for (ProductListEntity.ProductSkuVOList bean:mSelectDatas) {
            if (bean.isSelect()){
                bean.setSelect(true);
                mProSkuEntity = bean;
            }
        }

        // Clears the check and added flags on every filter value of the caller's models, so the
        // nested filter dialog opens with nothing ticked.
        for (ProductDetailEntity.ProductModels models:mTypeDatas) {
            List<ProductDetailEntity.FilterValue> values = models.getFilterValues();
            for (ProductDetailEntity.FilterValue value:values) {
                value.setCheck(false);
                value.setHasAddedd(false);
            }
        }

        this.mContext = mContext;
        // Both fields get the caller's list reference, so mYDataSkuList and mOldDatas start as one
        // list and edits show up in the caller's objects.
        this.mYDataSkuList = mSelectDatas;
        this.mModelList = mTypeDatas;
        this.mOldDatas = mSelectDatas;
    }

    public void setOnDialogListener(DialogListener mListener) {
        this.mListener = mListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutView);
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        // A failure to start the slide-up animation is printed and ignored, so the dialog still
        // opens.
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Full width, content height and bottom gravity make the dialog sit as a sheet along the
        // bottom of the screen.
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        initViews();
        // initDatas writes into the TextViews and RecyclerView found by initViews, so it has to
        // run second.
        initDatas();
    }

    private void initViews() {
        imgClose = layoutView.findViewById(R.id.img_close);
        rvDataList = layoutView.findViewById(R.id.rv_type_list);
        imgProduct = layoutView.findViewById(R.id.img_product);
        imgFilter = layoutView.findViewById(R.id.img_filter);
        tvPrice = layoutView.findViewById(R.id.tv_product_price);
        tvUnit = layoutView.findViewById(R.id.tv_product_unit);
        tvMinBugCount = layoutView.findViewById(R.id.tv_product_min_buy_count);
        tvVipPrice = layoutView.findViewById(R.id.tv_product_price_vip);
        tvTobeVip = layoutView.findViewById(R.id.tv_tobe_vip_tips);
        tvShuiqianPrice = layoutView.findViewById(R.id.tv_product_pretax_price);
        tvConfirm = layoutView.findViewById(R.id.tv_right);
        relContent = layoutView.findViewById(R.id.rel_content);
        relFilterContent = layoutView.findViewById(R.id.rel_file_content);

        // The become-VIP tip stays hidden only for a logged-in VIP user; it is visible when logged
        // out or not VIP.
        if (AppConfig.USER_LOGIN) {
            if (AppConfig.USER_VIP) {
                tvTobeVip.setVisibility(View.GONE);
            } else {
                tvTobeVip.setVisibility(View.VISIBLE);
            }
        } else {
            tvTobeVip.setVisibility(View.VISIBLE);
        }

        imgClose.setOnClickListener(this);
        imgFilter.setOnClickListener(this);
        tvTobeVip.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        relContent.setOnClickListener(this);
        relFilterContent.setOnClickListener(this);

        // Returning true consumes every touch landing on the filter panel, so the touch is handled
        // no further by the panel or by views beneath it.
        relFilterContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

    }

    private void initDatas() {
        // Header values come from mProSkuEntity; a price of 12.5 with unit name 箱 reads "¥
        // 12.5/箱", and an empty unit name drops the slash part.
        Glide.with(mContext).load(mProSkuEntity.getSkuPhotoUrl()).into(imgProduct);
        tvPrice.setText("¥ " + mProSkuEntity.getMarketPrice() + (TextUtils.isEmpty(mProSkuEntity.getUnitName()) ? "" : "/" + mProSkuEntity.getUnitName()));
        tvMinBugCount.setText("起订量≥" + mProSkuEntity.getMinQuantity());
        if (AppConfig.USER_LOGIN) {

            if (!AppConfig.USER_VIP) {
                // The member price is the market price run through DoubleTrans.getCountVipPrice
                // with AppConfig.USER_DISCOUNT; only the trailing label differs between non-VIP
                // and VIP users.
                tvVipPrice.setText("¥ " + DoubleTrans.getCountVipPrice(mProSkuEntity.getMarketPrice(), AppConfig.USER_DISCOUNT) + (!TextUtils.isEmpty(mProSkuEntity.getUnitName()) ? "/" + mProSkuEntity.getUnitName() : "") + " 会员价");
            } else {
                tvVipPrice.setText("¥ " + DoubleTrans.getCountVipPrice(mProSkuEntity.getMarketPrice(), AppConfig.USER_DISCOUNT) + (!TextUtils.isEmpty(mProSkuEntity.getUnitName()) ? "/" + mProSkuEntity.getUnitName() : "") + " (会员专享价)");
            }
        } else {
            // Logged-out users see a question mark in place of the member price, with the unit
            // added when there is one.
            tvVipPrice.setText(TextUtils.isEmpty(mProSkuEntity.getUnitName()) ? "？ 会员价" : "？ / " + mProSkuEntity.getUnitName() + " 会员价");
        }

        // At start-up the pre-tax label is read from mProSkuEntity, like the rest of the header.
        tvShuiqianPrice.setText("税前价格 ¥" + mProSkuEntity.getUntaxedPrice() + "  (税率" + AppConfig.PRODUCT_TAX_CODE + ")");
        // The adapter shares mYDataSkuList, so the handlers below change entities in that list and
        // then pass the list back with setNewData to redraw.
        mAdapter = new ProductDetailTypeAdapter(mContext, R.layout.product_detail_type_item, mYDataSkuList);
        rvDataList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_count:
                        // Opens a number dialog prefilled with the row's current count; the
                        // entered value is stored only when it passes the min and max checks.
                        new GlobalInputNumberDialog(mContext, "请输入数量", "", "取消", "确定",
                                mYDataSkuList.get(position).getBuyCount(), new GlobalInputNumberDialog.DialogListener() {
                            @Override
                            public void confirmCallback(int number) {
                                if (number < mYDataSkuList.get(position).getMinQuantity()) {
                                    ToastUtil.showShort(mContext,"不能低于商品最小起订量");
                                }else if (mYDataSkuList.get(position).getMaxQuantity() != 0 && number > mYDataSkuList.get(position).getMaxQuantity()) {
                                    ToastUtil.showShort(mContext,"不能超出商品限购量");
                                }else{
                                    mYDataSkuList.get(position).setBuyCount(number);
                                    adapter.setNewData(mYDataSkuList);
                                }
                            }

                            @Override
                            public void cancelCallback() {

                            }
                        }).show();

                        break;
                    case R.id.tv_minus:
                        int minusCountNum = mYDataSkuList.get(position).getBuyCount();
                        //起订量
                        if (minusCountNum <= mYDataSkuList.get(position).getMinQuantity()) {
                            ToastUtil.showShort(mContext,"不能低于最小起订量");
                            return;
                        }
                        minusCountNum--;
                        mYDataSkuList.get(position).setBuyCount(minusCountNum);
                        adapter.setNewData(mYDataSkuList);
                        break;
                    case R.id.tv_add:
                        int initCountNum = mYDataSkuList.get(position).getBuyCount();
                        //限购量
                        int maxQuantity = mYDataSkuList.get(position).getMaxQuantity();
                        // Increase is blocked only when the count equals a nonzero max exactly;
                        // with max 3, counts go 1, 2, 3 and then stop.
                        if (maxQuantity != 0 && initCountNum == maxQuantity){
                            ToastUtil.showShort(mContext,"不能超出商品限购量");
                        }else{
                            initCountNum++;
                            mYDataSkuList.get(position).setBuyCount(initCountNum);
                            adapter.setNewData(mYDataSkuList);
                        }
                        break;
                    case R.id.relative_type_item:
                        // Row tap makes single selection: the adapter records the position, every
                        // entity's select flag is set so only this row is true, and the header
                        // switches to this SKU.
                        mAdapter.setOnSelectPosition(position);
                        for (int i=0;i<mYDataSkuList.size();i++){
                            if (i==position){
                                mYDataSkuList.get(i).setSelect(true);
                            }else{
                                mYDataSkuList.get(i).setSelect(false);
                            }
                        }
                        setSelectProductInfoShow(position);
                        break;
                }
            }
        });
    }

    /**
     * Redraws the header for the SKU at position in mYDataSkuList using the same formats as
     * initDatas, including the pre-tax price and the product photo.
     */
    private void setSelectProductInfoShow(int position){
        tvPrice.setText("¥ " + mYDataSkuList.get(position).getMarketPrice() + (TextUtils.isEmpty(mYDataSkuList.get(position).getUnitName()) ? "" : "/" + mYDataSkuList.get(position).getUnitName()));
        tvMinBugCount.setText("起订量≥" + mYDataSkuList.get(position).getMinQuantity());
        if (AppConfig.USER_LOGIN) {
            if (!AppConfig.USER_VIP) {
                tvVipPrice.setText("¥ " + DoubleTrans.getCountVipPrice(mYDataSkuList.get(position).getMarketPrice(), AppConfig.USER_DISCOUNT) + (!TextUtils.isEmpty(mYDataSkuList.get(position).getUnitName()) ? "/" + mYDataSkuList.get(position).getUnitName() : "") + " 会员价");
            } else {
                tvVipPrice.setText("¥ " + DoubleTrans.getCountVipPrice(mYDataSkuList.get(position).getMarketPrice(), AppConfig.USER_DISCOUNT) + (!TextUtils.isEmpty(mYDataSkuList.get(position).getUnitName()) ? "/" + mYDataSkuList.get(position).getUnitName() : "") + " (会员专享价)");
            }
        } else {
            tvVipPrice.setText(TextUtils.isEmpty(mYDataSkuList.get(position).getUnitName()) ? "？ 会员价" : "？ / " + mYDataSkuList.get(position).getUnitName() + " 会员价");
        }

        tvShuiqianPrice.setText("税前价格 ¥" + mYDataSkuList.get(position).getUntaxedPrice() + "  (税率" + AppConfig.PRODUCT_TAX_CODE + ")");
        Glide.with(mContext).load(mYDataSkuList.get(position).getSkuPhotoUrl()).into(imgProduct);
    }

    /**
     * Returns true when every string in smallerArray also appears in largerArray, ignoring order
     * and repeats; an empty smallerArray gives true.
     */
    public static boolean containsAllElements(String[] largerArray, String[] smallerArray) {
        // The larger array is loaded into a HashSet first, so each later lookup is a hash check
        // instead of a scan.
        Set<String> set = new HashSet<>();
        for (String element : largerArray) {
            set.add(element);
        }

        for (String element : smallerArray) {
            if (!set.contains(element)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_filter:
                // data is a shallow copy of mModelList, read below only for its size: with no
                // models at all, the callback just shows the full SKU list again.
                List<ProductDetailEntity.ProductModels> data = new ArrayList<>();
                for (ProductDetailEntity.ProductModels dataBean : mModelList) {
                    data.add(dataBean);
                }
                // The nested dialog gets mModelList itself, so ticks made there are stored on the
                // same model objects this dialog reset in its constructor.
                ProductTypeFilter_in_Dialog productTypeFilterInDialog = new ProductTypeFilter_in_Dialog(mContext, R.layout.product_type_filter_in_layout, mModelList);
                productTypeFilterInDialog.show();
                productTypeFilterInDialog.setOnDialogListener(new ProductTypeFilter_in_Dialog.DialogListener() {
                    @Override
                    public void callBackDatas(List<ProductDetailEntity.ProductModels> mAllDatas) {
                    }

                    @Override
                    public void callBackStrDatas(List<String> mStrData) {
                        // Each filter run starts from the full list, so criteria never stack on a
                        // previous result.
                        mYDataSkuList=mOldDatas;
                        mSkuList.clear();

                        if (data.size() == 0){
                            //显示所有的sku
                            if (mYDataSkuList.size()!=0){
                                mYDataSkuList.get(0).setSelect(true);
                            }
                            if (mAdapter!=null){
                                mAdapter.setNewData(mYDataSkuList);
                            }
                            return;

                        }else if(mStrData.size() == 1){
                            // With one criterion a SKU is kept when the words of its name contain
                            // every comma-separated token of that criterion exactly.
                            String[] filterArr = mStrData.get(0).split(",");
                            // Example: name "Red XL Cotton" splits into Red, XL, Cotton; criterion
                            // "Red,XL" keeps the SKU because Red matches the first token and both
                            // tokens occur, while "Red,S" drops it.
                            for (ProductListEntity.ProductSkuVOList bean:mYDataSkuList) {
                                String[] skuSplitName = bean.getProductSplitName().split(" ");
                                if (skuSplitName.length != 0){
                                    for (String str:skuSplitName) {
                                        if (str.equals(filterArr[0]) && containsAllElements(skuSplitName, filterArr)){
                                            // The contains check stops a SKU whose name repeats
                                            // the first token from being added twice.
                                            if (!(mSkuList.contains(bean))){
                                                mSkuList.add(bean);
                                            }
                                        }
                                    }
                                }
                            }

                        }else if (mStrData.size() > 1){

                            // With several criteria a SKU is kept when at least one criterion's
                            // comma tokens all appear among its space-separated words.
                            for (ProductListEntity.ProductSkuVOList bean:mYDataSkuList) {
                                String splitName = bean.getProductSplitName();
                                String[] skuSplitName = bean.getProductSplitName().split(" ");
                                bean.setProductSplitName(splitName);
                                for (String results:mStrData) {
                                    String[] filterArr = results.split(",");
                                    if (containsAllElements(skuSplitName,filterArr)){
                                        if (!(mSkuList.contains(bean))){
                                            mSkuList.add(bean);
                                        }
                                    }
                                }
                            }

                        }else {

                        }

                        //设置第一个为选中
                        if (mSkuList.size() != 0) {
                            // Only the first filter result stays selected, which keeps the confirm
                            // step down to one selected SKU.
                            for (ProductListEntity.ProductSkuVOList bean : mSkuList) {
                                bean.setSelect(false);
                            }
                            mSkuList.get(0).setSelect(true);
                        }
                        //未选择任何一个条件返回
                        if (mStrData.size() == 0) {
                            // With no criteria mSkuList stays empty, so the full list is kept and
                            // its first entry becomes the selected one.
                            for (int i = 0; i < mYDataSkuList.size(); i++) {
                                mYDataSkuList.get(i).setSelect(i == 0);
                            }
                        } else {
                            //全局SKU  重新赋值
                            mYDataSkuList = mSkuList;
                        }

                        //重新赋值
                        if (mAdapter != null) {
                            // With criteria that match nothing the shown list becomes empty; the
                            // adapter then draws no rows and the header keeps its previous SKU
                            // because the size check skips the refresh.
                            mAdapter.setNewData(mYDataSkuList);
                            mAdapter.setOnSelectPosition(0);
                            if (mYDataSkuList.size() > 0) {
                                setSelectProductInfoShow(0);
                            }
                        }

                    }
                });
                break;
            case R.id.rel_content:
                dismiss();
                break;
            case R.id.tv_right:
                // Walks the shown list for a selected entry; if several are flagged, the last one
                // and its count are used.
                boolean isSkuSelect = false;
                ProductListEntity.ProductSkuVOList finalSkuVOList = null;
                int buyCount = 0;
                for (ProductListEntity.ProductSkuVOList bean:mYDataSkuList) {
                    if (bean.isSelect()){
                        isSkuSelect = true;
                        finalSkuVOList = bean;
                        buyCount = bean.getBuyCount();
                    }
                }
                if (!isSkuSelect){
                    ToastUtil.showShort(mContext,"还未选择商品");
                    return;
                }

                // A selected SKU with a quantity of 0 is refused, so the listener only receives
                // SKUs with a nonzero count.
                if (buyCount == 0){
                    ToastUtil.showShort(mContext,"请填写选中商品的购买数量");
                    return;
                }

                // The dialog closes after a successful confirm whether or not a listener was set.
                if (mListener != null) {
                    if (finalSkuVOList != null){
                        mListener.callBackDatas(finalSkuVOList);
                    }

                }
                dismiss();
                break;
            case R.id.tv_tobe_vip_tips:
                // Logged-out users go to login; logged-in users are routed by
                // USER_ENTERPRISE_AUTH_CODE, and codes outside 1, 2, 3 and -1 start nothing.
                if (!AppConfig.USER_LOGIN) {
                    //去登录页面
                    Intent intent3 = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent3);
                } else {
                    if (AppConfig.USER_ENTERPRISE_AUTH_CODE == 1 || AppConfig.USER_ENTERPRISE_AUTH_CODE == 2 || AppConfig.USER_ENTERPRISE_AUTH_CODE == 3) {
                        //去完善信息
                        Intent intent = new Intent(mContext, EnterpriseAuthActivity.class);
                        mContext.startActivity(intent);
                    } else if (AppConfig.USER_ENTERPRISE_AUTH_CODE == -1) {
                        //去认证vip
                        Intent intent = new Intent(mContext, CompanyVipQuanyiActivity.class);
                        // The target page receives from_flag 200 in its extras bundle.
                        Bundle bundle = new Bundle();
                        bundle.putInt("from_flag", 200);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * 为指定控件设置点击监听
     *
     * @param resId 控件的资源ID
     */
    public ProductTypeFilterDialog setOnClickListener(int resId, View.OnClickListener listener) {
        // Returns the dialog itself so calls can be chained; the id must exist in the inflated
        // layout, because the found view is used without a null check.
        View view = layoutView.findViewById(resId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * 获取布局中的控件
     */
    public <T extends View> T getView(int viewId) {
        // Looks the id up in the inflated layout and returns it as whatever View subtype the
        // caller assigns it to.
        return layoutView.findViewById(viewId);
    }

    private void setOnAdapterListener() {

    }


    /**
     * Receives the SKU the user confirmed, with its select flag and buy count already set by this
     * dialog.
     */
    public interface DialogListener {
        void callBackDatas(ProductListEntity.ProductSkuVOList finalSkuVOList);
    }
}
