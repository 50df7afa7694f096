/*
 * Base activity for the app's screens, which use a ViewBinding and an optional presenter. onCreate
 * inflates the binding by reflection on the subclass's first generic argument, sets it as content,
 * then creates and attaches the presenter. It then runs initWidget (activity registry, network
 * receiver, ButterKnife) and initData (loading dialog, input filter), in that order. The dialog
 * helpers all store their window in the one shared `dialog` field, and the other helpers cover
 * navigation, permission prompts and file preview routing. onDestroy undoes the setup: it tears
 * down the presenter, unregisters the receiver and EventBus, and dismisses every dialog.
 */
package com.cydalio.transcendware.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.esafirm.imagepicker.features.ImagePicker;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.MyApplication;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.custom.view.PhotoViewActivity;
import com.cydalio.transcendware.dialog.LoadingDialog;
import com.cydalio.transcendware.guide.CheckCodeActivity;
import com.cydalio.transcendware.receiver.NetworkChangeReceiver;
import com.cydalio.transcendware.utils.FileNameHelper;
import com.cydalio.transcendware.utils.OfficePreviewUtil;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.manager.ActivityManager;
import com.cydalio.transcendware.utils.permissions.PermissionUtils;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.text.TextUtil;
import com.cydalio.transcendware.webview.FileWebActivity;
import com.cydalio.transcendware.webview.PDFWebActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The runtime class must extend BaseActivity directly with concrete type arguments, because
 * onCreate reads T from getGenericSuperclass(). If it can't, the cast or lookup throws, the
 * exception is caught, and viewBinding stays null.
 */
public abstract class BaseActivity<T extends ViewBinding, P extends IPresenter> extends RxAppCompatActivity implements IView {
    /**
     * Set from createPresenter() in onCreate and nulled in onDestroy, so code running after
     * onDestroy sees null.
     */
    protected P mPresenter; // 给Activity提供P层的实例化对象
    protected T viewBinding;
    /**
     * Created lazily by showLoadingDialog and nulled by hideDialogLoading. It is a different
     * dialog from loadingDialog, which showLoading and hideLoading drive.
     */
    protected LoadingDialog mLoadingDialog;
    /**
     * Created once in initWidget and unregistered in onDestroy, so the register and unregister
     * calls always act on the same instance.
     */
    private NetworkChangeReceiver receiver;
    /**
     * Shared by every show*Dialog method, and each new dialog replaces the reference. Button
     * handlers read this field when clicked, so they dismiss whatever dialog was shown last.
     */
    public Dialog dialog = null;
    /**
     * Assigned to this at the start of onCreate. The null checks in the loading-dialog helpers
     * depend on it being set before they run.
     */
    protected BaseActivity mContext;
    /**
     * Static and overwritten in initWidget by every activity created, so it refers to the most
     * recently created instance.
     */
    public static IView iView;
    /**
     * Built by createLoadingDialog during initData. showLoading and hideLoading assume it is
     * already non-null.
     */
    protected Dialog loadingDialog;
    /**
     * The message view inside loadingDialog, kept so its text can be changed after creation.
     */
    public TextView tipTextView;
    /**
     * Built in initData so it only accepts inserted text made of ASCII letters and digits;
     * subclasses attach it to their EditTexts.
     */
    public InputFilter mInputFilter;
    /**
     * Request codes a subclass can pass to imagePicker or goToForResult and then match in
     * onActivityResult.
     */
    public static final int PICK_IMAGE_REQUEST_100 = 100;
    public static final int PICK_IMAGE_REQUEST_200 = 200;
    public static final int PICK_IMAGE_REQUEST_300 = 300;
    public static final int PICK_IMAGE_REQUEST_400 = 400;

    /**
     * @param savedInstanceState
     * 重写 onCreate()方法，主要做的就是绑定视图、绑定Presenter、初始化数据和控件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super runs first so the AppCompat window exists before setContentView is called below.
        super.onCreate(savedInstanceState);
        try {
            // Registered inside the try block, so a failure here skips binding and presenter
            // setup. onDestroy unregisters it.
            EventBus.getDefault().register(this);
            mContext = this;
                // 通过反射调用泛型 ViewBinding 的 inflate 方法
                ParameterizedType parameterizedType = ((ParameterizedType) getClass().getGenericSuperclass());
                Class<T> clazz = (Class<T>) parameterizedType.getActualTypeArguments()[0];
                // Generated binding classes expose a static inflate(LayoutInflater), so invoke
                // receives null as its target.
                Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
                @SuppressWarnings("unchecked")
                T invoke = (T) method.invoke(null, getLayoutInflater());
                viewBinding = invoke;
                // The content view is set before initWindows so that window tweaks in subclasses
                // apply to a window that already has content.
                setContentView(viewBinding.getRoot());
                initWindows();
                // getLayoutResId does not choose the layout, which comes from the binding. It only
                // decides whether the window resizes for the soft keyboard: any non-zero value
                // enables ADJUST_RESIZE.
                if (getLayoutResId(savedInstanceState) != 0) {
                    //软键盘弹出时调整布局大小
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                // createPresenter may return null for screens without a presenter, and attachView
                // runs only when it does not.
                mPresenter = createPresenter();
                if(mPresenter != null)
                    mPresenter.attachView(this);
        } catch (Exception e) {
            // Any failure in reflection, inflation or presenter setup is only logged, so
            // initWidget and initData still run afterwards.
            e.printStackTrace();
        }

        // initWidget runs before initData. A subclass that overrides either one must call super to
        // keep the receiver, ButterKnife binding and loading dialog.
        initWidget();
        initData(savedInstanceState);
    }

    /**
     * @param savedInstanceState
     * @return id of layout resource，非0时设置软键盘模式
     */
    public abstract int getLayoutResId(Bundle savedInstanceState);

    /**
     * 窗口设置，子类按需重写
     */
    protected void initWindows() {
    }

    /**
     * 动态获取权限的请求码
     */
    private static final int REQUEST_PERMISSION = 500; //权限请求码

    /**
     * On Create AfterViews
     */
    protected void initWidget() {

        //添加到activity管理
        ActivityManager.addActivity(this, getClass().getName());
        // Each newly created activity takes over the static reference.
        iView = this;

        // The receiver is reused if it already exists, so the field keeps pointing at the object
        // that was registered.
        if (receiver == null) {
            receiver = new NetworkChangeReceiver();
        }
        // Listens only for connectivity broadcasts. The receiver is registered for this activity's
        // lifetime and released in onDestroy.
        IntentFilter filter = new IntentFilter();
        //监听网络变化
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        //动态注册广播
        registerReceiver(receiver, filter);

        // Bound after setContentView in onCreate, so annotated views resolve against the binding's
        // root.
        ButterKnife.bind(this);
    }

    /**
     * 加载数据 On Create AfterViews
     *
     * @param savedInstanceState
     */
    //设置加载框
    public void initData(Bundle savedInstanceState) {
        // Builds loadingDialog with the default text. Without this call, showLoading and
        // hideLoading would hit a null dialog.
        createLoadingDialog(this, "加载中...");
        // An InputFilter returns null to accept the change as typed and "" to drop it. The whole
        // inserted chunk is tested at once: pasting "ab12" is kept, "ab-1" is dropped entirely.
        mInputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // matches() requires the entire inserted text to fit, and * allows an empty match.
                // Deletions pass an empty charSequence, which matches, so deleting is never
                // blocked.
                String str = "[a-zA-Z0-9]*";
                String result = null;
                if (charSequence != null) {
                    if (!charSequence.toString().matches(str)) {
                        result = "";
                    }
                }
                return result;
            }
        };
    }

    /**
     * 加载P层，用于在子类中返回匿名内部类以实例化对象
     * @return P实例化对象
     */
    public abstract P createPresenter();

    /**
     * 释放资源
     * 设置释放资源，用于处理内存泄露
     */
    @Override
    protected void onDestroy() {
        // The presenter gets onDestroy before the field is cleared, so it can release its view
        // reference first.
        if (mPresenter != null) mPresenter.onDestroy();
        this.mPresenter = null;
        // Pairs with registerReceiver in initWidget, on the receiver instance created there.
        unregisterReceiver(receiver);
        // The binding-driven loading dialog, loadingDialog and the shared dialog are each
        // dismissed, so no dialog window outlives the activity.
        hideDialogLoading();
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        hidePermissionDialog();
        // Unregistered before super.onDestroy, so no further events reach this instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the static resets and startActivity below run on the UI
     * thread. Every live instance is registered, so each one receives the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(EventMessage message) {
        // "user_login_lost" resets the static user state to logged-out defaults. "code_login_lost"
        // sends the user to CheckCodeActivity. Any other msg is ignored.
        if (message.msg.equals("user_login_lost")) {
            //登录失效，重置用户信息
            AppConfig.USER_LOGIN = false;
            AppConfig.USER_VIP = false;
            AppConfig.USER_DISCOUNT = 1;
            AppConfig.MEMBER_ID = 0;
            AppConfig.AUTH_SUCCESS_COMPANY_CODE = "";
            AppConfig.AUTH_SUCCESS_COMPANY_NAME = "";
            AppConfig.USER_ENTERPRISE_AUTH_CODE = -1.00;
            // Only the login flag is written to preferences. The VIP, discount, member and company
            // fields are reset in memory only.
            SharePreUtil.putBoolean("cydalio_pre",mContext,"user_login",AppConfig.USER_LOGIN);
        } else if (message.msg.equals("code_login_lost")) {
            // Several registered activities receive the same event, and MyApplication.canJump()
            // gates the jump so that CheckCodeActivity is not started once per activity.
            if (MyApplication.canJump()) {
                //避免 跳转多次 登录界面
                Intent intent = new Intent(this, CheckCodeActivity.class);
                //在新的任务栈启动activity并清空原任务栈
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // NEW_TASK with CLEAR_TASK discards the whole existing back stack, leaving
                // CheckCodeActivity as the only screen.
                startActivity(intent);
            }
        }
    }

    public void hideDialogLoading() {
        // Reads the field into a local and nulls the field before dismissing, so the next
        // showLoadingDialog call builds a fresh LoadingDialog. Errors from dismiss are only
        // logged.
        LoadingDialog mLoadingDialog = this.mLoadingDialog;
        if (mLoadingDialog != null) {
            try {
                if (mContext != null) {
                    this.mLoadingDialog = null;
                    mLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No-op default of the IView callback; subclasses override it.
     */
    @Override
    public void onNetChange(int netMobile) {
    }

    /**
     * IView接口实现
     */
    @Override
    public void showLoading() {
        // Shows the dialog built in initData and requires initData to have run.
        loadingDialog.show();
    }

    @Override
    public void handleError(Exception e) {
        // Logs the error, hides loadingDialog, then shows the exception's message as a short
        // toast.
        e.printStackTrace();
        hideLoading();
        showMessage(e.getMessage());
    }

    @Override
    public void hideLoading() {
        // Dismisses the same loadingDialog instance that showLoading shows.
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // Shown as a short toast through ToastUtil, with this activity as its context.
        ToastUtil.showShort(this, message);
    }

    /**
     * @param context
     * @param msg
     * 创建加载框
     */

    protected void createLoadingDialog(Context context, String msg) {
        // Inflates dialog_loading, takes the dialog_loading_view layout from it as the dialog
        // content, and puts msg in the tip text.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //得到加载view
        View v = layoutInflater.inflate(R.layout.dialog_loading, null);
        //加载布局
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);
        //提示文字
        tipTextView = v.findViewById(R.id.tipTextView);
        //设置提示语
        tipTextView.setText(msg);
        //加载动画
        ImageView spaceshipImage = v.findViewById(R.id.img_loading);
        //加载dialog
        loadingDialog = new Dialog(context, R.style.MyDialogStyle);// 创建自定义样式dialog
        loadingDialog.setCanceledOnTouchOutside(false);
        // 点击外部不可取消

        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        // The window spans the full width, wraps its height, sits in the centre and animates with
        // PopWindowAnimStyle. These settings are skipped if there is no window.
        Window window = loadingDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.PopWindowAnimStyle);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void showLoadingDialog() {
        // The first call creates the dialog. Pressing back cancels it, and the listener then
        // finishes the activity, so backing out of the loading state closes the screen. Later
        // calls reuse the instance, dismissing it before showing it again so it isn't shown twice.
        if (mLoadingDialog == null && mContext != null) {
            //初始化
            mLoadingDialog = new LoadingDialog(mContext);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setCancelable(true);
            //监听返回键处理
            mLoadingDialog.setOnCancelListener(
                    dialog -> {
                        //按返回监听
                        finish();
                    });
        } else {
            mLoadingDialog.dismiss();
        }
        if (mLoadingDialog != null && mContext != null) {
            try {
                // Failures in show() are only logged.
                mLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every ACTION_DOWN, before the children receive it, the touch point and focused view
        // go to TextUtil.hideKeyboard. Returning super keeps normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //输入框的隐藏
            TextUtil.hideKeyboard(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 跳转Activity
     * @param cxt
     * @param cls
     * @param bundle
     */
    protected void goTo(Context cxt, Class<? extends BaseActivity> cls, Bundle bundle) {
        // Starts through cxt, not this, so any context works. A null bundle adds no extras. The
        // three goTo variants differ only in the class bound on cls.
        Intent intent = new Intent();
        intent.setClass(cxt, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }


        cxt.startActivity(intent);
    }

    /**
     * 跳转非BaseActivity的Activity
     * @param cxt
     * @param cls
     * @param bundle
     */
    protected void goToWihoutNoBase(Context cxt, Class<? extends Activity> cls, Bundle bundle) {
        // For target activities outside the BaseActivity hierarchy; previewFiles uses it for
        // PhotoViewActivity.
        Intent intent = new Intent();
        intent.setClass(cxt, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        cxt.startActivity(intent);
    }

    /**
     * 跳转无Presenter的Activity
     * @param cxt
     * @param cls
     * @param bundle
     */
    protected void goToWihoutNoPresent(Context cxt, Class<? extends BaseActivityNoP> cls, Bundle bundle) {
        // For BaseActivityNoP subclasses; previewFiles uses it for the web viewers.
        Intent intent = new Intent();
        intent.setClass(cxt, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        cxt.startActivity(intent);
    }

    /**
     * @param cxt
     * @param cls
     * @param code
     * @param bundle
     * 获取返回选择的返回结果
     */

    //获取选择的返回内容
    protected void goToForResult(Context cxt, Class<? extends BaseActivity> cls, int code, Bundle bundle) {
        // Unlike goTo, this calls this.startActivityForResult whatever cxt is. The result
        // therefore returns to this activity's onActivityResult with code.
        Intent intent = new Intent();
        intent.setClass(cxt, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, code);
    }

    /**
     * 下一步
     */
    public void nextStep() {

    }

    /**
     * 授权获取失败
     */
    public void noAllowPermission() {

    }

    /**
     * @param permissions
     * 获取权限,
     * 首先判断该权限是否允许
     */
    protected void requestPermission(String... permissions) {
        // If PermissionUtils reports every permission granted for code 500, nextStep runs at once.
        // Otherwise this method does nothing further, and results carrying code 500 arrive in
        // onRequestPermissionsResult.
        boolean permissionsGranted = PermissionUtils.isPermissionsGranted(this, REQUEST_PERMISSION, permissions);
        if (permissionsGranted) {
            Log.d("permission", "all");
            nextStep();
            return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        // Only code 500 is handled here. verifyPermissions over grantResults picks nextStep when
        // they pass and noAllowPermission when they don't.
        if (permsRequestCode == REQUEST_PERMISSION) {
            boolean b = PermissionUtils.verifyPermissions(grantResults);
            if (b) {
                nextStep();
            } else {
                noAllowPermission();
            }
        }

    }

    /**
     * 提供对外公开接口 回调点击按钮监听接口
     */
    public interface OnDialogClick {
        /**
         * Receives the trimmed, non-empty input from showEditDialog's right button.
         */
        void onConfirmClisk(String string);

        /**
         * Called by the left button of every dialog that takes this interface, after the dialog is
         * dismissed.
         */
        void onCancelClick();

        /**
         * Called by the right button of the confirm variant of showDialogtext, after the dialog is
         * dismissed.
         */
        void onConfirmClisk();

        /**
         * Called by tv_click in the confirm dialog, which leaves the dialog open.
         */
        void onView1Click();
    }

    /**
     * 验证码弹框
     * @param title
     * @param hint
     * @param content
     * @param leftBtn
     * @param rightBtn
     * @param click
     */
    public void showEditDialog(String title, String hint, String content, String leftBtn, String rightBtn,
                               OnDialogClick click) {
        // Builds the input dialog from public_dialog_input_text. The hint goes on et_input, and
        // setTextView hides the title when it is empty.
        View view = getLayoutInflater().inflate(R.layout.public_dialog_input_text, null);
        EditText editText = view.findViewById(R.id.et_input);
        editText.setHint(hint);

        setTextView(R.id.tv_title, title, view);
        // Button labels are replaced only when both are non-empty; otherwise the layout's own
        // labels stay.
        if (!TextUtils.isEmpty(rightBtn) && !TextUtils.isEmpty(leftBtn)) {
            TextView btnLeft = view.findViewById(R.id.btnLeft);
            btnLeft.setText(leftBtn);
            TextView btnRight = view.findViewById(R.id.btnRight);
            btnRight.setText(rightBtn);
        }
        // The left button dismisses the shared dialog and then calls onCancelClick.
        view.findViewById(R.id.btnLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (click != null) {
                    click.onCancelClick();
                }
            }
        });
        view.findViewById(R.id.btnRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input after trimming shows a toast and leaves the dialog open. Otherwise
                // the dialog closes and the trimmed text is passed on: "  ab " becomes "ab".
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入体验码");
                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (click != null) {
                        click.onConfirmClisk(editText.getText().toString().trim());
                    }
                }
            }
        });

        AlertDialog.Builder dialogBuilder;
        // Uses the light Holo theme when the API level allows it, otherwise the default builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            dialogBuilder = new AlertDialog.Builder(BaseActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            dialogBuilder = new AlertDialog.Builder(BaseActivity.this);
        }
        dialogBuilder.setInverseBackgroundForced(true);
        dialogBuilder.setView(view);
        // show() creates and shows the dialog in one step. The result goes into the shared field
        // that the button handlers dismiss.
        dialog = dialogBuilder.show();
        try {
            // Walks two parents up from the contentDialog view in the decor and makes that frame
            // transparent, so only the custom layout's background shows. If the lookup fails, the
            // exception is swallowed and the default frame remains.
            View v = (View) dialog.getWindow().getDecorView().findViewById(R.id.contentDialog).getParent().getParent();
            v.setBackgroundColor(getResources().getColor(R.color.transparent));

        } catch (Exception e) {

        }
    }

    public void showPermissionDialog(Drawable drawable, boolean b, String title  , String content) {
        // Builds a dialog without buttons from permisson_top_dialog. b shows the icon, and
        // drawable replaces its image only when non-null. The dialog closes through
        // hidePermissionDialog or onDestroy.
        View inflate = getLayoutInflater().inflate(R.layout.permisson_top_dialog, null);
        ImageView imageHead = inflate.findViewById(R.id.img_permission_icon);
        TextView tvTitle = inflate.findViewById(R.id.tv_permission_title);
        TextView tvContent = inflate.findViewById(R.id.tv_permission_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        if(b){
            imageHead.setVisibility(View.VISIBLE);
            if(drawable != null){
                imageHead.setImageDrawable(drawable);
            }
        }else{
            imageHead.setVisibility(View.GONE);
        }
        AlertDialog.Builder dialogBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            dialogBuilder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            dialogBuilder = new AlertDialog.Builder(mContext);
        }
        dialogBuilder.setInverseBackgroundForced(true);
        dialogBuilder.setView(inflate);
        // create() is used instead of show() so the window gravity can be changed before the
        // dialog first appears.
        dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP; // 使dialog靠顶部
            window.setAttributes(lp);
        }
        dialog.show();
        try {
            View v = (View) dialog.getWindow().getDecorView().findViewById(R.id.contentDialog).getParent().getParent();
            v.setBackgroundColor(getResources().getColor(R.color.transparent));

        } catch (Exception e) {

        }
    }
    /**
     * 提示框
     * @param title
     * @param content
     * @param rightText
     * @param leftText
     * @param clickText
     * @param click
     */
    public void showDialogtext(String title, String content, String rightText, String leftText, String clickText, OnDialogClick click) {
        // Confirm dialog from public_dialog_confirm. setTextView hides the title or content view
        // when its text is empty.
        View inflate = getLayoutInflater().inflate(R.layout.public_dialog_confirm, null);
        setTextView(R.id.tv_title, title, inflate);
        setTextView(R.id.tv_content, content, inflate);

        if (!TextUtils.isEmpty(rightText) && !TextUtils.isEmpty(leftText)) {
            TextView btnLeft = (TextView) inflate.findViewById(R.id.btnLeft);
            btnLeft.setText(leftText);
            TextView btnRight = (TextView) inflate.findViewById(R.id.btnRight);
            btnRight.setText(rightText);
        }
        TextView tvClick = (TextView) inflate.findViewById(R.id.tv_click);
        // clickText is set directly, so an empty value leaves tv_click visible with no text,
        // unlike setTextView.
        tvClick.setText(clickText);
        inflate.findViewById(R.id.btnLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (click != null) {
                    click.onCancelClick();
                }
            }
        });
        inflate.findViewById(R.id.btnRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (click != null) {
                    click.onConfirmClisk();
                }
            }
        });
        // tv_click does not dismiss the dialog. It calls onView1Click only while the shared dialog
        // is showing.
        inflate.findViewById(R.id.tv_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    if(click != null){
                        click.onView1Click();
                    }
                }
            }
        });
        AlertDialog.Builder dialogBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            dialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            dialogBuilder = new AlertDialog.Builder(this);
        }
        dialogBuilder.setInverseBackgroundForced(true);
        dialogBuilder.setView(inflate);
        dialog = dialogBuilder.show();
        try {
            View v = (View) dialog.getWindow().getDecorView().findViewById(R.id.contentDialog).getParent().getParent();
            v.setBackgroundColor(getResources().getColor(R.color.transparent));

        } catch (Exception e) {

        }
    }

    public void showDialogtext(Drawable drawable, boolean b1, boolean b2, String title, String content,  String leftText, String rightText, BaseFragment.OnDialogClick click) {
        // Overload built from public_dialog_index_permis that takes BaseFragment.OnDialogClick. b1
        // controls the icon and b2 controls tv_click, which gets no listener here.
        View inflate = getLayoutInflater().inflate(R.layout.public_dialog_index_permis, null);
        ImageView imageHead = inflate.findViewById(R.id.img_dialog_icon);
        TextView tvClick = inflate.findViewById(R.id.tv_click);
        if(b1){
            imageHead.setVisibility(View.VISIBLE);
            if(drawable != null){
                imageHead.setImageDrawable(drawable);
            }
        }else{
            imageHead.setVisibility(View.GONE);
        }
        if(b2){
            tvClick.setVisibility(View.VISIBLE);
        }else{
            tvClick.setVisibility(View.GONE);
        }
        setTextView(R.id.tv_title, title, inflate);
        setTextView(R.id.tv_content, content, inflate);

        if (!TextUtils.isEmpty(leftText) && !TextUtils.isEmpty(rightText)) {
            TextView btnLeft = (TextView) inflate.findViewById(R.id.btnLeft);
            btnLeft.setText(leftText);
            TextView btnRight = (TextView) inflate.findViewById(R.id.btnRight);
            btnRight.setText(rightText);
        }
        inflate.findViewById(R.id.btnLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (click != null) {
                    click.onCancelClick();
                }
            }
        });
        inflate.findViewById(R.id.btnRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (click != null) {
                    // This uses BaseFragment's onConfirmClick, not this class's onConfirmClisk.
                    click.onConfirmClick();
                }
            }
        });
        AlertDialog.Builder dialogBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            dialogBuilder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            dialogBuilder = new AlertDialog.Builder(mContext);
        }
        dialogBuilder.setInverseBackgroundForced(true);
        dialogBuilder.setView(inflate);
        dialog = dialogBuilder.show();
        // Touching outside does not close this dialog, so the user must pick a button (back can
        // still cancel it).
        dialog.setCanceledOnTouchOutside(false);
        try {
            View v = (View) dialog.getWindow().getDecorView().findViewById(R.id.contentDialog).getParent().getParent();
            v.setBackgroundColor(getResources().getColor(R.color.transparent));
        } catch (Exception e) {

        }
    }

    /**
     * @param id
     * @param text
     * @param view
     * 显示对应的内容
     */
    public void setTextView(int id, String text, View view) {
        try {
            // Removes every "null" substring, so "name: null" shows as "name: ". Null or empty
            // text clears the view and hides it with GONE. A missing id or a non-TextView is only
            // logged.
            if (!TextUtils.isEmpty(text)) {
                text = text.replaceAll("null", "");
                ((TextView) view.findViewById(id)).setText(text);
            } else {
                ((TextView) view.findViewById(id)).setText("");
                ((TextView) view.findViewById(id)).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void imagePicker(int count, int requestCode) {
        // Checks storage read and write permissions first. If any is missing, an explanation
        // dialog appears and the picker opens only on its right button. If all are granted, the
        // picker opens straight away.
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (!EasyPermissions.hasPermissions(mContext, permissions)) {
            // b1 and b2 are false, so both the icon and tv_click are hidden even though a drawable
            // is passed.
            showDialogtext(mContext.getResources().getDrawable(R.mipmap.img_location), false, false, "相机、存储权限",
                    "超越仓需要申请相机、存储权限，以便您能正常使用附件上传功能。拒绝或取消授权不影响使用其他服务", "不允许", "允许", new BaseFragment.OnDialogClick() {
                        @Override
                        public void onConfirmClick() {
                            // Images only, without folder view or camera. At most count images can
                            // be picked, and the result returns with requestCode.
                            ImagePicker.create(mContext)
                                    .folderMode(false) // folder mode
                                    .showCamera(false) // show camera or not
                                    .limit(count) // max images can be selected
                                    .start(requestCode); // start image picker activity with request code

                        }

                        // Refusing only closes the dialog; the picker is not opened.
                        @Override
                        public void onCancelClick() {

                        }
                    });

        } else {
            ImagePicker.create(mContext)
                    .folderMode(false) // folder mode
                    .showCamera(false) // show camera or not
                    .limit(count) // max images can be selected
                    .start(requestCode); // start image picker activity with request code

        }

    }

    /**
     * @param permissions
     * 读写权限
     */
    public void hasWritePermission(String[] permissions){
        // Below Android 11 a denial shows a toast, and a permanent denial also opens the app's
        // permission settings. From Android 11 up a denial is ignored. In both cases a grant
        // passes privacy consent to AMapLocationClient.
        if (Build.VERSION.SDK_INT <Build.VERSION_CODES.R){
            XXPermissions.with(this)
                    .permission(permissions)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            //请求权限成功
                            AMapLocationClient.updatePrivacyAgree(mContext, true);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            if (doNotAskAgain) {
                                Toast.makeText(mContext, "被永久拒绝授权，请手动授予权限", Toast.LENGTH_SHORT).show();
                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(mContext, permissions);
                            } else {
                                Toast.makeText(mContext, "获取权限失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }else {
            XXPermissions.with(this)
                    .permission(permissions)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            //请求权限成功
                            AMapLocationClient.updatePrivacyAgree(mContext, true);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                        }
                    });
        }

    }

    public void previewFiles(String suffix, String url) {
        // Routes by exact, case-sensitive suffix: jpg, jpeg and png go to PhotoViewActivity. doc,
        // docx, xlsx, xltx and xls go to FileWebActivity, and pdf goes to PDFWebActivity. Any
        // other suffix, or an empty one, does nothing; "JPG", for example, matches nothing.
        if (!TextUtils.isEmpty(suffix)) {
            if (suffix.equals("jpg") || suffix.equals("jpeg") || suffix.equals("png")) {
                //跳转查看图片
                Bundle bd = new Bundle();
                // The URL goes under img_url with index 0, so the viewer opens on the first image.
                bd.putSerializable("img_url", url);
                bd.putInt("img_item", 0);
                goToWihoutNoBase(mContext, PhotoViewActivity.class, bd);
            } else if (suffix.equals("doc") || suffix.equals("docx")) {
                Bundle bd = new Bundle();
                bd.putString("file_url", url);
                goToWihoutNoPresent(mContext, FileWebActivity.class, bd);
            } else if (suffix.equals("xlsx") || suffix.equals("xltx") || suffix.equals("xls")) {
                Bundle bd = new Bundle();
                bd.putString("file_url", url);

                goToWihoutNoPresent(mContext, FileWebActivity.class, bd);
            } else if (suffix.equals("pdf")) {

                Bundle bd = new Bundle();
                bd.putString("file_url", url);
                goToWihoutNoPresent(mContext, PDFWebActivity.class, bd);
            }
        }
    }

    private void previewDocument(String url) {

        // 下载文件后用WPS打开
        File destinationFile = new File(mContext.getExternalFilesDir(null), FileNameHelper.getFileNameFromUrl(url));
        // Downloads into the app's external files directory under a name taken from the URL, then
        // hands the file to OfficePreviewUtil.openWithWps. A failed download is only logged.
        OfficePreviewUtil.downloadFile(url, destinationFile, new OfficePreviewUtil.DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                OfficePreviewUtil.openWithWps(mContext, file);
            }

            @Override
            public void onError(String error) {
                // 处理错误
                Log.e("DownloadError", error);
            }
        });
    }

    public void hidePermissionDialog() {
        // Dismisses whatever dialog the shared field holds, not just permission dialogs, which is
        // why onDestroy calls it.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    protected String getPathFromUriInBase(Uri uri) {
        // Queries the DATA column for the URI and returns the first row's value. If the resolver
        // returns no cursor, the result is null. The cursor is closed in finally even if the
        // column lookup throws.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }
}
