/*
 * Receives WeChat's payment reply: IWXAPI.handleIntent calls onResp. On success it posts a
 * wx_pay_success EventMessage on EventBus, on cancel or failure it shows a toast, and in every
 * case it closes the screen.
 */
package com.cydalio.transcendware.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信支付结果回调：成功时通知支付页 wx_pay_success
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APPID);
        // An intent the SDK can't handle closes the screen with no callback.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A new reply to the running screen goes through the same handler.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Replies of any other type post nothing and only close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Success shows no toast here; only the event is posted.
                EventBus.getDefault().post(new EventMessage("wx_pay_success"));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showShort(this, "支付已取消");
            } else {
                ToastUtil.showShort(this, "支付失败");
            }
        }
        finish();
    }
}
