/*
 * Collects the attachments for an order: it starts from the list passed in the launching intent,
 * lets the user add gallery images or documents from storage, uploads them one at a time through
 * the presenter, and returns the grown list as the activity result when the user confirms. Images
 * are compressed first and rejected when too large or not PNG/JPEG, while documents are checked by
 * extension before any upload starts. Uploads are chained: each success callback appends the
 * result to mFileList, advances the shared mImgPickIndex cursor and schedules the next item, and
 * the list view is rebuilt once the cursor reaches the end of the batch. Storage permission
 * requests use codes 100, 200 and 1004, whose grants lead to the image picker, the file selector
 * or the template download.
 */
package com.cydalio.transcendware.order_period.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.base.BaseFragment;
import com.cydalio.transcendware.custom.CustomFileType;
import com.cydalio.transcendware.databinding.AttachManageLayoutBinding;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.dialog.OrderUploadAttachDialog;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order_period.OrderAttachManagePresenter;
import com.cydalio.transcendware.order_period.OrderPeriodContract;
import com.cydalio.transcendware.order_period.OrderPeriodImpl;
import com.cydalio.transcendware.order_period.adapter.UploadFileAdapter;
import com.cydalio.transcendware.utils.LubanCompressUtil;
import com.cydalio.transcendware.utils.datautil.FileUtil;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;
import com.z.fileselectorlib.FileSelectorSettings;
import com.z.fileselectorlib.Objects.FileInfo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the view side of the attachment contract, so the presenter from createPresenter calls
 * back into getFileSignSuccess, userUploadOssSuccess, downLoadSuccess and showError, while
 * EasyPermissions reports outcomes through onPermissionsGranted and onPermissionsDenied.
 */
public class OrderAttachManageActivity extends BaseActivity<AttachManageLayoutBinding,OrderAttachManagePresenter> implements OrderPeriodContract.OrderAttachManageView, EasyPermissions.PermissionCallbacks {

    /**
     * Compared against the picker result in onActivityResult; the picker is opened with the
     * literal 100, the same number used as the image permission code and as the upload code that
     * userUploadOssSuccess treats as the image sequence.
     */
    private final static int PICK_IMAGE_REQUEST = 100;
    private final static int PICK_FILE_REQUEST = 200;
    private OrderUploadAttachDialog cancelDialog;
    private UploadFileAdapter mAdapter;
    private UserUploadFileEntity mSignEntity;
    /**
     * Holds the attachments passed in plus every upload result appended by userUploadOssSuccess;
     * its size drives the 20-item cap and confirmUpload returns it as the result.
     */
    private List<UserUploadFileEntity> mFileList = new ArrayList<>();
    /**
     * Cursor into the current batch (mPickImgs or mSelectFiles), shared by both upload chains; it
     * goes back to 0 when a batch starts and when a chain steps one past its last item.
     */
    private int mImgPickIndex = 0;
    private List<Image> mPickImgs = new ArrayList<>();
    private List<String> mSelectFiles = new ArrayList<>();
    /**
     * Created during activity construction on the main thread, so the delayed runnables in
     * userUploadOssSuccess run on the main looper.
     */
    private Handler handler = new Handler();
    private ArrayList<Uri> docPaths = new ArrayList<>();

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public OrderAttachManagePresenter createPresenter() {
        return new OrderAttachManagePresenter(new OrderPeriodImpl());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the status bar background every time the window regains focus.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The controller can be null, in which case the status bar icon appearance is left
        // unchanged; otherwise dark icons are requested for a light status bar.
        WindowInsetsControllerCompat windowInsetsController =ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("添加附件");
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // The caller passes its current attachments as a serializable list under file_list;
            // without extras mFileList keeps its empty initial list and no adapter exists until a
            // first batch finishes uploading.
            mFileList = (List<UserUploadFileEntity>)bundle.getSerializable("file_list");
            // With an empty list no adapter or click listener is attached and the RecyclerView
            // keeps its layout visibility.
            if(mFileList.size() != 0){
                mAdapter = new UploadFileAdapter(mContext,R.layout.attach_manage_list_item,mFileList);
                viewBinding.ryFileList.setAdapter(mAdapter);
                viewBinding.ryFileList.setVisibility(View.VISIBLE);
                setOnAdapterItemClick();
            }
        }
    }

    @Override
    public void logOut(BaseBean loginOutBean) {

    }

    /**
     * The back arrow goes through the same confirmation as the hardware back key; the other two
     * buttons open the add-attachment dialog or start the template download.
     */
    @OnClick({R.id.img_back,R.id.tv_commit_order,R.id.tv_down_template})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                confirmUpload();
                break;
            case R.id.tv_commit_order:
                // At 20 or more attachments the add dialog is not shown at all.
                if(mFileList != null && mFileList.size() >= 20){
                    ToastUtil.showShort(mContext,"最多上传20个附件");
                    return;
                }
                // Kept in a field so getFileSignSuccess can dismiss it once an upload has been
                // signed.
                cancelDialog = new OrderUploadAttachDialog(mContext, R.layout.add_order_arrach_dialog);
                cancelDialog.show();
                cancelDialog.setOnDialogListener(new OrderUploadAttachDialog.DialogListener() {
                    @Override

                    public void choosePic() {
                        String[] permis = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        if (EasyPermissions.hasPermissions(mContext, permis)) {
                            // With 11 or more attachments only the remainder up to 20 may be
                            // picked, e.g. 15 present allows 5; below 11 the fixed limit of 9
                            // already keeps the total within 20, e.g. 10 present allows 9 for 19.
                            if(mFileList.size() >= 11){
                                imagePicker(20 - mFileList.size(),100);
                            }else {
                                imagePicker(9,100);
                            }

                        } else {
                            // Without storage permission a custom explanation dialog appears
                            // first, and only its confirm button leads on to a system request.
                            showDialogtext(mContext.getResources().getDrawable(R.mipmap.img_location), false,false,"文件访问权限","超越仓需要您的授权，访问文件存储权限", "不允许", "允许", new BaseFragment.OnDialogClick() {
                                @Override
                                public void onConfirmClick() {
                                    // The flag is written in onRequestPermissionsResult after any
                                    // result, so false means the user has not yet been asked.
                                    boolean isOpen = SharePreUtil.getBoolean("cydalio_pre",mContext,"user_request_read_write_permission");
                                    // A true rationale means an earlier request was denied but may
                                    // be asked again, so it is repeated with an explanation
                                    // overlay; code 100 sends a grant back to the image picker in
                                    // onPermissionsGranted.
                                    if(ActivityCompat.shouldShowRequestPermissionRationale(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)){
                                        showPermissionDialog(mContext.getResources().getDrawable(R.mipmap.img_permission_file), true,"文件访问权限使用说明","超越仓需要您的授权，访问文件存储权限");
                                        EasyPermissions.requestPermissions(mContext, "应用需要获相册授权", 100, permis);
                                    }else{
                                        // Not asked yet, so request directly; asked before with no
                                        // rationale means the system prompt will not appear again,
                                        // so the user is pointed to app settings instead.
                                        if(!isOpen) {
                                            EasyPermissions.requestPermissions(mContext, "", 100, permis);
                                            showPermissionDialog(mContext.getResources().getDrawable(R.mipmap.img_location_mine), true,"文件访问权限使用说明","超越仓需要您的授权，访问文件存储权限");
                                        }else{
                                            showPermissionDeniedDialog();
                                        }
                                    }
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                        }

                    }

                    @Override
                    public void chooseFile() {
                        // From Android 11 the file path relies on all-files access rather than the
                        // runtime storage permissions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // Android 11及以上版本，请求MANAGE_EXTERNAL_STORAGE权限
                            if (Environment.isExternalStorageManager()) {
                                selectFile();
                            } else {
                                // Only the system settings screen is opened here; after granting,
                                // the user has to choose the file option again, because nothing
                                // waits for the return.
                                try {
                                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                    intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                                    mContext.startActivity(intent);
                                } catch (Exception e) {
                                    // If the per-app screen cannot be started, the general
                                    // all-files access screen is opened without a package.
                                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                    mContext.startActivity(intent);

                                }
                            }
                        } else {
                            String[] permis = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            List<CustomFileType> customFileTypes = new ArrayList<>();
                            customFileTypes.add(new CustomFileType());
                            if (EasyPermissions.hasPermissions(mContext, permis)) {
                                selectFile();

                            } else {
                                showDialogtext(mContext.getResources().getDrawable(R.mipmap.img_location), false,false,"文件访问权限","超越仓需要您的授权，访问文件存储权限", "不允许", "允许", new BaseFragment.OnDialogClick() {
                                    @Override
                                    public void onConfirmClick() {
                                        boolean isOpen = SharePreUtil.getBoolean("cydalio_pre",mContext,"user_request_read_write_permission");
                                        if(ActivityCompat.shouldShowRequestPermissionRationale(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)){
                                            showPermissionDialog(mContext.getResources().getDrawable(R.mipmap.img_permission_file), true,"文件访问权限使用说明","超越仓需要您的授权，访问文件存储权限");
                                            // Same decision as in the image flow, but code 200
                                            // makes onPermissionsGranted open the file selector.
                                            EasyPermissions.requestPermissions(mContext, "应用需要获相册授权", 200, permis);
                                        }else{
                                            if(!isOpen) {
                                                EasyPermissions.requestPermissions(mContext, "", 200, permis);
                                                showPermissionDialog(mContext.getResources().getDrawable(R.mipmap.img_location_mine), true,"文件访问权限使用说明","超越仓需要您的授权，访问文件存储权限");
                                            }else{
                                                showPermissionDeniedDialog();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancelClick() {

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void callBackDatas(String title, String desc) {

                    }
                });
                break;
            case R.id.tv_down_template:
                //先判断是否已经开启权限，再去提醒开启
                String[] writePermission = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // The template is offered only while both storage permissions are held; otherwise
                // code 1004 is requested and onRequestPermissionsResult shows the download dialog
                // afterwards.
                if(EasyPermissions.hasPermissions(mContext, writePermission)){
                    showDownloadDialog("将下载模板书至手机中");
                }else{
                    showDialogtext(mContext.getResources().getDrawable(R.mipmap.img_permission_file), false, false, "存储文件访问权限", "超越仓需要您的授权，下载文件至手机中", "不允许", "允许", new BaseFragment.OnDialogClick() {
                        @Override
                        public void onConfirmClick() {
                            EasyPermissions.requestPermissions(mContext, "应用需要获读写权限", 1004, writePermission);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                }
                break;
        }
    }

    private void showDownloadDialog(String content){
        GlobalConfirmDialog downloadDialog = new GlobalConfirmDialog( mContext, "提示",content,
                "", "下载", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void confirmCallback() {
                // Downloads a fixed path under AppConfig.TEMPLATE_URL; completion comes back
                // through downLoadSuccess or showError.
                mPresenter.downloadFile(AppConfig.TEMPLATE_URL + "/inventory/template.xls",mContext);
            }

            @Override
            public void cancelCallback() {

            }
        }, true);
        downloadDialog.show();
    }

    /**
     * 提示用户到权限设置中手动开启
     */
    private void showPermissionDeniedDialog(){
        // Used when the system will no longer show the permission prompt; the positive button
        // hides the explanation overlay and opens this app's details page in system settings.
        new AlertDialog.Builder(mContext).setTitle("权限申请说明")
                .setMessage("当前您已经拒绝了超越仓文件读写权限，请在设置中手动开启。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    hidePermissionDialog();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 1);
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        hidePermissionDialog();
                    }
                }).show();
    }

    /**
     * Resetting the cursor here matters because the file branch of onActivityResult starts
     * uploading without resetting it.
     */
    private void selectFile(){
        mImgPickIndex = 0;
        int count = 9;
        // Same limit rule as the image picker: 9 files, or 20 minus the current count once 11 or
        // more are present, e.g. 12 present allows 8.
        if(mFileList.size() >= 11){
            count = 20 - mFileList.size();
        }
        // The chosen paths come back through onActivityResult under FILE_LIST_REQUEST_CODE.
        new FileSelectorSettings().setRootPath(FileSelectorSettings.getSystemRootPath()).setMaxFileSelect(count)
                .setTitle("长按选择文件")
                .setFileTypesToSelect(FileInfo.FileType.File,
                        FileInfo.FileType.Image)
                .show(this);
    }
    // 压缩并上传图片
    private void compressAndUpload(List<Image> mPickImgs) {
        // Handles only the item at the cursor, and userUploadOssSuccess starts the next one; at
        // cursor equal to size the batch is over, e.g. with 3 images the call at cursor 3 only
        // resets it to 0.
        if (mImgPickIndex < mPickImgs.size()) {
            File file = new File(mPickImgs.get(mImgPickIndex).getPath());
            getCompressFile(file);
        } else if (mImgPickIndex == mPickImgs.size()) {
            mImgPickIndex = 0;
        }
    }
    /**
     * Document counterpart of compressAndUpload: paths are uploaded uncompressed, and code 200
     * marks them as the document sequence for userUploadOssSuccess.
     */
    private void uploadSelectFiles(List<String> mPickImgs) {
        if (mImgPickIndex < mPickImgs.size()) {
            File file = new File(mPickImgs.get(mImgPickIndex));
            mPresenter.getUploadFileSign(file,200);
        } else if (mImgPickIndex == mPickImgs.size()) {
            mImgPickIndex = 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first image is started and then the loading dialog shown; it is hidden by the last
        // upload of the batch or by a failure along the way.
        if (resultCode == RESULT_OK && requestCode == PICK_IMAGE_REQUEST) {
            List<Image> images = ImagePicker.getImages(data);
            if (images != null) {
                if (images.size() != 0) {
                    mPickImgs = images;
                    mImgPickIndex = 0;
                    compressAndUpload(images);
                    showLoadingDialog();
                }
            }
        }
        // Only a selector return that carries selections is handled; cancelling the selector
        // changes nothing.
        if(requestCode == FileSelectorSettings.FILE_LIST_REQUEST_CODE && resultCode == FileSelectorSettings.BACK_WITH_SELECTIONS){
            Bundle bundle = data.getExtras();
            ArrayList<String> files = bundle.getStringArrayList(FileSelectorSettings.FILE_PATH_LIST_REQUEST);
            mSelectFiles = files;  //图片文件和文档文件的集合
            if(mSelectFiles != null && mSelectFiles.size() != 0){
                boolean isAllCorrect=true;
                // Every path must carry one of eight extensions, compared exactly as FileUtil
                // returns them; one mismatch rejects the whole selection and nothing is uploaded.
                for(String file : mSelectFiles){
                   String suffixName = FileUtil.getFileExtensionName(file);
                   if(!suffixName.equals("jpg") && !suffixName.equals("jpeg") && !suffixName.equals("png") &&
                           !suffixName.equals("doc") && !suffixName.equals("docx")
                    && !suffixName.equals("pdf") && !suffixName.equals("xls") && !suffixName.equals("xlsx")){
                       isAllCorrect = false;
                   }
                }
               if(!isAllCorrect){
                   ToastUtil.showShort(mContext,"所选文件中有不支持的格式");
               }else{
                   // The same list object is kept in mSelectFiles, which the chained calls in
                   // userUploadOssSuccess read for the following items.
                   uploadSelectFiles(files);
                   showLoadingDialog();
               }
            }
        }
    }

    /**
     *
     * @param file  要压缩的文件
     */
    private void getCompressFile(File file) {
        // Compression reports back through the callback, and each outcome except a null file
        // either hides the loading dialog or moves on to signing.
        LubanCompressUtil.getInstance().getCompressFile(mContext, file, new LubanCompressUtil.CompressCallback() {
            @Override
            public void success(File createFile) {
                if (createFile != null) {
                    if (createFile.exists()) {
                        // Integer division by 1 MiB truncates, so a 5.9 MiB result gives 5 and is
                        // uploaded while 6.0 MiB gives 6 and is rejected.
                        long length = createFile.length()/(1024 * 1024);
                        String filename = createFile.getName();
                        // A rejected image ends the chain at that index: later images of the batch
                        // are not processed.
                        if(length > 5){
                            hideDialogLoading();
                            ToastUtil.showShort(mContext,"文件大小超出5M");
                        }else if(!filename.toLowerCase().endsWith(".png")
                                && !filename.toLowerCase().endsWith(".jpg") && !filename.toLowerCase().endsWith(".jpeg")){
                            ToastUtil.showShort(mContext,"文件格式不正确");
                            hideDialogLoading();
                        } else{
                            // Code 100 marks this upload as part of the image sequence.
                            mPresenter.getUploadFileSign(createFile,100);
                        }
                    } else {
                        ToastUtil.showShort(mContext,"文件不存在");
                        hideDialogLoading();
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(mContext,"图片压缩失败");
                hideDialogLoading();
            }
        });
    }

    @Override
    public void getFileSignSuccess(UserUploadFileEntity bean) {
        // Each signed entity replaces the previous one; the add-attachment dialog is dismissed
        // here rather than when the user picks an option.
        mSignEntity = bean;
        if(cancelDialog != null){
            cancelDialog.dismiss();
        }
    }

    @Override
    public void userUploadOssSuccess(UserUploadFileEntity result, int requestCode) {
        // The cursor advances before the next step is scheduled, so the posted call sees the next
        // index.
        mImgPickIndex++;
        mFileList.add(result);
        if(requestCode == 100){
            // The next item starts 10 ms later on the handler, after this callback returns, so the
            // check below runs first: after the third of three images the cursor is 3, loading is
            // hidden and the list rebuilt, then the posted call finds 3 equal to size and resets
            // the cursor.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    compressAndUpload(mPickImgs);
                }
            },10);
            if(mImgPickIndex == mPickImgs.size()){
                hideDialogLoading();
                if(result != null){
                    // A fresh adapter over the whole mFileList replaces the old one, so the
                    // child-click listener has to be attached again.
                    mAdapter = new UploadFileAdapter(mContext,R.layout.attach_manage_list_item,mFileList);
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewBinding.ryFileList.setAdapter(mAdapter);
                            viewBinding.ryFileList.setVisibility(View.VISIBLE);
                            setOnAdapterItemClick();

                        }
                    });
                }
            }
        }else{
            // Any code other than 100 continues the document sequence with the same
            // schedule-then-check order.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    uploadSelectFiles(mSelectFiles);
                }
            },10);

            // Completion is measured against mSelectFiles, the list the document chain walks.
            if(mImgPickIndex == mSelectFiles.size()){
                hideDialogLoading();
                if(result != null){
                    mAdapter = new UploadFileAdapter(mContext,R.layout.attach_manage_list_item,mFileList);
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewBinding.ryFileList.setAdapter(mAdapter);
                            viewBinding.ryFileList.setVisibility(View.VISIBLE);
                            setOnAdapterItemClick();

                        }
                    });
                }
            }
        }
    }

    @Override
    public void uploadFileSuccess() {

    }

    @Override
    public void downLoadSuccess() {
        // Wrapped so the toast is shown on the main thread whichever thread reports completion.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showLong(mContext,"成功下载至Download文件目录中");
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Errors hide the loading dialog on the main thread and show the message.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideDialogLoading();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Delete removes the row through the adapter, which was built on mFileList; tapping the name
     * previews the file from the suffix of its stored name and its uploaded URL.
     */
    private void setOnAdapterItemClick(){
        if(mAdapter != null){
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()){
                        case R.id.img_delete:
                            mAdapter.remove(position);
                            break;
                        case R.id.tv_file_name:
                            String suffix = FileUtil.getFileSuffix(mFileList.get(position).getFileName());
                            String fileUrl = mFileList.get(position).getFileUrl();
                            previewFiles(suffix,fileUrl);
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back key is consumed, so the activity closes only through the confirm button of
     * confirmUpload.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmUpload();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty so that back navigation reaching this method does not finish the activity.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * The cancel button keeps the user here to add more; the confirm button returns the whole
     * list, including items passed in, under file_list_count with RESULT_OK.
     */
    private void confirmUpload() {
        GlobalConfirmDialog confirmDialog = new GlobalConfirmDialog(mContext, "提示",
                "确认附件添加完毕", "继续添加", "完成", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void confirmCallback() {

                if (mFileList != null) {
                    //完成添加附件，返回订单页面
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("file_list_count", (Serializable) mFileList);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
            @Override
            public void cancelCallback() {

            }
        });
        confirmDialog.show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        hidePermissionDialog();
        if (requestCode == 100) {
            if(mFileList.size() >= 11){
                imagePicker(20 - mFileList.size(),100);
            }else {
                imagePicker(9,100);
            }

        } else if(requestCode == 200) {
            selectFile();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial only hides the overlay; the next attempt goes through the rationale and
        // settings decision again.
        hidePermissionDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Records that the user has been asked at least once, which sends later denials without
        // rationale to the settings dialog.
        SharePreUtil.putBoolean("cydalio_pre",mContext,"user_request_read_write_permission",true);
        // For the template code the download dialog is shown after any result, granted or not.
        if(requestCode == 1004){
            showDownloadDialog("将下载模板书至手机中");
        }
    }
}
