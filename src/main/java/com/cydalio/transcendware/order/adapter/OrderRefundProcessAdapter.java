/*
 * Renders a refund progress timeline with one row per refund record. The status code picks the
 * label and icon. The connector lines above and below the icon are shown or hidden by row
 * position. Records with a voucher ask a presenter for a signed file address and load it into an
 * image when the reply arrives. A view tag ties each reply to the record the row showed when it
 * asked, so late replies cannot land on a reused row.
 */
package com.cydalio.transcendware.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.MineInvoicePresenter;
import com.cydalio.transcendware.order.entity.OrderRefundEntity;
import com.cydalio.transcendware.utils.time.TimeTools;

import java.util.List;

/**
 * 退款进度适配器
 */

public class OrderRefundProcessAdapter extends BaseQuickAdapter<OrderRefundEntity.RefundRecords, BaseViewHolder> {

    private Context mContext;
    /**
     * The same list reference is passed to the superclass, so its size tells convert which row is
     * last.
     */
    private List<OrderRefundEntity.RefundRecords> list;

    public OrderRefundProcessAdapter(Context context, int layoutResId, List<OrderRefundEntity.RefundRecords> data) {
        super(layoutResId, data);
        mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderRefundEntity.RefundRecords item) {

        View lineTop = helper.getView(R.id.view_line_top);
        View lineBottom = helper.getView(R.id.view_line_bottom);

        ImageView imgProcess = helper.getView(R.id.img_process);
        ImageView imgRefundFile = helper.getView(R.id.img_refund_file);

        // Codes 0, 10, 20 and 30 each set a label and an icon, and code 20 adds the rejection
        // reason from the record. Any other code sets neither here.
        if (item.getStatus() == 0) {        //0已申请
            helper.setText(R.id.tv_refund_status, "您的退款申请已提交");
            helper.setImageDrawable(R.id.img_process, mContext.getDrawable(R.mipmap.img_refund_process));

            // LayoutParams sizes are in pixels, so the icon is 32 by 32 px with an 8 px top
            // margin. The other margins of a fresh LayoutParams are 0.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(32, 32);
            param.setMargins(param.leftMargin, 8, param.rightMargin, param.bottomMargin);
            imgProcess.setLayoutParams(param);


            // Each status branch shows the bottom connector first; the last-row check below may
            // hide it again.
            lineBottom.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 10) { //10已退款
            helper.setText(R.id.tv_refund_status, "退款完成");
            helper.setImageDrawable(R.id.img_process, mContext.getDrawable(R.mipmap.img_blue_duihao));

            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(32, 32);
            param.setMargins(param.leftMargin, 8, param.rightMargin, param.bottomMargin);
            imgProcess.setLayoutParams(param);

            lineBottom.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 20) { //20驳回
            helper.setText(R.id.tv_refund_status, "失败原因: " + item.getReason());
            helper.setImageDrawable(R.id.img_process, mContext.getDrawable(R.mipmap.img_red_chahao));

            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(32, 32);
            param.setMargins(param.leftMargin, 8, param.rightMargin, param.bottomMargin);
            imgProcess.setLayoutParams(param);

            lineBottom.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 30) {    //30部分退款
            helper.setText(R.id.tv_refund_status, "部分退款");
            helper.setImageDrawable(R.id.img_process, mContext.getDrawable(R.mipmap.img_refund_process));

            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(32, 32);
            param.setMargins(param.leftMargin, 8, param.rightMargin, param.bottomMargin);
            imgProcess.setLayoutParams(param);


            lineBottom.setVisibility(View.VISIBLE);
        }

        // INVISIBLE, not GONE, keeps the line's space so the icon column stays aligned on the
        // first row.
        if (helper.getLayoutPosition() == 0) {
            lineTop.setVisibility(View.INVISIBLE);
        } else {
            lineTop.setVisibility(View.VISIBLE);
        }
        // This must run after the status branches, which set the line VISIBLE. For example, with
        // three records, position 2 equals size 3 minus 1, so that row's bottom line is hidden.
        if (list.size() - 1 == helper.getLayoutPosition()) {
            lineBottom.setVisibility(View.INVISIBLE);
        }


        // TimeTools.Date2String formats the record's creation time for display.
        helper.setText(R.id.tv_refund_time, TimeTools.Date2String(item.getCreateTime()));

        if (!TextUtils.isEmpty(item.getVoucher())) {
            // A new presenter is created on each bind.
            MineInvoicePresenter mInvoicePresenter = new MineInvoicePresenter(new MineImpl());
            final String voucher = item.getVoucher();
            // The tag records which voucher this row is waiting for. The image is cleared so a
            // reused row does not show the previous record's file while the request is pending.
            imgRefundFile.setTag(R.id.img_refund_file, voucher);
            imgRefundFile.setImageDrawable(null);

            mInvoicePresenter.getFileSign(item.getVoucher(), new MineInvoicePresenter.DownCallback() {
                @Override
                public void downSignFile(String fileSign) {
                    // If the row was rebound to another voucher, or to a record with none, before
                    // the reply came, the tag differs and the result is dropped.
                    if (!voucher.equals(helper.getView(R.id.img_refund_file).getTag(R.id.img_refund_file))) {
                        return;
                    }
                    Glide.with(mContext)
                            .load(fileSign)
                            .into((ImageView) helper.getView(R.id.img_refund_file));
                }

                @Override
                public void signFileFail(String msg) {

                }
            });

            // Taps on the voucher image go to the host as child clicks.
            helper.addOnClickListener(R.id.img_refund_file);
            imgRefundFile.setVisibility(View.VISIBLE);
        } else {
            // Clearing the tag makes any pending reply from an earlier bind fail the match in
            // downSignFile.
            imgRefundFile.setTag(R.id.img_refund_file, null);
            imgRefundFile.setVisibility(View.GONE);
        }
    }
}
