package com.cydalio.transcendware.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

/**
 * Links four views inside the source view to BindWeChatPhoneActivity.onClick and can undo those
 * links.
 */
public class BindWeChatPhoneActivity_ViewBinding implements Unbinder {
  private BindWeChatPhoneActivity target;

  private View tvLoginConfirmView;

  private View tvGetCodeView;

  private View checkboxReadView;

  private View relativeWeixinLoginView;

  public BindWeChatPhoneActivity_ViewBinding(BindWeChatPhoneActivity target) {
    // Without an explicit view, the activity's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BindWeChatPhoneActivity_ViewBinding(final BindWeChatPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView looks up each id under source, and its last argument names the click method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.tv_login_confirm, "method 'onClick'");
    tvLoginConfirmView = view;
    // Every listener passes the clicked view to the same onClick, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'");
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_read, "method 'onClick'");
    checkboxReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_weixin_login, "method 'onClick'");
    relativeWeixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is set to null on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners and the view references lets the views stop pointing back to the
    // activity.
    tvLoginConfirmView.setOnClickListener(null);
    tvLoginConfirmView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    checkboxReadView.setOnClickListener(null);
    checkboxReadView = null;
    relativeWeixinLoginView.setOnClickListener(null);
    relativeWeixinLoginView = null;
  }
}
