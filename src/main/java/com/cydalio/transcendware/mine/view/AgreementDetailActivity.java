/*
 * Shows one agreement taken from the launching intent's extras under "agreement_entity". Its name,
 * with the 《 and 》 brackets removed, becomes the title. Its HTML content is rendered twice: once
 * inside a styled page loaded into the WebView, and once as spanned text in tvContent with
 * tappable links. The WebView settings and clients are then configured, and the back icon closes
 * the screen. The status bar gets a drawable background on every window focus change, and
 * light-status-bar appearance is set once in initWidget.
 */
package com.cydalio.transcendware.mine.view;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivityNoP;
import com.cydalio.transcendware.databinding.AgreementDetailLayoutBinding;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

public class AgreementDetailActivity extends BaseActivityNoP<AgreementDetailLayoutBinding> {

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bd = getIntent().getExtras();
        // Without extras nothing is rendered, but the WebView is still configured and the back
        // icon still wired.
        if (bd != null) {
            AgreementEntity entity = (AgreementEntity) bd.getSerializable("agreement_entity");
            // Only the bracket characters are removed, e.g. "《Terms》" becomes "Terms"; an
            // unbracketed name passes through unchanged.
            String titles = entity.getName().replace("《", "").replace("》", "");
            viewBinding.includeTitle.tvTitle.setText(titles);
            String data;
            // Wraps the raw content in a full HTML document with inline CSS: 32px body text at 2.5
            // line height, and images stretched to the page width with height scaled to keep
            // proportions.
            data = "<html><head><style type='text/css'>" + "body { font-size: 32px; line-height: 2.5; }" + ".underline { text-decoration: underline; line-height: 3.5; letter-spacing: 0.5px; }" + "img { max-width: 100%;width:100%; height: auto; }" + "</style></head>" + "<body>" + entity.getContent() + "</body></html>";
            // The charset in the MIME type makes the page decode its non-ASCII text as UTF-8.
            viewBinding.webview.loadData(data, "text/html; charset=utf-8", "UTF-8");

            // The Html.fromHtml overload with a flags argument exists only from API 24 (N); older
            // devices use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewBinding.tvContent.setText(Html.fromHtml(entity.getContent(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                viewBinding.tvContent.setText(Html.fromHtml(entity.getContent()));
            }

            // LinkMovementMethod makes the link spans produced by fromHtml react to taps; without
            // it they render but do nothing.
            viewBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        viewBinding.webview.getSettings().setJavaScriptEnabled(true);
        // Together with the next setting, lays the page out to a wide viewport and then zooms out
        // to fit the screen width.
        viewBinding.webview.getSettings().setUseWideViewPort(true);//设置此属性，任意比例缩放。大视图模式
        viewBinding.webview.getSettings().setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        viewBinding.webview.setHapticFeedbackEnabled(false);
        viewBinding.webview.getSettings().setSupportZoom(true); //是否可以缩放，默认true
        viewBinding.webview.getSettings().setAllowUniversalAccessFromFileURLs(false);//是否允许通过file url加载的Javascript访问任意来源的内容
        viewBinding.webview.getSettings().setAllowFileAccessFromFileURLs(false);
        viewBinding.webview.getSettings().setDomStorageEnabled(true);
        viewBinding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //允许javascript自动打开窗口
        viewBinding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Applies only where the page sets no size; the injected body rule of 32px takes
        // precedence for body text.
        viewBinding.webview.getSettings().setDefaultFontSize(40);
        //设置webview对象监听
        viewBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
        //设置js监听
        MyWebChromeClient wc = new MyWebChromeClient();
        viewBinding.webview.setWebChromeClient(wc);

        viewBinding.includeTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    public void logOut(BaseBean loginout) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    public class JsInterface {
    }

    //js监听器
    class MyWebChromeClient extends WebChromeClient {

        private View myView = null;//自定义view

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        /**
         * Custom views, such as full-screen video, fall back to WebChromeClient's default
         * handling.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();

        }
    }
}
