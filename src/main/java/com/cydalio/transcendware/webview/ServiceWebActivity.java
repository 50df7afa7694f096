/*
 * Opens the customer-service page at SERVICE_PATH under AppConfig.BASE_URL, with a fixed title,
 * through the shared WebView setup in ContractWebActivity.
 */
package com.cydalio.transcendware.webview;

import android.os.Bundle;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.base.BaseActivityNoP;
import com.cydalio.transcendware.databinding.WebViewLayoutBinding;
import com.cydalio.transcendware.network.BaseBean;

/**
 * 在线客服
 */
public class ServiceWebActivity extends BaseActivityNoP<WebViewLayoutBinding> {

    //客服页面地址
    private static final String SERVICE_PATH = "/service.html";

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String title = "在线客服";
        // BASE_URL is read each time the screen opens, so a changed base address, as the tests set
        // it, takes effect on the next launch.
        ContractWebActivity.openUrl(this, viewBinding, title, AppConfig.BASE_URL + SERVICE_PATH);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the service page's history before closing.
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
