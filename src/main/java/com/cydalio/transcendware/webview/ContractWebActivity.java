/*
 * Hosts a WebView screen and owns the setup shared with the file, PDF and service screens, which
 * call its static methods from their own initData. openUrl wires the title bar, back arrow, web
 * settings, progress bar and page title, then loads the URL. previewUrl wraps a file address in
 * AppConfig.KKFILE_PREVIEW_URL. This screen itself shows file_url directly, under the
 * activity_title extra.
 */
package com.cydalio.transcendware.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.base.BaseActivityNoP;
import com.cydalio.transcendware.databinding.WebViewLayoutBinding;
import com.cydalio.transcendware.network.BaseBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 网页（合同签订页、首页banner链接）：file_url 地址，activity_title 标题
 */
public class ContractWebActivity extends BaseActivityNoP<WebViewLayoutBinding> {

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String title = getIntent().getStringExtra("activity_title");
        // An absent title becomes empty, so openUrl's onReceivedTitle can replace it with the
        // page's own title.
        openUrl(this, viewBinding, TextUtils.isEmpty(title) ? "" : title, getIntent().getStringExtra("file_url"));
    }

    /**
     * 文件预览地址（kkFileView）：AppConfig.KKFILE_PREVIEW_URL 已带 "/onlinePreview?url="
     */
    static String previewUrl(String fileUrl) {
        // If either value is empty there is no preview address to build, so the file address is
        // returned unchanged.
        if (TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(AppConfig.KKFILE_PREVIEW_URL)) {
            return fileUrl;
        }
        try {
            // Encoding keeps characters such as ? and & in the file address inside the single url
            // query value of the preview address.
            return AppConfig.KKFILE_PREVIEW_URL + URLEncoder.encode(fileUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return fileUrl;
        }
    }

    static void openUrl(BaseActivityNoP<WebViewLayoutBinding> activity, WebViewLayoutBinding binding, String title, String url) {
        binding.includeTitle.tvTitle.setText(title);
        // The back arrow steps back through page history first and closes the screen only from the
        // first page.
        binding.includeTitle.imgBack.setOnClickListener(v -> {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack();
            } else {
                activity.finish();
            }
        });
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.getSettings().setSupportZoom(true);
        binding.webview.getSettings().setBuiltInZoomControls(true);
        binding.webview.getSettings().setDisplayZoomControls(false);
        // A plain WebViewClient keeps clicked links loading inside this WebView instead of in an
        // outside browser.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar hides once loading reaches 100 and shows again while any later page
                // loads.
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    binding.includeTitle.tvTitle.setText(pageTitle);
                }
            }
        });
        // With no URL the screen still shows its title bar but loads nothing.
        if (!TextUtils.isEmpty(url)) {
            binding.webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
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
