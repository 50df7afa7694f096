/*
 * Shows the about screen: initData sets the title, the status bar drawable is reapplied on every
 * window focus change, and initWidget asks for dark status bar icons. The error and logout
 * callbacks are left empty, so nothing happens here when they fire.
 */
package com.cydalio.transcendware.order.payview;

import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivityNoP;
import com.cydalio.transcendware.databinding.AboutAppLayoutBinding;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

public class AboutActivity extends BaseActivityNoP<AboutAppLayoutBinding> {

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on both focus gain and focus loss, so the drawable is set again each time the
        // window focus changes.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        // getWindowInsetsController can return null, and in that case the light status bar
        // appearance is simply not set.
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("关于我们");
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void logOut(BaseBean baseBean) {

    }
}
