/*
 * Connects five RefundActivity views, looked up under the given root, to its onClick through
 * DebouncingOnClickListener, and undoes this in unbind. Each view field keeps its view so unbind
 * can remove the listener. unbind also clears the target and throws IllegalStateException if
 * called a second time.
 */
package com.cydalio.transcendware.order.payview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  private View view2131296638;

  private View view2131297243;

  private View view2131297582;

  private View view2131297137;

  private View view2131298008;

  /**
   * Uses the activity's window decor view as the root to search.
   */
  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so every bound view must
    // exist.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296638 = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reason, "method 'onClick'");
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_order, "method 'onClick'");
    view2131297582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_choose, "method 'onClick'");
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settlement, "method 'onClick'");
    view2131298008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops the views' path back to the activity through them.
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131297582.setOnClickListener(null);
    view2131297582 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131298008.setOnClickListener(null);
    view2131298008 = null;
  }
}
