/*
 * Handles login by a scanned QR code. initData reads the "scan_result" extra, hands it to the
 * presenter, and starts loading agreement data for types 0 and 1, one after the other. Each
 * agreement success advances mTypeIndex and schedules the next request. Once every type has
 * arrived, the agreement names are joined into a tappable "我已经阅读并同意…" line. Tapping login requires
 * the agreement checkbox, shows a loading dialog and asks the presenter whether the scan result
 * has expired. A valid result leads to scanLogin, and scanLoginSuccess closes the screen;
 * getCodeFail and showError hide the dialog and toast their message.
 */
package com.cydalio.transcendware.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import butterknife.OnClick;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.ScanLoginLayoutBinding;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.entity.LoginEntity;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.view.AgreementDetailActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.utils.CustomLinkMovementMethod;
import com.cydalio.transcendware.utils.clickutil.ClickUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginScanQrcodeActivity extends BaseActivity<ScanLoginLayoutBinding,LoginPresenter> implements LoginContract.LoginView{
    //加载协议的时候执行的接口集合
    private List<Integer> typeList = new ArrayList<>();
    /**
     * Agreements from every finished request, in arrival order; entries 0 and 1 back the two
     * clickable spans built in getAgreementDataSuccess.
     */
    private List<AgreementEntity> mAgreementList = new ArrayList<>();
    /**
     * Position in typeList of the next request to send; it equals typeList.size() once every type
     * has succeeded, which both stops the chain and triggers building the agreement text.
     */
    private int mTypeIndex = 0;
    private Handler handler = new Handler();
    /**
     * Comma-joined bracketed names, filled once, when the last agreement request succeeds.
     */
    private String mAgreementTitle = "";
    /**
     * Raw text from the "scan_result" extra; it stays empty when the intent has no extras, in
     * which case the login tap sends no expiry check.
     */
    private String mScanResult = "";
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(new LoginImpl());
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        Bundle bundle1 = getIntent().getExtras();
        if(bundle1!=null){
            mScanResult = bundle1.getString("scan_result");
            mPresenter.getScanLoginByStatus(mScanResult);
        }
        // Types 0 then 1 are requested sequentially: executeRequests below sends only the first,
        // and getAgreementDataSuccess chains the rest.
        typeList.add(0);
        typeList.add(1);
        executeRequests();
        viewBinding.includeTitle.tvTitle.setText("扫码登录");
        ClickUtil.addClickPart(viewBinding.checkboxRead,100);
    }

    /**
     * Sends the request for the type at mTypeIndex, or does nothing once the index has passed the
     * end of typeList, which is how the chain ends.
     */
    private void executeRequests() {
        if(mTypeIndex<typeList.size()){
            Integer integer = typeList.get(mTypeIndex);
            mPresenter.getAreementDatas(integer);
        }
    }

    @OnClick({R.id.img_back,R.id.tv_cancel,R.id.tv_login})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_login:
                // Login is blocked with a toast until the agreement checkbox is ticked, before any
                // loading dialog appears.
                if(!viewBinding.checkboxRead.isChecked()){
                    ToastUtil.showShort(mContext,"请勾选平台协议");
                    return;
                }
                showLoadingDialog();
                // The loading dialog shown above is hidden later by checkScanOnlyIdExpireSuccess,
                // scanLoginSuccess, getCodeFail or showError.
                if(!TextUtils.isEmpty(mScanResult)){
                    mPresenter.checkScanResultExpire(mScanResult);
                }
                break;
        }
    }

    @Override
    public void loginByWeChatSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void loginBySmsCodeSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void loginBySmsCodeFail(String msg) {

    }

    @Override
    public void vaildOldPhoneSuccess(BaseBean baseBean){

    }

    @Override
    public void upDateBindPhoneSuccess(BaseBean baseBean){

    }

    @Override
    public void bindWeChatWithPhoneNumSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void getCodeSuccess(String code) {

    }

    @Override
    public void checkScanOnlyIdExpireSuccess(BaseBean baseBean, String onlyId){
        // The response data is cast to Boolean. True means the QR id is still valid, and login
        // proceeds with the same id. False hides the loading dialog and ends the flow with a
        // notice.
        if((Boolean)baseBean.getData()){
            mPresenter.scanLogin(onlyId);
        }else{
            hideDialogLoading();
            showTipsDialog("当前二维码已失效");
        }
    }

    /**
     * Shows a one-button notice titled 提示. Both listener callbacks are empty, so closing it has no
     * further effect on this screen.
     */
    private void showTipsDialog(String msg) {
        GlobalConfirmDialog dialog = new GlobalConfirmDialog(
                mContext,
                 "提示",
                 msg,
                "",
                "确定",
                new GlobalConfirmDialog.DialogListener() {
                    @Override
                    public void cancelCallback() {

                    }

                    @Override
                    public void confirmCallback() {

                    }
                },
                true,
                false
        );
        dialog.show();
    }

    @Override
    public void getCodeFail(String msg) {
        hideDialogLoading();
        ToastUtil.showShort(mContext,msg);
    }

    @Override
    public void getAgreementDataSuccess(List<AgreementEntity> agreementEntityList, int type) {
        // Counting the success before scheduling lets the delayed executeRequests pick the
        // following type, or stop when none is left.
        mTypeIndex++;
        mAgreementList.addAll(agreementEntityList);
        // The next request starts 100 ms later. After the last type, the posted run finds
        // mTypeIndex == typeList.size() and sends nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                executeRequests();
            }
        },100);
        // Runs only on the success that completes typeList. Example: with types [0,1], the first
        // success makes mTypeIndex 1 and the second makes it 2, so the text is built exactly once.
        if(mTypeIndex==typeList.size()){
            for(AgreementEntity entity:mAgreementList){
                // Wraps each name in 《》 on the entity itself, so AgreementDetailActivity receives
                // the bracketed name as well.
                entity.setName("《"+entity.getName()+"》");
                mAgreementTitle += entity.getName()+",";
            }
            if(!TextUtils.isEmpty(mAgreementTitle)){
                // Drops the trailing comma the loop leaves after the last name.
                mAgreementTitle = mAgreementTitle.substring(0,mAgreementTitle.length()-1);
                SpannableString spannableString = new SpannableString("我已经阅读并同意"+mAgreementTitle);
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("agreement_entity",(Serializable) mAgreementList.get(0));
                        goToWihoutNoPresent(mContext, AgreementDetailActivity.class,bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(mContext.getResources().getColor(R.color.color_zhu));
                    }
                };
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("agreement_entity",(Serializable) mAgreementList.get(1));
                        goToWihoutNoPresent(mContext, AgreementDetailActivity.class,bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(mContext.getResources().getColor(R.color.color_zhu));
                    }
                };
                String[] split = mAgreementTitle.split(",");
                // The prefix 我已经阅读并同意 is 8 characters, so the first span starts at 8. Example: the
                // title 《A》,《B》 gives split[0] = 《A》 of length 3, so span 1 covers 8–11. Span 2
                // starts at 12, skipping the comma, and runs to the end of the text.
                spannableString.setSpan(clickableSpan1,8,8+split[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // With a single agreement, only the first span is set.
                if(split.length>1){
                    spannableString.setSpan(clickableSpan2,8+split[0].length()+1,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                viewBinding.tvContent.setText(spannableString);
                // A movement method is what lets taps on the text reach the ClickableSpans. The
                // transparent highlight keeps the tapped span from showing a coloured background.
                viewBinding.tvContent.setMovementMethod(CustomLinkMovementMethod.getInstance());
                viewBinding.tvContent.setHighlightColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoEntity userInfoEntity) {

    }

    @Override
    public void scanLoginSuccess(BaseBean baseBean) {
        hideDialogLoading();
        ToastUtil.showShort(mContext,"登录成功");
        // Closes the screen 800 ms after the success toast, on a fresh Handler rather than the
        // shared one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },800);
    }

    @Override
    public void logOut(BaseBean baseBean) {

    }

    @Override
    public void resetPsdSuccess(BaseBean baseBean) {

    }

    @Override
    public void showError(String errorMsg) {
        // Hides the loading dialog shown by the login tap before toasting the error.
        hideDialogLoading();
        ToastUtil.showShort(mContext,errorMsg);
    }
}
