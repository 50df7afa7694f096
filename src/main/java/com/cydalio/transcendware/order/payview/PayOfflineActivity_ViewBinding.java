/*
 * Binds the four clickable views of PayOfflineActivity to its onClick method. The constructor
 * looks each one up by id in the given root, which is the window decor view by default, fails if
 * any is missing, and gives it a debouncing listener that forwards the click. The views are kept
 * in fields so unbind can detach every listener and drop every reference.
 */
package com.cydalio.transcendware.order.payview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class PayOfflineActivity_ViewBinding implements Unbinder {
  private PayOfflineActivity target;

  private View imgBackView;

  private View tvOrderDetailView;

  private View tvBackIndexView;

  private View tvSetdefaulView;

  @UiThread
  public PayOfflineActivity_ViewBinding(PayOfflineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOfflineActivity_ViewBinding(final PayOfflineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the bound method in the message.
    // DebouncingOnClickListener drops a click that comes too soon after one it has just handled.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "method 'onClick'");
    tvOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_index, "method 'onClick'");
    tvBackIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setdefaul, "method 'onClick'");
    tvSetdefaulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before each reference is dropped, so the views no longer call back
    // into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvOrderDetailView.setOnClickListener(null);
    tvOrderDetailView = null;
    tvBackIndexView.setOnClickListener(null);
    tvBackIndexView = null;
    tvSetdefaulView.setOnClickListener(null);
    tvSetdefaulView = null;
  }
}
