/*
 * Drives a two-step password reset screen: the user first enters a phone number and a six-digit
 * SMS code, then a new password twice. Taps on the bound views all arrive in onClick, which
 * validates input and calls the presenter. The presenter answers through the MineView callbacks,
 * and only getCodeSuccess, getRequestFail, resetPsdSuccess and checkForgetCodeSuccess act here. A
 * successful code request sets mReceiveCode and starts a 60-second countdown that locks the
 * get-code button. The next step is shown only after that flag is set, and the final submit sends
 * phone, code and new password together before closing the screen on success.
 */
package com.cydalio.transcendware.mine.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.ForgetPsdLayoutBinding;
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
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import java.util.List;

/**
 * 功能描述：忘记密码
 **/
public class ForgetPsdActivity extends BaseActivity<ForgetPsdLayoutBinding, MinePresenter> implements MineContract.MineView {


    private int mStepCode = 100;
    /**
     * Track whether each password field currently shows its text; onClick flips each flag together
     * with the field's input type and eye icon. Both start hidden.
     */
    private boolean isPsd1Show = false;
    private boolean isPsd2Show = false;
    private String mPhoneNum;

    /**
     * Becomes true after the first successful code request and is not reset anywhere in this
     * class. The next-step branch of onClick relies on it, while the entered code itself is only
     * length-checked here and then passed on with setNewPsd.
     */
    private boolean mReceiveCode = false;

    /**
     * Counts down 60 seconds in one-second ticks after a code is sent, keeping the get-code button
     * unclickable and grey until onFinish restores the active style with a resend label. It is
     * started from getCodeSuccess and cancelled in onDestroy.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60 * 1000, 1000) {
        // Integer division truncates the remaining time, so 45300 ms left shows (45)秒后重发. The
        // disabled style is reapplied on every tick.
        @Override
        public void onTick(long millisUntilFinished) {
            //布局中的tv控件
            viewBinding.tvGetCode.setText("(" + millisUntilFinished / 1000 + ")秒后重发");
            viewBinding.tvGetCode.setSelected(true);//设置为选中状态
            viewBinding.tvGetCode.setClickable(false);//false 禁止点击
            viewBinding.tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_login_radius8_huise_bg));
            viewBinding.tvGetCode.setTextColor(mContext.getResources().getColor(R.color.color_ff999999));
        }

        // Runs once when the full minute elapses; cancelling the timer first, as onDestroy does,
        // skips it.
        @Override
        public void onFinish() {
            //布局中的tv控件
            viewBinding.tvGetCode.setText("重新发送");
            viewBinding.tvGetCode.setSelected(false);//取消选中状态
            viewBinding.tvGetCode.setClickable(true);//true 允许点击
            viewBinding.tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_login_radius8_jb_bg));
            viewBinding.tvGetCode.setTextColor(mContext.getResources().getColor(R.color.white));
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

    /**
     * Sets the title and attaches three watchers that only toggle the clear buttons. Each clear
     * icon is visible while its field has text and INVISIBLE, keeping its layout space, when the
     * field is empty.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("忘记密码");
        viewBinding.edPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    viewBinding.imgClearPhone.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.imgClearPhone.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewBinding.edPsd1Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    viewBinding.imgClearPsd1.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.imgClearPsd1.setVisibility(View.INVISIBLE);
                }
            }
        });
        viewBinding.edPsd2Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    viewBinding.imgClearPsd2.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.imgClearPsd2.setVisibility(View.INVISIBLE);
                }
            }
        });


    }

    /**
     * Single handler for the nine views bound in ForgetPsdActivity_ViewBinding. Each validation
     * failure shows a toast and returns before any presenter call.
     */
    @OnClick({R.id.img_back, R.id.tv_get_code, R.id.tv_next, R.id.img_clear_phone, R.id.img_clear_psd1,
            R.id.img_psd1_show_or_hide, R.id.img_psd2_show_or_hide, R.id.tv_finish, R.id.img_clear_psd2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Requests an SMS code. The number must be non-empty and pass
            // PhonePatternUtil.phoneReg, and then a loading dialog is shown that getCodeSuccess or
            // getRequestFail hides.
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(viewBinding.edPhoneInput.getText().toString())) {
                    ToastUtil.showShort(mContext, "手机号码不能为空");
                    return;
                }
                if(!PhonePatternUtil.phoneReg(viewBinding.edPhoneInput.getText().toString())){
                    ToastUtil.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                showLoadingDialog();
                /*
                 * 发送短信类型 5：忘记密码
                 * */
                mPresenter.getPhoneCode(viewBinding.edPhoneInput.getText().toString(), 5);

                break;
            // Moves to the new-password step after repeating the phone checks of the get-code
            // branch and checking the code field.
            case R.id.tv_next:

                if (TextUtils.isEmpty(viewBinding.edPhoneInput.getText().toString())) {
                    ToastUtil.showShort(mContext, "手机号码不能为空");
                    return;
                }
                if(!PhonePatternUtil.phoneReg(viewBinding.edPhoneInput.getText().toString())){
                    ToastUtil.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(viewBinding.edCode.getText().toString())) {
                    ToastUtil.showShort(mContext, "验证码不能为空");
                    return;
                }
                // Accepts exactly six characters: lengths 5 and 7 both fail.
                if (viewBinding.edCode.getText().length() < 6 || viewBinding.edCode.getText().length() > 6) {
                    ToastUtil.showShort(mContext, "验证码格式不正确");
                    return;
                }
                // Swaps the phone/code section and next button for the password section and finish
                // button. The same swap happens in checkForgetCodeSuccess when the server result
                // code is 0.
                if (mReceiveCode) {
                    viewBinding.rlConfirmPhone.setVisibility(View.GONE);
                    viewBinding.tvNext.setVisibility(View.GONE);
                    viewBinding.rlSetNewPsd.setVisibility(View.VISIBLE);
                    viewBinding.tvFinish.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showShort(mContext, "验证码错误");
                }


                break;

            // Clearing a field also fires its watcher, which hides the clear icon again.
            case R.id.img_clear_phone:
                viewBinding.edPhoneInput.setText("");
                break;
            case R.id.img_clear_psd1:
                viewBinding.edPsd1Input.setText("");
                break;
            case R.id.img_clear_psd2:
                viewBinding.edPsd2Input.setText("");
                break;

            // Toggles the first password between TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, which shows
            // the characters, and TYPE_TEXT_VARIATION_PASSWORD, which masks them.
            case R.id.img_psd1_show_or_hide:
                if (isPsd1Show) {
                    isPsd1Show = false;
                    viewBinding.imgPsd1ShowOrHide.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_psd_hide));
                    viewBinding.edPsd1Input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isPsd1Show = true;
                    viewBinding.imgPsd1ShowOrHide.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_psd_show));
                    viewBinding.edPsd1Input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            // Same toggle for the confirmation field, using its own flag and icon.
            case R.id.img_psd2_show_or_hide:
                if (isPsd2Show) {
                    isPsd2Show = false;
                    viewBinding.imgPsd2ShowOrHide.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_psd_hide));
                    viewBinding.edPsd2Input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isPsd2Show = true;
                    viewBinding.imgPsd2ShowOrHide.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_psd_show));
                    viewBinding.edPsd2Input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            // Validates both password fields in order and only then submits phone, code and new
            // password through setNewPsd.
            case R.id.tv_finish:
                if (TextUtils.isEmpty(viewBinding.edPsd1Input.getText().toString())) {
                    ToastUtil.showShort(mContext, "密码不能为空");
                    return;
                }
                // The pattern requires 8 to 20 characters, only ASCII letters and digits, with at
                // least one of each. For example, abc12345 passes, abcdefgh fails for lacking a
                // digit, and abc_1234 fails on the underscore.
                if (!viewBinding.edPsd1Input.getText().toString().matches("^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z\\d]{8,20}$")) {
                    ToastUtil.showShort(mContext, "新密码格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(viewBinding.edPsd2Input.getText().toString())) {
                    ToastUtil.showShort(mContext, "确认密码不能为空");
                    return;
                }
                if (!viewBinding.edPsd2Input.getText().toString().matches("^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z\\d]{8,20}$")) {
                    ToastUtil.showShort(mContext, "确认密码格式不正确");
                    return;
                }
                // Compared only after both formats pass, so the mismatch toast appears only for
                // two individually valid passwords.
                if (!viewBinding.edPsd2Input.getText().toString().equals(viewBinding.edPsd1Input.getText().toString())) {
                    ToastUtil.showShort(mContext, "两次输入的密码不一致");
                    return;
                }
                /*
                 * 设置新密码
                 * */
                mPresenter.setNewPsd(viewBinding.edPhoneInput.getText().toString(),viewBinding.edCode.getText().toString(),viewBinding.edPsd1Input.getText().toString());




                break;
        }
    }


    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Shared failure path for presenter requests: it hides the loading dialog and shows the given
     * message. On a failed code request the countdown is never started, so the button stays
     * usable.
     */
    @Override
    public void getRequestFail(String errorMsg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, errorMsg);
    }

    /**
     * Left empty because this screen does not act on user info, upload, dictionary, agreement or
     * version results.
     */
    @Override
    public void getUserInfoSuccess(UserInfoEntity userInfoEntity) {

    }

    /**
     * The msg argument is ignored in favour of a fixed toast. Starting the timer here, not in
     * onClick, keeps the button available when the request fails.
     */
    @Override
    public void getCodeSuccess(String msg) {
        mReceiveCode = true;
        hideDialogLoading();
        ToastUtil.showShort(mContext, "验证码已发送");
        cdTimer.start();
    }

    /**
     * Closes the screen after the reset. No loading dialog is shown before setNewPsd, so none is
     * hidden here.
     */
    @Override
    public void resetPsdSuccess(BaseBean baseBean) {
        ToastUtil.showShort(mContext, "密码重置成功");
        finish();
    }

    @Override
    public void updateUserInfoSuccess() {

    }

    /**
     * Hides the loading dialog and, for result code 0, shows the new-password step. Any other code
     * shows the returned message and keeps the user on the phone step.
     */
    @Override
    public void checkForgetCodeSuccess(BaseBean baseBean) {
        hideDialogLoading();
        if (baseBean.getCode()==0){
            viewBinding.rlConfirmPhone.setVisibility(View.GONE);
            viewBinding.tvNext.setVisibility(View.GONE);
            viewBinding.rlSetNewPsd.setVisibility(View.VISIBLE);
            viewBinding.tvFinish.setVisibility(View.VISIBLE);
        }else {
            ToastUtil.showShort(mContext,baseBean.getMessage());
        }
    }

    @Override
    public void getFileSignSuccess(BaseBean baseBean) {

    }

    @Override
    public void checkScanOnlyIdExpireSuccess(BaseBean baseBean, String type) {

    }

    @Override
    public void upDateBindPhoneSuccess(BaseBean baseBean) {

    }

    @Override
    public void vaildOldPhoneSuccess(BaseBean baseBean) {

    }

    @Override
    public void logOut(BaseBean baseBean) {

    }

    @Override
    public void logoutSuccess(BaseBean baseBean) {

    }

    @Override
    public void getDictDataByDictSuccess(List<DictTypeEntity> dictInfoEntity) {

    }

    @Override
    public void loginLost(BaseBean baseBean) {

    }

    @Override
    public void userUploadAvatarNameSuccess(UserUploadFileEntity userUploadFileEntity) {

    }

    @Override
    public void getAgreementDataSuccess(List<AgreementEntity> dataDTOS, int type) {

    }

    @Override
    public void getAppVersionSuccess(CheckVersionEntity versionInfo) {

    }

    @Override
    public void userUploadOssSuccess() {

    }

    @Override
    public void getBrandDictSuccess(List<DictTypeEntity> dataDTOS) {

    }

    /**
     * Asks for dark status-bar icons over a light background. When no controller is returned, the
     * icons are left unchanged.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        //修改状态栏
        WindowInsetsControllerCompat windowInsetsController =
                ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController == null) {
            return;
        }
        // 浅色状态栏，状态栏图标显示为深色
        windowInsetsController.setAppearanceLightStatusBars(true);
    }

    /**
     * Cancelling first stops pending ticks from touching the views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        cdTimer.cancel();
        super.onDestroy();
    }

    /**
     * Reapplies the status-bar drawable on every focus change, whether focus is gained or lost.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);

    }
}
