/*
 * Binds the back button and the settlement view of a RefundSuccessActivity to its onClick(View)
 * and detaches them on unbind. The one-argument constructor searches the window's decor view.
 * Utils.findRequiredView throws if either id is missing. Clicks pass through
 * DebouncingOnClickListener, so rapid repeat taps are collapsed.
 */
package com.cydalio.transcendware.order.payview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class RefundSuccessActivity_ViewBinding implements Unbinder {
  private RefundSuccessActivity target;

  /**
   * Held only so unbind can clear this view's listener.
   */
  private View view7f080522;

  private View view7f080529;

  public RefundSuccessActivity_ViewBinding(RefundSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundSuccessActivity_ViewBinding(final RefundSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f080522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settlement, "method 'onClick'");
    view7f080529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once: target doubles as the bound flag, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080522.setOnClickListener(null);
    view7f080522 = null;
    view7f080529.setOnClickListener(null);
    view7f080529 = null;
  }
}
