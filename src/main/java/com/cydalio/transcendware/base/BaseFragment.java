/*
 * Abstract fragment base that builds its view from a view binding type, creates and attaches an
 * optional presenter, and provides popups, a loading indicator and navigation helpers. Android
 * lifecycle callbacks drive the subclass hooks in order: onAttach calls initArgs, onCreate builds
 * the loading dialog and the presenter, onCreateView registers for EventBus and inflates the
 * binding before initView, onViewCreated attaches the presenter before initData, and onResume
 * calls onResumeInitData every time. Both popup helpers store their dialog in the shared dialog
 * field. EventBus messages can reset the global login state or restart the app at
 * CheckCodeActivity.
 */
package com.cydalio.transcendware.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import com.esafirm.imagepicker.features.ImagePicker;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.MyApplication;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.dialog.LoadingDialog;
import com.cydalio.transcendware.guide.CheckCodeActivity;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * The concrete subclass must extend this class directly with a concrete binding type, because
 * onCreateView reads the first type argument of the immediate generic superclass; any other shape
 * makes the ParameterizedType cast fail.
 */
public abstract class BaseFragment<T extends ViewBinding,P extends IPresenter> extends Fragment implements IView {
    //loading
    protected Dialog loadingDialog;
    //权限及提示弹窗
    public Dialog dialog=null;
    /**
     * Set to getActivity() in onCreateView, and never cleared here, unlike activity, which
     * onDetach sets to null.
     */
    protected Activity mContext;
    protected Activity activity;
    /**
     * Stays null if reflective inflation fails.
     */
    protected T viewBinding;
    protected P mPresenter;
    /**
     * Created on demand by showLoadingDialog and set back to null by hideDialogLoading; this is
     * separate from loadingDialog, which showLoading and hideLoading use.
     */
    protected LoadingDialog mLoadingDialog;


    /**
     * Callback for showDialogtext: the left button calls onCancelClick and the right button calls
     * onConfirmClick, each after the popup is dismissed.
     */
    public interface OnDialogClick{
        void onCancelClick();
        void onConfirmClick();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 初始化参数
        initArgs(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeInitData();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after attach, so getActivity() gives the context the loading dialog needs.
        createLoadingDialog(getActivity());
        // May return null for screens without a presenter; the later presenter calls check for
        // null.
        mPresenter=createPresenter();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext=getActivity();
        activity = getActivity();
        // Guarded because onCreateView can run again on the same instance when its view is
        // recreated, and EventBus rejects a second registration of one subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 获取父类的泛型类型
        Class<T> bindingclass = (Class<T>) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Generated binding classes expose a static inflate(LayoutInflater, ViewGroup,
            // boolean). It is invoked with a null receiver, and false leaves attaching the root to
            // the fragment manager.
            Method method=bindingclass.getDeclaredMethod("inflate", LayoutInflater.class,ViewGroup.class,Boolean.TYPE);
            viewBinding = (T) method.invoke(null, inflater,container,false);
            ButterKnife.bind(this,viewBinding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are only printed, so viewBinding stays null.
            e.printStackTrace();
        }
        // Called after the binding and ButterKnife fields are set, so subclasses can use both
        // here.
        initView();
        return viewBinding.getRoot();
    }

    /**
     * Runs on the main thread because it can start an activity.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(EventMessage message) {
        // Resets the global session values to logged-out defaults (discount 1.0, member id 0,
        // enterprise auth code -1.0). Only the login flag is written to preferences.
        if (message.msg.equals("user_login_lost")) {
            AppConfig.USER_LOGIN = false;
            AppConfig.USER_VIP = false;
            AppConfig.USER_DISCOUNT = 1.0;
            AppConfig.MEMBER_ID = 0;
            AppConfig.AUTH_SUCCESS_COMPANY_CODE = "";
            AppConfig.AUTH_SUCCESS_COMPANY_NAME = "";
            AppConfig.USER_ENTERPRISE_AUTH_CODE = -1.0;
            SharePreUtil.putBoolean("cydalio_pre", mContext, "user_login", AppConfig.USER_LOGIN);
        }
        else if (message.msg.equals("code_login_lost")) {
            // The jump happens only when MyApplication.canJump() allows it. NEW_TASK together with
            // CLEAR_TASK removes the current task, so CheckCodeActivity becomes the only screen.
            if (MyApplication.canJump()){
                Intent intent = new Intent(mContext, CheckCodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }

    public abstract P createPresenter();

    /**
     * 初始化参
     * @param arguments
     */
    protected void initArgs(Bundle arguments){

    }

    /**
     * 初始化View
     */
    protected void initWidget(View root){

    }

    protected  void initView(){

    }

    /**
     * 初始化数据
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * Runs on every resume, unlike initData, which runs once per view creation.
     */
    protected void onResumeInitData(){

    }
    /**
     * Does nothing by default; handleError routes error text here, so a subclass must override
     * this for errors to be shown.
     */
    @Override
    public void showMessage(String msg) {
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before initData so loads started in initData can reach the
        // view through it.
        if (mPresenter != null) mPresenter.attachView(this);

        initData(savedInstanceState);
    }
    //选择相册
    public void imagePicker(int num, int requestCode, Fragment fragment) {
        // Opens a flat image list with no camera entry and at most num picks. The result comes
        // back to the given fragment with requestCode.
        ImagePicker.create(fragment)
                .folderMode(false)
                .showCamera(false)
                .limit(num)
                .start(requestCode);
        String[] permis = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }
    /**
     * Builds and shows the two-button popup. If drawable is null, the icon keeps its layout image.
     * The button labels change only when both texts are non-empty; otherwise the layout's labels
     * stay.
     */
    public void showDialogtext(Drawable drawable, boolean bShowIocn, boolean bShowClick,String title, String text,final String btnTextLeft,final String btnTextRignt,final OnDialogClick onDialogClick) {
        LayoutInflater inflater = getLayoutInflater();
        View dialog_ui = inflater.inflate(R.layout.public_dialog_index_permis, null);
        ImageView imageView=dialog_ui.findViewById(R.id.img_dialog_icon);
         TextView textView=dialog_ui.findViewById(R.id.tv_click);
        if (bShowIocn) {
            imageView.setVisibility(View.VISIBLE);
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (bShowClick) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // Empty title or content hides that view rather than showing a blank line.
        setTextView(com.cydalio.transcendware.R.id.tv_title,title, dialog_ui);
        setTextView(com.cydalio.transcendware.R.id.tv_content,text, dialog_ui);
        if (!TextUtils.isEmpty(btnTextLeft)&&!TextUtils.isEmpty(btnTextRignt)){
            //设置左右按钮文字显示
            TextView btnLeft = (TextView) dialog_ui.findViewById(R.id.btnLeft);
            btnLeft.setText(btnTextLeft);
            TextView btnRight = (TextView) dialog_ui.findViewById(R.id.btnRight);
            btnRight.setText(btnTextRignt);
        }
        //左按钮点击
        TextView btnLeft = (TextView) dialog_ui.findViewById(R.id.btnLeft);
        // The listener reads the dialog field at click time, so it dismisses whatever popup is
        // stored there then.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog!=null&&dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (onDialogClick!=null) {
                    onDialogClick.onCancelClick();
                }
            }
        });
        //右按钮点击
        TextView btnRight = (TextView) dialog_ui.findViewById(R.id.btnRight);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog!=null&&dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (onDialogClick!=null) {
                    onDialogClick.onConfirmClick();
                }
            }
        });

        AlertDialog.Builder builder;
        // HONEYCOMB is API 11; from there the holo light theme is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            builder = new AlertDialog.Builder(mContext);
        }
        builder.setInverseBackgroundForced(true);
        builder.setView(dialog_ui);
        // show() both creates and displays the dialog, which is needed before the decor view below
        // can be searched.
        dialog = builder.show();

        // Makes the frame two levels above contentDialog transparent so only the layout's own
        // background shows. If any lookup fails, the exception is swallowed and the default frame
        // stays.
        try {
            View contentDialog = dialog.getWindow().getDecorView().findViewById(R.id.contentDialog);
            ViewParent viewParent = contentDialog.getParent();
            View parent = (View) viewParent.getParent();
            parent.setBackgroundColor(getResources().getColor(R.color.transparent));
        } catch (Exception e) {
        }
    }

    /**
     * Shows a button-free notice pinned to the top of the screen; it closes only through
     * hidePermissionDialog. Title and text are set as given, without the empty-text hiding of
     * setTextView.
     */
    public void showPermissionDialog(Drawable drawable, boolean bShowIocn, String title, String text) {
        LayoutInflater inflater = getLayoutInflater();
        View dialog_ui = inflater.inflate(R.layout.permisson_top_dialog, null);
        ImageView imageView = dialog_ui.findViewById(R.id.img_permission_icon);
         TextView tvTitle = dialog_ui.findViewById(R.id.tv_permission_title);
         TextView tvText = dialog_ui.findViewById(R.id.tv_permission_content);
        tvTitle.setText(title);
        tvText.setText(text);
        if (bShowIocn) {
            imageView.setVisibility(View.VISIBLE);
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            builder = new AlertDialog.Builder(mContext);
        }
        builder.setInverseBackgroundForced(true);
        builder.setView(dialog_ui);
        // create() is used instead of show() so that the top gravity is applied before the window
        // appears.
        dialog = builder.create();
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params=null;
         if(win!=null){
              params = win.getAttributes();
              params.gravity = Gravity.TOP;
              win.setAttributes(params);
          }
        dialog.show();
        try {
            View contentDialog = dialog.getWindow().getDecorView().findViewById(R.id.contentDialog);
            ViewParent viewParent = contentDialog.getParent();
            View parent = (View) viewParent.getParent();
            parent.setBackgroundColor(getResources().getColor(R.color.transparent));
        } catch (Exception e) {

        }
    }

    /**
     * Null or empty text hides the view. Otherwise every literal substring "null" is removed, so
     * "Name: null" becomes "Name: " and "nullable" becomes "able". Errors such as a missing id are
     * printed and ignored.
     */
    public void setTextView(int id,String text , View dialog_ui) {
        try {
        if(!TextUtils.isEmpty(text)) {
            text = text.replaceAll("null", "");
            TextView tv = (TextView) dialog_ui.findViewById(id);
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
        }else {
            TextView tv = (TextView) dialog_ui.findViewById(id);
            tv.setText("");
            tv.setVisibility(View.GONE);
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * activity间的无关联跳转
     * @param cls
     */
    protected void goToWihoutNoPresent(Context context,Class<? extends BaseActivityNoP> cls, Bundle bundle) {
        // Starts through the given context rather than the fragment, so no result comes back here;
        // extras are copied only when a bundle is given.
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
    /**
     * activity间的跳转
     * @param cls
     */
    protected void goTo(Context context,Class<? extends BaseActivity> cls, Bundle bundle) {
        // Same as goToWihoutNoPresent but limited to BaseActivity subclasses.
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * activity间的跳转
     */
    protected void goToForResult(Context context, Class<? extends BaseActivity> cls, int code, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started from the fragment, so the result arrives in this fragment's onActivityResult
        // with code; the context only builds the intent.
        startActivityForResult(intent,code);
    }
    /**
     * 显示加载loading
     */
    public void showLoadingDialog(){
        // Creates the dialog once while a context exists. If it already exists, it is dismissed
        // and shown again, so repeated calls still leave one visible dialog. Back cancels it, but
        // an outside touch does not.
        if(mLoadingDialog==null&&mContext!=null) {
            mLoadingDialog = new LoadingDialog(mContext);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setCancelable(true);
        }else if(mLoadingDialog!=null){
            mLoadingDialog.dismiss();
        }
        if(mLoadingDialog!=null&&mContext!=null) {
            try {
                mLoadingDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    protected void createLoadingDialog(Context context) {
        LinearLayout layout = null;
        // The inflated view is used only to find the inner LinearLayout, which becomes the dialog
        // content, full width, wrapped height and centred.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        layout = (LinearLayout) view.findViewById(R.id.dialog_loading_view);
        ImageView loadingImg = (ImageView) view.findViewById(R.id.img_loading);
        loadingDialog = new Dialog(context, R.style.MyDialogStyle);// 创建自定义样式dialog
        loadingDialog.setCanceledOnTouchOutside(false);// 点击外部不可取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        Window dialogWindow = loadingDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.PopWindowAnimStyle);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 隐藏加载loading
     */
    public void hideDialogLoading(){
        // The field is cleared before dismissing, so the next showLoadingDialog builds a fresh
        // dialog. Without a context nothing happens and the field is kept.
        if(mLoadingDialog!=null) {
            try {
                //上下文存在时才关闭
                if(mContext!=null) {
                    LoadingDialog loading = mLoadingDialog;
                    mLoadingDialog=null;
                    loading.dismiss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    public void hidePermissionDialog() {
        // Dismisses whichever popup the shared dialog field holds, from either popup helper.
        if(dialog!=null&&dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Unregisters first so no event reaches a destroyed fragment. Both mLoadingDialog and
     * loadingDialog are dismissed here.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) mPresenter.onDestroy();//释放资源
        this.mPresenter = null;
        hideDialogLoading();
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only activity is cleared; mContext keeps the reference.
        activity = null;

    }

    @Override
    public void showLoading() {
        // Uses loadingDialog built in onCreate, not the on-demand mLoadingDialog.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void handleError(Exception e) {
        // Hides the loading dialog first, then passes the exception message to showMessage.
        hideLoading();
        showMessage(e.getMessage());
        e.printStackTrace();
    }
    /**
     * 清除登录信息
     */
    public void clearLoginInfo() {
        // Sets the in-memory login flag to false and writes an empty phone number and the
        // placeholder company name "未登录". Unlike the user_login_lost message, it leaves the stored
        // login flag unchanged.
        AppConfig.USER_LOGIN = false;
        SharePreUtil.putString("cydalio_pre", mContext, "user_info_phone_number", "");
        SharePreUtil.putString("cydalio_pre", mContext, "user_upload_company_name", "未登录");
    }
}
