/*
 * Lets the user apply for a refund on an order passed in through the intent extras. initData keeps
 * only the products whose after-sale status is -1. With more than one such product, the user first
 * ticks products in a list and taps the settlement button. That narrows the order's product list
 * to the ticked ones and switches to the refund form; with one product the form shows at once. The
 * form needs a reason from OrderCancelReasonDialog and, for pay type 1, company bank details
 * before commit calls PayPresenter.commitRefund. On success it opens RefundSuccessActivity with
 * the narrowed order and the result, posts two EventBus messages and closes.
 */
package com.cydalio.transcendware.order.payview;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.custom.GridSpacingItemDecoration;
import com.cydalio.transcendware.databinding.RefundLayoutBinding;
import com.cydalio.transcendware.dialog.OrderCancelReasonDialog;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.CreatOrderContract;
import com.cydalio.transcendware.order.CreatOrderImpl;
import com.cydalio.transcendware.order.PayPresenter;
import com.cydalio.transcendware.order.adapter.GridProductAdapter;
import com.cydalio.transcendware.order.adapter.RefundAllProductAdapter;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order.entity.OrderRefundEntity;
import com.cydalio.transcendware.order.entity.PayOrderEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 功能：申请退款页面
 */
public class RefundActivity extends BaseActivity<RefundLayoutBinding, PayPresenter> implements CreatOrderContract.PayOrderView{
    /**
     * Mirrors the bottom select-all radio. The per-item toggle and the select-all click both keep
     * it in step, and it decides which way the next select-all click goes.
     */
    private boolean mIsSelectAll;// 是否全选商品
    private OrderDataEntity.Records mOrderEntity;//订单数据
    /**
     * Read from the "isChild_order" extra. At commit, 0 sends the order's own id and any other
     * value sends its parent id.
     */
    private int mIsChild = -1;//是否为子订单
    /**
     * Must be non-empty before commit is allowed; it is set only when the reason dialog returns a
     * non-empty string.
     */
    private String mReason = "";//退款原因
    /**
     * Products with after-sale status -1. This is the list object given both to mAllAdapter and to
     * mOrderEntity.setProductList, so the check flags toggled through the entity are what the
     * adapter shows.
     */
    private List<OrderDataEntity.ProductList> mRefundList = new ArrayList<>();//退款数据
    private RefundAllProductAdapter mAllAdapter;//退款商品列表适配器
    /**
     * Created only when more than one product is confirmed at settlement.
     */
    private GridProductAdapter mGridAdapter;//已选商品九宫格适配器
    /**
     * Handed to the reason dialog each time it opens, and updated together with mReason.
     */
    private String mCancelReason = "";//取消原因

    /**
     * Supplies the PayPresenter whose commitRefund this screen calls, built on a new
     * CreatOrderImpl.
     */
    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(new CreatOrderImpl());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, so the status bar drawable is applied again whenever the
        // window regains focus.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        // The insets controller can be null, so dark status bar icons are requested only when one
        // exists.
        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.relativeTitle.tvTitle.setText("申请退款");
        // 获取数据
        Bundle bundle = getIntent().getExtras();
        // The click handlers below all read mOrderEntity and assume this branch has set it.
        if (bundle != null){
            mOrderEntity  = (OrderDataEntity.Records)bundle.getSerializable("order_entity");
            // 重新过滤一下已退款商品信息
            double tempPrice = 0d;
            // Counts the products with after-sale status -1 and sums actual unit price times
            // count. For example, 12.5 x 2 plus 8 x 1 gives a tempPrice of 33.
            int totalNum = 0;
            for (OrderDataEntity.ProductList product: mOrderEntity.getProductList()) {
                if (product.getAfterSaleStatus() == -1){
                    totalNum = totalNum + 1;
                    mRefundList.add(product);
                    tempPrice = tempPrice + (product.getActualUnitPrice() * product.getCount());
                }
            }
            // With exactly one refundable product, the payment price is overwritten with (subtotal
            // + delivery price) x 100, passed through DoubleTrans.fromatDoubleTwo. For example,
            // subtotal 25 and delivery 5 give 3000 before formatting. With two or more products,
            // the order's own payment price is kept.
            if (totalNum == 1){
                // 只有一个可退商品时退款金额为 当前价格+运费
                mOrderEntity.setPaymentPrice(DoubleTrans.fromatDoubleTwo((tempPrice + mOrderEntity.getDeliveryPrice()) * 100));
            }
            // From here on, the entity's product list holds only refundable products; the
            // selection list, the settlement step and the commit all iterate it.
            mOrderEntity.setProductList(mRefundList);// 替换掉原来的全部列表
            // Bundle.getInt returns 0 when the key is absent, and the commit treats 0 as a
            // non-child order.
            mIsChild = bundle.getInt("isChild_order");
            // Two or more refundable products: hide the form and the commit button, and show the
            // selectable list with its bottom bar, whose button becomes the settlement step. Zero
            // or one product goes straight to the form.
            if (mOrderEntity.getProductList().size() > 1){
                // 多个商品先进行选择商品
                viewBinding.linearRefundInfo.setVisibility(View.GONE);
                viewBinding.tvCommitOrder.setVisibility(View.GONE);

                viewBinding.rvGoodsList.setVisibility(View.VISIBLE);
                viewBinding.relativeBottom.setVisibility(View.VISIBLE);

                viewBinding.includeBottom.tvSettlement.setText("确定");
                mAllAdapter = new RefundAllProductAdapter(mContext,R.layout.include_refund_product_item,mRefundList);
                viewBinding.rvGoodsList.setAdapter(mAllAdapter);
                setAdapterClick();
            }else{
                // 是否显示对公转账
                if (mOrderEntity.getPayType() == 0){
                    // Pay type 0 hides the company transfer fields and any other value shows them;
                    // the commit validates them only for pay type 1.
                    viewBinding.linearDuigongInfo.setVisibility(View.GONE);
                }else{
                    viewBinding.linearDuigongInfo.setVisibility(View.VISIBLE);
                }
                // 单个商品直接进入退款申请页面
                viewBinding.tvRefundAmountValue.setText("商品金额: ¥"+DoubleTrans.fromatDoubleTwoStr(mOrderEntity.getPaymentPrice()));
            }

        }

        //备注输入限制
        viewBinding.edOrderRemarkValue.addTextChangedListener(new TextWatcher() {

            // Updates the counter on each change and cuts input beyond 200 characters. setText
            // re-enters this callback, so a paste reaching 205 briefly shows 205/200, then 200/200
            // with the cursor at the end.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                viewBinding.tvInputCount.setText(length + "/" + 200);
                if (length > 200) {
                    viewBinding.edOrderRemarkValue.setText(s.subSequence(0, 200));
                    viewBinding.edOrderRemarkValue.setSelection(200);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
        });



    }

    // 监听商品列表点击选框
    private void setAdapterClick(){
        // Wired only when the multi-product list exists; otherwise mAllAdapter is null.
        if (mAllAdapter != null){
            mAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()){
                        case R.id.relaitve_choose:
                            // Flips the tapped product's check flag, then refreshes the adapter
                            // from the entity's list.
                            if (mOrderEntity.getProductList().get(position).isCheck()){
                                mOrderEntity.getProductList().get(position).setCheck(false);
                            }else{
                                mOrderEntity.getProductList().get(position).setCheck(true);
                            }
                            mAllAdapter.setNewData(mOrderEntity.getProductList());
                            //  判断是否已经全选  根据choose值判断
                            boolean isAllSelect = true;
                            // If every product is checked, the select-all radio turns on; any
                            // unchecked product turns it off. So unticking one item after
                            // select-all clears the radio.
                            for (OrderDataEntity.ProductList productInfo: mOrderEntity.getProductList()) {
                                if (!productInfo.isCheck()){
                                    isAllSelect = false;
                                }
                            }
                            if (isAllSelect) {
                                viewBinding.includeBottom.radioChoose.setChecked(true);
                                mIsSelectAll = true;
                            } else {
                                viewBinding.includeBottom.radioChoose.setChecked(false);
                                mIsSelectAll = false;
                            }
                            break;
                    }
                }
            });
        }
    }


    @OnClick({R.id.img_back,R.id.rl_reason,R.id.tv_commit_order,R.id.relative_choose, R.id.tv_settlement})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.relative_choose:
                // Select-all toggles on mIsSelectAll, not on the radio's state: when set, every
                // product is unchecked; otherwise every product is checked.
                if (mIsSelectAll){
                    // 全部设置为不选择
                    for (OrderDataEntity.ProductList productInfo: mOrderEntity.getProductList()) {
                        productInfo.setCheck(false);
                    }
                    mIsSelectAll = false;
                    viewBinding.includeBottom.radioChoose.setChecked(false);
                }else{
                    // 全部设置为选择
                    for (OrderDataEntity.ProductList productInfo: mOrderEntity.getProductList()) {
                        productInfo.setCheck(true);
                    }
                    mIsSelectAll = true;
                    viewBinding.includeBottom.radioChoose.setChecked(true);
                }
                if (mAllAdapter != null){
                    mAllAdapter.setNewData(mOrderEntity.getProductList());
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_reason:
                // The dialog receives the last chosen reason. An empty result leaves both the
                // label and the stored reason unchanged.
                OrderCancelReasonDialog dialog = new OrderCancelReasonDialog(mContext,R.layout.dialog_order_cancel_reason, mCancelReason);
                dialog.show();
                dialog.setOnDialogListener(new OrderCancelReasonDialog.DialogListener() {
                    @Override
                    public void callBackDatas(String resultStr) {
                        if (!TextUtils.isEmpty(resultStr)){
                            viewBinding.tvResonValue.setText(resultStr);
                            mReason = resultStr;
                            mCancelReason = resultStr;
                        }
                    }
                });
                break;
            case R.id.tv_commit_order:
                // 判断选项是否为空
                if (TextUtils.isEmpty(mReason)){
                    ToastUtil.showShort(mContext,"请选择退款原因");
                    return;
                }
                // Pay type 1 also requires company name, bank account and bank name, checked after
                // trimming. The etYinlianCode text is sent without a check.
                if (mOrderEntity.getPayType() == 1){
                    // 验证对公银行卡数据
                    if (TextUtils.isEmpty(viewBinding.etCompanyname.getText().toString().trim())){
                        ToastUtil.showShort(mContext,"请填写公司名称");
                        return;
                    }
                    if (TextUtils.isEmpty(viewBinding.etBankcode.getText().toString().trim())){
                        ToastUtil.showShort(mContext,"请填写银行账号");
                        return;
                    }
                    if (TextUtils.isEmpty(viewBinding.etBankname.getText().toString().trim())){
                        ToastUtil.showShort(mContext,"请填写开户银行");
                        return;
                    }
                }
                // 提交数据
                JSONArray sendArr = new JSONArray();
                // With one product, its id is sent whether or not it was ticked; with more, only
                // ticked ids are sent. After settlement the list holds only ticked products, so
                // the loop sends all of them.
                if (mOrderEntity.getProductList().size() == 1){
                    sendArr.put(mOrderEntity.getProductList().get(0).getId());
                }else{
                    for (OrderDataEntity.ProductList product: mOrderEntity.getProductList()) {
                        if (product.isCheck()){
                            sendArr.put(product.getId());
                        }
                    }
                }
                // The loading dialog stays up until orderRefundSuccess or showError hides it.
                showLoadingDialog();
                // Sends the reason, ids, pay type, trimmed bank fields and remark. Next comes the
                // order id when mIsChild is 0, otherwise the parent id parsed from its string,
                // which throws NumberFormatException if it is not an integer. The last argument is
                // fixed at -1L.
                mPresenter.commitRefund(mReason,sendArr,mOrderEntity.getPayType(),
                        viewBinding.etCompanyname.getText().toString().trim(),viewBinding.etBankcode.getText().toString().trim(),
                        viewBinding.etBankname.getText().toString().trim(),viewBinding.etYinlianCode.getText().toString().trim(),
                        viewBinding.edOrderRemarkValue.getText().toString().trim(),
                        mIsChild == 0 ? mOrderEntity.getId() : Integer.parseInt(mOrderEntity.getParentId()),-1L);
                break;
            case R.id.tv_settlement:
                // Confirms the selection: collects the ticked products and tracks whether any were
                // ticked and whether all were.
                List<OrderDataEntity.ProductList> tempList = new ArrayList<>();
                boolean hasCheck = false;
                boolean isAllProduct  = true;
                double hasRealPayPrice = 0d;// 已付金额
                for (OrderDataEntity.ProductList product: mOrderEntity.getProductList()) {
                    if (product.isCheck()){
                        hasCheck = true;
                        // Both branches add count times actual unit price, because the else branch
                        // runs only when the enterprise price equals it. For example, ticking 10 x
                        // 1 and 5 x 2 gives 20.
                        if (product.getActualUnitPrice() != product.getEnterprisePrice()) {
                            hasRealPayPrice = hasRealPayPrice + (product.getCount() * product.getActualUnitPrice());
                        }else{
                            hasRealPayPrice = hasRealPayPrice + (product.getCount() * product.getEnterprisePrice());
                        }
                        tempList.add(product);
                    }else{
                        isAllProduct = false;
                    }
                }
                // The amount label is set only for a non-zero sum: all products ticked shows the
                // order's payment price, and a partial selection shows the summed amount. With
                // nothing ticked the sum is 0, so the label is untouched before the toast below
                // returns.
                if (hasRealPayPrice != 0){
                    // 显示退款金额
                    if (isAllProduct){
                        // 如果是全部那么退款金额即为支付金额
                        viewBinding.tvRefundAmountValue.setText(DoubleTrans.fromatDoubleTwoStr(mOrderEntity.getPaymentPrice()));
                    }else{
                        viewBinding.tvRefundAmountValue.setText(""+DoubleTrans.fromatDoubleTwo(hasRealPayPrice));
                    }

                }
                if (!hasCheck){
                    ToastUtil.showShort(mContext,"请选择商品");
                    return;
                }
                // Narrows the order to the ticked products; the commit and the success screen
                // later use this narrowed list.
                mOrderEntity.setProductList(tempList);// 替换掉原来的商品列表显示已选择的列表
                if (mOrderEntity.getProductList().size() > 1){
                    // 如果是多个商品加载九宫格布局样式
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
                    // Two or more ticked products are shown in a new GridProductAdapter, laid out
                    // in three columns with spacing 16.
                    viewBinding.rvGoodsList.setLayoutManager(layoutManager);
                    viewBinding.rvGoodsList.addItemDecoration(new GridSpacingItemDecoration(3, 16, true));
                    mGridAdapter = new GridProductAdapter(mContext,R.layout.include_product_grid__item,mOrderEntity.getProductList());
                    viewBinding.rvGoodsList.setAdapter(mGridAdapter);
                    viewBinding.rvGoodsList.setBackground(mContext.getDrawable(R.drawable.dialog_round_white_bg));

                }else{
                    // 当前商品只有一个的情况下和原来样式相同
                    if (mAllAdapter != null){
                        // A single ticked product stays in the existing list adapter with its
                        // select radio hidden.
                        mAllAdapter.setShowRadioFlag(false);
                        mAllAdapter.setNewData(mOrderEntity.getProductList());
                    }
                }
                // 是否显示对公转账
                if (mOrderEntity.getPayType() == 0){
                    viewBinding.linearDuigongInfo.setVisibility(View.GONE);
                }else{
                    viewBinding.linearDuigongInfo.setVisibility(View.VISIBLE);
                }
                // 申请退款商品页面
                viewBinding.relativeBottom.setVisibility(View.GONE);
                // Switches from the selection view to the refund form with its commit button.
                viewBinding.linearRefundInfo.setVisibility(View.VISIBLE);
                viewBinding.tvCommitOrder.setVisibility(View.VISIBLE);
                break;
        }
    }



    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void showError(String msg) {
        // Ends the loading started on commit and shows the message; the form keeps its input, so
        // the user can submit again.
        hideDialogLoading();
        ToastUtil.showShort(mContext,msg);
    }

    /**
     * Left empty: commitRefund is the only request this screen sends.
     */
    @Override
    public void getPaySingInfoSuccess(PayOrderEntity responseData, int payType) {

    }

    @Override
    public void orderRefundSuccess(OrderRefundEntity result) {
        hideDialogLoading();
        // 刷新订单列表
        EventBus.getDefault().post(new EventMessage("clear_current_page"));
        // 跳转到退款成功后退款查询界面
        Bundle bundle = new Bundle();
        // Passes on the narrowed order, plus the result with the chosen reason copied in.
        // refund_step 100 makes the success screen show its in-progress section.
        bundle.putSerializable("order_entity", mOrderEntity);
        result.setReason(mReason);
        bundle.putSerializable("refund_entity", result);
        bundle.putInt("refund_step",100);
        goTo(mContext, RefundSuccessActivity.class, bundle);
        // A second event is posted after navigation; then finish removes this screen from the back
        // stack.
        EventBus.getDefault().post(new EventMessage("order_creat_invoice_success"));
        finish();
    }

    @Override
    public void getRefundDetailSuccess(OrderRefundEntity result) {

    }

    @Override
    public void getTimeStampFromServiceSuccess(BaseBean data) {

    }

    @Override
    public void logOut(BaseBean data) {

    }
}
