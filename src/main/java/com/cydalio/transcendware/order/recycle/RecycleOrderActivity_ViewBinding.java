/*
 * Binds the back button and the order-type toggle of a RecycleOrderActivity to its onClick(View)
 * and removes those listeners on unbind. The single-argument constructor searches the window's
 * decor view. Utils.findRequiredView throws if either view is absent. DebouncingOnClickListener
 * collapses rapid repeat taps into one.
 */
package com.cydalio.transcendware.order.recycle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class RecycleOrderActivity_ViewBinding implements Unbinder {
  private RecycleOrderActivity target;

  private View view7f080522;

  /**
   * Kept so unbind can clear the toggle's listener.
   */
  private View view7f0805df;

  public RecycleOrderActivity_ViewBinding(RecycleOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecycleOrderActivity_ViewBinding(final RecycleOrderActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.tv_order_type, "method 'onClick'");
    view7f0805df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target marks the binding as live, so unbind works once and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080522.setOnClickListener(null);
    view7f080522 = null;
    view7f0805df.setOnClickListener(null);
    view7f0805df = null;
  }
}
