/*
 * Invitation-code screen: confirm sends the trimmed input to GuidePresenter.checkCode. On success,
 * the code returned by the server is saved to preferences and AppConfig, then MainActivity opens
 * and this screen finishes. Cancel clears MyApplication.hasJumped, removes every activity tracked
 * by ActivityManager and finishes. Only checkCodeSuccess and showError act; the other GuideView
 * callbacks are empty.
 */
package com.cydalio.transcendware.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.MyApplication;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.InputCodeToEnterAppLayoutBinding;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.manager.ActivityManager;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.util.List;

/**
 * 填写邀请码界面
 */
public class CheckCodeActivity extends BaseActivity<InputCodeToEnterAppLayoutBinding, GuidePresenter> implements GuideContract.GuideView{
    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public GuidePresenter createPresenter() {
        return new GuidePresenter(new GuideImpl());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //确定按钮
        viewBinding.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty, so it is rejected with a
                // toast before any request is sent.
                String code = viewBinding.etInput.getText().toString().trim();
                if (TextUtils.isEmpty(code)){
                    ToastUtil.showShort(mContext,"请输入口令");
                    return;
                }
                //检查输入的口令正确性
                mPresenter.checkCode(code);
            }
        });

        //取消按钮
        viewBinding.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               //退出应用
                MyApplication.hasJumped = false;
                ActivityManager.removeAllActivity();
                finish();
            }
        });

    }


    @Override
    public void getAgreementDataSuccess(List<AgreementEntity> list, int type) {

    }

    @Override
    public void successGuideImg(String guidImgUrl) {

    }

    @Override
    public void checkCodeSuccess(BaseBean bean) {
        // The server's data, not the typed text, is what gets saved; if its string form is empty,
        // the screen stays open.
        if (!TextUtils.isEmpty(bean.getData().toString())){
            //保存口令到本地，然后跳转到主界面,保存口令流程
            SharePreUtil.putString("cydalio_pre",mContext,"app_enter_code_value",bean.getData().toString());
            AppConfig.APP_ENTER_CODE = bean.getData().toString();
            //不用返回本页面
            goTo(mContext, MainActivity.class,null);
            // Finishing keeps the back button from returning to the code screen.
            finish();
        }
    }

    @Override
    public void requestFailCode(BaseBean bean) {

    }

    @Override
    public void getDictSuccess(BaseBean bean) {

    }

    @Override
    public void showError(String errorMsg) {
       // Errors appear as a short toast and the screen stays, so the user can enter the code
       // again.
       ToastUtil.showShort(mContext,errorMsg);
    }

    @Override
    public void logOut(BaseBean bean) {

    }


}
