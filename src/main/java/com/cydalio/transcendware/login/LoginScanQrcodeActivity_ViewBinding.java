/*
 * Connects the three buttons of LoginScanQrcodeActivity to its onClick. Each required view is
 * looked up in the source view, kept in a field, and given a DebouncingOnClickListener that
 * forwards the click to the target. unbind reverses this by removing the listeners and dropping
 * every reference, and only one unbind is allowed.
 */
package com.cydalio.transcendware.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class LoginScanQrcodeActivity_ViewBinding implements Unbinder {
    private LoginScanQrcodeActivity target;

    private View imgBackView;
    private View tvCancelView;
    private View tvLoginView;

    public LoginScanQrcodeActivity_ViewBinding(LoginScanQrcodeActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public LoginScanQrcodeActivity_ViewBinding(final LoginScanQrcodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent; the description string names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
