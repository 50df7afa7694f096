/*
 * Runs the first step of a forgotten-password flow: the user enters a phone number, requests an
 * SMS code through LoginPresenter and types the code. The get-code click checks the phone length,
 * and a successful request starts a 60-second countdown on the send button. The next click checks
 * the phone and the code, then hides the confirm-phone panel and shows the new-password panel. Of
 * the LoginView callbacks, only getCodeSuccess has a body. The status bar gets a drawable
 * background on every focus change and dark icons from initWidget.
 */
package com.cydalio.transcendware.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.ForgetPsdLayoutBinding;
import com.cydalio.transcendware.entity.LoginEntity;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import java.util.List;

public class ForgetPsdActivity extends BaseActivity<ForgetPsdLayoutBinding, LoginPresenter> implements LoginContract.LoginView {
    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(new LoginImpl());
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_get_code:
                if (TextUtils.isEmpty(viewBinding.edPhoneInput.getText().toString())) {
                    ToastUtil.showShort(mContext, "手机号不能为空");
                    return;
                }

                // The phone is only length-checked here, from 7 to 11 characters, with no pattern
                // match; either failure shows a toast and returns.
                if (viewBinding.edPhoneInput.getText().length() < 7 || viewBinding.edPhoneInput.getText().length() > 11) {
                    ToastUtil.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                showLoadingDialog();
                // Sends the trimmed phone with the fixed value 5, and the result comes back in
                // getCodeSuccess.
                mPresenter.getPhoneCode(viewBinding.edPhoneInput.getText().toString().trim(), 5);
                break;
            case R.id.tv_next:
                if (TextUtils.isEmpty(viewBinding.edPhoneInput.getText().toString())) {
                    ToastUtil.showShort(mContext, "手机号不能为空");
                    return;
                }

                if (viewBinding.edPhoneInput.getText().length() < 7 || viewBinding.edPhoneInput.getText().length() > 11) {
                    ToastUtil.showShort(mContext, "请输入正确的手机号");
                    return;
                }

                if (TextUtils.isEmpty(viewBinding.edCode.getText().toString())) {
                    ToastUtil.showShort(mContext, "验证码不能为空");
                    return;
                }

                // A code of 4 to 6 characters is required before the panels switch.
                if (viewBinding.edCode.getText().length() < 4 || viewBinding.edCode.getText().length() > 6) {
                    ToastUtil.showShort(mContext, "验证码格式不正确");
                    return;
                }
                // Moving to the new-password step only swaps visibility between two panels on this
                // screen; no presenter call is made in this branch.
                viewBinding.rlConfirmPhone.setVisibility(View.GONE);
                viewBinding.rlSetNewPsd.setVisibility(View.VISIBLE);
                break;
        }


    }

    /**
     * Counts down 60000 ms in 1000 ms ticks. Each tick shows the whole seconds left, for example
     * 12900 ms shows "(12)", and keeps the button unclickable until onFinish restores it.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            viewBinding.tvGetCode.setText("(" + millisUntilFinished / 1000 + ")秒后重发");
            viewBinding.tvGetCode.setSelected(true);
            viewBinding.tvGetCode.setClickable(false);
            viewBinding.tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_login_radius50_huise_bg));
        }

        @Override
        public void onFinish() {
            viewBinding.tvGetCode.setText("重新发送");
            viewBinding.tvGetCode.setSelected(false);
            viewBinding.tvGetCode.setClickable(true);
            viewBinding.tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_login_radius50_jb_bg));
        }
    };

    @Override
    public void getCodeSuccess(String msg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, "验证码已发送");
        // The countdown starts only after the presenter reports the code was sent.
        cdTimer.start();
    }

    @Override
    public void getCodeFail(String msg) {

    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before teardown so later ticks do not update this screen's views.
        cdTimer.cancel();
        super.onDestroy();
    }


    @Override
    public void loginBySmsCodeSuccess(LoginEntity entity) {

    }

    @Override
    public void loginBySmsCodeFail(String msg) {

    }

    @Override
    public void loginByWeChatSuccess(LoginEntity entity) {

    }

    @Override
    public void bindWeChatWithPhoneNumSuccess(LoginEntity entity) {

    }

    @Override
    public void logOut(BaseBean bean) {

    }

    @Override
    public void scanLoginSuccess(BaseBean bean) {

    }

    @Override
    public void resetPsdSuccess(BaseBean bean) {

    }

    @Override
    public void vaildOldPhoneSuccess(BaseBean bean) {

    }

    @Override
    public void upDateBindPhoneSuccess(BaseBean bean) {

    }

    @Override
    public void checkScanOnlyIdExpireSuccess(BaseBean bean, String message) {

    }

    @Override
    public void getAgreementDataSuccess(List<AgreementEntity> entityList, int type) {

    }

    @Override
    public void getUserInfoSuccess(UserInfoEntity userInfoEntity) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, both gained and lost, so the status bar background is
        // applied again whenever the window's focus changes.
        StatusBarUtil.setStatusBarDrawable(ForgetPsdActivity.this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        final WindowInsetsControllerCompat wic = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        // The controller can be null, so light status bar icons are turned on only when it exists.
        if (wic != null) wic.setAppearanceLightStatusBars(true);
    }
}
