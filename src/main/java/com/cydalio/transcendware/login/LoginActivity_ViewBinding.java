/*
 * Connects fifteen clickable views of the login screen to one LoginActivity.onClick handler and
 * releases them in unbind. The constructor looks up each view by id under a root view, keeps it in
 * a field and attaches a debounced listener that forwards the clicked View, so that View is the
 * handler's only clue to which control fired. unbind clears the same fields in the same order. A
 * view added to one list must be added to the other, or its listener keeps a reference to the
 * activity after unbind.
 */
package com.cydalio.transcendware.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound and is set to null by unbind, which uses that null to detect a
   * second call.
   */
  private LoginActivity target;

  /**
   * Each view field is kept only so that unbind can detach its listener; none is exposed to the
   * activity.
   */
  private View tvLoginConfirm;

  private View tvGetCode;

  private View checkboxRead;

  private View relativeWeixinLogin;

  private View relativeDuanxinLogin;

  private View relativePsdLogin;

  private View linearPsd;

  private View imgClearPsd;

  private View imgPsdShowOrHide;

  private View imgClear;

  private View imgClearCode;

  private View tvForgetPsd;

  private View btn1;

  private View btn2;

  private View btn3;

  /**
   * Uses the window's decor view as the search root, so it only works after setContentView has
   * placed the login layout in the window.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for every lookup. Each findRequiredView throws if its id is absent from the source
    // tree, naming the 'onClick' binding in the message, so a layout that lacks any of these ids
    // fails at bind time, not at click time.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login_confirm, "method 'onClick'");
    tvLoginConfirm = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap on
    // the confirm view triggers onClick once. The listener captures the final target parameter
    // rather than the field, so clearing the field alone would not release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'");
    tvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_read, "method 'onClick'");
    checkboxRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_weixin_login, "method 'onClick'");
    relativeWeixinLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_duanxin_login, "method 'onClick'");
    relativeDuanxinLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_psd_login, "method 'onClick'");
    relativePsdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_psd, "method 'onClick'");
    linearPsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_psd, "method 'onClick'");
    imgClearPsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_psd_show_or_hide, "method 'onClick'");
    imgPsdShowOrHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onClick'");
    imgClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_code, "method 'onClick'");
    imgClearCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "method 'onClick'");
    tvForgetPsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onClick'");
    btn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'onClick'");
    btn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'onClick'");
    btn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of failing silently, because the fields below have already
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener holds the activity through the captured target, so it is removed before its
    // field is dropped. After this, clicks on these views no longer reach the activity.
    tvLoginConfirm.setOnClickListener(null);
    tvLoginConfirm = null;
    tvGetCode.setOnClickListener(null);
    tvGetCode = null;
    checkboxRead.setOnClickListener(null);
    checkboxRead = null;
    relativeWeixinLogin.setOnClickListener(null);
    relativeWeixinLogin = null;
    relativeDuanxinLogin.setOnClickListener(null);
    relativeDuanxinLogin = null;
    relativePsdLogin.setOnClickListener(null);
    relativePsdLogin = null;
    linearPsd.setOnClickListener(null);
    linearPsd = null;
    imgClearPsd.setOnClickListener(null);
    imgClearPsd = null;
    imgPsdShowOrHide.setOnClickListener(null);
    imgPsdShowOrHide = null;
    imgClear.setOnClickListener(null);
    imgClear = null;
    imgClearCode.setOnClickListener(null);
    imgClearCode = null;
    tvForgetPsd.setOnClickListener(null);
    tvForgetPsd = null;
    btn1.setOnClickListener(null);
    btn1 = null;
    btn2.setOnClickListener(null);
    btn2 = null;
    btn3.setOnClickListener(null);
    btn3 = null;
  }
}
