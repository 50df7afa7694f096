/*
 * Changes the bound phone number in two steps selected by mStepCode. In step 100 the user requests
 * a code for the number stored in preferences and confirms it through vaildOldPhone. When
 * vaildOldPhoneSuccess sees code 0, it resets the code button and field, reveals the new-number
 * row and switches to step 200. In step 200 a code is requested for a validated new number, and
 * both are sent through updateUserPhone. On code 0 the new number is saved under the preference
 * key initData reads, and the screen closes. Each successful code request starts the 60-second
 * cdTimer, which locks the button until it finishes or onDestroy cancels it.
 */
package com.cydalio.transcendware.mine.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.SettingChangePhoneLayoutBinding;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.main.entity.CheckVersionEntity;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.MinePresenter;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.utils.datautil.PhonePatternUtil;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import java.util.List;

public class ChangePhoneActivity extends BaseActivity<SettingChangePhoneLayoutBinding, MinePresenter> implements MineContract.MineView {
    private String mPhoneNum;
    /**
     * 100 means verifying the current number and 200 means binding a new one; it changes only in
     * vaildOldPhoneSuccess.
     */
    private int mStepCode = 100;

    /**
     * One handler for three views; both action buttons branch on mStepCode, so the same button
     * acts differently in each step.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_confirm, R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The current number comes from preferences, so it is sent without format checks;
                // the second argument is 3 here and 6 for the new number.
                if (mStepCode == 100) {
                    showLoadingDialog();
                    mPresenter.getPhoneCode(mPhoneNum, 3);
                } else if (mStepCode == 200) {
                    // The new number must be non-empty and pass PhonePatternUtil.phoneReg before
                    // any code is requested for it.
                    if (TextUtils.isEmpty(viewBinding.edNewphoneInput.getText().toString())) {
                        ToastUtil.showShort(mContext, "手机号码不能为空");
                        return;
                    }
                    boolean isPoneSuccess = PhonePatternUtil.phoneReg(viewBinding.edNewphoneInput.getText().toString());
                    if (!isPoneSuccess) {
                        ToastUtil.showShort(mContext, "请输入正确的手机号");
                        return;
                    }
                    // The loading dialog is hidden again in getCodeSuccess or getRequestFail.
                    showLoadingDialog();
                    mPresenter.getPhoneCode(viewBinding.edNewphoneInput.getText().toString(), 6);
                }
                break;
            case R.id.tv_confirm:
                if (mStepCode == 100) {
                    if (TextUtils.isEmpty(viewBinding.edCode.getText().toString())) {
                        ToastUtil.showShort(mContext, "验证码不能为空");
                        return;
                    }
                    // Accepts exactly six characters: "12345" and "1234567" are rejected, "123456"
                    // passes; the characters themselves are not checked to be digits.
                    if (viewBinding.edCode.getText().length() < 6 || viewBinding.edCode.getText().length() > 6) {
                        ToastUtil.showShort(mContext, "验证码格式不正确");
                        return;
                    }
                    mPresenter.vaildOldPhone(mPhoneNum, viewBinding.edCode.getText().toString());
                }else if (mStepCode==200){
                    // The new number is checked again at confirm time, because the field can be
                    // edited after the code was sent.
                    if (TextUtils.isEmpty(viewBinding.edNewphoneInput.getText().toString())) {
                        ToastUtil.showShort(mContext, "手机号码不能为空");
                        return;
                    }
                    boolean isPoneSuccess = PhonePatternUtil.phoneReg(viewBinding.edNewphoneInput.getText().toString());
                    if (!isPoneSuccess) {
                        ToastUtil.showShort(mContext, "请输入正确的手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(viewBinding.edCode.getText().toString())) {
                        ToastUtil.showShort(mContext, "验证码不能为空");
                        return;
                    }
                    if (viewBinding.edCode.getText().length() < 6 || viewBinding.edCode.getText().length() > 6) {
                        ToastUtil.showShort(mContext, "验证码格式不正确");
                        return;
                    }
                    // The code is passed first and the new number second.
                    mPresenter.updateUserPhone(viewBinding.edCode.getText().toString(),viewBinding.edNewphoneInput.getText().toString());
                }
                break;
        }
    }


    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(new MineImpl());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("更换手机号");
        // Reads the number stored under "user_info_phone_number"; the masking below needs it to be
        // non-null and at least 7 characters long.
        mPhoneNum = SharePreUtil.getString("cydalio_pre", mContext, "user_info_phone_number");
        // Keeps the first 3 characters and everything from index 7, e.g. "12345678901" becomes
        // "123****8901".
        String stepNum = mPhoneNum.substring(0, 3) + "****" + mPhoneNum.substring(7);
        viewBinding.tvPhone.setText("已验证手机号码：" + stepNum);
    }

    @Override
    public void getRequestFail(String errorMsg) {
        // Hides any loading dialog left by a failed request before showing the error text.
        hideDialogLoading();
        ToastUtil.showShort(mContext, errorMsg);

    }

    @Override
    public void getBrandDictSuccess(List<DictTypeEntity> response) {

    }

    @Override
    public void getAppVersionSuccess(CheckVersionEntity responseBean) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void getCodeSuccess(String response) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, "验证码已发送");
        // Starts the countdown only after the code is confirmed sent, so a failed request leaves
        // the button usable.
        cdTimer.start();
    }

    @Override
    public void vaildOldPhoneSuccess(BaseBean loginout) {
        hideDialogLoading();
        // Only code 0 advances to step 200; any other code shows the server message and keeps the
        // user in step 100.
        if (loginout.getCode() == 0) {
            viewBinding.tvPhone.setVisibility(View.GONE);
            // Stops the old-number countdown so a code for the new number can be requested at
            // once; the button is restored to the same enabled look onFinish uses.
            cdTimer.cancel();
            viewBinding.tvGetCode.setText("发送验证码");
            viewBinding.tvGetCode.setSelected(false);
            viewBinding.tvGetCode.setClickable(true);
            viewBinding.tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_login_radius8_jb_bg));
            viewBinding.tvGetCode.setTextColor(mContext.getResources().getColor(R.color.white));
            // Clears the first code so it cannot be submitted with the new number.
            viewBinding.edCode.setText("");
            viewBinding.linearNewPhone.setVisibility(View.VISIBLE);
            viewBinding.edNewphoneInput.requestFocus();
            // Moves focus and the soft keyboard to the new-number field; the service may be null,
            // so it is checked first.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(viewBinding.edNewphoneInput, InputMethodManager.SHOW_IMPLICIT);
            }
            // The step changes only after the UI reset, so any later tap uses the new-number
            // branches.
            mStepCode = 200;

        } else {
            ToastUtil.showShort(mContext, loginout.getMessage());
        }

    }

    @Override
    public void upDateBindPhoneSuccess(BaseBean response) {
        hideDialogLoading();
        if (response.getCode() == 0) {
            // Saving under the key initData reads means the next visit masks the new number.
            SharePreUtil.putString("cydalio_pre", mContext, "user_info_phone_number", viewBinding.edNewphoneInput.getText().toString());
            ToastUtil.showShort(mContext, "已更换绑定手机号码");
            // Closes the screen 600 ms after the success toast appears.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 600);
        } else {
            ToastUtil.showShort(mContext, response.getMessage());
        }
    }

    @Override
    public void updateUserInfoSuccess() {

    }

    @Override
    public void checkScanOnlyIdExpireSuccess(BaseBean response, String info) {

    }

    @Override
    public void checkForgetCodeSuccess(BaseBean response) {

    }

    @Override
    public void resetPsdSuccess(BaseBean response) {

    }

    @Override
    public void getUserInfoSuccess(UserInfoEntity response) {

    }

    @Override
    public void getFileSignSuccess(BaseBean response) {

    }

    @Override
    public void userUploadOssSuccess() {

    }

    @Override
    public void userUploadAvatarNameSuccess(UserUploadFileEntity response) {

    }

    @Override
    public void getDictDataByDictSuccess(List<DictTypeEntity> response) {

    }

    @Override
    public void loginLost(BaseBean loginout) {

    }

    @Override
    public void logoutSuccess(BaseBean loginout) {

    }

    @Override
    public void logOut(BaseBean loginout) {

    }

    @Override
    public void getAgreementDataSuccess(List<AgreementEntity> response, int flag) {

    }

    /**
     * Runs for 60,000 ms with a tick every 1,000 ms, and each tick relabels and locks the button.
     * Integer division shows whole seconds, e.g. 59,980 ms left shows 59. onFinish unlocks it with
     * resend text.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            viewBinding.tvGetCode.setText("(" + l / 1000 + ")秒后重发");
            viewBinding.tvGetCode.setSelected(true);
            viewBinding.tvGetCode.setClickable(false);
            viewBinding.tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_login_radius8_huise_bg));
            viewBinding.tvGetCode.setTextColor(mContext.getResources().getColor(R.color.color_ff999999));
        }

        @Override
        public void onFinish() {
            viewBinding.tvGetCode.setText("重新发送");
            viewBinding.tvGetCode.setSelected(false);
            viewBinding.tvGetCode.setClickable(true);
            viewBinding.tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_login_radius8_jb_bg));
            viewBinding.tvGetCode.setTextColor(mContext.getResources().getColor(R.color.white));

        }
    };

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
        // Cancelling first stops any pending tick from touching views after the activity is
        // destroyed.
        cdTimer.cancel();
        super.onDestroy();
    }
}
