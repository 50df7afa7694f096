/*
 * Lets a logged-in user set a new password after confirming an SMS code sent to the phone number
 * stored in preferences. Tapping the code button asks the presenter for a code; getCodeSuccess
 * then starts cdTimer, which locks and relabels that button for 60 seconds. The confirm button
 * checks the code and the password locally before calling resetPsd. Each request opens a loading
 * dialog that its success callback or getRequestFail closes. Most other MineView callbacks are
 * left empty.
 */
package com.cydalio.transcendware.mine.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.SettingPsdLayoutBinding;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.main.entity.CheckVersionEntity;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.MinePresenter;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import java.util.List;
import java.util.regex.Pattern;

public class SettingPsdActivity extends BaseActivity<SettingPsdLayoutBinding, MinePresenter> implements MineContract.MineView {
    private boolean isPsdShow;
    private String mPhoneNum;
    /**
     * Runs 60 000 ms with a tick each 1000 ms; onTick keeps the button unclickable and grey, and
     * onFinish restores it.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds left, so 42 500 ms remaining displays (42).
            viewBinding.tvGetCode.setText("(" + millisUntilFinished / 1000 + ")秒后重发");
            viewBinding.tvGetCode.setSelected(true);
            viewBinding.tvGetCode.setClickable(false);
            viewBinding.tvGetCode.setTextColor(mContext.getResources().getColor(R.color.color_gray1));//用代码设置;
            viewBinding.tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_login_radius8_huise_bg));

        }
        @Override
        public void onFinish() {
            // Makes the button clickable again with its normal colours so a new code can be
            // requested.
            viewBinding.tvGetCode.setText("重新发送");
            viewBinding.tvGetCode.setSelected(false);
            viewBinding.tvGetCode.setClickable(true);
            viewBinding.tvGetCode.setTextColor(mContext.getResources().getColor(R.color.white));//用代码设置;
            viewBinding.tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_login_radius50_jb_bg));
        }
    };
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
        viewBinding.includeTitle.tvTitle.setText("设置密码");
        // mPhoneNum is read only when AppConfig.USER_LOGIN is true; otherwise it stays null, and
        // that null is what getPhoneCode and resetPsd receive.
        if (AppConfig.USER_LOGIN) {
            mPhoneNum = SharePreUtil.getString("cydalio_pre", mContext, "user_info_phone_number");
            if (!TextUtils.isEmpty(mPhoneNum)) {
                // Keeps the first three characters and everything from index 7, so 12345678901
                // shows as 123****8901; a stored value shorter than 7 characters makes substring
                // throw.
                String showPhone = mPhoneNum.substring(0, 3) + "****" + mPhoneNum.substring(7);
                viewBinding.tvPhone.setText("已验证手机号码："+showPhone);
            }
        }

        viewBinding.edPsdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Moves the cursor to the end after every edit, including changes that go through
                // this field's text.
                viewBinding.edPsdInput.setSelection(edit.length());
            }
        });
    }

    @OnClick({R.id.img_psd_show_or_hide, R.id.tv_confirm, R.id.tv_get_code, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_psd_show_or_hide://显示or隐藏密码
                // Switches between a masked and a visible input type and the matching eye icon,
                // using isPsdShow to remember the current mode.
                if (isPsdShow) {
                    isPsdShow = false;
                    viewBinding.imgPsdShowOrHide.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_psd_hide));
                    viewBinding.edPsdInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    isPsdShow = true;
                    viewBinding.imgPsdShowOrHide.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_psd_show));
                    viewBinding.edPsdInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.tv_confirm://确认修改
                if (TextUtils.isEmpty(viewBinding.edCode.getText().toString())) {
                    ToastUtil.showShort(mContext, "验证码不能为空");
                    return;
                }
                // The code must be exactly 6 characters; the empty case is checked first so it
                // gets its own message.
                if (viewBinding.edCode.getText().length()<6 || viewBinding.edCode.getText().length()>6) {
                    ToastUtil.showShort(mContext, "验证码格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(viewBinding.edPsdInput.getText().toString())) {
                    ToastUtil.showShort(mContext, "密码不能为空");
                    return;
                }

                // Checks run in a fixed order (code empty, code length, password empty, password
                // rule), and the first failure shows its toast and returns without a request.
                if (!validatePassword(viewBinding.edPsdInput.getText().toString())) {
                    ToastUtil.showShort(mContext, "密码由8~20个字母、数字组成");
                    return;
                }
                showLoadingDialog();
                mPresenter.resetPsd(mPhoneNum, viewBinding.edCode.getText().toString(),viewBinding.edPsdInput.getText().toString());

                break;
            case R.id.tv_get_code://获取验证码
                showLoadingDialog();
                // While cdTimer runs the button is unclickable, so repeat requests are blocked
                // only after a code has been confirmed as sent.
                mPresenter.getPhoneCode(mPhoneNum,5);
                break;

            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void getAgreementDataSuccess(List<AgreementEntity> mInList, int type) {
    }

    @Override
    public void getUserInfoSuccess(UserInfoEntity userInfo) {

    }

    @Override
    public void getFileSignSuccess(BaseBean baseBean) {

    }

    @Override
    public void userUploadAvatarNameSuccess(UserUploadFileEntity data) {

    }

    @Override
    public void userUploadOssSuccess() {

    }

    @Override
    public void getAppVersionSuccess(CheckVersionEntity versionInfo) {

    }

    @Override
    public void loginLost(BaseBean baseBean) {

    }

    @Override
    public void getRequestFail(String msg) {
        // The failure path for all presenter requests on this screen; it closes the loading dialog
        // and shows msg.
        hideDialogLoading();
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void getCodeSuccess(String msg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, "验证码已发送");
        // The countdown starts only after the server confirms, so a failed request leaves the
        // button usable.
        cdTimer.start();
    }

    @Override
    public void checkForgetCodeSuccess(BaseBean baseBean) {

    }

    @Override
    public void checkScanOnlyIdExpireSuccess(BaseBean baseBean, String onlyId) {

    }

    @Override
    public void vaildOldPhoneSuccess(BaseBean baseBean) {

    }

    @Override
    public void upDateBindPhoneSuccess(BaseBean baseBean) {

    }

    /**
     * 正则验证：8~20位，须同时含字母和数字
     */
    public static boolean validatePassword(String password) {
        // Two lookaheads require at least one ASCII letter and one digit, and the body allows only
        // letters and digits, 8 to 20 in all: abc12345 passes, abcdefgh fails (no digit) and
        // abc_1234 fails (underscore).
        String regex = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,20}$";
        return Pattern.matches(regex, password);
    }
    @Override
    public void resetPsdSuccess(BaseBean baseBean) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, "密码重置成功");
        // Finishes 600 ms later rather than at once; the Handler posts to the calling thread's
        // looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 600);
    }

    @Override
    public void updateUserInfoSuccess() {

    }

    @Override
    public void getDictDataByDictSuccess(List<DictTypeEntity> dictList) {

    }

    @Override
    public void getBrandDictSuccess(List<DictTypeEntity> dictList) {

    }

    @Override
    public void logOut(BaseBean baseBean) {

    }

    @Override
    public void logoutSuccess(BaseBean baseBean) {

    }

    /**
     * Left empty; failures on this screen are shown through getRequestFail.
     */
    @Override
    public void showError(String msg) {

    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applies the status bar drawable again on every focus change, both gained and lost.
        StatusBarUtil.setStatusBarDrawable(this,R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        WindowInsetsControllerCompat windowInsetsController =
                ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Asks for dark status bar icons; this is skipped when no controller is available.
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further onTick or onFinish calls from touching
        // the views of a destroyed activity.
        cdTimer.cancel();
        super.onDestroy();
    }
}
