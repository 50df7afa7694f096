/*
 * Builds a bottom-anchored detail sheet for one invoice record. The constructor inflates the
 * caller's layout and fills the text fields from the record. Depending on status, it shows either
 * the issued invoice files or the rejection reason, and then wires both lists. Clicks on order
 * rows open file previews, a product list dialog or product detail, and clicks on invoice images
 * go to the DialogListener the caller sets. The record is read again on every click, so it must
 * stay unchanged while the sheet is open; show and dismiss wrap the single underlying Dialog.
 */
package com.cydalio.transcendware.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.mine.adapter.InvoiceCenterFileAdapter;
import com.cydalio.transcendware.mine.adapter.OrderInvoiceListAdapter;
import com.cydalio.transcendware.mine.entity.InvoiceRecordOrderEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.MineInvoicePresenter;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.product.activity.ProductDetailActivity;
import com.cydalio.transcendware.utils.PreviewFileUtil;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;
import com.cydalio.transcendware.utils.datautil.FileUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InvoiceRecordOrderDialog {
    private DialogListener mListener;
    public View layoutView;
    private Context mContext;
    private Dialog mDialog;
    private Animation animUp, animDown;
    private RecyclerView rvOrders;
    /**
     * Final because it is assigned once, near the end of the constructor. setAdapterOnclick runs
     * after that assignment, so its null check on this field always passes.
     */
    private final OrderInvoiceListAdapter mAdapter;
    //关闭
    private ImageView imgClose;
    //信息布局对象
    private TextView tvConfirm, tvRefuseReason;
    //开票记录对象
    private InvoiceRecordOrderEntity mRecordEntity;
    /**
     * Created only when the record's status is 2 and its invoiceUrl is non-empty. Otherwise it
     * stays null and setAdapterOnclick skips wiring image clicks.
     */
    private InvoiceCenterFileAdapter inVoiceImgAdapter;
    /**
     * Holds the comma-split invoice URLs. It stays an empty list unless status is 2 with a
     * non-empty URL, which is why the thumbnail click checks isEmpty before reading index 0.
     */
    private List<String> imgList=new ArrayList<>();

    /**
     * Takes an Activity because the window width is read from its WindowManager and the
     * signed-file callback checks isDestroyed. All views are bound here, so show() can be called
     * as soon as construction returns.
     */
    public InvoiceRecordOrderDialog(final Activity mContext, int layoutId, InvoiceRecordOrderEntity mRecordEntity) {
        this.mContext = mContext;
        this.mRecordEntity=mRecordEntity;
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        layoutView = LayoutInflater.from(mContext).inflate(layoutId, null);
        mDialog.setContentView(layoutView);
        animUp = AnimationUtils.loadAnimation(this.mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(this.mContext, R.anim.popup_anim_down);
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window dialogWindow = mDialog.getWindow();
        mDialog.setCanceledOnTouchOutside(true);
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // Width is the default display width in pixels, so the sheet spans the full screen,
            // and gravity BOTTOM pins it to the lower edge.
            layoutParams.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(layoutParams);
        }
        imgClose = layoutView.findViewById(R.id.img_close);
        View viewClose = layoutView.findViewById(R.id.view_close);
        final TextView tvProject = layoutView.findViewById(R.id.tv_invoice_project);
        final TextView tvAmount = layoutView.findViewById(R.id.tv_invoice_amount);
        final TextView tvType = layoutView.findViewById(R.id.tv_invoice_type);
        final TextView tvState = layoutView.findViewById(R.id.tv_invoice_state);
        final TextView tvApplyTime = layoutView.findViewById(R.id.tv_invoice_apply_time);
        final TextView tvCompany = layoutView.findViewById(R.id.tv_invoice_company);
        final TextView tvCode = layoutView.findViewById(R.id.tv_invoice_code);
        final TextView tvCompanyAddress = layoutView.findViewById(R.id.tv_company_address);
        final TextView tvCompanyTel = layoutView.findViewById(R.id.tv_company_tel);
        final TextView tvCompanyBank = layoutView.findViewById(R.id.tv_company_bank);
        final TextView tvBankCode = layoutView.findViewById(R.id.tv_bank_code);
        rvOrders = layoutView.findViewById(R.id.rv_order_list);
        LinearLayout linearRefuseReason=layoutView.findViewById(R.id.linear_refuse_reason);
        RecyclerView rvInvoiceList=layoutView.findViewById(R.id.rv_invoice_list);
        TextView tvRefuseReason=layoutView.findViewById(R.id.tv_refuse_reason);
        TextView btnRight=layoutView.findViewById(R.id.btnRight);
        RelativeLayout rlInvoiceFiles=layoutView.findViewById(R.id.rl_invoice_files);
        final RoundedImageView imgInvoiceFile=layoutView.findViewById(R.id.img_invoice_files);
        // All four clickable views share the single onclick listener, which dispatches on view id.
        imgClose.setOnClickListener(onclick);
        btnRight.setOnClickListener(onclick);
        viewClose.setOnClickListener(onclick);
        imgInvoiceFile.setOnClickListener(onclick);
        //只有一个项目(商品明细)
        tvProject.setText("发票项目:" + "商品明细");
        //发票总金额
        tvAmount.setText("开票金额:¥" + DoubleTrans.fromatDoubleTwoStr(mRecordEntity.getInvoicePrice()));
        //发票类型
        tvType.setText("发票类型:" + (mRecordEntity.getInvoiceType() == 0 ? "普通发票" : "专用发票"));
        //发票状态: 申请中 －> 已开票或失败(驳回)
        if (mRecordEntity.getInvoiceStatus() == 1) {
            tvState.setText("发票状态:开票中");
        } else if (mRecordEntity.getInvoiceStatus() == 2) {
            tvState.setText("发票状态:已开票");
            rlInvoiceFiles.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(mRecordEntity.getInvoiceUrl())){
                // Example: an invoiceUrl of "u1,u2" yields two entries, and "u1," yields one,
                // because String.split drops trailing empty strings. Arrays.asList returns a
                // fixed-size list.
                imgList= Arrays.asList(mRecordEntity.getInvoiceUrl().split(","));
                inVoiceImgAdapter=new InvoiceCenterFileAdapter(mContext,R.layout.supplier_upload_pic_item,imgList);
                rvInvoiceList.setAdapter(inVoiceImgAdapter);
            }
            // Requests a signed address for the whole invoiceUrl string and loads it into the
            // single thumbnail. On failure the thumbnail keeps what the layout gave it.
            new MineInvoicePresenter(new MineImpl()).getFileSign(mRecordEntity.getInvoiceUrl(), new MineInvoicePresenter.DownCallback() {
                @Override
                public void downSignFile(String signFile) {
                   // Glide.with rejects a destroyed Activity, so the callback returns early if the
                   // screen closed before the signed address arrived.
                   if (((Activity) mContext).isDestroyed()) return;
                   Glide.with((Context) mContext).load(signFile).error(mContext.getResources().getDrawable(R.mipmap.img_load_pic_error)).into(imgInvoiceFile);
                }

                @Override
                public void signFileFail(String msg) {

                }
            });
        } else if(mRecordEntity.getInvoiceStatus() == 3){
            // A status other than 1, 2 or 3 matches no branch. It leaves the state text, the file
            // area and the reason row as laid out.
            tvState.setText("发票状态:驳回");
            linearRefuseReason.setVisibility(View.VISIBLE);
            tvRefuseReason.setText("驳回原因:"+mRecordEntity.getRejectedReason());
        }
        //申请开票时间
        tvApplyTime.setText("申请时间:" + mRecordEntity.getCreateTime());
        tvCompany.setText("发票抬头:" + mRecordEntity.getCompanyName());
        tvCode.setText("发票税号:" + mRecordEntity.getTaxpayerId());
        //如果企业地址存在 , 填充
        if (!TextUtils.isEmpty(mRecordEntity.getRegistrationAddress())) {
            // The address and phone rows are made visible only when their value is non-empty.
            // Title, tax id and bank fields are always written.
            tvCompanyAddress.setVisibility(View.VISIBLE);
            tvCompanyAddress.setText("企业地址:" + mRecordEntity.getRegistrationAddress());
        }
        //电话号码, 如果存在填充
        if (!TextUtils.isEmpty(mRecordEntity.getPayeePhoneNumber())) {
            tvCompanyTel.setVisibility(View.VISIBLE);
            tvCompanyTel.setText("电话号码:" + mRecordEntity.getPayeePhoneNumber());
        }
        tvCompanyBank.setText("开户银行:" + mRecordEntity.getBankName());
        tvBankCode.setText("银行帐号:" + mRecordEntity.getBankAccount());
        // Order rows are bound to the record's order list. The click handlers below index that
        // same list by position, so the two stay in step.
        mAdapter = new OrderInvoiceListAdapter(mContext, R.layout.include_order_invoice_item, mRecordEntity.getOrder(), -1);
        rvOrders.setAdapter(mAdapter);
        // Must run after both adapters are assigned, because setAdapterOnclick only wires adapters
        // that are non-null at that moment.
        setAdapterOnclick();
    }

    public interface DialogListener {
        //显示发票文件回调
        void showInvoiceImgFile(String imgFile);

        void callBackDatas(String invoiceAccountId, String invoiceCompanyId);
    }

    /**
     * Can be set at any time after construction. The click handlers read mListener at click time
     * and do nothing while it is null.
     */
    public void setOnDialogListener(DialogListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Wires three click paths: a touch listener on order rows, child clicks inside order rows, and
     * child clicks on invoice images.
     */
    private void setAdapterOnclick() {
        rvOrders.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Each simple click on an order row replaces the adapter callback with one that
                // captures that row's position. A later file click therefore previews a file of
                // the most recently clicked order: position picks the order and pos picks the file
                // in its productFiles.
                mAdapter.setCallBack(new OrderInvoiceListAdapter.CallBack() {
                    @Override
                    public void showProductList(int itemPos) {
                    }

                    @Override
                    public void fileItemClick(int pos) {
                        String mFileType = FileUtil.getFileSuffix(mRecordEntity.getOrder().get(position).getProductFiles().get(pos).getFileName());
                        String fileUrl = mRecordEntity.getOrder().get(position).getProductFiles().get(pos).getFileUrl();
                        PreviewFileUtil.previewFiles(mContext, mFileType, fileUrl);
                    }
                });
            }
        });
        if (mAdapter != null) {
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // frame_click opens a second dialog listing every item of the tapped
                        // order. Its listener is attached right after show, before the user can
                        // pick an item.
                        case R.id.frame_click:
                            //显示商品列表
                            OrderProductListDialog mListDialog = new OrderProductListDialog(mContext, R.layout.dialog_creat_order_product_layout, mRecordEntity.getOrder().get(position).getTradeOrderItemList());
                            mListDialog.show();
                            mListDialog.setOnDialogListener(new OrderProductListDialog.DialogListener() {
                                @Override
                                public void callBackDatas(OrderDataEntity.ProductList itemDatas) {
                                    //判断商品是否下架
                                    if (itemDatas.getListingState() == 1 || itemDatas.getListingState() == 2) {
                                        // Listing states 1 and 2 both count as delisted and only
                                        // show a toast. Any other state opens product detail for
                                        // the chosen item.
                                        ToastUtil.showShort(mContext, "该商品已下架");
                                    } else {
                                        // The detail screen is given a ProductDatas under the key
                                        // product_entity, with the spu id as id and the sku id as
                                        // productSku.
                                        Intent intent = new Intent(mContext, ProductDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        ProductListEntity.ProductDatas entity = new ProductListEntity.ProductDatas();
                                        entity.setId(itemDatas.getSpuId());
                                        entity.setProductSku(itemDatas.getSkuId());
                                        bundle.putSerializable("product_entity", entity);
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }
                            });
                            break;
                        // Both the info area and the image check only the first item's listing
                        // state. Navigation happens only when the order has exactly one item, so
                        // tapping a listed multi-item order does nothing.
                        case R.id.linear_pro_info:
                        case R.id.img_product:
                            //跳转商品详情
                            if (mRecordEntity.getOrder().get(position).getTradeOrderItemList().get(0).getListingState() == 1 || mRecordEntity.getOrder().get(position).getTradeOrderItemList().get(0).getListingState() == 2) {
                                ToastUtil.showShort(mContext, "该商品已经下架");
                            } else {
                                if (mRecordEntity.getOrder().get(position).getTradeOrderItemList().size() == 1) {
                                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    ProductListEntity.ProductDatas entity = new ProductListEntity.ProductDatas();
                                    entity.setId(mRecordEntity.getOrder().get(position).getTradeOrderItemList().get(0).getSpuId());
                                    entity.setProductSku(mRecordEntity.getOrder().get(position).getTradeOrderItemList().get(0).getSkuId());
                                    bundle.putSerializable("product_entity", entity);
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }
                            }
                            break;
                    }
                }
            });
        }
        if(inVoiceImgAdapter!=null){
            inVoiceImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if(view.getId()==R.id.img_pic){
                        // Status 2 and a non-empty URL are re-checked. The handler passes the
                        // single URL at this index.
                        if (mRecordEntity.getInvoiceStatus() == 2&&!TextUtils.isEmpty(mRecordEntity.getInvoiceUrl())) {
                            if(mListener!=null){
                                // position indexes imgList directly, which lines up with the
                                // adapter because both were built from the same list.
                                mListener.showInvoiceImgFile(imgList.get(position));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * One listener serves the close icon, the backdrop view, the right button and the invoice
     * thumbnail. The first three all just dismiss the dialog.
     */
    private View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The thumbnail reacts only when the record is issued, its URL is non-empty and
                // the split list has at least one entry.
                case R.id.img_invoice_files:
                    //根据发票状态显示发票
                    if (mRecordEntity.getInvoiceStatus() == 2&&!TextUtils.isEmpty(mRecordEntity.getInvoiceUrl())) {
                        if(mListener!=null&&!imgList.isEmpty()){
                            // Only the first URL of the comma-separated invoiceUrl is passed.
                            mListener.showInvoiceImgFile(imgList.get(0));
                        }
                    }
                    break;
                case R.id.btnRight:
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    break;
                case R.id.view_close:
                case R.id.img_close:
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    break;
            }
        }
    };

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    /**
     * Ends on the same Dialog.dismiss as the in-sheet close clicks.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
