/*
 * Presents six fixed cancellation reasons in a bottom sheet and reports the one tapped. The
 * constructor builds the dialog window, fills a ReasonAdapter with the reason strings and the
 * previously chosen reason, and registers an item click handler. Tapping a row passes that row's
 * string to the DialogListener and then closes the sheet. The close icon only dismisses. If no
 * listener has been set, a row tap does nothing, so setOnDialogListener should be called before
 * show.
 */
package com.cydalio.transcendware.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelReasonDialog {

    public View layoutView;
    private Dialog mDialog;
    private Context mContext;

    private TextView tvClear;
    private TextView tvConfirm;
    private TextView tvOneMonth;
    private TextView tvThreeMonth;
    private TextView tvSixMonth;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private ImageView imgClear;

    private RecyclerView rvDatas;

    private ImageView imgClose;

    // 设置默认时间字符串
    private String startTime = "";
    private String endTime = "";
    private DialogListener mListener;

    private Animation animUp;
    private Animation animDown;

    /**
     * The earlier choice, used only to pre-check the matching row; null or empty leaves every row
     * unchecked.
     */
    private String mReason;

    public interface DialogListener {
        void callBackDatas(String reason);
    }

    public void setOnDialogListener(DialogListener _callback) {
        this.mListener = _callback;
    }

    /**
     * The layout must contain img_close and rv_reasons, because both lookups are used without null
     * checks.
     */
    public OrderCancelReasonDialog(Activity activity, int reaLayoutId, String reason) {
        this.mContext = activity;
        mReason = reason;

        mDialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        layoutView = LayoutInflater.from(activity).inflate(reaLayoutId, null);

        mDialog.setContentView(layoutView);
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window dialogWindow = mDialog.getWindow();
        mDialog.setCanceledOnTouchOutside(true);

        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = activity.getWindowManager().getDefaultDisplay()
                    .getWidth();
            dialogWindow.setAttributes(lp);
        }

        // Each string is both the text shown and the value passed back, and the list order is the
        // row order. A pre-selected reason is matched by exact string equality.
        List<String> reasonList = new ArrayList<>();
        reasonList.add("不想要了");
        reasonList.add("商品错选/多选");
        reasonList.add("地址填写错误");
        reasonList.add("商品无货/缺货");
        reasonList.add("价格高于其他平台");
        reasonList.add("其他原因");

        imgClose = layoutView.findViewById(R.id.img_close);
        rvDatas = layoutView.findViewById(R.id.rv_reasons);

        imgClose.setOnClickListener(onclick);

        ReasonAdapter mAdapter = new ReasonAdapter(
                R.layout.order_cancel_item_layout, reasonList, mReason);
        rvDatas.setAdapter(mAdapter);

        // position indexes reasonList directly, because the adapter was built from that same list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    mListener.callBackDatas(reasonList.get(position));

                    // dismiss sits inside the listener check, so with no listener the sheet stays
                    // open after a row tap.
                    mDialog.dismiss();
                }
            }
        });

    }

    View.OnClickListener onclick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close:
                    mDialog.dismiss();
                    break;

            }
        }
    };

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
     * A non-static inner class, so each instance belongs to one dialog.
     */
    class ReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * This shadows the outer mReason; the constructor overwrites the empty default with
         * whatever reason was passed in.
         */
        private String mReason = "";

        public ReasonAdapter(int itemId, List<String> reasonList, String reason) {
            super(itemId, reasonList);
            mReason = reason;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            RadioButton radioButton = helper.getView(R.id.radio6);

            helper.setText(R.id.tv_reason, item);

            // The isEmpty test guards against a null mReason before equals is called. Every bind
            // sets the checked state explicitly, true or false, so a recycled row never keeps an
            // old check. If mReason equals the sixth string, only that row is checked.
            radioButton.setChecked(!TextUtils.isEmpty(mReason) && mReason.equals(item));
        }
    }
}
