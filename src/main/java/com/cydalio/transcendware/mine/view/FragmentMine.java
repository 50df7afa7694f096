/*
 * Drives the account page: it shows the signed-in user's avatar, name and enterprise review
 * status, and routes the page's taps to other screens, sending signed-out users to the login
 * screen instead. Profile data comes from MinePresenter, which answers through the
 * MineContract.MineView callbacks below, and those callbacks copy several values into static
 * AppConfig fields and shared preferences. Two flows cross several methods. A tap on the avatar
 * checks storage permissions, opens the image picker, compresses the chosen file and uploads it,
 * after which three presenter callbacks store the upload target, set the avatar URL and show it. A
 * tap on the scan icon checks camera permissions, runs the QR scanner and, for a login code, asks
 * the presenter whether the code can still be used, while preference flags record whether each
 * permission was already asked once.
 */
package com.cydalio.transcendware.mine.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.gson.Gson;
import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNScanCallback;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.activity.AddressManageActivity;
import com.cydalio.transcendware.base.BaseFragment;
import com.cydalio.transcendware.collect.UserCollectActivity;
import com.cydalio.transcendware.databinding.FragmentMineLayoutBinding;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.dialog.MineUserPhotoDialog;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.inquiry.view.InquiryOrderListActivity;
import com.cydalio.transcendware.login.LoginActivity;
import com.cydalio.transcendware.login.LoginScanQrcodeActivity;
import com.cydalio.transcendware.main.entity.CheckVersionEntity;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.MinePresenter;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.ordercenter.view.OrderCenterActivity;
import com.cydalio.transcendware.order.recycle.RecycleOrderActivity;
import com.cydalio.transcendware.order_period.ordercenter.ZQ_OrderManageActivity;
import com.cydalio.transcendware.product.activity.OftenBuyProductActivity;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.supplier.view.EnterpriseAuthActivity;
import com.cydalio.transcendware.utils.LubanCompressUtil;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.JsonValidator;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * viewBinding, mPresenter and mContext are inherited from BaseFragment and used throughout; the
 * class also receives EasyPermissions grant and denial callbacks.
 */
public class FragmentMine extends BaseFragment<FragmentMineLayoutBinding, MinePresenter> implements MineContract.MineView, EasyPermissions.PermissionCallbacks {
    /**
     * Only checked in onActivityResult; startScan gets its result through MNScanCallback rather
     * than through this request code.
     */
    private static final int REQUEST_CODE_SCAN = 10001;
    /**
     * Request code for the storage permissions asked before picking an avatar;
     * onRequestPermissionsResult and onPermissionsGranted both open the picker when they see it.
     */
    private static final int READ_WRITE_PERMISSION_REQUEST = 2;
    /**
     * Request code for camera plus storage permissions before scanning, also reused when
     * showCameraPermissionDialog opens system settings.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 1003;
    /**
     * Has the same value as the 100 passed to imagePicker, so picker results reach the matching
     * case in onActivityResult.
     */
    private static final int PICKER_REQUEST_CODE = 100;
    /**
     * Set by onCreateAnimation on an entering transition and cleared on any other call there, so
     * the profile load in that method runs once per enter.
     */
    private boolean isVisibleToUser = false;
    //个人信息
    private UserUploadFileEntity mUserEntity;
    /**
     * Latest profile from getUserInfoSuccess; null until that first succeeds, in which case the
     * VIP privilege screen is given a null avatar.
     */
    private UserInfoEntity mUserInfoEntity;

    /**
     * Loads the profile as soon as the fragment enters through a transition, without waiting for
     * onResume. A signed-out user instead gets the default avatar, the "not logged in" label and a
     * hidden review label. The animation itself still comes from the super call.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Example: enter=true with the flag false loads and sets the flag; a following exit call,
        // or a second enter while the flag is set, takes the else branch and clears it.
        if (enter && !isVisibleToUser) {
            isVisibleToUser = true;
            if (AppConfig.USER_LOGIN) {
                showLoadingDialog();
                mPresenter.getUserInfo();
                viewBinding.tvCompanyReviewstatus.setVisibility(View.VISIBLE);
            } else {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.img_user_photo_defaul)).into(viewBinding.imgUserPhoto);
                viewBinding.tvUserName.setText("未登录");
                viewBinding.tvCompanyReviewstatus.setVisibility(View.GONE);
            }
        } else {
            isVisibleToUser = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * While signed in, each resume refreshes user info and the goods-unit dictionary and sets the
     * review label from the cached status code, before the profile reply arrives; signed out, the
     * label is emptied.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Read before the login check; TextUtils.isEmpty below covers both a missing (null) and an
        // empty value, and either one leaves the label untouched.
        String reviewStatusCode = SharePreUtil.getString("cydalio_pre", mContext, "user_review_status_code");
        if (AppConfig.USER_LOGIN) {
            showLoadingDialog();
            //用户信息
            mPresenter.getUserInfo();
            // Asks for the dictionary type named by AppConfig.GOODS_UNIT on every signed-in
            // resume.
            mPresenter.getDictType(AppConfig.GOODS_UNIT);
            if (!TextUtils.isEmpty(reviewStatusCode)) {
                // Codes map as -1 not certified, 1 not passed, 2 face verification in progress, 3
                // under review, 0 or 4 certified. Any other code leaves the previous text, and
                // getUserInfoSuccess may overwrite this with the server's status.
                switch (reviewStatusCode) {
                    case "-1":
                        viewBinding.tvCompanyReviewstatus.setText("未认证");
                        break;
                    case "1":
                        viewBinding.tvCompanyReviewstatus.setText("未通过");
                        break;
                    case "2":
                        viewBinding.tvCompanyReviewstatus.setText("人脸核验中");
                        break;
                    case "3":
                        viewBinding.tvCompanyReviewstatus.setText("审核中");
                        break;
                    case "0":
                    case "4":
                        viewBinding.tvCompanyReviewstatus.setText("认证成功");
                        break;
                }
            }
        } else {
            viewBinding.tvCompanyReviewstatus.setText("");
        }
        //设置沉浸式状态栏
        setStatusBarColor();
    }

    /**
     * Makes the status bar transparent and paints the activity window with a left-to-right
     * three-colour gradient, so the gradient shows through the bar. Skipped when getActivity() is
     * null because the fragment is detached.
     */
    private void setStatusBarColor() {
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            // setStatusBarColor only takes effect when the window draws its own system bar
            // backgrounds, so this flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int[] colors = {Color.parseColor("#DCEBFE"), Color.parseColor("#DEF1FB"), Color.parseColor("#E9FAFA")};
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            // This replaces the whole window background, which stays after the fragment leaves
            // until something else resets it.
            window.setBackgroundDrawable(gd);
        }
    }

    /**
     * Shows the installed version name and enlarges the scan icon's touch area. The touch setup
     * sits inside the same try, so a failed package lookup skips both.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            String versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            viewBinding.tvVersion.setText("当前版本 " + versionName);
            View parent = (View) viewBinding.imgScan.getParent();
            // Posted so it runs after layout; before layout, getHitRect would still report a
            // zero-size rectangle.
            parent.post(() -> {
                Rect rect = new Rect();
                viewBinding.imgScan.getHitRect(rect);
                // Values are raw pixels. Example: a hit rect of (100,100)-(160,160) in the
                // parent's coordinates grows to (50,50)-(210,210).
                rect.top -= 50; //设置扩大多少区域范围
                rect.bottom += 50;
                rect.left -= 50;
                rect.right += 50;
                TouchDelegate touchDelegate = new TouchDelegate(rect, viewBinding.imgScan); // 返回一个代理
                if (View.class.isInstance(parent)) {
                    // A view holds a single TouchDelegate, so this replaces any delegate already
                    // set on the parent.
                    parent.setTouchDelegate(touchDelegate); // 将触摸代理设置给父控件
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when storage permission was denied and the system will no longer prompt; the positive
     * button opens this app's details page in system settings. onActivityResult has no case for
     * PICK_IMAGE_REQUEST, so returning from settings does not reopen the picker by itself.
     */
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("权限申请说明")
                .setMessage("当前您已经拒绝了超越仓相册权限，请在设置中手动开启。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    hidePermissionDialog();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, PICK_IMAGE_REQUEST);
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hidePermissionDialog();
                    }
                })
                .show();
    }

    /**
     * The camera counterpart of showPermissionDeniedDialog; CAMERA_PERMISSION_REQUEST likewise
     * matches no case in onActivityResult when settings returns.
     */
    private void showCameraPermissionDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("权限申请说明")
                .setMessage("当前您已经拒绝了超越仓的相机访问权限，请在设置中手动开启。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    hidePermissionDialog();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, CAMERA_PERMISSION_REQUEST);
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hidePermissionDialog();
                    }
                })
                .show();
    }

    /**
     * Routes every bound tap. Settings and help center open regardless of login. tv_user_name only
     * acts when signed out. Every other target sends a signed-out user to LoginActivity, and
     * several list screens receive an order_type int in the bundle.
     */
    @OnClick({R.id.img_setting, R.id.rl_address, R.id.rl_order_invoice, R.id.img_user_photo, R.id.relative_daizhifu, R.id.relative_daifahuo, R.id.relative_daishouhuo, R.id.relative_shouhou, R.id.relative_quanbu, R.id.tv_all_orders, R.id.tv_user_name, R.id.rl_order_recycle, R.id.relative_yibaojia, R.id.relative_yichexiao, R.id.relative_baojiazhong, R.id.relative_xj_all_order, R.id.relative_collect, R.id.rl_company_review, R.id.rl_vip_privilege, R.id.rl_zq_weifahuo, R.id.rl_zq_chulizhong, R.id.rl_zq_daiqueren, R.id.rl_zq_bufenfahuo, R.id.rl_zq_daishouhuo, R.id.rl_zq_jiesuanzhong, R.id.rl_help_center, R.id.img_scan, R.id.rl_often_buy})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.img_setting:
                goTo(mContext, UserSettingActivity.class, null);
                break;
            case R.id.img_user_photo:
                if (AppConfig.USER_LOGIN) {
                    // Both storage permissions must be held; if either is missing, the in-app
                    // prompt below appears.
                    String[] permis = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (!EasyPermissions.hasPermissions(mContext, permis)) {
                        // The system request only happens after the user taps the allow button of
                        // this in-app prompt; the other button does nothing.
                        showDialogtext(mContext.getResources().getDrawable(R.mipmap.img_location), false, false, "相册访问权限", "超越仓需要您的授权，访问相册来上传资料", "不允许", "允许", new OnDialogClick() {
                            @Override
                            public void onConfirmClick() {
                                // False until onRequestPermissionsResult has recorded one answer
                                // for this request; this is what separates a first request from a
                                // permanent denial.
                                boolean mPermissionFirst = (boolean) SharePreUtil.getBoolean("cydalio_pre", mContext, "user_request_read_write_permission");
                                // True after an earlier plain denial, so explain again and
                                // re-request. When false, the stored flag decides: not yet asked
                                // means a first request; already asked means the system will not
                                // prompt again, so the settings dialog is shown.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    // This explanation dialog is shown alongside the system
                                    // prompt; onRequestPermissionsResult and both EasyPermissions
                                    // callbacks hide it again.
                                    showPermissionDialog(mContext.getResources().getDrawable(R.mipmap.img_permission_file), true, "相册访问权限使用说明", "超越仓需要您的授权，访问相册来上传资料");
                                    // 第一次拒绝或第一次权限请求应用弹出权限询问框
                                    EasyPermissions.requestPermissions(FragmentMine.this, "应用需要获相册授权", READ_WRITE_PERMISSION_REQUEST, permis);
                                } else {
                                    if (!mPermissionFirst) {
                                        // 第一次申请权限
                                        EasyPermissions.requestPermissions(FragmentMine.this, "", READ_WRITE_PERMISSION_REQUEST, permis);
                                        showPermissionDialog(mContext.getResources().getDrawable(R.mipmap.img_location_mine), true, "相册访问权限使用说明", "超越仓需要您的授权，访问相册来上传资料");
                                    } else {
                                        // 不再提示，且拒绝权限
                                        showPermissionDeniedDialog();
                                    }
                                }
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                    } else {
                        // Permissions already held: open the picker directly; the 100 passed
                        // equals PICKER_REQUEST_CODE.
                        imagePicker(1, 100, this);
                    }
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.rl_address:
                if (AppConfig.USER_LOGIN) {
                    goTo(mContext, AddressManageActivity.class, null);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.rl_order_invoice:
                if (AppConfig.USER_LOGIN) {
                    goTo(mContext, OrderInvoiceListActivity.class, null);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            // Order-center entries differ only in order_type: 0, 1, 2 and 5 for single tabs and -1
            // for the full list.
            case R.id.relative_daizhifu:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    bundle.putInt("order_type", 0);
                    goTo(mContext, OrderCenterActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.relative_daifahuo:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    bundle.putInt("order_type", 1);
                    goTo(mContext, OrderCenterActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.relative_daishouhuo:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    bundle.putInt("order_type", 2);
                    goTo(mContext, OrderCenterActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.relative_shouhou:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    bundle.putInt("order_type", 5);
                    goTo(mContext, OrderCenterActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.relative_quanbu:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    bundle.putInt("order_type", -1);
                    goTo(mContext, OrderCenterActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            // Unlike relative_quanbu, this all-orders link opens ZQ_OrderManageActivity, also with
            // order_type -1.
            case R.id.tv_all_orders:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    bundle.putInt("order_type", -1);
                    goTo(mContext, ZQ_OrderManageActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            // Inquiry entries pass order_type 1, 2, 0 and -1 to the same InquiryOrderListActivity.
            case R.id.relative_yibaojia:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    bundle.putInt("order_type", 1);
                    goTo(mContext, InquiryOrderListActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.relative_yichexiao:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    bundle.putInt("order_type", 2);
                    goTo(mContext, InquiryOrderListActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.relative_baojiazhong:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    bundle.putInt("order_type", 0);
                    goTo(mContext, InquiryOrderListActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.relative_xj_all_order:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    bundle.putInt("order_type", -1);
                    goTo(mContext, InquiryOrderListActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.relative_collect:
                if (AppConfig.USER_LOGIN) {
                    goTo(mContext, UserCollectActivity.class, null);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            // USER_ENTERPRISE_AUTH_CODE is set to -1 by getUserInfoSuccess when the profile has no
            // review status. That case opens CompanyVipQuanyiActivity with from_flag 200, and any
            // other code opens EnterpriseAuthActivity. Before a profile arrives, the field holds
            // whatever AppConfig last stored.
            case R.id.rl_company_review:
                if (AppConfig.USER_LOGIN) {
                    if (AppConfig.USER_ENTERPRISE_AUTH_CODE == -1) {
                        bundle = new Bundle();
                        bundle.putInt("from_flag", 200);
                        goTo(mContext, CompanyVipQuanyiActivity.class, bundle);
                    } else {
                        goTo(mContext, EnterpriseAuthActivity.class, null);
                    }
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.rl_vip_privilege:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    // Falls back to a null avatar when the profile has not loaded yet.
                    bundle.putString("user_avatar", mUserInfoEntity != null ? mUserInfoEntity.getAvatar() : null);
                    goTo(mContext, MemberVipPrivilegeActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.rl_order_recycle:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    goTo(mContext, RecycleOrderActivity.class, null);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            // ZQ_OrderManageActivity entries pass order_type 7, 0, 8, 1, 2 and 9 respectively.
            case R.id.rl_zq_bufenfahuo:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    bundle.putInt("order_type", 7);
                    goTo(mContext, ZQ_OrderManageActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.rl_zq_chulizhong:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    bundle.putInt("order_type", 0);
                    goTo(mContext, ZQ_OrderManageActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.rl_zq_daiqueren:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    bundle.putInt("order_type", 8);
                    goTo(mContext, ZQ_OrderManageActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.rl_zq_weifahuo:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    bundle.putInt("order_type", 1);
                    goTo(mContext, ZQ_OrderManageActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.rl_zq_daishouhuo:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    bundle.putInt("order_type", 2);
                    goTo(mContext, ZQ_OrderManageActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.rl_zq_jiesuanzhong:
                if (AppConfig.USER_LOGIN) {
                    bundle = new Bundle();
                    bundle.putInt("order_type", 9);
                    goTo(mContext, ZQ_OrderManageActivity.class, bundle);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.rl_help_center:
                goTo(mContext, HelpCenterActivity.class, null);
                break;
            case R.id.tv_user_name:
                if (!AppConfig.USER_LOGIN) {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.img_scan:
                // Camera and both storage permissions are all required, but the rationale check
                // below looks at CAMERA only.
                String[] permis = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (AppConfig.USER_LOGIN) {
                    if (!EasyPermissions.hasPermissions(mContext, permis)) {
                        showDialogtext(mContext.getResources().getDrawable(R.mipmap.img_location), false, false, "相机和相册访问权限", "超越仓需要您的授权，打开相机或者访问您的图库使用扫一扫功能", "不允许", "允许", new OnDialogClick() {
                            @Override
                            public void onConfirmClick() {
                                // Same decision as the avatar branch, under its own preference
                                // key, so the storage and camera requests are tracked separately.
                                boolean mPermissionFirst = (boolean) SharePreUtil.getBoolean("cydalio_pre", mContext, "user_request_camera_permission");
                                if (ActivityCompat.shouldShowRequestPermissionRationale(mContext, Manifest.permission.CAMERA)) {
                                    showPermissionDialog(mContext.getResources().getDrawable(R.mipmap.img_permission_file), true, "相机和相册权限使用说明", "超越仓需要您的授权，调用相机使用扫一扫和访问相册");
                                    // 第一次拒绝或第一次权限请求应用弹出权限询问框
                                    EasyPermissions.requestPermissions(FragmentMine.this, "应用需要获相机授权", CAMERA_PERMISSION_REQUEST, permis);
                                } else {
                                    if (!mPermissionFirst) {
                                        // 第一次申请权限
                                        EasyPermissions.requestPermissions(FragmentMine.this, "", CAMERA_PERMISSION_REQUEST, permis);
                                        showPermissionDialog(mContext.getResources().getDrawable(R.mipmap.img_location_mine), true, "相机和相册权限使用说明", "超越仓需要您的授权，调用相机使用扫一扫和访问相册");
                                    } else {
                                        // 不再提示，且拒绝权限
                                        showCameraPermissionDialog();
                                    }
                                }
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                    } else {
                        // All three permissions already held: go straight to the scanner.
                        startScan();
                    }
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.rl_often_buy:
                if (AppConfig.USER_LOGIN) {
                    goTo(mContext, OftenBuyProductActivity.class, null);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
        }
    }

    /**
     * Configures and launches the QR scanner, then handles its result in the callback. Result code
     * 0 carries the decoded text, 1 carries an error message, and any other code is ignored.
     */
    private void startScan() {
        //页面自定义 & 其他配置
        MNScanConfig mnScanConfig = new MNScanConfig.Builder()
                .isShowVibrate(false)//扫描成功是否震动
                .isShowBeep(true)//扫描成功是否beep提醒
                .isShowPhotoAlbum(true)//是否显示相册按钮
                .isShowLightController(true)//是否显示闪光灯按钮

                .setScanHintText("请将二维码放入取景框内")//扫描框中的提示文字
                .setScanHintTextColor("#32CC3A")//设置扫描框中提示文字颜色
                .setScanHintTextSize(18)//设置扫描框中提示文字大小
                .setScanColor("#32CC3A")//扫描框以及扫描线颜色
                .isShowZoomController(true)//是否显示手动缩放图像
                .setZoomControllerLocation(MNScanConfig.ZoomControllerLocation.Bottom)//缩放控制器位置
                .setLaserStyle(MNScanConfig.LaserStyle.Grid)//设置扫描线样式
                .setBgColor("#33FF0000") //扫描框以外的background遮罩颜色
                .setGridScanLineColumn(30)//网格扫描线的列数
                .setGridScanLineHeight(150)//网格扫描线的高度
                .setScanFrameHeightOffsets(150)//扫描框的高度偏移量
                .setFullScreenScan(true)//是否全屏扫码
                .isShowResultPoint(true)//是否显示二维码特征点
                .setResultPointConfigs(36, 12, 2, "#FFFFFFFF", "#CC00A81F")//设置二维码特征点相关配置
                .setStatusBarConfigs("#00000000", true)//设置状态栏的颜色值、是否是黑色模式状态栏文字颜色
                .setSupportMultiQRCode(true)//是否支持一码多扫
                .builder();

        // The callback runs when the scanner reports back, separately from this fragment's
        // onActivityResult.
        MNScanManager.startScan(mContext, mnScanConfig, new MNScanCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                switch (resultCode) {
                    case 0:
                        try {
                            // Only JSON with type "login" and a non-empty onlyId reaches the
                            // presenter. Example: {"type":"login","onlyId":"a1"} calls
                            // checkScanOnlyIdExpire("a1"); {"type":"pay"}, or text that
                            // JsonValidator rejects, shows the invalid-code tip; a login code with
                            // an empty onlyId shows nothing.
                            String result = data.getStringExtra("INTENT_KEY_RESULT_SUCCESS");
                            if (JsonValidator.isValidJson(result)) {
                                JSONObject object = new JSONObject(result);
                                // optString returns an empty string for a missing key, so
                                // type.equals never receives null here.
                                String type = object.optString("type");
                                if (type.equals("login")) {
                                    if (!TextUtils.isEmpty(object.optString("onlyId"))) {
                                        mPresenter.checkScanOnlyIdExpire(object.optString("onlyId"));
                                    }
                                } else {
                                    showTipsDialog("无效的二维码");
                                }
                            } else {
                                showTipsDialog("无效的二维码");
                            }


                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        break;
                    case 1:
                        String errorMsg = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                        // Falls back to the generic invalid-code text when the scanner supplies no
                        // message.
                        showTipsDialog(TextUtils.isEmpty(errorMsg) ? "无效的二维码" : errorMsg);
                        break;
                }
            }
        });
    }

    private void choosePhotoDialog() {
        mDialog = new MineUserPhotoDialog(mContext, R.layout.mine_user_upload_photo_dialog, null);
        mDialog.show();
        mDialog.setOnDialogListener(new MineUserPhotoDialog.DialogListener() {
            @Override
            public void callBackDatas() {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK_IMAGE_REQUEST);
            }
        });
    }

    /**
     * Request code 1, used for the settings screen opened by showPermissionDeniedDialog and for
     * the gallery pick in choosePhotoDialog.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    private MineUserPhotoDialog mDialog;
    private String TAG = "FragmentMine";

    /**
     * Only RESULT_OK results are handled. A picker result goes on to compression, and a null or
     * empty selection returns early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICKER_REQUEST_CODE:
                    List<Image> images = ImagePicker.getImages(data);
                    if (images == null || images.size() == 0) {
                        return;
                    }
                    // Only the first selected image is used, even if the picker returned more.
                    getCompressFile(new File(images.get(0).getPath()), PICKER_REQUEST_CODE);
                    break;
                case REQUEST_CODE_SCAN:
                    if (data != null) {
                        String result = data.getStringExtra("SCAN_RESULT");
                    }
                    break;
            }
        }
    }

    /**
     * Compresses the chosen image with LubanCompressUtil, then uploads it through the presenter
     * only if the result exists, is at most 5 MiB and ends in .png, .jpg or .jpeg. A compression
     * failure shows a toast.
     */
    private void getCompressFile(File file, int requestCode) {
        LubanCompressUtil.getInstance().getCompressFile(mContext, file, new LubanCompressUtil.CompressCallback() {
            @Override
            public void success(File newFile) {
                // A null result from compression ends without a message.
                if (newFile != null) {
                    if (newFile.exists()) {
                        // Size is counted in bytes, so any file over 5 MiB (5,242,880 bytes) is
                        // rejected.
                        long length = newFile.length();
                        String fileName = newFile.getName();
                        if (length > 5L * 1024 * 1024) {
                            hideDialogLoading();
                            ToastUtil.showShort(mContext, "文件大小超出5M");
                            return;
                        }
                        // The extension test is case-insensitive: photo.JPG passes, while
                        // photo.webp or a name without an extension is rejected.
                        if (fileName.toLowerCase().endsWith(".png") || fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".jpeg")) {
                            showLoadingDialog();
                            // Starts the upload chain whose replies arrive in
                            // userUploadAvatarNameSuccess, userUploadOssSuccess and
                            // updateUserInfoSuccess.
                            mPresenter.uploadUserAvatar(newFile);
                        } else {
                            ToastUtil.showShort(mContext, "文件格式不正确");
                            hideDialogLoading();
                        }
                    } else {
                        ToastUtil.showShort(mContext, "文件不存在");
                    }
                }
            }

            @Override
            public void fail(String message) {
                ToastUtil.showShort(mContext, "图片压缩失败");
            }
        });
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(new MineImpl());
    }

    /**
     * Clears the loading dialog before the toast, so a failed request does not leave it on screen.
     */
    @Override
    public void showError(String msg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * Only code 401 treats the session as ended: it clears the global login flag and resets
     * avatar, name and review text to the signed-out look. Any other code only hides the loading
     * dialog.
     */
    @Override
    public void logOut(BaseBean bean) {
        hideDialogLoading();
        if (bean.getCode() == 401) {
            AppConfig.USER_LOGIN = false;
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.img_user_photo_defaul)).into(viewBinding.imgUserPhoto);
            viewBinding.tvUserName.setText("未登录");
            viewBinding.tvCompanyReviewstatus.setText("");
        }
    }

    @Override
    public void logoutSuccess(BaseBean baseBean) {

    }

    /**
     * Unlike logOut, this clears the stored login info whatever the response code.
     */
    @Override
    public void loginLost(BaseBean bean) {
        hideDialogLoading();
        clearLoginInfo();
    }

    @Override
    public void resetPsdSuccess(BaseBean bean) {

    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    public void getCodeSuccess(String phone) {

    }

    @Override
    public void getAppVersionSuccess(CheckVersionEntity versionEntity) {

    }

    /**
     * Copies the profile into AppConfig statics and the VIP preference, then fills the header. A
     * null entity only hides the loading dialog and keeps the previous display.
     */
    @Override
    public void getUserInfoSuccess(UserInfoEntity entity) {
        hideDialogLoading();
        this.mUserInfoEntity = entity;
        if (mUserInfoEntity != null) {
            AppConfig.PROJECT_APP_STATUS = mUserInfoEntity.getProjectStatus();
            AppConfig.AUTH_FAIL_REASON = mUserInfoEntity.getPeopleReviewReason();
            if (!TextUtils.isEmpty(mUserInfoEntity.getKkFilePreviewUrl())) {
                // Appends "/onlinePreview?url=", so a base B becomes B/onlinePreview?url= with a
                // target address added after it elsewhere; an empty base keeps the previous value.
                AppConfig.KKFILE_PREVIEW_URL = mUserInfoEntity.getKkFilePreviewUrl() + "/onlinePreview?url=";
            }
            if (!TextUtils.isEmpty(entity.getProjectName())) {
                AppConfig.AUTH_PROJECT_NAME = entity.getProjectName();
            } else {
                AppConfig.AUTH_PROJECT_NAME = "";
            }
            // Type 0 means non-VIP; any other value, negatives included, sets USER_VIP to true.
            SharePreUtil.putInt("cydalio_pre", mContext, "user_is_vip_flag", entity.getType());
            if (entity.getType() == 0) {
                //非VIP
                AppConfig.USER_VIP = false;
            } else {
                AppConfig.USER_VIP = true;
            }

            if (!TextUtils.isEmpty(mUserInfoEntity.getReviewStatus())) {
                // parseInt needs the status text to be numeric. Example: "3" stores 3, shows the
                // mobile number and the under-review label.
                AppConfig.USER_ENTERPRISE_AUTH_CODE = Integer.parseInt(mUserInfoEntity.getReviewStatus());
                // Certified codes 0 and 4 show the company name and codes 1 to 3 show the mobile
                // number. Any other numeric code leaves both texts unchanged while the auth code
                // still takes the parsed value.
                if (mUserInfoEntity.getReviewStatus().equals("0") || mUserInfoEntity.getReviewStatus().equals("4")) {
                    //认证通过
                    AppConfig.AUTH_SUCCESS_COMPANY_NAME = mUserInfoEntity.getCompanyName();
                    AppConfig.AUTH_SUCCESS_COMPANY_CODE = mUserInfoEntity.getCreditCode();
                    viewBinding.tvUserName.setText(mUserInfoEntity.getCompanyName());
                    viewBinding.tvCompanyReviewstatus.setVisibility(View.VISIBLE);
                } else if (mUserInfoEntity.getReviewStatus().equals("1") || mUserInfoEntity.getReviewStatus().equals("2") || mUserInfoEntity.getReviewStatus().equals("3")) {
                    //未通过、人脸核验中、审核中
                    viewBinding.tvUserName.setText(mUserInfoEntity.getMobile());
                }
                switch (mUserInfoEntity.getReviewStatus()) {
                    case "0":
                    case "4":
                        viewBinding.tvCompanyReviewstatus.setText("认证成功");
                        break;
                    case "1":
                        viewBinding.tvCompanyReviewstatus.setText("未通过");
                        break;
                    case "2":
                        viewBinding.tvCompanyReviewstatus.setText("人脸核验中");
                        break;
                    case "3":
                        viewBinding.tvCompanyReviewstatus.setText("审核中");
                        break;
                }
            } else {
                // No status at all shows the mobile number and stores -1, which onClick reads to
                // choose CompanyVipQuanyiActivity over EnterpriseAuthActivity; the review label is
                // left as it was.
                viewBinding.tvUserName.setText(mUserInfoEntity.getMobile());
                AppConfig.USER_ENTERPRISE_AUTH_CODE = -1;
            }

            if (!TextUtils.isEmpty(entity.getAvatar())) {
                Glide.with(mContext).load(entity.getAvatar()).into(viewBinding.imgUserPhoto);
            } else {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.img_user_photo_defaul)).into(viewBinding.imgUserPhoto);
            }
            viewBinding.tvGrowthValue.setText("我的成长值\n" + entity.getGrowthValue());
            // The coupon count is fixed at 0 rather than read from the entity.
            viewBinding.tvCoupon.setText("我的优惠券\n" + 0 + "张");
            viewBinding.tvVipPoints.setText("我的积分\n" + entity.getPointsValue());
        }
    }

    @Override
    public void upDateBindPhoneSuccess(BaseBean bean) {

    }

    @Override
    public void vaildOldPhoneSuccess(BaseBean bean) {

    }

    @Override
    public void checkForgetCodeSuccess(BaseBean bean) {

    }

    /**
     * Stores the upload target; getReqUrl() plus getNewName() becomes the avatar address in the
     * next two callbacks. It must be set before userUploadOssSuccess for the avatar to change.
     */
    @Override
    public void userUploadAvatarNameSuccess(UserUploadFileEntity entity) {
        this.mUserEntity = entity;
    }

    /**
     * Example: reqUrl R and newName n.png send R + "n.png" as the new avatar; with no stored
     * target nothing is sent.
     */
    @Override
    public void userUploadOssSuccess() {
        if (mUserEntity != null) {
            mPresenter.updateUserAvatar(mUserEntity.getReqUrl() + mUserEntity.getNewName());
        }
    }

    /**
     * Shows the new avatar from the same concatenated address instead of fetching the profile
     * again.
     */
    @Override
    public void updateUserInfoSuccess() {
        hideDialogLoading();
        if (mUserEntity != null) {
            Glide.with(mContext).load(mUserEntity.getReqUrl() + mUserEntity.getNewName()).into(viewBinding.imgUserPhoto);
        }
    }

    @Override
    public void getFileSignSuccess(BaseBean bean) {

    }

    @Override
    public void getBrandDictSuccess(List<DictTypeEntity> list) {

    }

    /**
     * Caches the list as JSON both in preferences under goods_unit_json and in
     * AppConfig.PRODUCT_UNIT_JSON; a null or empty list keeps the previous cache.
     */
    @Override
    public void getDictDataByDictSuccess(List<DictTypeEntity> list) {
        if (list != null && list.size() != 0) {
            Gson gson = new Gson();
            SharePreUtil.putString("cydalio_pre", mContext, "goods_unit_json", gson.toJson(list));
            AppConfig.PRODUCT_UNIT_JSON = gson.toJson(list);
        }
    }

    @Override
    public void getAgreementDataSuccess(List<AgreementEntity> list, int type) {

    }


    /**
     * bean.getData() must hold a Boolean. True opens LoginScanQrcodeActivity with scanResult under
     * scan_result, and false shows the expired-code tip.
     */
    @Override
    public void checkScanOnlyIdExpireSuccess(BaseBean bean, String scanResult) {
        boolean isExpire = (boolean) bean.getData();
        if (isExpire) {
            Bundle bundle = new Bundle();
            bundle.putString("scan_result", scanResult);
            goTo(mContext, LoginScanQrcodeActivity.class, bundle);
        } else {
            showTipsDialog("当前二维码已失效");
        }
    }

    /**
     * Shows a one-button notice; both callbacks are empty, so dismissing it has no further effect.
     */
    private void showTipsDialog(String message) {
        new GlobalConfirmDialog(mContext, "提示", message, "", "确定", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void cancelCallback() {

            }

            @Override
            public void confirmCallback() {

            }
        }, true, false).show();
    }

    @Override
    public void getRequestFail(String msg) {
        ToastUtil.showShort(mContext, msg);
        hideDialogLoading();
    }

    /**
     * Records that the request was answered, even on denial, so the next tap can tell a permanent
     * denial from a first request. Only the first result is checked: READ_EXTERNAL_STORAGE for the
     * avatar request and CAMERA for the scan request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to EasyPermissions with mContext as the receiver; the library calls
        // grant or denial callbacks on it if it implements PermissionCallbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, mContext);
        hidePermissionDialog();
        if (requestCode == READ_WRITE_PERMISSION_REQUEST) {
            SharePreUtil.putBoolean("cydalio_pre", mContext, "user_request_read_write_permission", true);
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imagePicker(1, 100, this);
            }
        } else if (requestCode == CAMERA_PERMISSION_REQUEST) {
            SharePreUtil.putBoolean("cydalio_pre", mContext, "user_request_camera_permission", true);
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            }
        }
    }

    /**
     * Hides the explanation dialog, shows a toast and starts the same picker or scanner that
     * onRequestPermissionsResult starts for that request code.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        hidePermissionDialog();
        ToastUtil.showShort(mContext, "用户授权成功");
        if (requestCode == READ_WRITE_PERMISSION_REQUEST) {
            imagePicker(1, 100, this);
        } else if (requestCode == CAMERA_PERMISSION_REQUEST) {

            startScan();
        }
    }

    /**
     * Denial only hides the dialog, shows a toast and logs the request code with the number of
     * refused permissions; the next tap's checks decide what appears.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        hidePermissionDialog();
        ToastUtil.showShort(mContext, "用户取消授权");
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
    }
}
