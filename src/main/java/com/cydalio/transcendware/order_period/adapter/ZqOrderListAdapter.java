/*
 * Renders each order record as a card. convert sets the order number, a selection checkbox with an
 * enlarged touch area, a status label and colour with a status-specific set of action buttons, and
 * a nested list of the order's product files. Action buttons reach the owner as child clicks. Taps
 * on nested file rows go to CallBack.itemClick, and the "more" button opens a popup whose entries
 * report through MoreCtrlCallBack. Both callbacks may stay unset, since each call checks for null.
 * setOrderSelect switches checkbox visibility for all rows at once by redrawing the list.
 */
package com.cydalio.transcendware.order_period.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.order.entity.OrderDataEntity;

import java.util.List;

public class ZqOrderListAdapter extends BaseQuickAdapter<OrderDataEntity.Records, BaseViewHolder> {

    /**
     * Used to inflate the popup, read colours and build the nested file adapters.
     */
    private Context mContext;
    /**
     * In this class only itemClick is invoked on it, from the nested file lists. It stays null
     * until setCallBack is called.
     */
    private CallBack mCallBack;
    /**
     * Receiver for the popup entries. It stays null until setMoreCtrlCallBack is called, and taps
     * are then ignored apart from closing the popup.
     */
    private MoreCtrlCallBack moreCtrlCallBack;
    /**
     * When true, every row shows its checkbox. It is changed only through setOrderSelect.
     */
    private boolean mDoSelect;
    public ZqOrderListAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<OrderDataEntity.Records> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    /**
     * Row-level order actions keyed by position. Within this adapter only itemClick is called, and
     * it receives a position in the nested file list rather than the order's position.
     */
    public interface CallBack {
        //详情按钮
        void orderDetail(int position);

        //取消 - 订单取消
        void cancel(int position);

        //修改地址
        void edAddress(int position);

        //物流
        void logistics(int position);

        void invoiceEvent(int position);

        //删除
        void delete(int position);

        //再次购买
        void buyAgin(int position);

        void itemClick(int position);

        //退款
        void refund(int position);

        //去支付
        void toPay(int position);

    }

    /**
     * One method per popup entry. Each receives the order's layout position, captured when the row
     * was last bound.
     */
    public interface MoreCtrlCallBack {

        //查看发票操作
        void moreBtnInvoice(int position);

        //物流信息
        void moreBtnTransLog(int position);

        //合同操作
        void moreBtnContract(int position);

        //售后
        void moreBtnAfterSales(int position);
    }


    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public void setMoreCtrlCallBack(MoreCtrlCallBack moreCtrlCallBack) {
        this.moreCtrlCallBack = moreCtrlCallBack;
    }

    /**
     * The redraw is needed because checkbox visibility is applied only inside convert, so
     * already-bound rows would otherwise keep the old state.
     */
    public void setOrderSelect(boolean doSelect) {
        this.mDoSelect = doSelect;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataEntity.Records item) {
        //订单编号
        helper.setText(R.id.tv_order_number, "订单编号 : " + item.getOrderNo());

        // Hosts the nested list of this order's product files, which gets a new adapter on every
        // bind.
        RecyclerView rv_order_list = helper.getView(R.id.rv_order_list);
        TextView tv_order_detail = helper.getView(R.id.tv_order_detail);
        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        TextView tv_change_address = helper.getView(R.id.tv_change_address);
        TextView tv_goods_list = helper.getView(R.id.tv_goods_list);
        TextView tv_delete = helper.getView(R.id.tv_delete);
        TextView tv_buyagin = helper.getView(R.id.tv_buyagin);
        TextView tv_confirm_receive = helper.getView(R.id.tv_confirm_receive);
        TextView tv_settlement_list = helper.getView(R.id.tv_settlement_list);
        TextView tv_refuse_contract_status = helper.getView(R.id.tv_refuse_contract_status);

        //更多操作
        TextView tv_more = helper.getView(R.id.tv_more);
        CheckBox checkbox_order = helper.getView(R.id.checkbox_order);

        // The checkbox's parent hosts the TouchDelegate, which forwards touches inside the
        // enlarged rect to the checkbox.
        final View parent = (View) checkbox_order.getParent();
        //切记需要使用post方法
        parent.post(new Runnable() {
            @Override public void run() {
                Rect rect = new Rect();
                checkbox_order.getHitRect(rect);
                // Grows the hit area by 80 pixels on each side. A 40x40 box at (100,100) becomes
                // (20,20)-(220,220).
                rect.top -= 80;    // increase top hit area
                rect.bottom += 80; // increase bottom hit area
                rect.left -= 80;   // increase left hit area
                rect.right += 80;  // increase right hit area
                // A view holds a single TouchDelegate, so each rebind replaces the one set for the
                // previous order shown in this row.
                TouchDelegate delegate = new TouchDelegate( rect , checkbox_order);
                if (View.class.isInstance(parent)) {
                    parent.setTouchDelegate(delegate);
                }
            }
        });

        // Both branches are needed because the checkbox of a recycled row may still carry another
        // order's state.
        if(item.isCheck()){
            checkbox_order.setChecked(true);
        }else{
            checkbox_order.setChecked(false);
        }

        if(mDoSelect){
            checkbox_order.setVisibility(View.VISIBLE);
        }else{
            checkbox_order.setVisibility(View.GONE);
        }

        //订单状态: 0 处理中、1 未发货、2 待收货、3 交易完成、4 已取消、8 待确认、9 结算中
        switch (item.getStatus()) {
            // Processing: cancel is offered, and the "more" button is hidden, so no popup is wired
            // for it.
            case 0:
                helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_f53f3f));
                helper.setText(R.id.tv_order_status, "处理中");
                tv_cancel.setVisibility(View.VISIBLE);
                tv_confirm_receive.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);
                tv_buyagin.setVisibility(View.GONE);
                tv_settlement_list.setVisibility(View.GONE);
                tv_goods_list.setVisibility(View.GONE);
                tv_refuse_contract_status.setVisibility(View.GONE);
                tv_more.setVisibility(View.GONE);
                // Address change is offered only when the receiver area type is 0.
                if(item.getReceiverAreaType() == 0){
                    tv_change_address.setVisibility(View.VISIBLE);
                }else{
                    //隐藏 ：修改地址操作
                    tv_change_address.setVisibility(View.GONE);
                }
                break;
            // Pending confirmation: same as processing, plus the goods list button.
            case 8:
                helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_f53f3f));
                helper.setText(R.id.tv_order_status, "待确认");
                //待确认
                tv_confirm_receive.setVisibility(View.GONE);
                tv_goods_list.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.VISIBLE);
                tv_change_address.setVisibility(View.GONE);
                tv_settlement_list.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);
                tv_buyagin.setVisibility(View.GONE);
                tv_refuse_contract_status.setVisibility(View.GONE);

                tv_more.setVisibility(View.GONE);
                // This check can undo the GONE set a few lines above, so for area type 0 the
                // address button ends up visible.
                if(item.getReceiverAreaType() == 0){
                    tv_change_address.setVisibility(View.VISIBLE);
                }else{
                    //隐藏 ：修改地址操作
                    tv_change_address.setVisibility(View.GONE);
                }
                break;
            // Not shipped: the "more" button opens a popup with contract and invoice entries, but
            // no logistics or after-sales entry.
            case 1:
                helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_f53f3f));
                helper.setText(R.id.tv_order_status, "未发货");
                //未发货
                tv_confirm_receive.setVisibility(View.GONE);
                tv_goods_list.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
                tv_settlement_list.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);
                tv_buyagin.setVisibility(View.GONE);
                tv_change_address.setVisibility(View.GONE);
                tv_refuse_contract_status.setVisibility(View.GONE);
                tv_more.setVisibility(View.VISIBLE);
                // The two booleans turn off logistics and after-sales, and the final true makes
                // the invoice entry visible. The position is the layout position at bind time.
                showPopupWindow(tv_more,item.getIsInvoice(),item.getInvoiceStatus(),item.getContractStatus(),false,false,item.getAfterSalesStatus(),helper.getLayoutPosition(),true);
                break;
            // Awaiting receipt: confirm receipt is offered, and the popup also includes the
            // logistics entry.
            case 2:
                helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_f53f3f));
                helper.setText(R.id.tv_order_status, "待收货");
                tv_confirm_receive.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
                tv_settlement_list.setVisibility(View.GONE);
                tv_change_address.setVisibility(View.GONE);
                tv_buyagin.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);
                tv_goods_list.setVisibility(View.VISIBLE);
                tv_refuse_contract_status.setVisibility(View.GONE);
                tv_more.setVisibility(View.VISIBLE);
                showPopupWindow(tv_more,item.getIsInvoice(),item.getInvoiceStatus(),item.getContractStatus(),true,false,item.getAfterSalesStatus(),helper.getLayoutPosition(),true);

                // The refused-contract notice is shown only for contract status 4. It is hidden
                // for 0, 1 and 3, and was already hidden above for any other value.
                if (item.getContractStatus() == 0) {
                    tv_refuse_contract_status.setVisibility(View.GONE);
                } else if (item.getContractStatus() == 1) {
                    tv_refuse_contract_status.setVisibility(View.GONE);
                } else if (item.getContractStatus() == 3) {
                    tv_refuse_contract_status.setVisibility(View.GONE);
                }else if (item.getContractStatus() == 4){//拒签合同显示
                    tv_refuse_contract_status.setVisibility(View.VISIBLE);
                }
                break;
            // Completed: green label, with settlement list, goods list, buy again and delete. The
            // popup includes the after-sales entry but not logistics.
            case 3:
                helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_28c445));
                helper.setText(R.id.tv_order_status, "交易完成");
                //交易完成
                tv_settlement_list.setVisibility(View.VISIBLE);
                tv_goods_list.setVisibility(View.VISIBLE);
                tv_buyagin.setVisibility(View.VISIBLE);
                tv_delete.setVisibility(View.VISIBLE);
                tv_change_address.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_confirm_receive.setVisibility(View.GONE);
                tv_more.setVisibility(View.VISIBLE);
                showPopupWindow(tv_more,item.getIsInvoice(),item.getInvoiceStatus(),item.getContractStatus(),false,true,item.getAfterSalesStatus(),helper.getLayoutPosition(),true);

                // Same contract-status rule as for awaiting receipt: the notice is visible only
                // for status 4.
                if (item.getContractStatus() == 0) {
                    tv_refuse_contract_status.setVisibility(View.GONE);
                } else if (item.getContractStatus() == 1) {
                    tv_refuse_contract_status.setVisibility(View.GONE);
                } else if (item.getContractStatus() == 3) {
                    tv_refuse_contract_status.setVisibility(View.GONE);
                }else if (item.getContractStatus() == 4){//拒签合同显示
                    tv_refuse_contract_status.setVisibility(View.VISIBLE);
                }

                break;
            // Cancelled: grey label, only delete and buy again. The "more" button is hidden.
            case 4:
                helper.setText(R.id.tv_order_status, "已取消");
                tv_confirm_receive.setVisibility(View.GONE);
                helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_ff999999));
                tv_delete.setVisibility(View.VISIBLE);
                tv_buyagin.setVisibility(View.VISIBLE);
                tv_settlement_list.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_change_address.setVisibility(View.GONE);
                tv_goods_list.setVisibility(View.GONE);
                tv_refuse_contract_status.setVisibility(View.GONE);

                tv_more.setVisibility(View.GONE);
                break;
            // Settling: settlement list and goods list, with a popup that has no logistics or
            // after-sales entry.
            case 9:           //结算中
                helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_f53f3f));
                helper.setText(R.id.tv_order_status, "结算中");
                tv_settlement_list.setVisibility(View.VISIBLE);
                tv_goods_list.setVisibility(View.VISIBLE);
                tv_buyagin.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);
                tv_confirm_receive.setVisibility(View.GONE);
                tv_change_address.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_refuse_contract_status.setVisibility(View.GONE);
                tv_more.setVisibility(View.VISIBLE);
                showPopupWindow(tv_more,item.getIsInvoice(),item.getInvoiceStatus(),item.getContractStatus(),false,false,item.getAfterSalesStatus(),helper.getLayoutPosition(),true);
                break;
        }

        // A fresh nested adapter over the order's product files is created on every bind, so a
        // recycled row never keeps the previous order's files.
        ZqOrderListFileAdapter zqOrderListAdapter =
                new ZqOrderListFileAdapter(mContext, R.layout.order_zq_manage_list_item, item.getProductFiles());
        rv_order_list.setAdapter(zqOrderListAdapter);
        // These clicks reach the owner's child click listener with this order's position. The
        // checkbox is included, so selection changes are handled there.
        helper.addOnClickListener(R.id.tv_order_detail)
                .addOnClickListener(R.id.tv_cancel)
                .addOnClickListener(R.id.tv_change_address)
                .addOnClickListener(R.id.tv_goods_list)
                .addOnClickListener(R.id.tv_contract_status)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_confirm_receive)
                .addOnClickListener(R.id.tv_invoice)
                .addOnClickListener(R.id.tv_buyagin)
                .addOnClickListener(R.id.tv_settlement_list)
                .addOnClickListener(R.id.checkbox_order);

        //如果设置了回调，则设置点击事件
        zqOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCallBack != null) {
                    mCallBack.itemClick(position);
                }
            }
        });
    }



    /**
     * Nothing is shown when this is called. It installs a click listener on the anchor, and each
     * tap builds and shows a new popup. The statuses and position are captured at bind time, so
     * the popup reflects the record as of the last bind. Every caller in this class passes true
     * for isEnoughTimeToShip.
     */
    private void showPopupWindow(View view ,int isInvoice,int inVoiceStatus,int contractStatus,boolean isShowTransLog,boolean isShowAfterS,int saleStatus,int position ,boolean isEnoughTimeToShip) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated without a parent, so the size comes from the WRAP_CONTENT values given
                // to the PopupWindow below.
                View contentView =LayoutInflater.from(mContext).inflate(R.layout.order_more_ctrl_layout, null);
                // A focusable popup that also accepts outside touches closes when the user taps
                // outside it.
                final PopupWindow popupWindow = new PopupWindow(contentView,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setOutsideTouchable(true);

                TextView tv_invoice = (TextView) contentView.findViewById(R.id.tv_invoice);
                TextView tv_logistics = (TextView) contentView.findViewById(R.id.tv_logistics);
                TextView tv_contract = (TextView) contentView.findViewById(R.id.tv_contract);
                TextView tv_sales = (TextView) contentView.findViewById(R.id.tv_sales);

                // The contract entry starts visible and is hidden below only for contract status
                // 4. The other entries keep their layout visibility unless a flag turns them on.
                tv_contract.setVisibility(View.VISIBLE);
                if(isEnoughTimeToShip){
                    tv_invoice.setVisibility(View.VISIBLE);
                }

                //开票状态 0开票 1开票中 2开票成功 3开票失败(驳回)
                if(inVoiceStatus == 0){
                    tv_invoice.setText("申请开票");
                }else if(inVoiceStatus == 1){
                    tv_invoice.setText("开票中");
                }else if(inVoiceStatus == 2){
                    tv_invoice.setText("查看发票");
                }else if(inVoiceStatus == 3){
                    tv_invoice.setText("开票驳回");
                }

                if(isShowTransLog){
                    tv_logistics.setVisibility(View.VISIBLE);
                }

                // A sales status of -1 keeps the layout text, and any other value switches the
                // entry to the detail wording.
                if(isShowAfterS){
                    tv_sales.setVisibility(View.VISIBLE);
                    if(saleStatus != -1){
                        tv_sales.setText("售后详情");
                    }
                }

                //合同状态 0 签订合同 1 签署中 3 查看合同 4 已拒签
                if(contractStatus == 0){
                    tv_contract.setText("签订合同");
                }else if(contractStatus == 1){
                    tv_contract.setText("签署中");
                }else if(contractStatus == 3){
                    tv_contract.setText("查看合同");
                }else if(contractStatus == 4){
                    //已拒签合同
                    tv_contract.setVisibility(View.GONE);
                }

                // The anchor's top-left corner in screen coordinates is the base for placing the
                // popup.
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                int x = location[0];
                int y = location[1];


                //获取锚点控件的宽度
                int rightViewWidth = view.getWidth();

                // 测量PopupWindow的内容视图
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                // 获取测量后的宽度和高度
                int width = contentView.getMeasuredWidth();
                int height = contentView.getMeasuredHeight();

                // PopupWindow 相对锚点视图水平居中，显示在其上方
                x += (rightViewWidth - width) / 2;

                // Moves the popup up by its height so that its bottom edge meets the anchor's top.
                // An anchor at y=1000 with a 300-pixel popup gives y=700.
                y+=-height;
                // 显示PopupWindow
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x , y);

                // Each entry notifies the receiver if one is set, then closes the popup.
                tv_invoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (moreCtrlCallBack != null) {
                            moreCtrlCallBack.moreBtnInvoice(position);
                        }
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });

                // Logistics entry, visible only when isShowTransLog was true at bind time.
                tv_logistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (moreCtrlCallBack != null) {
                            moreCtrlCallBack.moreBtnTransLog(position);
                        }
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });

                // Contract entry. It can be tapped for every status except 4, where it is hidden.
                tv_contract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (moreCtrlCallBack != null) {
                            moreCtrlCallBack.moreBtnContract(position);
                        }
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });

                // After-sales entry, visible only when isShowAfterS was true at bind time.
                tv_sales.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
