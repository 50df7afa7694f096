/*
 * Shows a bottom-anchored after-sales sheet that runs in one of two modes, chosen once in the
 * constructor: a form for submitting a new request, or a read-only view of an existing request
 * and, once handled, the support reply. In form mode the sheet keeps an image list whose last
 * entry may be an empty string that stands for the "add picture" tile. Taps on that tile go to the
 * caller through DialogCallback.pickImg, and the caller returns the updated list through
 * setSaleImgs. On commit, the text and that same list go to commitSaleInfo. Show and dismiss
 * events are reported through isDialogShow.
 */
package com.cydalio.transcendware.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.custom.view.PhotoViewActivity;
import com.cydalio.transcendware.evaluate.adapter.ProductEvaluteImgAdapter;
import com.cydalio.transcendware.evaluate.adapter.ReleaseAvaluteImgAdapter;
import com.cydalio.transcendware.order.adapter.AfterSaleServiceAdapter;
import com.cydalio.transcendware.order.entity.OrderAfterSaleEntity;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AfterSalesDialog {
    private TextView tvTitle;
    public View layoutView;//自定义布局
    private Context mContext;
    private Dialog mDialog;
    private DialogCallback mCallback;

    //发布评价图片
    private List<String> mEvaluteImgs = new ArrayList<>();
    /**
     * Grid adapter for the form-mode upload list, built on mEvaluteImgs; the add and delete logic
     * below keeps the two in step.
     */
    private ReleaseAvaluteImgAdapter mImgAdapter;
    private TextView tvConfirm;
    private ImageView imgClose;//关闭
    private TextView tvCommit;
    private TextView tvImgCountTips;
    private TextView tvInputCount;
    private EditText edInputInfo;
    private RecyclerView rvUploadImgs;//上传照片
    private AfterSaleServiceAdapter serviceAdapter;
    private RelativeLayout rlInputInfo;//输入布局
    private LinearLayout linearServiceInfo;//售后详情布局

    private RelativeLayout rlUserSale;//用户售后布局
    private TextView tvUserSaleTitle;//用户售后标题
    private TextView tvUserSaleContent;//用户售后内容
    private TextView tvUserSaleState;//用户售后状态
    private TextView tvUserSaleTime;//用户售后时间
    private RecyclerView rvUserSaleImgs;//用户售后图片

    private RelativeLayout rlServiceSale;//客服售后布局
    private TextView tvServiceSaleTitle;//客服售后标题
    private TextView tvServiceSaleContent;//客服售后内容
    private TextView tvServiceSaleState;//客服售后状态
    private TextView tvServiceSaleTime;//客服售后时间
    private RecyclerView rvServiceSaleImgs;//客服售后图片
    private RelativeLayout rlUserSaleInfo;
    private RelativeLayout rlServiceSaleInfo;
    private int mAfterSalesId = -1;
    /**
     * -1 selects the submission form; 0 and 1 select the detail view, without and with the support
     * reply.
     */
    private int mAfterSalesStatus = -1;
    private Animation animUp;
    private Animation animDown;

    /**
     * Builds the whole dialog before it is shown: window layout, view lookups, the mode switch,
     * the image grid and listeners. A status other than -1, 0 or 1, or a null entity with a
     * non-negative status, leaves the detail sections unfilled.
     */
    public AfterSalesDialog(Activity context, int resLayout, int afterSalesId, int afterSalesStatus, OrderAfterSaleEntity orderAfterSaleEntity) {
        mContext = context;
        mAfterSalesId = afterSalesId;
        mAfterSalesStatus = afterSalesStatus;
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        layoutView = LayoutInflater.from(context).inflate(resLayout, null);
        mDialog.setContentView(layoutView);
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        //将视图的高度转到与父视图的底部齐平, 显示出动画效果。
        try {
            // Plays the slide-up animation on the content view; any exception is only printed, so
            // the dialog still opens without it.
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window dialogWindow = mDialog.getWindow();
        //点击Dialog外部消失
        mDialog.setCanceledOnTouchOutside(true);
        // getWindow can be null, so width and gravity are set only when a window exists. The sheet
        // then spans the full screen width at the bottom.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            WindowManager wm = context.getWindowManager();
            int mScreenWidth = wm.getDefaultDisplay().getWidth();
            lp.width = mScreenWidth;
            dialogWindow.setAttributes(lp);
        }
        imgClose = layoutView.findViewById(R.id.img_close);
        tvTitle = layoutView.findViewById(R.id.tv_title);
        tvCommit = layoutView.findViewById(R.id.tv_item_commit);
        tvConfirm = layoutView.findViewById(R.id.tv_item_confirm);
        tvImgCountTips = layoutView.findViewById(R.id.tv_upload_count);
        tvInputCount = layoutView.findViewById(R.id.tv_input_count);
        edInputInfo = layoutView.findViewById(R.id.ed_order_remark_value);
        rvUploadImgs = layoutView.findViewById(R.id.rv_imgs);
        rlInputInfo = layoutView.findViewById(R.id.rl_after_sale_commit);//输入
        linearServiceInfo = layoutView.findViewById(R.id.rl_sale_service_info);//详情
        rlUserSale = layoutView.findViewById(R.id.rl_user_sale_info);//用户
        // Both detail sections reuse the same child ids, so each lookup searches inside its own
        // section to get that section's copy.
        tvUserSaleContent = rlUserSale.findViewById(R.id.tv_sale_content);//内容
        tvUserSaleState = rlUserSale.findViewById(R.id.tv_sale_state);//状态
        tvUserSaleTime = rlUserSale.findViewById(R.id.tv_sale_time);//时间
        rvUserSaleImgs = rlUserSale.findViewById(R.id.rv_sale_imgs);//图片数组
        tvUserSaleTitle = rlUserSale.findViewById(R.id.tv_sale_title);
        rlServiceSale = layoutView.findViewById(R.id.rl_service_sale_info);//客服
        tvServiceSaleContent = rlServiceSale.findViewById(R.id.tv_sale_content);//内容
        tvServiceSaleState = rlServiceSale.findViewById(R.id.tv_sale_state);//状态
        tvServiceSaleTime = rlServiceSale.findViewById(R.id.tv_sale_time);//时间
        rvServiceSaleImgs = rlServiceSale.findViewById(R.id.rv_sale_imgs);//图片数组
        tvServiceSaleTitle = rlServiceSale.findViewById(R.id.tv_sale_title);
        imgClose.setOnClickListener(onclick);
        tvCommit.setOnClickListener(onclick);
        tvConfirm.setOnClickListener(onclick);
        // Exactly one of the form and the detail block is made visible. Status 0 fills only the
        // user's request; status 1 adds the support reply under it.
        if (afterSalesStatus == -1) {//新增售后
            rlInputInfo.setVisibility(View.VISIBLE);
            linearServiceInfo.setVisibility(View.GONE);
        } else {//售后详情
            rlInputInfo.setVisibility(View.GONE);
            linearServiceInfo.setVisibility(View.VISIBLE);
            if (orderAfterSaleEntity != null) {
                if (afterSalesStatus == 0) {
                    saleStateUnFinish(orderAfterSaleEntity);
                    tvTitle.setText("售后");
                } else if (afterSalesStatus == 1) {
                    saleStateUnFinish(orderAfterSaleEntity);
                    saleStateFinish(orderAfterSaleEntity);
                    tvTitle.setText("售后详情");
                }
            }
        }
        //图片网格
        mEvaluteImgs.add("");
        // The list starts with one empty string, so the grid first shows only the add tile.
        mImgAdapter = new ReleaseAvaluteImgAdapter(mContext, R.layout.evalute_upload_pic_item, mEvaluteImgs);
        rvUploadImgs.setAdapter(mImgAdapter);
        setAdapterClick();
        edInputInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the counter in the "n/200" form. Pasting 205 characters shows 205/200 for
                // a moment, then cuts the text to 200 and puts the cursor at the end. That setText
                // fires this callback again with length 200, which skips the cut, so it does not
                // loop.
                int length = s.length();
                tvInputCount.setText(length + "/200");

                if (length > 200) {
                    edInputInfo.setText(s.subSequence(0, 200));
                    edInputInfo.setSelection(200);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Show and dismiss both report to the callback, including dismissals from an outside
        // touch, which setCanceledOnTouchOutside allows.
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (mCallback != null) {
                    mCallback.isDialogShow(true);
                }
            }
        });

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCallback != null) {
                    mCallback.isDialogShow(false);
                }
            }
        });
    }

    /**
     * 设置回调
     */
    public void setOnDialogListener(DialogCallback callBack) {
        mCallback = callBack;
    }

    /**
     * Replaces the list with the caller's list instead of merging, so the caller must pass the
     * full set, with or without the trailing placeholder. An empty list would fail at the
     * last-entry check.
     */
    public void setSaleImgs(List<String> imgArrays) {
        mEvaluteImgs = imgArrays;
        if (mImgAdapter != null) {
            mImgAdapter.setNewData(mEvaluteImgs);

            // The count shown leaves out the placeholder. For example, ["a","b",""] shows 2 taken
            // and 6-3=3 left, and five real images with no placeholder show 5 taken and 0 left.
            if (mEvaluteImgs.get(mEvaluteImgs.size() - 1).equals("")) {
                tvImgCountTips.setText("共" + (mEvaluteImgs.size() - 1) + "张,还能上传" + (6 - mEvaluteImgs.size()) + "张");
            } else {
                tvImgCountTips.setText("共" + (mEvaluteImgs.size()) + "张,还能上传" + (5 - mEvaluteImgs.size()) + "张");
            }
        }
    }

    /**
     * Returns the live list, which may end with the empty placeholder entry, so callers should
     * skip empty strings.
     */
    public List<String> getSaleImgArr() {
        return mEvaluteImgs;
    }

    /**
     * 售后完成布局
     *
     * @param orderAfterSaleEntity
     */
    private void saleStateFinish(OrderAfterSaleEntity orderAfterSaleEntity) {
        // Called after saleStateUnFinish for status 1. It shows the support reply with its time
        // and hides the reply's state badge while keeping its space (INVISIBLE). It sets the
        // user's badge again from the entity's status.
        rlUserSale.setVisibility(View.VISIBLE);
        rlServiceSale.setVisibility(View.VISIBLE);
        tvServiceSaleTitle.setText("客服回复");
        tvServiceSaleContent.setText(orderAfterSaleEntity.getAfterSalesResponse());
        tvServiceSaleTime.setText(orderAfterSaleEntity.getResponseTime());
        tvServiceSaleState.setVisibility(View.INVISIBLE);
        if (orderAfterSaleEntity.getAfterSalesStatus() == 0) {
            //未处理
            tvUserSaleState.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
            tvUserSaleState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_noline_blue_e2e8fa_bg));
            tvUserSaleState.setText("未处理");
        } else if (orderAfterSaleEntity.getAfterSalesStatus() == 1) {
            //处理完成
            tvUserSaleState.setTextColor(mContext.getResources().getColor(R.color.color_ff999999));
            tvUserSaleState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_noline_gray_f0f0f0_bg));
            tvUserSaleState.setText("处理完成");
        }
        List<String> imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(orderAfterSaleEntity.getAfterSalesResponseImg())) {
            // The reply images come as one comma-separated string. Arrays.asList gives a
            // fixed-size list, which is enough here because it is only read.
            String[] imgUrl = orderAfterSaleEntity.getAfterSalesResponseImg().split(",");
            imgs = Arrays.asList(imgUrl);
            ProductEvaluteImgAdapter evaluteImgAdapter = new ProductEvaluteImgAdapter(mContext, R.layout.supplier_upload_pic_item, imgs);
            rvServiceSaleImgs.setAdapter(evaluteImgAdapter);
            rvServiceSaleImgs.setVisibility(View.VISIBLE);
            setImageAdapterListener(evaluteImgAdapter, imgs);
        }
    }

    /**
     * 售后状态未完成
     *
     * @param orderAfterSaleEntity
     */
    private void saleStateUnFinish(OrderAfterSaleEntity orderAfterSaleEntity) {
        // Fills the user's request section with its content, submit time and a status badge: blue
        // "unprocessed" for 0, grey "done" for 1, unchanged for any other value. Comma-separated
        // images get a grid that opens a viewer when tapped.
        rlUserSale.setVisibility(View.VISIBLE);
        tvUserSaleTitle.setText("售后内容");
        tvUserSaleContent.setText(orderAfterSaleEntity.getAfterSalesContent());
        tvUserSaleTime.setText(orderAfterSaleEntity.getSubmitTime());
        if (orderAfterSaleEntity.getAfterSalesStatus() == 0) {
            //未处理
            tvUserSaleState.setTextColor(mContext.getResources().getColor(R.color.color_zhu));
            tvUserSaleState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_noline_blue_e2e8fa_bg));
            tvUserSaleState.setText("未处理");
        } else if (orderAfterSaleEntity.getAfterSalesStatus() == 1) {
            //处理完成
            tvUserSaleState.setTextColor(mContext.getResources().getColor(R.color.color_ff999999));
            tvUserSaleState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_noline_gray_f0f0f0_bg));
            tvUserSaleState.setText("处理完成");
        }
        List<String> imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(orderAfterSaleEntity.getAfterSalesImg())) {
            String[] imgUrl = orderAfterSaleEntity.getAfterSalesImg().split(",");
            imgs = Arrays.asList(imgUrl);
            ProductEvaluteImgAdapter evaluteImgAdapter = new ProductEvaluteImgAdapter(mContext, R.layout.supplier_upload_pic_item, imgs);
            rvUserSaleImgs.setAdapter(evaluteImgAdapter);
            rvUserSaleImgs.setVisibility(View.VISIBLE);
            setImageAdapterListener(evaluteImgAdapter, imgs);
        }
    }

    /**
     * 点击图片查看大图
     *
     * @param evaluteImgAdapter
     * @param imgUrl
     */
    private void setImageAdapterListener(ProductEvaluteImgAdapter evaluteImgAdapter, List<String> imgUrl) {
        // The viewer gets the URLs with empty entries removed, so the tapped position is changed
        // to an index in that filtered list.
        evaluteImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击图片查看图片
                Intent intent2 = new Intent(mContext, PhotoViewActivity.class);
                Bundle bundle2 = new Bundle();
                List<String> urls = new ArrayList<>();
                for (String str : imgUrl) {
                    if (!TextUtils.isEmpty(str)) {
                        urls.add(str);
                    }
                }
                bundle2.putSerializable("img_urls", (Serializable) urls);
                bundle2.putSerializable("img_url", (Serializable) imgUrl.get(position));
                // Counts the non-empty entries before the tapped one. For ["a","","b"], tapping
                // position 2 sends urls [a,b] and img_item 1.
                int item = 0;
                for (int i = 0; i < position; i++) {
                    if (!TextUtils.isEmpty(imgUrl.get(i))) {
                        item++;
                    }
                }
                bundle2.putInt("img_item", item);
                intent2.putExtras(bundle2);
                mContext.startActivity(intent2);
            }
        });
    }

    /**
     * 评论图片
     */
    private void setAdapterClick() {
        // Handles the form grid's delete and image taps, keeping at most five real images plus the
        // trailing add placeholder.
        if (mImgAdapter != null) {
            mImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.img_delete:{
                            //删除当前图片
                            if (mEvaluteImgs.size() > 1) {
                                mImgAdapter.remove(position);
                                // If removing an image drops the list below five and no
                                // placeholder is left, the add tile comes back at the end. For
                                // example, five images with no placeholder become four images plus
                                // "" after a delete. The count text is refreshed only on this
                                // path.
                                if (mEvaluteImgs.size() < 5) {
                                    if (!mEvaluteImgs.get(mEvaluteImgs.size() - 1).equals("")) {
                                        mEvaluteImgs.add(mEvaluteImgs.size(), "");
                                    }
                                    if (mEvaluteImgs.get(mEvaluteImgs.size() - 1).equals("")) {
                                        tvImgCountTips.setText("共" + (mEvaluteImgs.size() - 1) + "张,还能上传" + (6 - mEvaluteImgs.size()) + "张");
                                    } else {
                                        tvImgCountTips.setText("共" + (mEvaluteImgs.size()) + "张,还能上传" + (5 - mEvaluteImgs.size()) + "张");
                                    }
                                }
                            }
                        }
                            break;
                        case R.id.img_pic: {
                            //选择图片
                            if (mEvaluteImgs.size() == 6) {
                                ToastUtil.showShort(mContext, "最多支持5张图片");
                            } else {
                                // Only the trailing empty entry starts picking. The allowance
                                // passed is 5 minus the real image count: ["a","b",""] asks for
                                // 5-3+1=3.
                                if (position == mEvaluteImgs.size() - 1 && mEvaluteImgs.get(position).equals("")) {//添加图片
                                    if (mEvaluteImgs.get(mEvaluteImgs.size() - 1).equals("")) {
                                        if (mCallback != null) {
                                            mCallback.pickImg(5 - mEvaluteImgs.size() + 1, mEvaluteImgs);
                                        }
                                    }
                                } else {
                                    //点击图片查看图片
                                    Intent intent2 = new Intent(mContext, PhotoViewActivity.class);
                                    Bundle bundle2 = new Bundle();
                                    List<String> urls = new ArrayList<>();
                                    for (String str : mEvaluteImgs) {
                                        if (!TextUtils.isEmpty(str)) {
                                            urls.add(str);
                                        }
                                    }
                                    bundle2.putSerializable("img_urls", (Serializable) urls);
                                    bundle2.putSerializable("img_url", (Serializable) mEvaluteImgs.get(position));
                                    // Here the raw position is used as the viewer index. That
                                    // works because the only empty entry is the last one, so every
                                    // entry before it is kept in the filtered list.
                                    bundle2.putInt("img_item", position);
                                    intent2.putExtras(bundle2);
                                    mContext.startActivity(intent2);
                                }
                            }
                        }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Close and confirm only dismiss. Commit needs non-empty text, and it dismisses only when a
     * callback is set to receive the data.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close:
                case R.id.tv_item_confirm: {
                    mDialog.dismiss();
                }
                break;
                case R.id.tv_item_commit: {
                    if (TextUtils.isEmpty(edInputInfo.getText().toString())) {
                        ToastUtil.showShort(mContext, "请填写您要反馈的问题描述");
                    } else {
                        if (mCallback != null) {
                            // The list is sent as it is, so it can still hold the empty
                            // placeholder.
                            mCallback.commitSaleInfo(edInputInfo.getText().toString(), mEvaluteImgs);
                            mDialog.dismiss();
                        }
                    }
                }
                break;
            }
        }
    };

    /**
     * Wrappers for the inner Dialog; they also fire the show and dismiss listeners set in the
     * constructor.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * pickImg gets how many more images may be picked and the current list. commitSaleInfo gets
     * the text and the image list. isDialogShow reports the visibility changes.
     */
    public interface DialogCallback {
        void pickImg(int maxPic, List<String> evaluteImgs);

        void commitSaleInfo(String content, List<String> evaluteImgs);

        void isDialogShow(boolean isShow);
    }

}
