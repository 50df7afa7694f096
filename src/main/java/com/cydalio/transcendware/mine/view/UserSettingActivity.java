/*
 * Settings screen that shows the app version and a masked phone number and sends each settings row
 * to its screen. It also runs the version check and logout through MinePresenter. Those two
 * actions show a loading dialog, and the presenter answers through the MineView callbacks, which
 * hide it again. Confirmed logout, a 401 answer in logOut and a failed request while signed out
 * all end in clearLogin. clearLogin resets the stored login, removes the tracked activities and
 * reopens MainActivity. The update dialog is kept in a field so the permission result can start
 * the download it asked for.
 */
package com.cydalio.transcendware.mine.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.UserSettingLayoutBinding;
import com.cydalio.transcendware.dialog.DialogAppUpdate;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.login.LoginActivity;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.main.entity.CheckVersionEntity;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.MinePresenter;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.payview.AboutActivity;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.utils.AppInfoUtil;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.manager.ActivityManager;
import com.cydalio.transcendware.utils.show.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 设置：设置密码、更换手机号、平台协议、关于我们、检查更新、退出登录
 */
public class UserSettingActivity extends BaseActivity<UserSettingLayoutBinding, MinePresenter> implements MineContract.MineView {

    /**
     * Set only when getAppVersionSuccess finds a newer version; onRequestPermissionsResult starts
     * the update through it once storage permission is granted.
     */
    private DialogAppUpdate mUpdateDialog;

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
        viewBinding.includeTitle.tvTitle.setText("设置");
        viewBinding.includeTitle.imgBack.setOnClickListener(v -> finish());
        try {
            // If the package lookup fails, the version label keeps its layout text and the error
            // is only printed.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            viewBinding.tvVersionValue.setText("当前版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // One method reference is shared by all six rows, so onClick tells them apart by view id.
        View.OnClickListener listener = this::onClick;
        viewBinding.rlSettingPsd.setOnClickListener(listener);
        viewBinding.rlChangePhone.setOnClickListener(listener);
        viewBinding.rlAgreement.setOnClickListener(listener);
        viewBinding.rlAbout.setOnClickListener(listener);
        viewBinding.rlCheckVersion.setOnClickListener(listener);
        viewBinding.tvLogout.setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the logout button and phone row reflect a login or logout made
        // on another screen in the meantime.
        viewBinding.tvLogout.setVisibility(AppConfig.USER_LOGIN ? View.VISIBLE : View.GONE);
        String phone = SharePreUtil.getString("cydalio_pre", mContext, "user_info_phone_number");
        // Masks the middle digits: "12345678901" becomes "123****8901". A number of 7 characters
        // or fewer, an empty number or a signed-out user shows an empty value.
        if (AppConfig.USER_LOGIN && !TextUtils.isEmpty(phone) && phone.length() > 7) {
            viewBinding.tvPhoneValue.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        } else {
            viewBinding.tvPhoneValue.setText("");
        }
    }

    private void onClick(View view) {
        switch (view.getId()) {
            // Both rows need a signed-in user; a signed-out user goes to LoginActivity, and only
            // otherwise does the row id pick the target screen.
            case R.id.rl_setting_psd:
            case R.id.rl_change_phone:
                if (!AppConfig.USER_LOGIN) {
                    goTo(mContext, LoginActivity.class, null);
                } else if (view.getId() == R.id.rl_setting_psd) {
                    goTo(mContext, SettingPsdActivity.class, null);
                } else {
                    goTo(mContext, ChangePhoneActivity.class, null);
                }
                break;
            case R.id.rl_agreement:
                goTo(mContext, AgreementListActivity.class, null);
                break;
            case R.id.rl_about:
                goToWihoutNoPresent(mContext, AboutActivity.class, null);
                break;
            case R.id.rl_check_version:
                // The loading dialog stays up until the MineView callback the presenter answers
                // with hides it.
                showLoadingDialog();
                mPresenter.checkNewVersion();
                break;
            case R.id.tv_logout:
                // The logout request is sent only after the user confirms; cancelling does
                // nothing.
                new GlobalConfirmDialog(mContext, "提示", "确定退出登录？", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                    @Override
                    public void confirmCallback() {
                        showLoadingDialog();
                        mPresenter.logout();
                    }

                    @Override
                    public void cancelCallback() {
                    }
                }).show();
                break;
        }
    }

    @Override
    public void logoutSuccess(BaseBean baseBean) {
        hideDialogLoading();
        clearLogin();
    }

    /**
     * 重置登录信息（同 user_login_lost），回到首页
     */
    private void clearLogin() {
        // Posts the same "user_login_lost" event that NetWorkManager posts on a 401, then resets
        // both the in-memory AppConfig values and the stored "cydalio_pre" entries.
        EventBus.getDefault().post(new EventMessage("user_login_lost"));
        AppConfig.USER_LOGIN = false;
        AppConfig.USER_TOKEN = "";
        SharePreUtil.putBoolean("cydalio_pre", mContext, "user_login", false);
        SharePreUtil.putString("cydalio_pre", mContext, "user_token", "");
        ToastUtil.showShort(mContext, "已退出登录");
        // Removes the tracked activities before MainActivity is opened, so the main screen does
        // not open on top of the old ones.
        ActivityManager.removeAllActivity();
        goTo(mContext, MainActivity.class, null);
        finish();
    }

    @Override
    public void getAppVersionSuccess(CheckVersionEntity result) {
        hideDialogLoading();
        // A null result, or a server version not above the installed version code, counts as up to
        // date: server 12 with installed 12 shows the toast, while 13 opens the dialog.
        if (result == null || result.getAppVersion() <= (int) AppInfoUtil.getAppVersionCode(mContext)) {
            ToastUtil.showShort(mContext, "当前已是最新版本");
            return;
        }
        // Any nonzero isMandatory is passed as true to the dialog.
        mUpdateDialog = new DialogAppUpdate(mContext, R.layout.dialog_app_update, result.getIsMandatory() != 0, result);
        mUpdateDialog.show();
        mUpdateDialog.setOnDialogListener(new DialogAppUpdate.DialogListener() {
            @Override
            public void callBackGetPermisson(String permisson) {
                // Request code 1001 ties this request to the check in onRequestPermissionsResult;
                // the permission asked for is whatever the dialog passes.
                EasyPermissions.requestPermissions(mContext, "超越仓需要获取您的读写外部存储权限", 1001, permisson);
            }

            @Override
            public void downLoadFinish() {
                // The toast goes through runOnUiThread, so it works whichever thread calls
                // downLoadFinish.
                runOnUiThread(() -> ToastUtil.showShort(mContext, "下载完成，正在安装"));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The update starts only for request 1001, when a dialog exists and write storage
        // permission is now held; a denial leaves the dialog as it is.
        if (requestCode == 1001 && mUpdateDialog != null
                && EasyPermissions.hasPermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mUpdateDialog.startUpdateApp();
        }
    }

    @Override
    public void loginLost(BaseBean baseBean) {
        hideDialogLoading();
    }

    @Override
    public void logOut(BaseBean baseBean) {
        hideDialogLoading();
        // Only a 401 answer clears the local login; any other code just closes the loading dialog.
        if (baseBean != null && baseBean.getCode() == 401) {
            clearLogin();
        }
    }

    @Override
    public void getRequestFail(String msg) {
        hideDialogLoading();
        // A failure while the user is already marked signed out clears the stored login and leaves
        // this screen instead of showing the message.
        if (!AppConfig.USER_LOGIN) {
            //退出时登录已失效（401）：同样清除本地登录
            clearLogin();
            return;
        }
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void showError(String msg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * The remaining MineView callbacks are not used by this screen and are left empty.
     */
    @Override
    public void getCodeSuccess(String phone) {
    }

    @Override
    public void getUserInfoSuccess(UserInfoEntity userInfo) {
    }

    @Override
    public void getDictDataByDictSuccess(List<DictTypeEntity> typeList) {
    }

    @Override
    public void getBrandDictSuccess(List<DictTypeEntity> typeList) {
    }

    @Override
    public void userUploadOssSuccess() {
    }

    @Override
    public void userUploadAvatarNameSuccess(UserUploadFileEntity entity) {
    }

    @Override
    public void updateUserInfoSuccess() {
    }

    @Override
    public void resetPsdSuccess(BaseBean baseBean) {
    }

    @Override
    public void vaildOldPhoneSuccess(BaseBean baseBean) {
    }

    @Override
    public void getAgreementDataSuccess(List<AgreementEntity> list, int type) {
    }

    @Override
    public void checkForgetCodeSuccess(BaseBean baseBean) {
    }

    @Override
    public void checkScanOnlyIdExpireSuccess(BaseBean baseBean, String scanOnlyId) {
    }

    @Override
    public void upDateBindPhoneSuccess(BaseBean baseBean) {
    }

    @Override
    public void getFileSignSuccess(BaseBean baseBean) {
    }
}
