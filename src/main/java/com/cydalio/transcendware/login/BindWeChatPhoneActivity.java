/*
 * Binds a phone number to a WeChat login. On start it reads the LoginEntity passed in the intent,
 * shows a prompt dialog and fetches agreement titles one type at a time through the presenter.
 * Clicks check the phone, the SMS code and the agreement checkbox before calling the presenter,
 * and results come back through the LoginView callbacks. A sent code starts a 60-second countdown
 * on the send button. A successful bind stores the token and user id in AppConfig and shared
 * preferences, then opens MainActivity.
 */
package com.cydalio.transcendware.login;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.BindPhoneLayoutBinding;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.entity.LoginEntity;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.view.AgreementDetailActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.utils.CustomLinkMovementMethod;
import com.cydalio.transcendware.utils.datautil.PhonePatternUtil;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.manager.ActivityManager;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BindWeChatPhoneActivity extends BaseActivity<BindPhoneLayoutBinding, LoginPresenter> implements LoginContract.LoginView {


    //是否勾选隐私协议
    private boolean mYinsiConfirm = false;
    //隐私协议类型集合
    private List<Integer> typeList = new ArrayList<>();
    //存储当前请求的协议数据
    private List<AgreementEntity> mAgreementList = new ArrayList<>();
    //当前请求的协议顺序
    private int mTypeIndex = 0;
    //用来延迟请求数据
    private Handler handler = new Handler();
    //声明服务协议内容
    private String mAgreementTitle = "";

    /**
     * Read from the "login_entity" extra in initData; its user id and union id are sent with the
     * bind request.
     */
    private LoginEntity mLoginEntity;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }


    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(new LoginImpl());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        //初始化的时候，通知该界面隐藏状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            hideStatusBar();
        }
        // The filters cap input at 11 phone digits and 6 code characters; the confirm click still
        // checks that the code has at least 4.
        viewBinding.edPhoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        viewBinding.edCodeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        //加载注册者服务协议标题
        typeList.add(0);
        // Types 0 and 1 are requested in this order, so mAgreementList gets type 0's entries
        // first, and the two clickable spans use indexes 0 and 1.
        typeList.add(1);
        // Starts the chain with index 0; each later request is started from
        // getAgreementDataSuccess.
        executeRequests();
    }


    //按顺序请求下一个协议类型的数据
    private void executeRequests() {
        // Once mTypeIndex reaches typeList.size() this does nothing, which ends the chain when the
        // delayed call fires after the last response.
        if (mTypeIndex < typeList.size()) {
            int type = typeList.get(mTypeIndex);
            mPresenter.getAreementDatas(type);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mLoginEntity = (LoginEntity) bundle.getSerializable("login_entity");
        }

        // Cancel closes the screen, and confirm only dismisses the dialog and leaves the user on
        // the bind form.
        new GlobalConfirmDialog(mContext, "提示", "当前微信需要绑定您的手机号码", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void cancelCallback() {
                finish();
            }

            @Override
            public void confirmCallback() {

            }
        }).show();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login_confirm, R.id.checkbox_read, R.id.relative_weixin_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code://获取验证码
                // Sending a code needs a non-empty phone that passes PhonePatternUtil.phoneReg;
                // either failure shows a toast and returns before the loading dialog.
                if (TextUtils.isEmpty(viewBinding.edPhoneInput.getText().toString())) {
                    ToastUtil.showShort(mContext, "手机号不能为空");
                    return;
                }
                if (!PhonePatternUtil.phoneReg(viewBinding.edPhoneInput.getText().toString())) {
                    ToastUtil.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                showLoadingDialog();
                // Sends the trimmed phone with the fixed value 9; the reply arrives in
                // getCodeSuccess or getCodeFail.
                mPresenter.getPhoneCode(viewBinding.edPhoneInput.getText().toString().trim(), 9);

                break;
            case R.id.tv_login_confirm://绑定手机号码
                //判断手机号码是否为空
                if (TextUtils.isEmpty(viewBinding.edPhoneInput.getText().toString())) {
                    ToastUtil.showShort(mContext, "手机号不能为空");
                    return;
                }
                if (!PhonePatternUtil.phoneReg(viewBinding.edPhoneInput.getText().toString())) {
                    ToastUtil.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(viewBinding.edCodeInput.getText().toString())) {
                    ToastUtil.showShort(mContext, "验证码不能为空");
                    return;
                }
                // Code length must be 4 to 6 characters; with the 6-character filter only 1 to 3
                // can fail here.
                if (viewBinding.edCodeInput.getText().length() < 4 || viewBinding.edCodeInput.getText().length() > 6) {
                    ToastUtil.showShort(mContext, "验证码格式不正确");
                    return;
                }

                // The bind needs mYinsiConfirm, which only the checkbox click branch changes.
                if (!mYinsiConfirm) {
                    ToastUtil.showShort(mContext, "请勾选服务协议");
                    return;
                }
                showLoadingDialog();
                // The user id and union id come from mLoginEntity, so this branch relies on the
                // "login_entity" extra having been present.
                mPresenter.bindWeChatWithPhone(viewBinding.edPhoneInput.getText().toString().trim(), viewBinding.edCodeInput.getText().toString().trim(),
                        mLoginEntity.getUserId(), mLoginEntity.getUnionId());

                break;
            case R.id.checkbox_read:

                // Each click flips mYinsiConfirm and then forces the box to the same value, so the
                // flag and the widget stay in step.
                if (mYinsiConfirm) {
                    mYinsiConfirm = false;
                    viewBinding.checkboxRead.setChecked(false);
                } else {
                    mYinsiConfirm = true;
                    viewBinding.checkboxRead.setChecked(true);
                }
                break;
        }
    }

    @Override
    public void getCodeSuccess(String msg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, "验证码已发送");
        // The countdown starts only once the server has accepted the request, so a failed request
        // leaves the button usable.
        cdTimer.start();
    }

    @Override
    public void getCodeFail(String msg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void loginBySmsCodeSuccess(LoginEntity entity) {
        hideDialogLoading();
    }

    @Override
    public void loginBySmsCodeFail(String msg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void loginByWeChatSuccess(LoginEntity entity) {
        hideDialogLoading();

    }

    @Override//绑定手机号码成功
    public void bindWeChatWithPhoneNumSuccess(LoginEntity entity) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, "绑定成功");
        // The token, member id and login flag go into AppConfig for the running process and are
        // also written under the "cydalio_pre" preferences so they persist.
        AppConfig.USER_TOKEN = entity.getAccessToken();
        AppConfig.MEMBER_ID = entity.getUserId();
        AppConfig.USER_LOGIN = true;
        SharePreUtil.putBoolean("cydalio_pre", mContext, "user_login", AppConfig.USER_LOGIN);
        SharePreUtil.putString("cydalio_pre", mContext, "user_token", AppConfig.USER_TOKEN);
        SharePreUtil.putInt("cydalio_pre", mContext, "user_id", entity.getUserId());
        // Removes the tracked activities before MainActivity is started on the next line.
        ActivityManager.removeAllActivity();
        goTo(mContext, MainActivity.class, null);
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

    @Override//获取隐私协议标题成功
    public void getAgreementDataSuccess(List<AgreementEntity> mAgreementList, int type) {
        // The index moves on only when a response arrives, so each type is requested only after
        // the one before it has answered.
        mTypeIndex++;
        this.mAgreementList.addAll(mAgreementList);
        //延迟100ms请求下一个接口
        handler.postDelayed(new Runnable() {
            // After 100 ms this asks for the next type; after the last response the call finds no
            // type left and returns.
            @Override
            public void run() {
                executeRequests();
            }
        }, 100);
        //当所有接口数据请求完成后，去更新UI界面
        if (mTypeIndex ==  typeList.size()) {
            // With both types loaded, each name is wrapped in 《》, the wrapped name is also stored
            // back into its entity, and the names are joined into one comma-separated title.
            for (int i = 0; i < this.mAgreementList.size(); i++) {
                AgreementEntity entity = this.mAgreementList.get(i);
                entity.setName("《" + entity.getName() + "》");
                this.mAgreementTitle += entity.getName() + ",";
            }
            if (!TextUtils.isEmpty(mAgreementTitle)) {
                // Drops the trailing comma: for names A and B the title "《A》,《B》," becomes
                // "《A》,《B》".
                mAgreementTitle = mAgreementTitle.substring(0, mAgreementTitle.length() - 1);
                // The prefix "我已经阅读并同意" is 8 characters, and the span offsets below count from
                // that fixed length.
                SpannableString s = new SpannableString("我已经阅读并同意" + mAgreementTitle);
                ClickableSpan privacyPolicySpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        // Opens the detail screen with the first loaded entry, whose name now
                        // carries the 《》 marks.
                        bundle.putSerializable("agreement_entity", BindWeChatPhoneActivity.this.mAgreementList.get(0));
                        goToWihoutNoPresent(mContext, AgreementDetailActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {//去除下划线
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(mContext.getResources().getColor(R.color.color_zhu));
                    }
                };

                ClickableSpan userAgreementSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("agreement_entity", BindWeChatPhoneActivity.this.mAgreementList.get(1));
                        goToWihoutNoPresent(mContext, AgreementDetailActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {//去除下划线
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(mContext.getResources().getColor(R.color.color_zhu));
                    }
                };

                //为了能够点击,必须要进行此处的设置,否则不能响应点击事件
                String[] ShowText = mAgreementTitle.split(",");
                // For "《A》,《B》" the first span covers 8 to 11 and the second starts at 12,
                // skipping the comma, and runs to the end of the text.
                s.setSpan(privacyPolicySpan, 8, 8 + ShowText[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//初始化创建  限制点击位置以及组件
                // With only one title there is no second span, so index 1 of the list is never
                // read.
                if (ShowText.length > 1) {
                    s.setSpan(userAgreementSpan, 8 + ShowText[0].length() + 1, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//初始化创建  限制点击位置以及组件
                }
                viewBinding.tvTitle.setText(s);//TextView设置文本
                viewBinding.tvTitle.setMovementMethod(CustomLinkMovementMethod.getInstance()); //同时设置TextView监听
                viewBinding.tvTitle.setHighlightColor(Color.TRANSPARENT);//去除点击时的高亮背景
            }
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoEntity userInfoEntity) {

    }

    @Override
    public void showError(String errorMsg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, errorMsg);
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer touch the button after the screen is gone.
        cdTimer.cancel();
        super.onDestroy();
    }

    protected void hideStatusBar() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Lets the window extend into the display cutout area; the cutout mode field exists only
        // from API 28, which is why initWidget checks for P first.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(lp);
    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms, disabling the send button while it counts and
     * restoring it when done.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        private ColorStateList codeTextColors;

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the button's original colours from before the first grey change so onFinish
            // can put them back.
            if (codeTextColors == null) {
                codeTextColors = viewBinding.tvGetCode.getTextColors();
            }
            // Integer division shows whole seconds, e.g. 45300 ms left reads "(45)秒后重发".
            viewBinding.tvGetCode.setText("(" + millisUntilFinished / 1000 + ")秒后重发");
            viewBinding.tvGetCode.setSelected(true);
            viewBinding.tvGetCode.setClickable(false);
            viewBinding.tvGetCode.setTextColor(mContext.getResources().getColor(R.color.color_gray1));
            viewBinding.tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_login_radius50_huise_bg));
        }

        @Override
        public void onFinish() {
            viewBinding.tvGetCode.setText("重新发送");
            viewBinding.tvGetCode.setSelected(false);
            if (codeTextColors != null) {
                viewBinding.tvGetCode.setTextColor(codeTextColors);
            }
            viewBinding.tvGetCode.setClickable(true);
            viewBinding.tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_login_radius50_jb_bg));
        }
    };
}
