/*
 * Startup screen that loads the agreement documents, asks for consent on first launch and then
 * routes to the guide or main screen. initData queues the agreement types, and executeRequests
 * fetches them one at a time through GuidePresenter, with mTypeIndex advancing on each success.
 * Once every type is in, the names are joined into a title for the consent dialog, and preference
 * flags decide the next screen. A 499 result or the access-code error message brings up a code
 * input dialog; an accepted code is stored and the pending agreement request is sent again.
 */
package com.cydalio.transcendware.guide;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.MyApplication;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.LaunchActivityLayoutBinding;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.view.AgreementDetailActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends BaseActivity<LaunchActivityLayoutBinding, GuidePresenter> implements GuideContract.GuideView {
    /**
     * Read from preferences when the last agreement list arrives; it defaults to true, so a device
     * with no stored value sees the consent dialog.
     */
    private boolean mIsFirstEnterApp = false;

    @Override
    public GuidePresenter createPresenter() {
        return new GuidePresenter(new GuideImpl());
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        // The display-cutout layout mode exists only from API 28, hence the version gate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            hideStatusBar();
        }
        hideBottomUIMenu();
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.setCurrentActivity(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Type 1 is the only queued type; further types added before executeRequests are fetched
        // in order.
        typeList.add(1);//隐私政策
        executeRequests();

    }
    private void executeRequests() {
        // Once every type has been fetched this does nothing, so the delayed call posted after the
        // last success ends here.
        if (mTypeIndex < typeList.size()) {
            int type = typeList.get(mTypeIndex);
            mPresenter.getAreementDatas(type);
        }
    }
    private List<Integer> typeList = new ArrayList<>();
    private List<AgreementEntity> mAgreementList = new ArrayList<>();
    /**
     * Index of the next type to request; only a successful response moves it, so a retry after a
     * code check requests the same type again.
     */
    private int mTypeIndex = 0;

    private Handler handler = new Handler();

    @Override
    public void logOut(BaseBean data) {

    }

    @Override
    public void successGuideImg(String imgPath) {

    }

    @Override
    public void getDictSuccess(BaseBean data) {
        // Any dictionary load success leaves the launch screen for the guide screen.
        goTo(mContext, GuideActivity.class, null);
        finish();
    }

    @Override
    public void getAgreementDataSuccess(List<AgreementEntity> listDatas, int type) {
            // The index is advanced before the call is scheduled, so the posted executeRequests
            // asks for the following type after 100 ms, or does nothing when the list is done.
            mTypeIndex++;
            mAgreementList.addAll(listDatas);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                executeRequests();
            }
        }, 100);
            if (mTypeIndex == typeList.size()) {
                // Each name is wrapped in book-title brackets inside the entity itself and
                // appended with a comma, e.g. names A and B build 《A》,《B》, and the trailing comma
                // is cut below to give 《A》,《B》.
                for (AgreementEntity entity : mAgreementList) {
                    entity.setName("《" + entity.getName() +"》");
                    mAgreementTitle +=entity.getName()+",";
                }
                if (!TextUtils.isEmpty(mAgreementTitle)) {
                    mAgreementTitle = mAgreementTitle.substring(0,mAgreementTitle.length() -1);
                }
                mIsFirstEnterApp  = SharePreUtil.getBooleanDefTrue("cydalio_pre",mContext, "first_enter_app_agreement_tips");
                if (mIsFirstEnterApp){
                    showDialogtext("温馨提示", mContext.getResources().getString(R.string.tips_yinsizhengce_dialog), "同意", "拒绝", mAgreementTitle, new OnDialogClick() {
                        @Override
                        public void onCancelClick() {
                            finish();
                        }
                        @Override
                        public void onConfirmClisk() {
                            // Consent clears the first-run tip flag and records agreement before
                            // SDK setup on the application object, so later launches skip this
                            // dialog.
                            SharePreUtil.putBoolean("cydalio_pre",mContext,"first_enter_app_agreement_tips",false);
                            SharePreUtil.putBoolean("cydalio_pre",mContext,"privacy_policy_agreed",true);
                            //初始化Umeng
                            ((MyApplication)getApplicationContext()).initializeUmengSDK();
                            goTo(mContext, GuideActivity.class, null);
                            finish();
                        }
                        @Override
                        public void onView1Click() {
                            Bundle bundle = new Bundle();
                            // Opens the first agreement in the list, so this link expects at least
                            // one entity to have been returned.
                            bundle.putSerializable("agreement_entity",(Serializable) mAgreementList.get(0));
                            goToWihoutNoPresent(mContext, AgreementDetailActivity.class, bundle);
                        }
                        @Override
                        public void onConfirmClisk(String content) {

                        }
                    });

                }else {
                    // With consent already given, a false first_enter_app_flag goes to the guide
                    // screen at once, while true waits 2000 ms on a new Handler and then opens the
                    // main screen.
                    boolean isFirstEnter = SharePreUtil.getBoolean("cydalio_pre",mContext,"first_enter_app_flag");
                    if (!isFirstEnter){
                        goTo(mContext, GuideActivity.class, null);
                        finish();
                    }else{
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                goTo(mContext, MainActivity.class, null);
                                finish();
                            }
                        }, 2000);

                    }

                }
            }
        }
    private String mAgreementTitle = "";


    @Override
    public void requestFailCode(BaseBean baseBean) {
        // Code 499 asks for an experience code; every other code is ignored here.
        if (baseBean.getCode() == 499) {//需要输入体验码
            showInputDialog();
        }
    }

    private void showInputDialog() {
        showEditDialog("提示", "请输入体验码", "", "取消", "确定", new OnDialogClick() {
            @Override
            public void onCancelClick() {
                // Cancelling the code prompt closes the launch screen.
                finish();
            }

            @Override
            public void onConfirmClisk() {

            }

            @Override
            public void onConfirmClisk(String content) {
                // The typed text goes to the presenter; its answer arrives in checkCodeSuccess or
                // showError.
                mPresenter.checkCode(content);
            }

            @Override
            public void onView1Click() {

            }
        });

    }

    @Override
    public void checkCodeSuccess(BaseBean baseBean) {
        // When the data's string form is non-empty it is saved in preferences and in
        // AppConfig.APP_ENTER_CODE; the agreement request at the current index is then sent again
        // in either case.
        if (!TextUtils.isEmpty(baseBean.getData().toString())){
            SharePreUtil.putString("cydalio_pre",mContext,"app_enter_code_value",baseBean.getData().toString());
            AppConfig.APP_ENTER_CODE = baseBean.getData().toString();
        }
        executeRequests();
    }

    @Override
    public void showError(String msg) {
        hideDialogLoading();
        // Only the exact message 访问密码不存在 shows a toast and reopens the code prompt; every other
        // error just hides the loading dialog.
        if (!TextUtils.isEmpty(msg) && msg.equals("访问密码不存在")) {
            ToastUtil.showShort(mContext,msg);
            showInputDialog();
        }
    }

    protected void hideStatusBar() {
        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        } catch (Exception e) {
            // Any failure while setting the cutout mode is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Each setSystemUiVisibility call replaces the earlier flags.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // API 12 to 18 add navigation hiding, and API 19 and above also add immersive-sticky
            // so that bars shown by a swipe hide again; on API 11 and below only the first call's
            // flags remain.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
