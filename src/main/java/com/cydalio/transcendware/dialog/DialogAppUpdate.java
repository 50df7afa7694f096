/*
 * Shows a version-update prompt in a full-width dialog and starts downloading the new APK when the
 * user confirms. The constructor builds the dialog, wires both buttons to one click handler and
 * fills the description as HTML. Confirming goes through a storage permission check on API 23 and
 * above, then `startUpdateApp`. That method either keeps the dialog open with a progress bar
 * (forced update) or dismisses it and downloads in the background. Permission requests and the
 * download-finished event are handed to the caller through `DialogListener`, which must be set
 * with `setOnDialogListener` before the user clicks.
 */
package com.cydalio.transcendware.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.chiclaim.android.downloader.DownloadRequest;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.main.entity.CheckVersionEntity;
import com.cydalio.transcendware.utils.DownLoadApk;
import com.cydalio.transcendware.utils.FileNameHelper;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.io.File;

/**
 * @function App更新弹窗
 */
public class DialogAppUpdate {

    // 弹窗
    private Dialog mDialog;
    /**
     * Kept as an `Activity` rather than a plain `Context`, because the code needs
     * `getWindowManager` for the width and `runOnUiThread` for progress text.
     */
    private Activity mContext;
    private long downloadId;
    private DownloadRequest request;

    public View layoutView;

    private DialogListener mListener;

    // 下载
    private DownloadManager downloadManager;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private final String CHANNEL_ID = "download_channel";
    // 弹窗组件
    private TextView tvTitle, tvContent, tvConfirm, tvCancel;
    private ProgressBar progressBar;
    private RelativeLayout rlUpdateContent;


    private Animation animUp, animDown;

    private String startTime = "", endTime = "";

    private CheckVersionEntity mVersionBean;
    private String mDwonLoadUrl = "";
    /**
     * Decides three things: whether the cancel button is shown, whether the dialog stays open
     * during download, and what the download helper is told.
     */
    private boolean mIsForceUpdate;

    private ImageView imgClose, imgClear;

    /**
     * @param context         上下文
     * @param viewId          弹窗布局
     * @param isForceUpdate   是否强制更新
     * @param checkVersionDTO 版本信息
     */
    public DialogAppUpdate(Activity context, int viewId, boolean isForceUpdate, CheckVersionEntity checkVersionDTO) {
        this.mContext = context;
        this.mIsForceUpdate = isForceUpdate;
        mVersionBean = checkVersionDTO;
        mDwonLoadUrl = mVersionBean.getAppUrl();
        // The dialog itself is created and filled here, but it only appears once `show` is called.
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);//创建dialog,并设置它的格式
        layoutView = LayoutInflater.from(context).inflate(viewId, null);
        //设置dialog的部局页面
        mDialog.setContentView(layoutView);

        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);

        // The entry animation is started on the content view before the dialog is shown; any
        // exception is printed and swallowed, so a failed animation never stops the dialog from
        // being built.
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window window = mDialog.getWindow();    // 获取Window对象

        // 拦截返回键按下事件
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back-key down event keeps `Dialog` from starting to track the key,
                // so its back handling never runs and back cannot dismiss the prompt; all other
                // keys fall through.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
            }
        });

        // Together with the key listener, this leaves the buttons as the only way to close the
        // dialog.
        mDialog.setCanceledOnTouchOutside(false);
        if (window != null) {
            // 设置窗口位置
            window.setGravity(Gravity.CENTER_VERTICAL);
            // 设置dialog宽度
            WindowManager.LayoutParams params = window.getAttributes();
            // Sets the width to the full display width in pixels, e.g. 1080 on a 1080-pixel-wide
            // screen, regardless of the style's default width.
            params.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(params);
        }

        tvTitle = layoutView.findViewById(R.id.tv_title);
        tvContent = layoutView.findViewById(R.id.tv_update_content);
        tvConfirm = layoutView.findViewById(R.id.tv_update);
        tvCancel = layoutView.findViewById(R.id.tv_cencel);
        progressBar = layoutView.findViewById(R.id.progress_bar);
        rlUpdateContent = layoutView.findViewById(R.id.rel_file_content);

        // Both buttons share the single `onclick` handler, which tells them apart by view id.
        tvConfirm.setOnClickListener(onclick);
        tvCancel.setOnClickListener(onclick);

        // On a forced update there is no cancel button, so the user's only option is to update.
        if (isForceUpdate) {
            tvCancel.setVisibility(View.GONE);
        }

        // 下载
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // 版本信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the flag-taking overload is used; `FROM_HTML_MODE_LEGACY` keeps the
            // older parsing that the single-argument call on earlier versions gives.
            tvContent.setText(Html.fromHtml(checkVersionDTO.getVersionDescription(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvContent.setText(Html.fromHtml(checkVersionDTO.getVersionDescription()));
        }
        // An extra of 0 and a multiplier of 0.8 set each line to 80% of its normal height,
        // tightening the description text.
        tvContent.setLineSpacing(0f, 0.8f);
    }

    /**
     * Routes confirm clicks to the permission check and download, and cancel clicks to closing the
     * dialog.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_update:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Without write permission on API 23 and above, the permission name is
                        // passed to the listener and nothing is downloaded. The user must tap
                        // update again, or the caller must call `startUpdateApp`, once access is
                        // granted.
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            if (mListener != null) {
                                mListener.callBackGetPermisson(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                            // Returning here is what keeps the download from starting without the
                            // permission; with no listener set, the click does nothing.
                            return;
                        }
                    }
                    startUpdateApp();
                    break;
                case R.id.tv_cencel:
                    dismiss();
                    // Recorded after dismissing, so other code reading `AppConfig` can tell the
                    // user has already answered this prompt.
                    AppConfig.USER_CONFIRM_UPDATE_APP = true;
                    break;
            }
        }
    };

    /**
     * @method 设置弹窗监听
     */
    public void setOnDialogListener(DialogListener listener) {
        this.mListener = listener;
    }

    /**
     * @method 开始更新软件
     */
    public void startUpdateApp() {
        // On a forced update the dialog stays up, its text area is replaced by a progress bar
        // scaled 0 to 100, and the title doubles as the percentage display.
        if (mIsForceUpdate) {
            progressBar.setVisibility(View.VISIBLE);
            rlUpdateContent.setVisibility(View.GONE);
            progressBar.setMax(100);

            // The target file is the URL's file name placed directly in the external storage root;
            // its absolute path is handed to the downloader alongside the name.
            String apkName = FileNameHelper.getFileNameFromUrl(mDwonLoadUrl);

            File sdCardDir = Environment.getExternalStorageDirectory();
            File file = new File(sdCardDir, apkName);
            String apkFilePath = file.getAbsolutePath();

            // The force flag is passed on so the downloader can behave differently for forced and
            // optional updates.
            DownLoadApk downLoadApk = new DownLoadApk(mContext, mIsForceUpdate);
            downLoadApk.startDownload(mDwonLoadUrl, apkName, apkFilePath);
            downLoadApk.setDownLoadCallback(new DownLoadApk.DownLoadCallback() {
                @Override
                public void updateProgress(long progress, long totalSize) {
                    // Multiplying before dividing keeps the percentage exact in long arithmetic,
                    // e.g. 5,242,880 of 20,971,520 bytes gives 524,288,000 / 20,971,520 = 25.
                    // `totalSize` must be above zero, since long division by zero throws
                    // `ArithmeticException`.
                    int process = (int) (((progress * 100) / totalSize));
                    progressBar.setProgress(process);
                    // The title change is posted to the UI thread because the callback may arrive
                    // on another thread.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvTitle.setText("正在下载 " + process + "%");
                        }
                    });
                }

                @Override
                public void downLoadFinish() {
                    // The finish event is only forwarded; installing the file is left to whoever
                    // set the listener.
                    if (mListener != null)
                        mListener.downLoadFinish();     // 下载
                }
            });
        } else {
            // On an optional update the user is told to watch the notification bar, and the dialog
            // closes before the download starts.
            ToastUtil.showShort(mContext, "可在任务栏查看下载进度");
            dismiss();

            String apkName = FileNameHelper.getFileNameFromUrl(mDwonLoadUrl);

            File sdCardDir = Environment.getExternalStorageDirectory();
            File file = new File(sdCardDir, apkName);
            String apkFilePath = file.getAbsolutePath();

            DownLoadApk downLoadApk = new DownLoadApk(mContext, mIsForceUpdate);
            downLoadApk.startDownload(mDwonLoadUrl, apkName, apkFilePath);
            downLoadApk.setDownLoadCallback(new DownLoadApk.DownLoadCallback() {
                @Override
                public void updateProgress(long progress, long totalSize) {
                    int process = (int) (((progress * 100) / totalSize));
                    progressBar.setProgress(process);
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvTitle.setText("正在下载 " + process + "%");
                        }
                    });
                }

                @Override
                public void downLoadFinish() {
                    if (mListener != null)
                        mListener.downLoadFinish();     // 下载
                }
            });
        }
    }

    /**
     * @description App更新接口
     */
    public interface DialogListener {
        /**
         * Called once the downloader reports the file is complete.
         */
        void downLoadFinish();

        /**
         * Receives the permission name the update needs, so the host `Activity` can request it.
         */
        void callBackGetPermisson(String permisson);
    }

    /**
     * @method 显示弹窗
     */
    public void show() {
        // `mDialog` is always assigned in the constructor, so the null check only guards against
        // later changes to that field.
        if (mDialog != null) mDialog.show();
    }

    /**
     * @method 隐藏弹窗
     */
    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }
}
