/*
 * Binds each order record into one list row, and picks between a single-order layout and a
 * split-order layout that holds a nested list of child orders. For an unsplit order, the status
 * code sets the status label and which action buttons show. For some statuses it also wires a
 * "more" button to a popup with invoice, logistics and after-sales entries. An order with exactly
 * one product shows that product inline; any other count goes to a horizontal nested list. Taps in
 * the nested lists go to the CallBack set through setCallBack, taps in the popup go to the
 * MoreCtrlCallBack, and the row's own buttons go through the base adapter's child-click
 * registration. The mDoSelect flag, changed by setOrderSelect, controls whether the selection
 * checkboxes appear.
 */
package com.cydalio.transcendware.order.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter for order records; it builds nested adapters and a popup on demand, and keeps no
 * per-row state beyond what it reads from each record.
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderDataEntity.Records, BaseViewHolder> {

    /**
     * Replaced in the constructor by the caller's list; addData dereferences it, so addData needs
     * the constructor to have received a non-null list.
     */
    private List<OrderDataEntity.Records> mList = new ArrayList<>();
    private Context mContext;
    /**
     * When true, unsplit rows show both checkboxes and split rows show only the split-order
     * checkbox; it starts false, so no checkbox shows until setOrderSelect(true).
     */
    private boolean mDoSelect;

    /**
     * The context serves Glide, popup inflation and the nested adapters; the list is kept for
     * addData.
     */
    public OrderListAdapter(Context context, int layoutResId, @Nullable List<OrderDataEntity.Records> data) {
        super(layoutResId, data);
        mContext = context;
        mList = data;
    }

    /**
     * Runs on every bind of a recycled row, so anything left by the previous order stays unless
     * this method overwrites it; that is why each status branch sets the visibility of the buttons
     * it touches.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderDataEntity.Records item) {

        //单商品布局
        //多个商品布局
        //适配中的商品信息列表
        //单独订单的总布局
        RecyclerView recyclerView = helper.getView(R.id.rv_order_list);
        // recyclerView holds the child orders of a split order; relSigleProduct is the unsplit
        // product section; relSigleStore is the inline single-product block, shown in place of
        // productRv; relSlipteOrderCtrl is the split-order action bar.
        RelativeLayout relSigleProduct = helper.getView(R.id.rl_single_product);
        RelativeLayout relSigleStore = helper.getView(R.id.rel_order_info);
        RelativeLayout relSlipteOrderCtrl = helper.getView(R.id.rl_split_order_ctrl);
        helper.getView(R.id.include_order_ctrl);
        RecyclerView productRv = helper.getView(R.id.rv_product);
        RoundedImageView productImg = helper.getView(R.id.img_product);
        // Action buttons for unsplit orders; the status branches below switch them on and off.
        TextView cancel = helper.getView(R.id.tv_cancel);
        TextView cahangeAddress = helper.getView(R.id.tv_change_address);
        TextView toPay = helper.getView(R.id.tv_to_pay);
        TextView refund = helper.getView(R.id.tv_refund);
        TextView delete = helper.getView(R.id.tv_delete);
        TextView buyagin = helper.getView(R.id.tv_buyagin);
        TextView evalute = helper.getView(R.id.tv_evalute);
        TextView confirmReceive = helper.getView(R.id.tv_confirm_receive);
        // Split-order action buttons; they are only switched on in the status 3 branch of a split
        // order.
        TextView spliteEvalute = helper.getView(R.id.tv_split_evalute);
        TextView spliteDelete = helper.getView(R.id.tv_split_delete);
        TextView spliteOrderDetail = helper.getView(R.id.tv_split_order_detail);
        TextView spliteAfterSale = helper.getView(R.id.tv_split_after_sale);
        // The "more" button for unsplit orders; showPopupWindow only attaches its click listener
        // and does not show it.
        TextView moreNoSplite = helper.getView(R.id.tv_more_no_split);

        helper.getView(R.id.linear_order_num);
        CheckBox splitCheckBox = helper.getView(R.id.checkbox_splite_order);
        View linearSplit = helper.getView(R.id.linear_order_num_splite);
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // A TouchDelegate is installed on the parent, which forwards touches inside the enlarged
        // rect to the checkbox, so the parent is needed here.
        final View checkParent = (View) checkBox.getParent();
        // Posted so it runs after layout; before layout the hit rect would still be empty.
        checkParent.post(() -> {
            // 将checkbox在父布局中的坐标抽象到Rect中(区域)
            Rect rect = new Rect();
            // getHitRect gives the checkbox bounds in its parent's coordinates, the same space
            // TouchDelegate expects.
            checkBox.getHitRect(rect);
            // 上下左右都增加80像素的点击区域
            rect.top -= 80;
            // E.g. a 40x40 hit rect at left 100, top 20 becomes left 20, top -60, right 220,
            // bottom 140; touches outside the parent's own bounds never reach it, so that part of
            // the rect has no effect.
            rect.bottom += 80;
            rect.left -= 80;
            rect.right += 80;
            TouchDelegate touchDelegate = new TouchDelegate(rect, checkBox);
            if (View.class.isInstance(checkParent)) {
                // A view holds a single TouchDelegate, so if both checkboxes share one parent, the
                // runnable that runs later replaces the earlier delegate.
                checkParent.setTouchDelegate(touchDelegate);
            }
        });
        // Same 80-pixel enlargement for the split-order checkbox, installed on its own parent.
        final View splitCheckParent = (View) splitCheckBox.getParent();
        splitCheckParent.post(() -> {
            // 将checkbox在父布局中的坐标抽象到Rect中(区域)
            Rect rect = new Rect();
            splitCheckBox.getHitRect(rect);
            // 上下左右都增加80像素的点击区域
            rect.top -= 80;
            rect.bottom += 80;
            rect.left -= 80;
            rect.right += 80;
            TouchDelegate touchDelegate = new TouchDelegate(rect, splitCheckBox);
            if (View.class.isInstance(splitCheckParent)) {
                splitCheckParent.setTouchDelegate(touchDelegate);
            }
        });
        // Both checkboxes follow item.isCheck() whether they are visible or not, so a recycled row
        // never keeps the previous order's tick.
        if (item.isCheck()) {
            splitCheckBox.setChecked(true);
            checkBox.setChecked(true);
        } else {
            splitCheckBox.setChecked(false);
            checkBox.setChecked(false);
        }
        //订单状态 0待付款 1待发货 2待收货 3完成 4取消 5退款
        if (item.getIsSplit() == 0) {
            //显示单订单
            if (mDoSelect) {//允许选中订单 就显示喽
                // Unsplit orders show both checkboxes when selection is enabled.
                splitCheckBox.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.VISIBLE);
            } else {
                splitCheckBox.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);
            }
            // Hides the split header, the split action bar and the child-order list, and shows the
            // single-order product section instead.
            linearSplit.setVisibility(View.GONE);
            relSlipteOrderCtrl.setVisibility(View.GONE);
            relSigleProduct.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            helper.setText(R.id.tv_order_number_include, "订单编号: " + item.getOrderNo());
            // A status not matched by any branch below (7, for instance) sets no label and no
            // buttons, so the row keeps what the recycled view last showed.
            if (item.getStatus() == 0) {//待付款
                helper.setText(R.id.tv_order_status, "待支付");
                cancel.setVisibility(View.VISIBLE);
                toPay.setVisibility(View.VISIBLE);
                refund.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                evalute.setVisibility(View.GONE);
                buyagin.setVisibility(View.GONE);
                confirmReceive.setVisibility(View.GONE);
                toPay.setVisibility(View.VISIBLE);
                moreNoSplite.setVisibility(View.GONE);
                // receiverAreaType 0 is the only value that shows the change-address button; the
                // status 1 branch applies the same rule.
                if (item.getReceiverAreaType() == 0) {
                    cahangeAddress.setVisibility(View.VISIBLE);
                } else {
                    cahangeAddress.setVisibility(View.GONE);
                }
            } else if (item.getStatus() == 1) {
                helper.setText(R.id.tv_order_status, "待发货");
                refund.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                toPay.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                buyagin.setVisibility(View.GONE);
                evalute.setVisibility(View.GONE);
                confirmReceive.setVisibility(View.GONE);
                if (item.getReceiverAreaType() == 0) {
                    cahangeAddress.setVisibility(View.VISIBLE);
                } else {
                    cahangeAddress.setVisibility(View.GONE);
                }
                moreNoSplite.setVisibility(View.GONE);
                // Attaches the popup listener with logistics and after-sales hidden; since
                // setInvoice is false, the invoice entry keeps its inflated default. The button
                // itself is hidden on the line above.
                showPopupWindow(moreNoSplite, item.getIsInvoice(), item.getInvoiceStatus(), false, false, item.getAfterSalesStatus(), helper.getLayoutPosition(), false);
            } else if (item.getStatus() == 2) {
                helper.setText(R.id.tv_order_status, "待收货");
                buyagin.setVisibility(View.VISIBLE);
                evalute.setVisibility(View.GONE);
                confirmReceive.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                cahangeAddress.setVisibility(View.GONE);
                toPay.setVisibility(View.GONE);
                buyagin.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                refund.setVisibility(View.GONE);
                moreNoSplite.setVisibility(View.VISIBLE);
                // Status 2 offers logistics in the popup but not after-sales; the position
                // captured is the row's layout position at bind time.
                showPopupWindow(moreNoSplite, item.getIsInvoice(), item.getInvoiceStatus(), true, false, item.getAfterSalesStatus(), helper.getLayoutPosition(), false);
            } else if (item.getStatus() == 3) {
                helper.setText(R.id.tv_order_status, "交易完成");
                buyagin.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                toPay.setVisibility(View.GONE);
                cahangeAddress.setVisibility(View.GONE);
                refund.setVisibility(View.GONE);
                moreNoSplite.setVisibility(View.VISIBLE);
                // Status 3 is the only call that enables every popup entry, including forcing the
                // invoice entry visible.
                showPopupWindow(moreNoSplite, item.getIsInvoice(), item.getInvoiceStatus(), true, true, item.getAfterSalesStatus(), helper.getLayoutPosition(), true);
                // The evaluate button stays visible until the order is marked as evaluated.
                if (item.isEvaluate()) {
                    evalute.setVisibility(View.GONE);
                } else {
                    evalute.setVisibility(View.VISIBLE);
                }
                confirmReceive.setVisibility(View.GONE);
            } else if (item.getStatus() == 4) {
                helper.setText(R.id.tv_order_status, "已取消");
                cancel.setVisibility(View.GONE);
                delete.setVisibility(View.VISIBLE);
                buyagin.setVisibility(View.VISIBLE);
                cahangeAddress.setVisibility(View.GONE);
                toPay.setVisibility(View.GONE);
                evalute.setVisibility(View.GONE);
                confirmReceive.setVisibility(View.GONE);
                refund.setVisibility(View.GONE);
                moreNoSplite.setVisibility(View.GONE);
            } else if (item.getStatus() == 5) {
                helper.setText(R.id.tv_order_status, "退款成功");
                buyagin.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
                refund.setVisibility(View.GONE);
                evalute.setVisibility(View.GONE);
                confirmReceive.setVisibility(View.GONE);
                cahangeAddress.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                toPay.setVisibility(View.GONE);
                moreNoSplite.setVisibility(View.GONE);
            } else if (item.getStatus() == 6) {
                helper.setText(R.id.tv_order_status, "退款失败");
                buyagin.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                refund.setVisibility(View.GONE);
                evalute.setVisibility(View.GONE);
                confirmReceive.setVisibility(View.GONE);
                cahangeAddress.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                toPay.setVisibility(View.GONE);
                moreNoSplite.setVisibility(View.GONE);
            } else if (item.getStatus() == 8) {
                helper.setText(R.id.tv_order_status, "退款中");
                buyagin.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                refund.setVisibility(View.GONE);
                evalute.setVisibility(View.GONE);
                confirmReceive.setVisibility(View.GONE);
                cahangeAddress.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                toPay.setVisibility(View.GONE);
                moreNoSplite.setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_order_price, "¥" + item.getPaymentPrice());

            // Exactly one product is drawn inline; zero or several go to the nested list, where
            // zero gives "x 0" and an empty list. getProductList must not return null.
            if (item.getProductList().size() == 1) {//一个商品
                relSigleStore.setVisibility(View.VISIBLE);
                productRv.setVisibility(View.GONE);
                // With one product, the count shown is that product's count.
                helper.setText(R.id.tv_all_product_count, "x " + item.getProductList().get(0).getCount());
                // The override size is the image view's current width and height, read at bind
                // time.
                Glide.with(mContext)
                        .load(item.getProductList().get(0).getPicUrl())
                        .override(productImg.getWidth(), productImg.getHeight())
                        .error(mContext.getResources().getDrawable(R.mipmap.img_load_pic_error))
                        .into(productImg);
                helper.setText(R.id.tv_product_name, item.getProductList().get(0).getSpuName());
                helper.setText(R.id.tv_product_type1, item.getProductList().get(0).getProductModel());

            } else {//多商品
                //计算总数量
                int allNum = 0;
                // E.g. counts 2, 1 and 3 give "x 6".
                for (OrderDataEntity.ProductList product : item.getProductList()) {
                    allNum = allNum + product.getCount();
                }
                helper.setText(R.id.tv_all_product_count, "x " + allNum);

                // A new horizontal layout manager and adapter are created on every bind, so the
                // nested list always reflects this record.
                LinearLayoutManager layout = new LinearLayoutManager(mContext);
                layout.setOrientation(RecyclerView.HORIZONTAL);
                productRv.setLayoutManager(layout);
                relSigleStore.setVisibility(View.GONE);
                productRv.setVisibility(View.VISIBLE);
                OrderManyProductAdapter adapter = new OrderManyProductAdapter(mContext, R.layout.creat_order_top_product_img_item, item.getProductList());
                // A fresh view pool per bind means the nested list shares no recycled views with
                // other rows.
                RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
                productRv.setRecycledViewPool(recycledViewPool);
                productRv.setAdapter(adapter);
                // position is the product's index within this order's product list, not the row
                // position, and that is what showProductList receives.
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.img_product://商品列表
                                if (mCallBack != null) {
                                    mCallBack.showProductList(position);
                                }
                                break;
                        }
                    }
                });
            }
        } else {
            //分单了
            if (mDoSelect) {//允许选中订单 就显示喽
                // Split orders only ever show the split-order checkbox; the unsplit checkbox stays
                // hidden.
                splitCheckBox.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
            } else {
                splitCheckBox.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);
            }
            // The split header shows the order number in tv_order_number, while unsplit rows use
            // tv_order_number_include.
            linearSplit.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_order_number, "订单编号 : " + item.getOrderNo());
            if (item.getStatus() == 0) {//待付款
                helper.setText(R.id.tv_order_status, "待支付");
                relSlipteOrderCtrl.setVisibility(View.GONE);
                moreNoSplite.setVisibility(View.GONE);
            } else if (item.getStatus() == 1 || item.getStatus() == 7) {
                helper.setText(R.id.tv_order_status, "待发货");
                relSlipteOrderCtrl.setVisibility(View.GONE);
                moreNoSplite.setVisibility(View.GONE);
            } else if (item.getStatus() == 2) {
                helper.setText(R.id.tv_order_status, "待收货");
                relSlipteOrderCtrl.setVisibility(View.GONE);
                moreNoSplite.setVisibility(View.GONE);
            } else if (item.getStatus() == 3) {
                helper.setText(R.id.tv_order_status, "交易完成");
                // Only a completed split order shows its action bar; the other branches hide it.
                relSlipteOrderCtrl.setVisibility(View.VISIBLE);
                spliteDelete.setVisibility(View.VISIBLE);
                spliteOrderDetail.setVisibility(View.VISIBLE);
                moreNoSplite.setVisibility(View.GONE);
                spliteAfterSale.setVisibility(View.VISIBLE);
                // afterSalesStatus -1 keeps the plain after-sales label; any other value switches
                // it to the details label.
                if (item.getAfterSalesStatus() == -1) {//没有售后
                    spliteAfterSale.setText("售后");
                } else {//有售后
                    spliteAfterSale.setText("售后详情");
                }
                if (item.isEvaluate()) {//已评价
                    spliteEvalute.setVisibility(View.GONE);
                } else {
                    spliteEvalute.setVisibility(View.VISIBLE);
                }
            } else if (item.getStatus() == 4) {
                relSlipteOrderCtrl.setVisibility(View.GONE);
                helper.setText(R.id.tv_order_status, "已取消");
                moreNoSplite.setVisibility(View.GONE);
            } else if (item.getStatus() == 5) {
                relSlipteOrderCtrl.setVisibility(View.GONE);
                helper.setText(R.id.tv_order_status, "退款成功");
                moreNoSplite.setVisibility(View.GONE);
            }
            relSigleProduct.setVisibility(View.GONE);
            // This overrides whatever the status branches set, so split rows never show the "more"
            // button.
            moreNoSplite.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The child orders and the parent record are passed to a new child adapter on every
            // bind.
            OrderItemDataAdapter adapter = new OrderItemDataAdapter(mContext, R.layout.order_list_single_item, item.getChildOrderList(), item, false);
            RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
            recyclerView.setRecycledViewPool(recycledViewPool);
            recyclerView.setAdapter(adapter);
            // Forwards the child adapter's popup actions to this adapter's CallBack with the child
            // index, not this row's position.
            adapter.setMoreCtrlCallBack(new OrderItemDataAdapter.MoreCtrlCallBack() {
                @Override
                public void moreBtnInvoice(int childPos) {
                    if (mCallBack != null) {
                        mCallBack.moreBtnInvoice(childPos);
                    }

                }

                @Override
                public void moreBtnTransLog(int childPos) {
                    if (mCallBack != null) {
                        mCallBack.moreBtnTransLog(childPos);
                    }
                }
            });
            // These positions are indices within item.getChildOrderList(), so for split orders the
            // CallBack receives a child index; the view ids are the same ones the row registers
            // below.
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_invoice://开票
                            if (mCallBack != null) {
                                mCallBack.invoiceEvent(position);
                            }
                            break;
                        case R.id.tv_cancel://取消订单
                            if (mCallBack != null) {
                                mCallBack.cancel(position);
                            }

                            break;
                        case R.id.tv_change_address://修改地址
                            if (mCallBack != null) {
                                mCallBack.edAddress(position);
                            }
                            break;
                        case R.id.tv_to_pay://去支付
                            if (mCallBack != null) {
                                mCallBack.toPay(position);
                            }
                            break;
                        case R.id.tv_order_detail://订单详情
                            if (mCallBack != null) {
                                mCallBack.orderDetail(position);
                            }
                            break;
                        case R.id.tv_refund://申请退款
                            if (mCallBack != null) {
                                mCallBack.refund(position);
                            }
                            break;
                        case R.id.tv_logistics://查看物流
                            if (mCallBack != null) {
                                mCallBack.logistics(position);
                            }
                            break;
                        case R.id.tv_delete://删除
                            if (mCallBack != null) {
                                mCallBack.delete(position);
                            }
                            break;
                        case R.id.tv_buyagin://再次购买
                            if (mCallBack != null) {
                                mCallBack.buyAgin(position);
                            }
                            break;
                        case R.id.tv_confirm_receive://确认收货
                            if (mCallBack != null) {
                                mCallBack.confirmReceive(position);
                            }
                            break;
                    }
                }
            });
        }

        // These report through this adapter's own child-click listener with the row position,
        // unlike the nested adapters above, which report child indices through CallBack.
        helper.addOnClickListener(R.id.tv_invoice);//开票
        helper.addOnClickListener(R.id.tv_cancel);//取消订单
        helper.addOnClickListener(R.id.tv_change_address);//修改地址
        helper.addOnClickListener(R.id.tv_to_pay);//去支付
        helper.addOnClickListener(R.id.tv_order_detail);//订单详情
        helper.addOnClickListener(R.id.tv_refund);//申请退款
        helper.addOnClickListener(R.id.tv_logistics);//查看物流
        helper.addOnClickListener(R.id.tv_delete);//删除
        helper.addOnClickListener(R.id.tv_buyagin);//再次购买
        helper.addOnClickListener(R.id.tv_confirm_receive);//确认收货
        helper.addOnClickListener(R.id.tv_evalute);//评价
        helper.addOnClickListener(R.id.img_product);//顺便绑定一下商品点击事件
        helper.addOnClickListener(R.id.linear_pro_info);//商品详情


        helper.addOnClickListener(R.id.tv_split_evalute);//评价
        helper.addOnClickListener(R.id.tv_split_delete);//删除
        helper.addOnClickListener(R.id.tv_split_order_detail);//订单详情
        helper.addOnClickListener(R.id.tv_split_after_sale);//售后
        // Checkbox taps also go through the child-click listener; convert resets the tick from
        // item.isCheck() on each bind, so the listener has to update the record or the tick is
        // lost on the next rebind.
        helper.addOnClickListener(R.id.checkbox_splite_order);//选中
        helper.addOnClickListener(R.id.checkbox);//选中
    }

    /**
     * It may be null; every use checks it before calling.
     */
    private CallBack mCallBack;

    /**
     * Receives actions from the nested lists; pos is an index within the list that raised it: a
     * product index for showProductList and a child-order index for the others.
     */
    public interface CallBack {
        void invoiceEvent(int pos);

        void cancel(int pos);

        void edAddress(int pos);

        void refund(int pos);

        void showProductList(int pos);

        void toPay(int pos);

        void orderDetail(int pos);

        void logistics(int pos);

        void delete(int pos);

        void buyAgin(int pos);

        void confirmReceive(int pos);

        void moreBtnInvoice(int childPos);

        void moreBtnTransLog(int childPos);
    }


    /**
     * Only taps raised after this is set get forwarded, because each tap reads the field.
     */
    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Announces the insert starting at the old size; e.g. with 10 rows and 5 new, positions 10 to
     * 14 are reported as inserted.
     */
    public void addData(List<OrderDataEntity.Records> list) {
        int pos = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(pos, list.size());
    }

    /**
     * A full refresh rebinds every row, because checkbox visibility is decided in convert.
     */
    public void setOrderSelect(boolean doSelect) {
        this.mDoSelect = doSelect;
        notifyDataSetChanged();
    }

    /**
     * Receives popup actions for unsplit orders; it may be null, and is checked on each tap.
     */
    private MoreCtrlCallBack moreCtrlCallBack;

    /**
     * parentPos is the row's layout position, captured when the row was bound.
     */
    public interface MoreCtrlCallBack {
        void moreBtnInvoice(int parentPos);

        void moreBtnTransLog(int parentPos);

        void moreBtnAfterSales(int parentPos);
    }

    public void setMoreCtrlCallBack(MoreCtrlCallBack moreCtrlCallBack) {
        this.moreCtrlCallBack = moreCtrlCallBack;
    }

    /**
     * 不拆单的订单更多操作
     *
     * @param btnMore     显示按钮的View
     * @param isInvoice
     * @param invoiceStat
     * @param trans
     * @param after
     * @param afterStatus
     */
    private void showPopupWindow(View btnMore, int isInvoice, int invoiceStat, boolean trans, boolean after, int afterStatus, int position, boolean setInvoice) {
        // Only installs the listener; the popup is inflated anew on each tap. A recycled button
        // whose status skips this call keeps the listener from its earlier order.
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 加载布局文件
                View popupView = LayoutInflater.from(mContext).inflate(R.layout.order_more_ctrl_layout, null);
                // 创建 PopupWindow 实例
                PopupWindow popupWindow = new PopupWindow(popupView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true);
                // 设置点击外部可关闭
                popupWindow.setOutsideTouchable(true);
                // 初始化 PopupWindow 内容
                TextView invoice = popupView.findViewById(R.id.tv_invoice);
                // The visibility of these entries is only ever raised here, never lowered, so each
                // entry's layout default applies unless a flag turns it on.
                TextView logistics = popupView.findViewById(R.id.tv_logistics);
                TextView salse = popupView.findViewById(R.id.tv_sales);
                if (setInvoice) {
                    invoice.setVisibility(View.VISIBLE);
                }
                //;->0：申请开票;->1：开票中;->2:查看发票;->3:驳回
                if (invoiceStat == 0) {
                    invoice.setText("申请开票");
                } else if (invoiceStat == 1) {
                    invoice.setText("开票中");
                } else if (invoiceStat == 2) {
                    invoice.setText("查看发票");
                } else if (invoiceStat == 3) {
                    invoice.setText("开票驳回");
                }

                if (trans) {
                    logistics.setVisibility(View.VISIBLE);
                }

                if (after) {
                    salse.setVisibility(View.VISIBLE);
                    // afterStatus -1 keeps the layout's default after-sales text.
                    if (afterStatus != -1) {
                        salse.setText("售后详情");
                    }
                }

                // 获取触发视图(TextView)的位置
                int[] location = new int[2];
                // Screen coordinates are used, matching the absolute placement given to
                // showAtLocation.
                btnMore.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];

                // 获取 TextView 的宽度
                int width = btnMore.getWidth();
                // 测量 PopupWindow 的大小
                popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Measured unconstrained because the popup is not yet shown, so its wrap-content
                // size is known before it is placed.
                int popupWidth = popupView.getMeasuredWidth();
                int popupHeight = popupView.getMeasuredHeight();
                // 计算 PopupWindow 的 X 和 Y 坐标
                // 让 PopupWindow 的中心点对齐到 TextView 的中心点，显示在按钮上方
                int popupX = x + (width - popupWidth) / 2;
                // E.g. a button at x 300, y 1200 and 100 wide with a 200x150 popup gives popupX
                // 300 + (100 - 200) / 2 = 250 and popupY 1050, centring the popup just above the
                // button.
                int popupY = y + -popupHeight;

                popupWindow.showAtLocation(btnMore, Gravity.NO_GRAVITY, popupX, popupY);

                // 设置按钮点击事件
                invoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each entry reports the bound row position, then closes the popup.
                        if (moreCtrlCallBack != null) {
                            moreCtrlCallBack.moreBtnInvoice(position);
                        }
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
                logistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (moreCtrlCallBack != null) {
                            moreCtrlCallBack.moreBtnTransLog(position);
                        }
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
                salse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (moreCtrlCallBack != null) {
                            moreCtrlCallBack.moreBtnAfterSales(position);
                        }
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
            }
        });
    }
}
