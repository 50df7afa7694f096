/*
 * Base screen that inflates its view binding by reflection and registers itself with the activity
 * manager and a connectivity broadcast receiver. It also offers shared helpers for loading
 * indicators, confirm dialogs, navigation, permissions and keyboard hiding. onCreate fixes the
 * setup order: binding and content view, initWindows, soft-input mode, then initWidget and
 * initData. Subclasses overriding those two hooks must call super to keep the receiver
 * registration and the plain loading dialog. Two separate loading indicators exist: a plain Dialog
 * driven by showLoading and hideLoading, and a LoadingDialog driven by showLoadingDialog and
 * hideDialogLoading.
 */
package com.cydalio.transcendware.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.dialog.LoadingDialog;
import com.cydalio.transcendware.receiver.NetworkChangeReceiver;
import com.cydalio.transcendware.utils.manager.ActivityManager;
import com.cydalio.transcendware.utils.permissions.PermissionUtils;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.text.TextUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivityNoP<T extends ViewBinding> extends RxAppCompatActivity implements IView {

    protected T viewBinding;
    protected BaseActivityNoP mContext;

    private NetworkChangeReceiver receiver;
    /**
     * Static, so it holds whichever instance ran initWidget most recently, not one per screen.
     */
    public static IView iView;
    /**
     * Created by createLoadingDialog from initData; showLoading and hideLoading assume it is
     * already set.
     */
    protected Dialog loadingDialog;
    public TextView tipTextView;
    /**
     * Shared by both showDialogtext overloads; the button listeners read it at click time, so they
     * act on whichever dialog was shown last.
     */
    public Dialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mContext = this;

            //初始化ViewBind
            Type type = getClass().getGenericSuperclass();
            Class<T> clazz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            Method inflateMethod = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            // inflate is the binding class's static method, hence the null receiver.
            viewBinding = (T) inflateMethod.invoke(null, getLayoutInflater());
            setContentView(viewBinding.getRoot());

            initWindows();

            // The layout id only decides the soft-input mode here; returning 0 leaves the window's
            // default mode.
            int layoutResID = getLayoutResId(savedInstanceState);
            if (layoutResID != 0) {
                //当EditText获取焦点时，平移窗口，不遮挡输入框
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initWidget();
        initData(savedInstanceState);
    }

    /**
     * Each created screen is registered by class name, becomes the static iView and gets a
     * connectivity receiver. onDestroy unregisters that receiver, so this must have run before the
     * screen is destroyed.
     */
    protected void initWidget() {
        ActivityManager.addActivity(this, getClass().getName());
        iView = this;
        if (receiver == null) {
            receiver = new NetworkChangeReceiver();//new一个广播对象
        }
        IntentFilter filter = new IntentFilter();//创建意图过滤器
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//添加动作,监听网络
        registerReceiver(receiver, filter);//注册动态广播

        ButterKnife.bind(this);
    }

    @Override
    public void onNetChange(int netMobile) {
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in initWidget and closes both loading indicators before the
        // screen goes away.
        unregisterReceiver(receiver);//解除动态广播
        hideDialogLoading();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The field is cleared before dismiss, so repeated calls do nothing and the next
     * showLoadingDialog builds a new LoadingDialog.
     */
    public void hideDialogLoading() {
        if (mLoadingDialog != null) {
            try {
                if (mContext != null) {
                    LoadingDialog dialog = mLoadingDialog;
                    mLoadingDialog = null;
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 权限是否通过
     */
    public void nextStep() {
    }

    /*
      获取layout
     */
    public abstract int getLayoutResId(Bundle savedInstanceState);

    /**
     * Subclasses overriding this must call super, or showLoading and hideLoading will find
     * loadingDialog null.
     */
    public void initData(Bundle savedInstanceState) {
        createLoadingDialog(this, "加载中...");
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void handleError(Exception e) {
        // Prints the trace, closes the plain loading dialog and shows the exception message as a
        // toast.
        e.printStackTrace();
        hideLoading();
        showMessage(e.getMessage());
    }

    protected void initWindows() {
    }

    public void showDialog(String Title, final String right, final String left, final String a1, final String a2, final String a3, final OnDialogClick click) {
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showShort(this, message);
    }

    protected void createLoadingDialog(Context context, String msg) {
        // Builds the plain loading dialog and keeps the tip view in tipTextView so its text can be
        // changed later. Touches outside do not cancel it, and its window is full width, content
        // height and centered, using the popup animation style.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);
        tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        tipTextView.setText(msg);
        ImageView imgLoading = (ImageView) v.findViewById(R.id.img_loading);

        loadingDialog = new Dialog(context, R.style.MyDialogStyle);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));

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

    protected LoadingDialog mLoadingDialog;

    /**
     * 显示loading
     */
    public void showLoadingDialog() {
        // Reuses one LoadingDialog per screen: the first call creates it, and later calls dismiss
        // it and show it again. Touches outside are ignored, but cancelling it, for example with
        // back, finishes the activity.
        LoadingDialog loadingDialog = mLoadingDialog;
        if (loadingDialog == null && mContext != null) {
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
            loadingDialog.setOnCancelListener(dialog -> {
                finish();
            });
            mLoadingDialog = loadingDialog;
        } else {
            loadingDialog.dismiss();
        }

        if (loadingDialog != null) {
            if (mContext != null) {
                try {
                    loadingDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 关闭keyboard
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {

        // Only on ACTION_DOWN is the focused view handed to TextUtil.hideKeyboard. The event is
        // always passed on to super, so normal touch handling is kept.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            TextUtil.hideKeyboard(e, v, this);// 调用方法判断是否需要隐藏键盘
        }
        return super.dispatchTouchEvent(e);
    }

    /**
     * 跳转Activity
     */
    protected void goTo(Context context, Class<? extends BaseActivityNoP> clazz, Bundle bundle) {
        // The target is limited to subclasses of this base; the bundle is attached only when
        // non-null, and the activity is started from the given context.
        Intent it = new Intent();
        it.setClass(context, clazz);
        if (bundle != null) {
            it.putExtras(bundle);
        }
        context.startActivity(it);
    }

    protected void goToWihoutNoBase(Context context, Class<? extends Activity> clazz, Bundle bundle) {
        // Same as goTo but accepts any Activity class as target.
        Intent it = new Intent();
        it.setClass(context, clazz);
        if (bundle != null) {
            it.putExtras(bundle);
        }
        context.startActivity(it);
    }

    protected void goToForResult(Context context, Class<? extends BaseActivityNoP> clazz, int requestCode, Bundle bundle) {
        // The context only builds the intent; the activity is started from this screen, so the
        // result returns here with requestCode.
        Intent it = new Intent();
        it.setClass(context, clazz);
        if (bundle != null) {
            it.putExtras(bundle);
        }
        startActivityForResult(it, requestCode);
    }

    /**
     * 请求权限
     */
    protected void requestPermission(String... permissions) {
        // Request code 500 must match the check in onRequestPermissionsResult; when the check
        // reports every permission granted, nextStep runs at once.
        if (PermissionUtils.isPermissionsGranted(this, 500, permissions)) {
            Log.d("permission", "all");
            nextStep();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here; for 500, verifyPermissions picks
        // nextStep or noAllowPermission.
        if (requestCode == 500) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                //有权限
                nextStep();
            } else {
                //无权限
                noAllowPermission();
            }
        }
    }

    public void noAllowPermission() {
    }

    /**
     * Callbacks for the confirm dialog: onConfirmClisk for the right button, onCancelClick for the
     * left and onView1Click for the extra text view.
     */
    public interface OnDialogClick {
        void onConfirmClisk();

        void onCancelClick();

        void onView1Click();
    }

    public void showDialogtext(String Title, final String content, final String right, final String left, final OnDialogClick click) {
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.public_dialog_confirm, null);
        setTextView(R.id.tv_title, Title, v);
        setTextView(R.id.tv_content, content, v);

        // Labels are replaced only when both are non-empty; if either is empty, both buttons keep
        // the layout's own text.
        if (!TextUtils.isEmpty(right) && !TextUtils.isEmpty(left)) {
            ((TextView) v.findViewById(R.id.btnLeft)).setText(left);
            ((TextView) v.findViewById(R.id.btnRight)).setText(right);
        }
        v.findViewById(R.id.btnLeft).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (click != null) {
                    click.onCancelClick();
                }
            }
        });
        v.findViewById(R.id.btnRight).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (click != null) {
                    click.onConfirmClisk();
                }
            }
        });

        // Unlike the buttons, this tap leaves the dialog open and calls onView1Click only while
        // the dialog is showing.
        v.findViewById(R.id.tv_click).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    if (click != null) {
                        click.onView1Click();
                    }
                }
            }
        });

        AlertDialog.Builder alertDialog;
        // On API 11 and up the holo light theme is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            alertDialog = new AlertDialog.Builder(this);
        }
        alertDialog.setInverseBackgroundForced(true);
        alertDialog.setView(v);
        dialog = alertDialog.show();

        // Makes the frame two levels above contentDialog transparent so the custom layout's own
        // background shows. Any failure, such as a different view tree, is ignored and the default
        // frame stays.
        try {
            ((View) dialog.getWindow()
                    .getDecorView()
                    .findViewById(R.id.contentDialog).getParent().getParent())
                    .setBackgroundColor(getResources().getColor(R.color.transparent));
        } catch (Exception e) {
        }
    }

    /**
     * Variant with an optional icon and extra text view, taking its labels left then right.
     * Callbacks go to BaseFragment.OnDialogClick, with onConfirmClick for the right button; no
     * listener is set on tv_click here.
     */
    public void showDialogtext(Drawable img, boolean isshowImg, boolean isshowTv, String Title, final String content, final String left, final String right, final BaseFragment.OnDialogClick click) {
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.public_dialog_index_permis, null);
        ImageView img_dialog_icon = v.findViewById(R.id.img_dialog_icon);
        TextView tv_click = v.findViewById(R.id.tv_click);

        if (isshowImg) {
            img_dialog_icon.setVisibility(View.VISIBLE);
            // With a null drawable the icon stays visible and shows the layout's own image.
            if (img != null) {
                img_dialog_icon.setImageDrawable(img);
            }
        } else {
            img_dialog_icon.setVisibility(View.GONE);
        }

        if (isshowTv) {
            tv_click.setVisibility(View.VISIBLE);
        } else {
            tv_click.setVisibility(View.GONE);
        }

        setTextView(R.id.tv_title, Title, v);
        setTextView(R.id.tv_content, content, v);

        if (!TextUtils.isEmpty(left) && !TextUtils.isEmpty(right)) {
            ((TextView) v.findViewById(R.id.btnLeft)).setText(left);
            ((TextView) v.findViewById(R.id.btnRight)).setText(right);
        }
        v.findViewById(R.id.btnLeft).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (click != null) {
                    click.onCancelClick();
                }
            }
        });
        v.findViewById(R.id.btnRight).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (click != null) {
                    click.onConfirmClick();
                }
            }
        });

        AlertDialog.Builder alertDialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            alertDialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            alertDialog = new AlertDialog.Builder(mContext);
        }
        alertDialog.setInverseBackgroundForced(true);
        alertDialog.setView(v);
        dialog = alertDialog.show();

        try {
            ((View) dialog.getWindow()
                    .getDecorView()
                    .findViewById(R.id.contentDialog).getParent().getParent())
                    .setBackgroundColor(getResources().getColor(R.color.transparent));
        } catch (Exception e) {
        }
    }

    /**
     * Null or empty text clears and hides the view. Otherwise every substring "null" is removed,
     * so "nullRoad 5" becomes "Road 5" and "Name: null" becomes "Name: ". A missing id or a view
     * that is not a TextView is caught and printed.
     */
    public void setTextView(int id, String String, View v) {
        try {
            if (!TextUtils.isEmpty(String)) {
                String = String.replaceAll("null", "");
                ((TextView) v.findViewById(id)).setText(String);
            } else {
                ((TextView) v.findViewById(id)).setText("");
                ((TextView) v.findViewById(id)).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
