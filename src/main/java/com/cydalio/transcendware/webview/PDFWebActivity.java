/*
 * Shows a PDF through the same preview path as the office screen, using ContractWebActivity's
 * previewUrl and openUrl; only the default title differs.
 */
package com.cydalio.transcendware.webview;

import android.os.Bundle;
import android.text.TextUtils;

import com.cydalio.transcendware.base.BaseActivityNoP;
import com.cydalio.transcendware.databinding.WebViewLayoutBinding;
import com.cydalio.transcendware.network.BaseBean;

/**
 * PDF预览（合同、附件）：file_url 文件地址，activity_title 标题，is_contract 是否合同
 */
public class PDFWebActivity extends BaseActivityNoP<WebViewLayoutBinding> {

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String title = getIntent().getStringExtra("activity_title");
        if (TextUtils.isEmpty(title)) {
            // With no activity_title, the is_contract extra (false when absent) chooses between
            // the contract-detail and file-preview titles; since a non-empty title is always
            // passed, the page title is never used.
            title = getIntent().getBooleanExtra("is_contract", false) ? "合同详情" : "文件预览";
        }
        ContractWebActivity.openUrl(this, viewBinding, title, ContractWebActivity.previewUrl(getIntent().getStringExtra("file_url")));
    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes through web history before leaving, as the title bar's back
        // arrow does.
        if (viewBinding.webview.canGoBack()) {
            viewBinding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        viewBinding.webview.destroy();
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void logOut(BaseBean baseBean) {
    }
}
