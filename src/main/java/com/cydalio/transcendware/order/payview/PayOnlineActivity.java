/*
 * Lets the user pay for an order, passed in under "order_info", through Alipay or WeChat Pay, and
 * shows a payment-deadline countdown. A click stores the chosen method's code (100 or 200) in
 * PAY_ONLINE_TYPE_CODE, and the settle button sends the order's pay id and method name to
 * PayPresenter. Its getPaySingInfoSuccess callback starts the matching SDK on a background thread.
 * Alipay results come back to mHandler on the main thread and WeChat success arrives as an
 * EventMessage; both open PaySuccessActivity. onDestroy cancels the countdown.
 */
package com.cydalio.transcendware.order.payview;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.PayOnlineLayoutBinding;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.CreatOrderContract;
import com.cydalio.transcendware.order.CreatOrderImpl;
import com.cydalio.transcendware.order.PayPresenter;
import com.cydalio.transcendware.order.entity.AliPayResult;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order.entity.OrderRefundEntity;
import com.cydalio.transcendware.order.entity.PayOrderEntity;
import com.cydalio.transcendware.order.entity.PayResultEntity;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.time.TimeTools;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 描述:在线支付页面
 */
public class PayOnlineActivity extends BaseActivity<PayOnlineLayoutBinding, PayPresenter> implements CreatOrderContract.PayOrderView {

    /**
     * The what value of the message posted from the Alipay thread to mHandler; handleMessage
     * ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    // -1 还未选择支付方式 100 支付宝，200 微信，在回调中解析用到了
    private int PAY_ONLINE_TYPE_CODE = -1;
    /**
     * Order from the intent, read by the price text, the deadline, orderSubmit and both success
     * paths.
     */
    private OrderDataEntity.Records mOrderEntity;
    /**
     * Created only in the WeChat branch when the payload is non-empty, in the same step that sets
     * wxPayEntity.
     */
    private IWXAPI iwxapi;
    private CountDownTimer mCountDownTimer;

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(new CreatOrderImpl());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // When AppConfig.IS_TEST_REQUEST is on, the Alipay SDK is switched to its sandbox
        // environment before any PayTask runs.
        if (AppConfig.IS_TEST_REQUEST) {
            // 支付宝测试
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }

        viewBinding.includeTitle.tvTitle.setText("在线支付");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mOrderEntity = (OrderDataEntity.Records) extras.getSerializable("order_info");
        }

        mPresenter.getServiceTimestamp();
        viewBinding.tvPrice.setText("¥ " + mOrderEntity.getPaymentPrice());
    }

    @Override
    public void getTimeStampFromServiceSuccess(BaseBean baseBean) {
        // The server time arrives as numeric text. It is parsed as a double and truncated to long
        // before TimeTools.ms2Date turns it into a Date.
        long timeStamp = (long) Double.parseDouble(baseBean.getDataString());

        Calendar c = Calendar.getInstance();
        c.setTime(mOrderEntity.getCreateTime());
        // Worked example: an order created on the 1st with payType 0 gets a deadline on the 4th at
        // the same time of day; any other payType gives the 8th.
        if (mOrderEntity.getPayType() == 0) {   // payType 为 0 时 3天，否则 7天
            c.add(Calendar.DAY_OF_MONTH, 3);
        } else {
            c.add(Calendar.DAY_OF_MONTH, 7);
        }
        startCountdown(c.getTime(), TimeTools.ms2Date(timeStamp));
    }

    private void startCountdown(Date endTime, Date nowTime) {
        // A deadline at or before the server's current time writes the ended text into the title
        // info view and starts no timer, so mCountDownTimer stays null.
        long diffInMillies = endTime.getTime() - nowTime.getTime();

        if (diffInMillies <= 0) {
            viewBinding.includeTitle.tvTitleInfo.setText("倒计时结束");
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
                // Worked example: 259,199,000 ms left gives days 2. The remaining 86,399,000 ms
                // gives hours 23, minutes 59 and seconds 59, so the text reads
                // 请在2天23小时59分59秒内完成付款.
                long hours = (millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60); // 计算剩余小时
                long minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60); // 计算剩余分钟
                long seconds = (millisUntilFinished % (1000 * 60)) / 1000; // 计算剩余秒数
                // 更新TextView
                String text = "请在" + days + "天" + hours + "小时" + minutes + "分" + seconds + "秒内完成付款"; // 设置TextView的文本内容
                SpannableString spannableString = new SpannableString(text); // 创建SpannableString对象
                // 找到数字部分并设置样式
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if (Character.isDigit(c)) { // 如果是数字
                        int start = i;
                        // Each digit run becomes a single red span. The outer i++ then steps past
                        // the unit character that always follows a run in this text.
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
                viewBinding.tvTimer.setText("倒计时结束");
            }
        }.start();
    }

    @Override
    public void getPaySingInfoSuccess(final PayOrderEntity payOrderEntity, int payOnlineType) {
        // The server's payload: for 100 it is passed as-is to PayTask.payV2, and for 200 it is
        // parsed as JSON into WxPayEntity. Any other code does nothing.
        String displayContent = payOrderEntity.getDisplayContent();

        switch (payOnlineType) {
            case 100:
                //orderInfo 为后台返回

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                        // result map is posted to mHandler, which was created with the activity on
                        // the main thread and handles it there.
                        PayTask alipay = new PayTask(PayOnlineActivity.this);
                        //orderInfo 为后台返回
                        Map<String, String> result = alipay.payV2(payOrderEntity.getDisplayContent(), true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                new Thread(payRunnable).start();
                break;
            case 200:
                // 微信支付
                if (!TextUtils.isEmpty(displayContent)) {
                    Gson gson = new Gson();
                    // wxPayEntity is only replaced when displayContent is non-empty. With empty
                    // content, the runnable below sees whatever the field already holds, which is
                    // null on a first attempt.
                    wxPayEntity = gson.fromJson(displayContent, PayOrderEntity.WxPayEntity.class);

                    iwxapi = WXAPIFactory.createWXAPI(this, null); //初始化微信api
                    iwxapi.registerApp(AppConfig.WX_APPID); //注册appid
                }


                Runnable wxPayRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (wxPayEntity != null) {
                            PayReq payReq = new PayReq();
                            // The request's appId is AppConfig.WX_APPID, the id registered above;
                            // the payload's appid is only stored in AppConfig.WX_PAY_APPID.
                            AppConfig.WX_PAY_APPID = wxPayEntity.getAppid();
                            payReq.appId = AppConfig.WX_APPID;
                            payReq.partnerId = wxPayEntity.getPartnerId();      //   微信支付分配的商户号
                            payReq.prepayId = wxPayEntity.getPrepayId();    //微信返回的支付交易会话ID
                            payReq.packageValue = wxPayEntity.getPackageValue();
                            payReq.nonceStr = wxPayEntity.getNoncestr();    //随机字符串
                            payReq.timeStamp = wxPayEntity.getTimestamp();       //时间戳
                            payReq.sign = wxPayEntity.getSign();         //签名
                            // No result is read here; this screen reacts to WeChat success only
                            // when onGetMessage receives "wx_pay_success".
                            iwxapi.sendReq(payReq);
                        }
                    }
                };
                new Thread(wxPayRunnable).start();

                break;

            default:
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.rl_zfb, R.id.radio_zdb, R.id.rl_weixin,
            R.id.radio_weixin, R.id.rl_yinlian, R.id.radio_yinilian, R.id.tv_settlement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_zfb:
            case R.id.radio_zdb:
                // Tapping either the row or its radio button stores the code and checks only that
                // radio; tv_settlement reads the stored code.
                PAY_ONLINE_TYPE_CODE = 100;
                viewBinding.radioZdb.setChecked(true);
                viewBinding.radioWeixin.setChecked(false);
                viewBinding.radioYinilian.setChecked(false);
                break;
            case R.id.rl_weixin:
            case R.id.radio_weixin:
                PAY_ONLINE_TYPE_CODE = 200;
                viewBinding.radioZdb.setChecked(false);
                viewBinding.radioWeixin.setChecked(true);
                viewBinding.radioYinilian.setChecked(false);
                break;
            case R.id.rl_yinlian:
            case R.id.radio_yinilian:
                ToastUtil.showShort(mContext , "暂未接入");
                break;
            case R.id.tv_settlement:
                //去支付

                if (PAY_ONLINE_TYPE_CODE == -1) {
                    ToastUtil.showShort(mContext , "请选择支付方式");
                    return;
                }

                // 100 支付宝， 200 微信

                String payMethod = "";
                if (PAY_ONLINE_TYPE_CODE == 100) {
                    payMethod = "alipay_app";
                }else if (PAY_ONLINE_TYPE_CODE == 200) {
                    payMethod = "wx_app";
                }
                // The type code is sent with the request; getPaySingInfoSuccess switches on the
                // payOnlineType it receives, using the same 100 and 200 values.
                mPresenter.orderSubmit(mOrderEntity.getPayOrderId(), payMethod, PAY_ONLINE_TYPE_CODE);

                break;

        }
    }


    /**
     * These PayOrderView callbacks are left empty on this screen.
     */
    @Override
    public void logOut(BaseBean baseBean) {

    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    // 支付宝回调
    private Handler mHandler = new Handler() {
        // Runs on the main thread. Only status "9000" parses the result JSON, and only a response
        // msg of "Success" opens PaySuccessActivity. Any other status shows a failure toast, while
        // "9000" with a different msg does nothing.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:

                    PayResultEntity payResult = new PayResultEntity((Map<String, String>) msg.obj);
                    String s = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        String result = payResult.getResult();
                        Gson gson = new Gson();
                        AliPayResult aliPayResult = gson.fromJson(result, AliPayResult.class);
                        payBean = aliPayResult.getAlipay_trade_app_pay_response();

                        if (payBean.getMsg().equals("Success")) {     // 支付成功
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order_entity", mOrderEntity);
                            goTo(mContext, PaySuccessActivity.class, bundle);
                            finish();
                        }

                    } else {
                        Toast.makeText(PayOnlineActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Last parsed Alipay response, set in handleMessage.
     */
    private AliPayResult.AlipayTradeAppPayResponseBean payBean;

    // 微信相关
    private PayOrderEntity.WxPayEntity wxPayEntity = null;

    /**
     * One lowercase hex digit for each 4-bit value, indexed 0 to 15.
     */
    private static final String hexDigits[] = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * A negative byte is shifted up by 256 first. For example, byte -1 becomes 255, giving d1 15
     * and d2 15, so "ff"; byte 10 gives d1 0 and d2 10, so "0a".
     */
    private static String byteToHexString(byte b) {
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /**
     * Hashes origin with MD5 and returns the 16-byte digest as 32 lowercase hex characters. A null
     * or empty charsetname encodes with the platform default charset; otherwise the named charset
     * is used.
     */
    public static String MD5Encode(String origin, String charsetname) {
        String resultString = null;

        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (charsetname == null || "".equals(charsetname))
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes()));
            else
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetname)));

        } catch (Exception exception) {
        }

        return resultString;
    }


    /**
     * Joins appid, noncestr, package, partnerid, prepayid and timestamp in alphabetical key order
     * as key=value pairs separated by &. It then appends &key= with paysignKey and returns the MD5
     * of that string encoded in UTF-8.
     */
    private String signNum(String PartnerID, String prepayID, String packageValue, String noncestr, String timestamp, String paysignKey) {

        StringBuilder string = new StringBuilder();
        string.append("appid=");
        string.append(AppConfig.WX_APPID);
        string.append("&noncestr=");
        string.append(noncestr);
        string.append("&package=");
        string.append(packageValue);
        string.append("&partnerid=");
        string.append(PartnerID);
        string.append("&prepayid=");
        string.append(prepayID);
        string.append("&timestamp=");
        string.append(timestamp);
        string.append("&key=");
        string.append(paysignKey);

        String content = string.toString();

        return MD5Encode(content, "utf-8");
    }

    @Override
    public void getRefundDetailSuccess(OrderRefundEntity entity) {

    }

    @Override
    public void orderRefundSuccess(OrderRefundEntity entity) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(EventMessage event) {
        // Delivered on the main thread because of the @Subscribe thread mode; any other message
        // text is ignored.
        if (event.msg.equals("wx_pay_success")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("order_entity", mOrderEntity);
            goTo(mContext, PaySuccessActivity.class, bundle);
            finish();
        }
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
    protected void onDestroy() {
        // Stops ticks that would write into viewBinding after destruction. The field is null if
        // the deadline had already passed or the server time never arrived.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
