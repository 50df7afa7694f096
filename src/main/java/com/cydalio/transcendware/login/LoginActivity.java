/*
 * Signs the user in by password, SMS code or WeChat authorisation, and every path is gated by an
 * agreement checkbox. onClick validates the form, and a successful code or WeChat login goes
 * through saveLogin, which stores the token and id, requests user info, and leaves
 * getUserInfoSuccess to close the screen. WeChat login takes two steps: onClick sends the
 * authorisation request, and the result comes back as an EventMessage handled by onGetMessage.
 * Agreement titles for each entry in typeList are fetched one after another and turned into
 * tappable links, and a 60-second timer throttles code requests.
 */
package com.cydalio.transcendware.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import butterknife.OnClick;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.LoginActivityLayoutBinding;
import com.cydalio.transcendware.entity.LoginEntity;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.view.AgreementDetailActivity;
import com.cydalio.transcendware.mine.view.ForgetPsdActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.utils.CustomLinkMovementMethod;
import com.cydalio.transcendware.utils.datautil.PhonePatternUtil;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 登录：密码登录 / 短信验证码登录 / 微信登录
 */
public class LoginActivity extends BaseActivity<LoginActivityLayoutBinding, LoginPresenter> implements LoginContract.LoginView {

    /**
     * True while the password form is shown; it decides which fields login checks and which
     * presenter call it makes.
     */
    private boolean mPsdLogin = true;
    private boolean isPsdShow;
    /**
     * Agreement consent, toggled by the checkbox; password, code and WeChat login all refuse to
     * start while it is false.
     */
    private boolean mYinsiConfirm = false;
    /**
     * Position in typeList of the next agreement type to fetch, advanced in
     * getAgreementDataSuccess.
     */
    private int mTypeIndex = 0;
    private final int[] typeList = {0, 1};
    /**
     * Agreements of every type in fetch order, which is also the order of the links built from
     * them.
     */
    private final List<AgreementEntity> mAgreementList = new ArrayList<>();

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(new LoginImpl());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Caps the phone at 11 characters, the code at 6 and the password at 20 while typing.
        viewBinding.edPhoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        viewBinding.edCodeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        viewBinding.edPsdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        switchLoginType(true);
        // Starts the agreement chain with the first type; the success callback requests the rest.
        mPresenter.getAreementDatas(typeList[mTypeIndex]);
    }

    /**
     * Shows either the password row with its forget link or the code row, plus the link to the
     * other mode: relativePsdLogin appears in code mode and relativeDuanxinLogin in password mode.
     */
    private void switchLoginType(boolean psdLogin) {
        mPsdLogin = psdLogin;
        viewBinding.linearPsd.setVisibility(psdLogin ? View.VISIBLE : View.GONE);
        viewBinding.tvForgetPsd.setVisibility(psdLogin ? View.VISIBLE : View.GONE);
        viewBinding.linearCode.setVisibility(psdLogin ? View.GONE : View.VISIBLE);
        viewBinding.relativePsdLogin.setVisibility(psdLogin ? View.GONE : View.VISIBLE);
        viewBinding.relativeDuanxinLogin.setVisibility(psdLogin ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_login_confirm, R.id.tv_get_code, R.id.checkbox_read, R.id.relative_weixin_login, R.id.relative_duanxin_login,
            R.id.relative_psd_login, R.id.linear_psd, R.id.img_clear_psd, R.id.img_psd_show_or_hide, R.id.img_clear,
            R.id.img_clear_code, R.id.tv_forget_psd, R.id.btn1, R.id.btn2, R.id.btn3})
    public void onClick(View view) {
        // The phone is read on every click, but only login and code requests use it.
        String phone = viewBinding.edPhoneInput.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_login_confirm:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(mContext, "手机号不能为空");
                    return;
                }
                if (!PhonePatternUtil.phoneReg(phone)) {
                    ToastUtil.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                String psd = viewBinding.edPsdInput.getText().toString().trim();
                String code = viewBinding.edCodeInput.getText().toString().trim();
                // Only the field of the current mode is checked, so the other field may hold
                // anything.
                if (mPsdLogin && TextUtils.isEmpty(psd)) {
                    ToastUtil.showShort(mContext, "密码不能为空");
                    return;
                }
                if (!mPsdLogin) {
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.showShort(mContext, "验证码不能为空");
                        return;
                    }
                    // Accepts 4 to 6 characters; the input filter already stops anything past 6.
                    if (code.length() < 4 || code.length() > 6) {
                        ToastUtil.showShort(mContext, "验证码格式不正确");
                        return;
                    }
                }
                // Consent is checked last, so input errors are reported before the agreement
                // reminder.
                if (!mYinsiConfirm) {
                    ToastUtil.showShort(mContext, "请勾选服务协议");
                    return;
                }
                // For a code login the dialog stays up until getUserInfoSuccess,
                // loginBySmsCodeFail or showError closes it.
                showLoadingDialog();
                if (mPsdLogin) {
                    mPresenter.loginByPsd(phone, psd);
                } else {
                    mPresenter.loginBySmsCode(phone, code);
                }
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(mContext, "手机号不能为空");
                    return;
                }
                if (!PhonePatternUtil.phoneReg(phone)) {
                    ToastUtil.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                showLoadingDialog();
                // The countdown starts only in getCodeSuccess, so a failed request leaves the
                // button usable.
                mPresenter.getPhoneCode(phone, 1);
                break;
            case R.id.checkbox_read:
                mYinsiConfirm = !mYinsiConfirm;
                // The checkbox is driven from this flag, so the two cannot drift apart.
                viewBinding.checkboxRead.setChecked(mYinsiConfirm);
                break;
            case R.id.relative_weixin_login:
                if (!mYinsiConfirm) {
                    ToastUtil.showShort(mContext, "请勾选服务协议");
                    return;
                }
                // Needs consent and an installed WeChat client. The app is registered before the
                // SendAuth request is sent, and the answer arrives later through onGetMessage, not
                // here.
                IWXAPI api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APPID, true);
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showShort(mContext, "您还未安装微信客户端");
                    return;
                }
                api.registerApp(AppConfig.WX_APPID);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_login";
                api.sendReq(req);
                break;
            case R.id.relative_duanxin_login:
            // btn2 and btn3 act as extra switches to code and password mode.
            case R.id.btn2:
                switchLoginType(false);
                break;
            case R.id.relative_psd_login:
            case R.id.btn3:
                switchLoginType(true);
                break;
            case R.id.img_clear:
                viewBinding.edPhoneInput.setText("");
                break;
            case R.id.img_clear_code:
                viewBinding.edCodeInput.setText("");
                break;
            case R.id.img_clear_psd:
                viewBinding.edPsdInput.setText("");
                break;
            case R.id.img_psd_show_or_hide:
                isPsdShow = !isPsdShow;
                viewBinding.imgPsdShowOrHide.setImageDrawable(getResources().getDrawable(isPsdShow ? R.mipmap.img_psd_show : R.mipmap.img_psd_hide));
                // Visible mode uses the visible-password variation alone; hidden mode combines the
                // text class with the password variation.
                viewBinding.edPsdInput.setInputType(isPsdShow ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                // Changing the input type moves the cursor, so it is put back at the end of the
                // text.
                viewBinding.edPsdInput.setSelection(viewBinding.edPsdInput.getText().length());
                break;
            case R.id.tv_forget_psd:
                goTo(mContext, ForgetPsdActivity.class, null);
                break;
        }
    }

    /**
     * 登录成功：保存token与登录状态，再取用户信息（手机号）后关闭
     */
    private void saveLogin(LoginEntity entity) {
        // Token, user id and the login flag go to AppConfig for the running app and to the
        // "cydalio_pre" preferences; user info is requested only after both are written.
        AppConfig.USER_TOKEN = entity.getAccessToken();
        AppConfig.MEMBER_ID = entity.getUserId();
        AppConfig.USER_LOGIN = true;
        SharePreUtil.putBoolean("cydalio_pre", mContext, "user_login", AppConfig.USER_LOGIN);
        SharePreUtil.putString("cydalio_pre", mContext, "user_token", AppConfig.USER_TOKEN);
        SharePreUtil.putInt("cydalio_pre", mContext, "user_id", entity.getUserId());
        mPresenter.getUserInfo();
    }

    @Override
    public void loginBySmsCodeSuccess(LoginEntity entity) {
        saveLogin(entity);
    }

    @Override
    public void loginByWeChatSuccess(LoginEntity entity) {
        // The dialog closes before the branch, so neither the bind screen nor the user-info
        // request keeps it open.
        hideDialogLoading();
        // An empty access token sends the whole login entity on to BindWeChatPhoneActivity instead
        // of saving a login.
        if (TextUtils.isEmpty(entity.getAccessToken())) {
            //微信未绑定手机号
            Bundle bundle = new Bundle();
            bundle.putSerializable("login_entity", entity);
            goTo(mContext, BindWeChatPhoneActivity.class, bundle);
        } else {
            saveLogin(entity);
        }
    }

    /** 微信授权回调 WXEntryActivity 送来 openid、unionid */
    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(EventMessage message) {
        super.onGetMessage(message);
        // Only "wx_login" events start a login, passing values[1] first and values[0] second;
        // other messages reach only the base class.
        if (message.msg.equals("wx_login")) {
            showLoadingDialog();
            mPresenter.loginByWeChat(message.values[1], message.values[0]);
        }
    }

    @Override
    public void loginBySmsCodeFail(String msg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void getCodeSuccess(String msg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, "验证码已发送");
        cdTimer.start();
    }

    @Override
    public void getCodeFail(String msg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void getAgreementDataSuccess(List<AgreementEntity> list, int type) {
        // The index moves on before the check, so with two types the first reply requests the
        // second type and the second reply builds the text.
        mTypeIndex++;
        mAgreementList.addAll(list);
        if (mTypeIndex < typeList.length) {
            mPresenter.getAreementDatas(typeList[mTypeIndex]);
            return;
        }
        // With no agreements at all, the title text is left unchanged.
        if (mAgreementList.isEmpty()) {
            return;
        }
        StringBuilder titles = new StringBuilder("我已经阅读并同意");
        List<int[]> ranges = new ArrayList<>();
        for (AgreementEntity entity : mAgreementList) {
            // A comma goes before every title except the first.
            if (ranges.size() != 0) {
                titles.append(",");
            }
            int start = titles.length();
            titles.append("《").append(entity.getName()).append("》");
            // Each range is [start, end) of one bracketed title. For titles A and B the prefix
            // holds 8 characters, so A spans 8 to 11, the comma takes 11, and B spans 12 to 15.
            ranges.add(new int[]{start, titles.length()});
        }
        SpannableString s = new SpannableString(titles);
        for (int i = 0; i < ranges.size(); i++) {
            // One range was added per agreement in list order, so index i pairs each span with its
            // own agreement.
            final AgreementEntity entity = mAgreementList.get(i);
            s.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("agreement_entity", entity);
                    goToWihoutNoPresent(mContext, AgreementDetailActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Links are drawn in the theme colour without the default underline.
                    ds.setUnderlineText(false);
                    ds.setColor(mContext.getResources().getColor(R.color.color_zhu));
                }
            }, ranges.get(i)[0], ranges.get(i)[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewBinding.tvTitle.setText(s);
        // Span taps are handled through CustomLinkMovementMethod, and the transparent highlight
        // hides the colour shown when a link is pressed.
        viewBinding.tvTitle.setMovementMethod(CustomLinkMovementMethod.getInstance());
        viewBinding.tvTitle.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void showError(String msg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void resetPsdSuccess(BaseBean baseBean) {
    }

    @Override
    public void bindWeChatWithPhoneNumSuccess(LoginEntity loginEntity) {
    }

    @Override
    public void getUserInfoSuccess(UserInfoEntity data) {
        hideDialogLoading();
        // Stores the account's mobile number, then reports success and closes the screen.
        SharePreUtil.putString("cydalio_pre", mContext, "user_info_phone_number", data.getMobile());
        ToastUtil.showShort(mContext, "登录成功");
        finish();
    }

    @Override
    public void upDateBindPhoneSuccess(BaseBean baseBean) {
    }

    @Override
    public void vaildOldPhoneSuccess(BaseBean baseBean) {
    }

    @Override
    public void scanLoginSuccess(BaseBean baseBean) {
    }

    @Override
    public void checkScanOnlyIdExpireSuccess(BaseBean bean, String mScanResult) {
    }

    @Override
    public void logOut(BaseBean baseBean) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, baseBean.getMessage());
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise update the views of a destroyed screen.
        cdTimer.cancel();
        super.onDestroy();
    }

    /**
     * Runs for 60 seconds with one tick per second. The label shows whole seconds by integer
     * division, so 45,500 ms left reads (45), and the button stays unclickable until onFinish.
     */
    private final CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            viewBinding.tvGetCode.setText("(" + millisUntilFinished / 1000 + ")秒后重发");
            viewBinding.tvGetCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            viewBinding.tvGetCode.setText("重新发送");
            viewBinding.tvGetCode.setClickable(true);
        }
    };
}
