/*
 * Wires the forgot-password screen's get-code and next views to ForgetPsdActivity.onClick through
 * debounced listeners, and undoes that wiring in unbind. The constructor must run before any click
 * can reach the activity, and unbind may run only once.
 */
package com.cydalio.transcendware.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class ForgetPsdActivity_ViewBinding implements Unbinder {
  private ForgetPsdActivity target;

  private View tvGetCode;

  private View tvNext;

  /**
   * Searches from the window's decor view, so it must be called after the activity's content view
   * is set, or the required lookups fail.
   */
  public ForgetPsdActivity_ViewBinding(ForgetPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPsdActivity_ViewBinding(final ForgetPsdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'");
    tvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvGetCode.setOnClickListener(null);
    tvGetCode = null;
    tvNext.setOnClickListener(null);
    tvNext = null;
  }
}
