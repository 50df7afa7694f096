/*
 * Shows bank-transfer payment details for one order, passed in under the "order_info" extra, and
 * counts down to when that order is cancelled. initData fills the order number, amount and remark
 * from the order and asks PayPresenter for the server time. getTimeStampFromServiceSuccess then
 * adds seven days to the order's creation time and starts the countdown against the server clock,
 * not the device clock. The timer stays in mCountDownTimer until onDestroy cancels it. Clicks
 * wired through @OnClick open the order detail, go back to the main screen, or copy the company
 * payment info.
 */
package com.cydalio.transcendware.order.payview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.PayOfflineLayoputBinding;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.CreatOrderContract;
import com.cydalio.transcendware.order.CreatOrderImpl;
import com.cydalio.transcendware.order.PayPresenter;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order.entity.OrderRefundEntity;
import com.cydalio.transcendware.order.entity.PayOrderEntity;
import com.cydalio.transcendware.order.ordercenter.view.OrderDetailActivity;
import com.cydalio.transcendware.utils.manager.ActivityManager;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.time.TimeTools;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 描述:对公转账页面
 */
public class PayOfflineActivity extends BaseActivity<PayOfflineLayoputBinding, PayPresenter> implements CreatOrderContract.PayOrderView {

    /**
     * Order read from the intent; the text fields, the deadline in getTimeStampFromServiceSuccess
     * and the order detail button all read from it.
     */
    private OrderDataEntity.Records mOrderEntity;
    /**
     * Held so onDestroy can cancel it; it stays null until the server time arrives with a deadline
     * still in the future.
     */
    private CountDownTimer mCountDownTimer;


    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(new CreatOrderImpl());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        viewBinding.includeTitle.tvTitle.setText("对公转账");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mOrderEntity = (OrderDataEntity.Records) extras.getSerializable("order_info");
        }

        // Only sends the request; the countdown starts later, when getTimeStampFromServiceSuccess
        // is called back.
        mPresenter.getServiceTimestamp();
        viewBinding.tvOrderNumber.setText("订单编号:" + mOrderEntity.getOrderNo());
        viewBinding.tvPayAmountValue.setText("¥ " + mOrderEntity.getPaymentPrice());
        viewBinding.tvPayType.setText("支付方式: 对公转账");
        viewBinding.tvBankRemarkValue.setText(mOrderEntity.getOrderNo());
    }

    private void startCountdown(Date endTime, Date nowTime) {
        // Remaining time is measured against the server time passed in, so a wrong device clock
        // does not move the deadline. A deadline at or before now shows the ended text and creates
        // no timer.
        long diffInMillies = endTime.getTime() - nowTime.getTime();

        if (diffInMillies <= 0) {
            viewBinding.tvTimer.setText("倒计时结束");
            return;
        }

        // 启动倒计时
        setTimer(diffInMillies);
    }

    private void setTimer(long diffInMillies) {
        // 创建倒计时
        mCountDownTimer = new CountDownTimer(diffInMillies, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 计算剩余天数、小时、分钟和秒
                long days = millisUntilFinished / (1000 * 60 * 60 * 24); // 计算剩余天数
                // Worked example: millisUntilFinished = 90,061,000 gives days 1 (86,400,000 ms).
                // The remaining 3,661,000 ms gives hours 1, minutes 1 and seconds 1, so the text
                // reads 还剩1天1小时1分1秒订单自动取消.
                long hours = (millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60); // 计算剩余小时
                long minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60); // 计算剩余分钟
                long seconds = (millisUntilFinished % (1000 * 60)) / 1000; // 计算剩余秒数
                // 更新TextView
                String text = "还剩" + days + "天" + hours + "小时" + minutes + "分" + seconds + "秒订单自动取消"; // 设置TextView的文本内容
                SpannableString spannableString = new SpannableString(text); // 创建SpannableString对象
                // 找到数字部分并设置样式
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if (Character.isDigit(c)) { // 如果是数字
                        int start = i;
                        // Each run of consecutive digits, such as the "23" in 23小时, becomes one
                        // red span. The outer i++ then skips the character right after the run,
                        // which in this text is always a non-digit unit character.
                        while (i < text.length() && Character.isDigit(text.charAt(i))) {
                            i++;
                        }
                        int end = i;
                        // 设置数字部分的样式，字体颜色为红色
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                viewBinding.tvTimer.setText(spannableString);
            }

            @Override
            public void onFinish() {
                // Shown when the timer runs out while the screen is open; it is the same text as
                // the no-time-left case in startCountdown.
                viewBinding.tvTimer.setText("倒计时结束");
            }
        }.start();
    }

    @Override
    public void getTimeStampFromServiceSuccess(BaseBean baseBean) {
        // The timestamp is parsed as a double and truncated to a long, so decimal text such as
        // "12.0" is also accepted.
        long timeStamp = (long) Double.parseDouble(baseBean.getDataString());

        Calendar c = Calendar.getInstance();
        c.setTime(mOrderEntity.getCreateTime());
        // Calendar.add rolls over months and years. For example, an order created on the 28th of a
        // 30-day month gets a deadline on the 5th of the next month.
        c.add(Calendar.DAY_OF_MONTH, 7);    // 对公转账为 7天

        startCountdown(c.getTime(), TimeTools.ms2Date(timeStamp));
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @OnClick({R.id.img_back, R.id.tv_order_detail, R.id.tv_back_index, R.id.tv_setdefaul})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_order_detail:
                // Passes the same order to OrderDetailActivity. This screen finishes right after,
                // so going back from the detail does not return here.
                Bundle bundle = new Bundle();
                bundle.putSerializable("order_entity", mOrderEntity);
                bundle.putInt("isChild_order", 0);
                bundle.putBoolean("is_from_pay_offline", true);
                goTo(mContext, OrderDetailActivity.class, bundle);
                finish();
                break;
            case R.id.tv_back_index:
                // MainActivity is started with the index fragment flag before
                // ActivityManager.removeAllActivity() runs and this activity finishes.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_from_flag", "index_fragment");
                startActivity(intent);
                ActivityManager.removeAllActivity();
                finish();
                break;
            case R.id.tv_setdefaul:
                // Copies the pay_off_line_company_info string resource as plain text, not any text
                // shown on the screen.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", mContext.getResources().getString(R.string.pay_off_line_company_info));
                clipboard.setPrimaryClip(clip);
                ToastUtil.showShort(mContext , "信息已复制到剪贴板");
                break;
        }
    }

    /**
     * Only the timestamp callback is used on this screen; this and the other PayOrderView
     * callbacks below are left empty.
     */
    @Override
    public void getPaySingInfoSuccess(PayOrderEntity payOrderEntity, int payOnlineType) {

    }

    @Override
    public void logOut(BaseBean baseBean) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    public void getRefundDetailSuccess(OrderRefundEntity entity) {

    }

    @Override
    public void orderRefundSuccess(OrderRefundEntity orderRefundEntity) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick calls from writing into viewBinding after the activity is
        // gone. The null check covers the case where no timer was started.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

}
