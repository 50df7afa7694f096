/*
 * Receives WeChat's authorisation reply: the SDK's IWXAPI calls onResp. A granted code is
 * exchanged for tokens on an io thread with OkHttp. Back on the main thread, the openid and
 * unionid are posted on EventBus as a wx_login EventMessage. Every path ends in finish, after a
 * toast on cancel or failure.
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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信登录结果回调：授权成功时以 code 向微信登录服务换取 openid、unionid，通知登录页 wx_login
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APPID);
        // handleIntent returns false for an intent the SDK can't handle, so the screen closes at
        // once with no callback.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest reply.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                getWeChatUser(((SendAuth.Resp) resp).code);
                // Returning skips the finish below, because getWeChatUser finishes once the
                // exchange answers.
                return;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showShort(this, "微信登录已取消");
            } else {
                ToastUtil.showShort(this, "微信授权失败");
            }
        }
        finish();
    }

    /** 微信登录服务：code 换 access_token，答复带 openid 与 unionid */
    private void getWeChatUser(String code) {
        // The builder encodes each query value; the code is sent with the app id, the secret and
        // the authorization_code grant type.
        HttpUrl url = HttpUrl.parse(AppConfig.WX_SIGN_IN_URL + "/sns/oauth2/access_token").newBuilder()
                .addQueryParameter("appid", AppConfig.WX_APPID)
                .addQueryParameter("secret", AppConfig.WX_APP_SECRET)
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        Observable.fromCallable(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // try-with-resources closes the response after its body is read into a JSONObject;
                // an error body is parsed the same way.
                return new JSONObject(response.body().string());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(json -> {
            // An answer without unionid, such as an error object, counts as failure.
            if (json.has("unionid")) {
                EventBus.getDefault().post(new EventMessage("wx_login", json.getString("openid"), json.getString("unionid")));
            } else {
                ToastUtil.showShort(this, "微信授权失败");
            }
            finish();
        }, e -> {
            ToastUtil.showShort(this, "微信授权失败");
            finish();
        });
    }
}
