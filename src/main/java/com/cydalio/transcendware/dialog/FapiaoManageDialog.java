/*
 * Bottom-sheet dialog that lets the user pick one saved invoice title and an invoice type
 * (ordinary or special), then returns both through `DialogListener.callBackDatas`. Selection lives
 * on the list entities' selected flag: the constructors preselect entries whose default marker is
 * 0, `initViews` narrows it to the entry matching the passed-in entity, and item clicks move it.
 * The confirm button reads those flags back. Views are looked up in `initViews`, which runs from
 * `onCreate` on first show, so methods that touch them (such as `setNewDatas`) need the dialog
 * shown first. Add-invoice and VIP buttons open other screens instead of returning data.
 */
package com.cydalio.transcendware.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.adapter.InvoiceListAdapter;
import com.cydalio.transcendware.custom.view.DottedRoundRectDrawable_blue;
import com.cydalio.transcendware.custom.view.DottedRoundRectDrawable_gray;
import com.cydalio.transcendware.mine.view.CompanyVipQuanyiActivity;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc FapiaoManageDialog
 */
public class FapiaoManageDialog extends Dialog implements View.OnClickListener {

    private View layoutView;
    /**
     * -1 means no order was supplied; this value later picks which `AddInvoiceInfoDialog`
     * constructor is used.
     */
    private int mOrderID = -1;

    /**
     * These two dashed backgrounds are swapped between the two type buttons to show which invoice
     * type is active.
     */
    private DottedRoundRectDrawable_blue drawableBlue;
    private DottedRoundRectDrawable_gray drawableGray;

    private Context mContext;
    private TextView tvFapiaoTips, tvOrdinary, tvSpecial, tvConfirm, tvAddFappiao, tvTobeAuth;
    private RelativeLayout rlContent, rlAddFapiao, rlAddBtn;
    private LinearLayout rlFapiaoDatas, linearAuth;
    private ImageView imgClose;
    private InvoiceListAdapter mAdapter;
    private RecyclerView rvInvioceList;

    private Animation animUp, animDown;
    private DialogListener mListener;

    /**
     * The same list object is given to the adapter, so selection flags set here are what both the
     * rows and the confirm button see.
     */
    private List<InvoiceListEntity> mInvoList = new ArrayList<>();
    private InvoiceListEntity mSelEntity;
    /**
     * Starts at 0 (ordinary), and only the special-type button can change it to 1, and then only
     * for VIP users.
     */
    private int INVOICE_TYPE_CODE = 0;      // 发票类型  （0：普通发票，1：专用发票）

    /**
     * Every entry whose `getDefaultInvoice()` is 0 is marked selected and all others are cleared,
     * so several entries can start selected until `initViews` or a click narrows it to one.
     */
    public FapiaoManageDialog(Context context, int viewId, List<InvoiceListEntity> mInvoList, InvoiceListEntity sltEntity) {
        super(context, R.style.BottomDialog);
        if (mInvoList != null) {
            for (int i = 0; i < mInvoList.size(); i++) {
                InvoiceListEntity entity = mInvoList.get(i);
                if (entity.getDefaultInvoice() == 0)
                    entity.setSelected(true);
                else
                    entity.setSelected(false);
            }
        }
        // The layout is inflated here rather than in `onCreate`, so `setOnClickListener` and
        // `getView` can reach child views before the dialog is shown.
        layoutView = LayoutInflater.from(context).inflate(viewId, null);
        this.mContext = context;
        this.mInvoList = mInvoList;
        this.mSelEntity = sltEntity;
    }

    /**
     * Same as the first constructor, but it also stores the order id that is forwarded to the
     * add-invoice dialog.
     */
    public FapiaoManageDialog(Context context, int viewId, List<InvoiceListEntity> mInvoList, InvoiceListEntity sltEntity, int orderId) {
        super(context, R.style.BottomDialog);
        if (mInvoList != null) {
            for (int i = 0; i < mInvoList.size(); i++) {
                InvoiceListEntity entity = mInvoList.get(i);
                if (entity.getDefaultInvoice() == 0)
                    entity.setSelected(true);
                else
                    entity.setSelected(false);
            }
        }
        layoutView = LayoutInflater.from(context).inflate(viewId, null);
        this.mContext = context;
        this.mInvoList = mInvoList;
        this.mSelEntity = sltEntity;
        this.mOrderID = orderId;
    }

    /**
     * @method 设置Dialog监听
     */
    public void setOnDialogListener(DialogListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the list and the adapter after the dialog has been created; calling it before the
     * first `show` fails, because `rvInvioceList` and the layout fields are still null then.
     */
    public void setNewDatas(List<InvoiceListEntity> mInvoList) {
        this.mInvoList = mInvoList;
        mAdapter = new InvoiceListAdapter(mContext, R.layout.invoice_list_item, mInvoList);
        rvInvioceList.setAdapter(mAdapter);
        // Position -1 clears the adapter's highlighted row, but the entities' own selected flags
        // are left as they were, so confirm still returns any entry that was already flagged.
        mAdapter.setSelectPos(-1);
        setAdapterListener();

        // Toggles between the list and the empty add-invoice panel, the same rule `initViews`
        // applies.
        if (mInvoList != null && mInvoList.size() != 0) {
            rlFapiaoDatas.setVisibility(View.VISIBLE);
            rlAddFapiao.setVisibility(View.GONE);
        } else {
            rlFapiaoDatas.setVisibility(View.GONE);
            rlAddFapiao.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `onCreate` runs on the first `show`; the window is configured after `setContentView` so
        // the bottom gravity and full width apply to the inflated layout.
        setContentView(layoutView);
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);

        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Full width, height wrapped to content and bottom gravity make the dialog a sheet
        // anchored to the bottom of the screen.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置dialog宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置dialog高度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //弹窗在底部
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        //设置动画
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);

        initViews();
    }

    private void initViews() {
        tvFapiaoTips = layoutView.findViewById(R.id.tv_fapiao_tips);
        tvAddFappiao = layoutView.findViewById(R.id.tv_add_fapiao);
        rlContent = layoutView.findViewById(R.id.rl_content);
        rlFapiaoDatas = layoutView.findViewById(R.id.rl_fapiao_datas);
        rlAddFapiao = layoutView.findViewById(R.id.rl_add_papiao);
        rlAddBtn = layoutView.findViewById(R.id.rl_add);
        imgClose = layoutView.findViewById(R.id.img_close);
        rvInvioceList = layoutView.findViewById(R.id.rv_fplist);
        tvConfirm = layoutView.findViewById(R.id.tv_confirm);

        tvOrdinary = layoutView.findViewById(R.id.tv_ordinary_tips);
        tvSpecial = layoutView.findViewById(R.id.tv_special_tips);
        tvTobeAuth = layoutView.findViewById(R.id.tv_tobe_vip_tips);
        linearAuth = layoutView.findViewById(R.id.linear_auth);

        tvFapiaoTips.setOnClickListener(this);
        tvAddFappiao.setOnClickListener(this);
        rlContent.setOnClickListener(this);
        rlAddBtn.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvOrdinary.setOnClickListener(this);
        tvSpecial.setOnClickListener(this);
        tvTobeAuth.setOnClickListener(this);

        // The dash gap is 4 dp converted to pixels, e.g. 12 px at a density of 3.0.
        float dashGap = mContext.getResources().getDisplayMetrics().density * 4;
        drawableBlue = new DottedRoundRectDrawable_blue(dashGap);
        tvOrdinary.setBackgroundDrawable(drawableBlue);

        drawableGray = new DottedRoundRectDrawable_gray(dashGap);
        tvSpecial.setBackgroundDrawable(drawableGray);

        // The becoming-VIP prompt is hidden for VIP users, based on the global flag when the
        // dialog is created.
        if (AppConfig.USER_VIP) {
            linearAuth.setVisibility(View.GONE);
        } else {
            linearAuth.setVisibility(View.VISIBLE);
        }

        // With a non-empty list the entries are shown and the preselected entity is looked up by
        // id; with a null or empty list only the add-invoice panel appears.
        if (mInvoList != null && mInvoList.size() != 0) {
            rlFapiaoDatas.setVisibility(View.VISIBLE);
            rlAddFapiao.setVisibility(View.GONE);
            mAdapter = new InvoiceListAdapter(mContext, R.layout.invoice_list_item, mInvoList);
            rvInvioceList.setAdapter(mAdapter);
            setAdapterListener();

            for (int i = 0; i < mInvoList.size(); i++) {
                // When the passed entity's id matches a row, that row is highlighted and made the
                // only selected entry, overriding the constructor's default-based marks. With no
                // match the constructor's marks stay.
                if (mSelEntity != null && mInvoList.get(i).getId() == mSelEntity.getId()) {
                    mAdapter.setSelectPos(i);
                    for (int j = 0; j < mInvoList.size(); j++)
                        mInvoList.get(j).setSelected(j == i);
                }
            }
        } else {
            rlFapiaoDatas.setVisibility(View.GONE);
            rlAddFapiao.setVisibility(View.VISIBLE);
        }
    }

    private void setAdapterListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking a row makes it the only selected entity, e.g. position 2 in a list of 4
                // flags only index 2.
                mAdapter.setSelectPos(position);
                for (int i = 0; i < mInvoList.size(); i++) {
                    if (i == position)
                        mInvoList.get(i).setSelected(true);
                    else
                        mInvoList.get(i).setSelected(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fapiao_tips:
                // Shows an info dialog with only the confirm button and left-aligned text; its
                // callbacks are empty, so it has no effect beyond closing.
                String contentStr = mContext.getResources().getString(R.string.fapiao_content);
                new GlobalConfirmDialog(mContext,
                        "", contentStr, "","我知道了",
                        new GlobalConfirmDialog.DialogListener() {
                            @Override
                            public void cancelCallback() {
                            }

                            @Override
                            public void confirmCallback() {
                            }
                        }, true, true).show();
                break;
            case R.id.img_close:
                dismiss();
                break;
            case R.id.rl_add:
            case R.id.tv_add_fapiao:
                // The add-invoice dialog is given the order id only when one was supplied to this
                // dialog.
                if (mOrderID == -1){
                    new AddInvoiceInfoDialog(mContext, R.layout.dialog_add_fapiao, null, 100).show();
                }else{
                    new AddInvoiceInfoDialog(mContext, R.layout.dialog_add_fapiao, null, 100, mOrderID).show();
                }

                break;
            case R.id.tv_confirm:
                InvoiceListEntity mDatas = null;
                boolean isSelected = false;
                // If more than one entry is flagged, the last flagged entry in list order is the
                // one returned.
                for (InvoiceListEntity entity : mInvoList) {
                    if (entity.isSelected()) {
                        isSelected = true;
                        mDatas = entity;
                    }
                }
                // Nothing is returned and the dialog stays open until some entry is selected.
                if (!isSelected) {
                    ToastUtil.showShort(mContext, "请选择一个发票抬头");
                    return;
                }

                // The chosen entity and type code go to the listener before dismissing; without a
                // listener, confirming just closes the dialog.
                if (mListener != null)
                    mListener.callBackDatas(mDatas, INVOICE_TYPE_CODE);
                dismiss();
                break;
            case R.id.tv_ordinary_tips:
                tvOrdinary.setBackgroundDrawable(drawableBlue);
                tvSpecial.setBackgroundDrawable(drawableGray);
                tvOrdinary.setTextColor(mContext.getColor(R.color.color_zhu));
                tvSpecial.setTextColor(mContext.getColor(R.color.color_ff999999));
                INVOICE_TYPE_CODE = 0;
                break;
            case R.id.tv_special_tips:
                // Non-VIP users get a toast instead, and the type code stays at its current value.
                if (AppConfig.USER_VIP) {
                    tvOrdinary.setBackgroundDrawable(drawableGray);
                    tvSpecial.setBackgroundDrawable(drawableBlue);
                    tvOrdinary.setTextColor(mContext.getColor(R.color.color_ff999999));
                    tvSpecial.setTextColor(mContext.getColor(R.color.color_zhu));
                    INVOICE_TYPE_CODE = 1;
                } else {
                    ToastUtil.showShort(mContext, "个人会员暂不支持开具专票");
                }
                break;
            case R.id.tv_tobe_vip_tips:
                // Opens the company VIP benefits screen with `from_flag` 200 while this dialog
                // stays open.
                Intent mIntent11 = new Intent(mContext, CompanyVipQuanyiActivity.class);
                Bundle mBundle11 = new Bundle();
                mBundle11.putInt("from_flag", 200);
                mIntent11.putExtras(mBundle11);
                mContext.startActivity(mIntent11);
                break;
        }
    }

    /**
     * @method 弹窗监听接口
     */
    public interface DialogListener {
        /**
         * @param entity 返回发票数据
         * @param code   发票类型 （0：普通发票，1：专用发票）
         */
        void callBackDatas(InvoiceListEntity entity, int code);
    }

    /**
     * @method OnClickListener控件监听封装
     */
    public FapiaoManageDialog setOnClickListener(int viewId, View.OnClickListener listener) {
        // Returns this dialog, so calls can be chained; the id must exist in the layout, or
        // `findViewById` yields null and `setOnClickListener` throws.
        layoutView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * @method 获取布局控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The cast is unchecked, so asking for the wrong view type fails with `ClassCastException`
        // at the caller's assignment, not here.
        return (T) layoutView.findViewById(viewId);
    }

}
