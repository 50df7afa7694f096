/*
 * Drives a screen that either collects company details for review or lets the user place a quick
 * order, depending on a review status code saved in shared preferences. Click handlers validate
 * the inputs and hand requests to an OrderPeriodPresenter, which reports back through the
 * OrderPeriodView callbacks below. A picked image is compressed, checked for size and type, then
 * uploaded. The sign callback stores the uploaded file entity that the preview and the company
 * submission later read, and the OCR callback fills the company fields. Order attachments live in
 * mFileList, which the attachment and order screens replace through activity results.
 */
package com.cydalio.transcendware.order_period.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseFragment;
import com.cydalio.transcendware.databinding.CommitInfoLayoutBinding;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.login.LoginActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order_period.OrderPeriodContract;
import com.cydalio.transcendware.order_period.OrderPeriodImpl;
import com.cydalio.transcendware.order_period.OrderPeriodPresenter;
import com.cydalio.transcendware.order_period.entity.ImageOcrEntity;
import com.cydalio.transcendware.supplier.view.EnterpriseAuthActivity;
import com.cydalio.transcendware.utils.LubanCompressUtil;
import com.cydalio.transcendware.utils.datautil.PhonePatternUtil;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.time.DateUtils;
import com.cydalio.transcendware.utils.time.TimeUtils;
import com.cydalio.transcendware.utils.ui.CustomDatePicker;
import com.cydalio.transcendware.utils.ui.CustomDatePickerUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class FragmentCreatOrder extends BaseFragment<CommitInfoLayoutBinding, OrderPeriodPresenter> implements OrderPeriodContract.OrderPeriodView, EasyPermissions.PermissionCallbacks {

    private static final int PICK_IMAGE_REQUEST = 1;
    /**
     * Shared by the attachment-management screen and the order-creation screen, so
     * onActivityResult refreshes the attachment list whichever of them returns.
     */
    private static final int GO_FILE_ADD_REQUESTCODE = 101;

    /**
     * Set by getFileSignSuccess. Its URL is sent with the company info and shown as the preview
     * once the upload finishes; it stays null until a sign arrives.
     */
    private UserUploadFileEntity mSignEntity;
    /**
     * Only its uuid is used, sent with the company info, or an empty string when no OCR result has
     * arrived.
     */
    private ImageOcrEntity mOcrEntity;
    /**
     * Starts as an empty ArrayList and is replaced, not merged, by the list each returning screen
     * sends back.
     */
    private List<UserUploadFileEntity> mFileList = new ArrayList<>();
    private String mCompanyName = "";

    /**
     * Both OCR values are set only by getFileOcrDataSuccess. The order bundle prefers them over
     * the edited fields.
     */
    private String mOcrCompanyName;
    private String mOcrCompanyCode;

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor();
    }

    private void setStatusBarColor() {
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            // setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds, so this flag has to be set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // A transparent status bar lets the gradient set as the window background below show
            // through behind it.
            window.setStatusBarColor(Color.TRANSPARENT);

            // 使用渐变背景颜色
            int[] colors = {
                    Color.parseColor("#DCEBFE"),
                    Color.parseColor("#DEF1FB"),
                    Color.parseColor("#E9FAFA")};
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, colors);

            // 应用背景
            window.setBackgroundDrawable(gradientDrawable);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        viewBinding.includeTitle.imgBack.setVisibility(View.GONE);
        boolean uploadFlag = SharePreUtil.getBoolean("cydalio_pre", mContext, "user_confirm_upload_info");
        String reviewStatusCode = SharePreUtil.getString("cydalio_pre", mContext, "user_review_status_code");
        mCompanyName = SharePreUtil.getString("cydalio_pre", mContext, "user_upload_company_name");
        if (!TextUtils.isEmpty(mCompanyName)) {
            viewBinding.edCompanyNameOrder.setText(mCompanyName);
        }
        if (!TextUtils.isEmpty(AppConfig.AUTH_PROJECT_NAME)) {
            viewBinding.edProName.setText(AppConfig.AUTH_PROJECT_NAME);
        }
        if (!TextUtils.isEmpty(reviewStatusCode)) {
            switch (reviewStatusCode) {
                // Codes "0" and "4" show the quick-order panel. The other known codes hide the
                // upload form ("-1" shows it) and reveal one status panel each.
                case "0":
                case "4":
                    viewBinding.rlQuickCreatOrder.setVisibility(View.VISIBLE);
                    viewBinding.includeTitle.tvTitle.setText("快速下单");
                    break;
                case "1":
                    viewBinding.realtivePassFail.setVisibility(View.VISIBLE);
                    viewBinding.linearUploadBefore.setVisibility(View.GONE);
                    viewBinding.includeTitle.tvTitle.setText("提交资料");
                    break;
                case "2":
                    viewBinding.realtiveReviewFace.setVisibility(View.VISIBLE);
                    viewBinding.linearUploadBefore.setVisibility(View.GONE);
                    viewBinding.includeTitle.tvTitle.setText("提交资料");
                    break;
                case "3":
                    viewBinding.realtiveInreview.setVisibility(View.VISIBLE);
                    viewBinding.linearUploadBefore.setVisibility(View.GONE);
                    viewBinding.includeTitle.tvTitle.setText("提交资料");
                    break;
                case "-1":
                    viewBinding.linearUploadBefore.setVisibility(View.VISIBLE);
                    viewBinding.includeTitle.tvTitle.setText("提交资料");
                    break;
            }
        }

        viewBinding.edOrderRemarkValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the counter in step with the text and cuts it to 200 characters. Pasting
                // 210 characters first shows "210/200", then setText truncates to 200. That
                // re-enters this method, and the counter becomes "200/200" without cutting again.
                int length = s.length();
                viewBinding.tvInputCount.setText(length + "/200");
                if (length > 200) {
                    // 超过最大长度，限制输入
                    viewBinding.edOrderRemarkValue.setText(s.subSequence(0, 200));
                    // Puts the cursor at the end of the truncated text; without this, setText
                    // would move it to the start.
                    viewBinding.edOrderRemarkValue.setSelection(200);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @OnClick({R.id.img_upload_file, R.id.tv_arrived_time_value, R.id.tv_commit_info, R.id.tv_goto_apply, R.id.tv_apply_agin
            , R.id.tv_commit_order, R.id.rl_product_list, R.id.img_upload_order_list,R.id.tv_down_template})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_upload_file:
                // Opens the picker at once when read access is already granted. Otherwise it shows
                // an explanation dialog first, and only its confirm button triggers the system
                // request.
                String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(mContext, permission)) {
                    imagePicker(1, 100, this);
                } else {
                    showDialogtext(mContext.getResources().getDrawable(R.mipmap.img_permission_file), false, false, "相册访问权限", "超越仓需要您的授权，访问相册来上传资料", "不允许", "允许", new OnDialogClick() {
                        @Override
                        public void onConfirmClick() {
                            if (Build.VERSION.SDK_INT >= 30) {
                                // Request code 2 is what onRequestPermissionsResult checks to open
                                // the picker once access is granted.
                                EasyPermissions.requestPermissions(FragmentCreatOrder.this, "应用需要获相册授权", 2, Manifest.permission.READ_EXTERNAL_STORAGE);
                            } else {
                                EasyPermissions.requestPermissions(FragmentCreatOrder.this, "应用需要获相册授权", 2, Manifest.permission.READ_EXTERNAL_STORAGE);
                            }
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                }
                break;
            case R.id.tv_arrived_time_value:
                // The picker is bounded from the DateUtils day after today to the fixed end date,
                // starting at the current date-time. The chosen timestamp is written back as text,
                // and the order reads that text as the arrival time.
                CustomDatePickerUtil.initDatePicker(true, mContext, DateUtils.getTodayPlusDay(DateUtils.getTodayDateTime()), "2099-12-12 23:59:59", DateUtils.getTodayDateTime()
                        , new CustomDatePicker.Callback() {
                            @Override
                            public void onTimeSelected(long timestamp) {
                                viewBinding.tvArrivedTimeValue.setText(TimeUtils.get_Time(timestamp));
                            }
                        });
                break;
            case R.id.tv_commit_info:
                String companyName = viewBinding.edCompanyName.getText().toString().trim();
                String companyCode = viewBinding.edCodeValue.getText().toString().trim();
                // With no signed upload yet, an empty URL is sent rather than null.
                String fileUrl = mSignEntity != null ? mSignEntity.getUrl() : "";
                // Name and code must both be non-empty after trimming; the first missing one shows
                // a toast and stops before any request.
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtil.showShort(mContext, "公司名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(companyCode)) {
                    ToastUtil.showShort(mContext, "营业执照注册号不能为空");
                    return;
                }
                // The loading dialog is hidden by commitInfoSuccess, or by showError when the
                // request fails.
                showLoadingDialog();
                mPresenter.uploadCompanyInfo(companyName, companyCode, fileUrl, mOcrEntity != null ? mOcrEntity.getUuid() : "");
                break;
            case R.id.tv_goto_apply:
                // Both apply buttons route the same way: to enterprise authentication when logged
                // in, otherwise to login.
                if (AppConfig.USER_LOGIN) {//已经登录
                    goTo(mContext, EnterpriseAuthActivity.class, null);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.tv_apply_agin:
                if (AppConfig.USER_LOGIN) {//已经登录
                    goTo(mContext, EnterpriseAuthActivity.class, null);
                } else {
                    goTo(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.tv_down_template:
                // Downloading needs both read and write storage access. Request code 1004 brings
                // the user back to the download dialog after the system prompt.
                String[] permissionWrite = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(mContext, permissionWrite)) {
                    showDownloadDialog("将下载模板书至手机中");
                } else {
                    showDialogtext(mContext.getResources().getDrawable(R.mipmap.img_permission_file), false, false, "存储文件访问权限", "超越仓需要您的授权，下载文件至手机中", "不允许", "允许", new OnDialogClick() {
                        @Override
                        public void onConfirmClick() {
                            EasyPermissions.requestPermissions(FragmentCreatOrder.this, "应用需要获读写权限", 1004, permissionWrite);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                }
                break;
            case R.id.tv_commit_order:
                String projectName = viewBinding.edProName.getText().toString().trim();
                String contact = viewBinding.edContractNameOrder.getText().toString().trim();
                String phone = viewBinding.edPhoneValue.getText().toString().trim();
                String time = viewBinding.tvArrivedTimeValue.getText().toString().trim();
                String remark = viewBinding.edOrderRemarkValue.getText().toString().trim();
                // Checks run in order, and only the first failure is reported. With project and
                // contact filled but phone "123", phoneReg fails and the wrong-number toast shows,
                // before the arrival time or attachments are checked.
                if (TextUtils.isEmpty(projectName)) {
                    ToastUtil.showShort(mContext, "请填写项目名称");
                } else if (TextUtils.isEmpty(contact)) {
                    ToastUtil.showShort(mContext, "请填写联系人");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(mContext, "请填写手机号码");
                } else if (!PhonePatternUtil.phoneReg(phone)) {
                    ToastUtil.showShort(mContext, "请输入正确的手机号");
                } else if (TextUtils.isEmpty(time)) {
                    ToastUtil.showShort(mContext, "请选择到货时间");
                } else if (mFileList.size() == 0) {
                    ToastUtil.showShort(mContext, "请上传商品清单");
                } else {
                    Bundle bundle = new Bundle();
                    // The cast holds because the initial list is an ArrayList and any replacement
                    // comes out of a Bundle's serializable extra.
                    bundle.putSerializable("file_list", (Serializable) mFileList);
                    bundle.putString("project_name", projectName);
                    // Company name and code come from the last OCR result, not from the edit
                    // fields, so edits the user made after recognition are not sent. Without an
                    // OCR result the name is the one shown in the quick-order field and the code
                    // is null.
                    bundle.putString("company_name", mOcrCompanyName != null ? mOcrCompanyName : viewBinding.edCompanyNameOrder.getText().toString().trim());//使用ocr识别的公司信息
                    bundle.putString("company_code", mOcrCompanyCode);//使用ocr识别的公司信息
                    bundle.putString("contract_name", contact);
                    bundle.putString("contract_phone", phone);
                    bundle.putString("receiver_time", time);
                    // An empty remark leaves the key out of the bundle entirely instead of sending
                    // an empty string.
                    if (!TextUtils.isEmpty(remark)) {
                        bundle.putString("remark_info", remark);
                    }
                    // Started for a result under the attachment request code, so whatever list the
                    // order screen returns updates the count here.
                    goToForResult(mContext, ZQ_CreatOrderActivity.class, GO_FILE_ADD_REQUESTCODE, bundle);
                }

                break;
            case R.id.rl_product_list:
                // The list row opens the manager only when attachments exist. The upload icon,
                // shown while the list is empty, opens it with no bundle.
                if (mFileList.size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("file_list", (Serializable) mFileList);
                    goToForResult(mContext, OrderAttachManageActivity.class, GO_FILE_ADD_REQUESTCODE, bundle);
                }
                break;
            case R.id.img_upload_order_list:
                goToForResult(mContext, OrderAttachManageActivity.class, GO_FILE_ADD_REQUESTCODE, null);
                break;
        }
    }

    /**
     * The template URL is built only when the user confirms. Completion is reported through
     * downLoadSuccess, failure through showError.
     */
    private void showDownloadDialog(String text) {
        new GlobalConfirmDialog(mContext, "提示", text, "", "下载", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void confirmCallback() {
                String url = AppConfig.TEMPLATE_URL + "/inventory/template.xls";
                mPresenter.downloadFile(url, mContext);
            }

            @Override
            public void cancelCallback() {

            }
        }, true).show();
    }

    @Override
    public void getFileSignSuccess(UserUploadFileEntity entity) {
        mSignEntity = entity;
    }

    @Override
    public void getFileOcrDataSuccess(ImageOcrEntity entity) {
        hideDialogLoading();
        mOcrEntity = entity;
        if (entity != null) {
            viewBinding.edCompanyName.setText(entity.getCompanyName());
            viewBinding.edCodeValue.setText(entity.getCreditCode());

            mOcrCompanyName = entity.getCompanyName();//公司名称
            mOcrCompanyCode = entity.getCreditCode();//公司code
        }
    }

    @Override
    public void commitInfoSuccess(BaseBean success) {
        hideDialogLoading();
        if (success.getCode() == 0) {
            Bundle bundle = new Bundle();
            if ((Double) success.getData() == 0.0) {
                bundle.putInt("commit_result_code", 0);
            } else {
                bundle.putInt("commit_result_code", 1);
            }
            goTo(mContext, CommitInfoResultActivity.class, bundle);
        } else if (success.getCode() == 401) {
            goTo(mContext, LoginActivity.class, null);
        }
    }

    @Override
    public void userUploadOssSuccess() {
        hideDialogLoading();
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSignEntity != null) {
                    viewBinding.imgFile.setVisibility(View.VISIBLE);
                    Glide.with((Activity) mContext).load(mSignEntity.getUrl()).into(viewBinding.imgFile);
                }
            }
        });
    }

    @Override
    public void downLoadSuccess() {
        // Runs the toast on the UI thread for the same reason as the upload callback.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showLong(mContext,"成功下载至Download文件目录中");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the attachment list and preview keep their
        // previous state.
        if (resultCode == Activity.RESULT_OK) {
            // Picker results come back under request code 100. Only the first selected image is
            // used, and it goes through compression before any upload.
            if (requestCode == 100) {
                List<Image> images = ImagePicker.getImages(data);
                if (images != null && images.size() != 0) {
                    String path = images.get(0).getPath();
                    File file = new File(path);
                    getCompressFile(file, 100);
                }
            } else if (requestCode == GO_FILE_ADD_REQUESTCODE) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Replaces the whole list with the one the returning screen passed back. A
                    // result with no extras keeps the current list.
                    mFileList = (List<UserUploadFileEntity>) bundle.getSerializable("file_list_count");
                    if (mFileList.size() != 0) {
                        // For example, three files show "3个附件" with the arrow and hide the upload
                        // icon. An empty list restores the upload icon and hides the count.
                        viewBinding.tvOrderUploadCount.setText(mFileList.size() + "个附件");
                        viewBinding.tvOrderUploadCount.setVisibility(View.VISIBLE);
                        viewBinding.imgPointRight.setVisibility(View.VISIBLE);
                        viewBinding.imgUploadOrderList.setVisibility(View.GONE);
                    } else {
                        viewBinding.tvOrderUploadCount.setVisibility(View.GONE);
                        viewBinding.imgPointRight.setVisibility(View.GONE);
                        viewBinding.imgUploadOrderList.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void getCompressFile(File file, int fileSize) {
        // Uses the shared LubanCompressUtil instance. The compressed file, not the original, is
        // the one size-checked and uploaded.
        LubanCompressUtil compressUtil = LubanCompressUtil.getInstance();
        compressUtil.getCompressFile(mContext, file, new LubanCompressUtil.CompressCallback() {
            @Override
            public void success(File file) {
                // A null compressed file is dropped without a toast.
                if (file != null) {
                    if (file.exists()) {
                        // Whole megabytes by integer division. A 5.9 MB file gives 5 and passes,
                        // while 6 MB gives 6 and is rejected.
                        long length = file.length() / (1024 * 1024);
                        String fileName = file.getName();
                        if (length > 5) {
                            hideDialogLoading();
                            ToastUtil.showShort(mContext, "文件大小超出5M");
                        } else {
                            // The check is case-insensitive on the compressed file's name:
                            // "IMG.PNG" passes, while a ".webp" name is rejected.
                            if (!(fileName.toLowerCase().endsWith(".png")
                                    || fileName.toLowerCase().endsWith(".jpg")
                                    || fileName.toLowerCase().endsWith(".jpeg"))) {
                                //文件格式校验
                                ToastUtil.showShort(mContext, "文件格式不正确");
                                hideDialogLoading();
                            } else {
                                // The loading dialog shown here is hidden by userUploadOssSuccess,
                                // getFileOcrDataSuccess or showError.
                                showLoadingDialog();
                                mPresenter.getUploadFileSign(file);
                            }
                        }
                    } else {
                        ToastUtil.showShort(mContext, "文件不存在");
                    }
                }
            }

            @Override
            public void fail(String error) {
                hideDialogLoading();
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    /**
     * Reads the MediaStore DATA column for the URI. It returns null when the resolver gives no
     * cursor, and the finally block closes the cursor on every path.
     */
    private String getPathFromUri(Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor == null) return null;
        try {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
    }

    @Override
    public OrderPeriodPresenter createPresenter() {
        // Each call builds a fresh presenter backed by a new OrderPeriodImpl.
        return new OrderPeriodPresenter(new OrderPeriodImpl());
    }

    @Override
    public void showError(String error) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, error);
    }

    @Override
    public void logOut(BaseBean tokenFailBean) {

    }


    @Override
    public void onNetChange(int netMobile) {

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ToastUtil.showShort(mContext, "用户授权成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtil.showShort(mContext, "用户取消授权");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to EasyPermissions with mContext as receiver, then handles the two
        // request codes this fragment issues.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, mContext);
        if (requestCode == 2) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED. Only the first entry is checked,
            // because request 2 asks for a single permission.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                imagePicker(1, 100, this);
            }
        } else if (requestCode == 1004) {
            // Request 1004 reopens the download dialog without checking the grant results.
            showDownloadDialog("将下载模板书至手机中");
        }
    }
}
