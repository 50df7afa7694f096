/*
 * Connects three clickable views of an activity to the activity's onClick handler. The constructor
 * finds each view by id, stores it, and sets a debouncing listener that forwards the view. unbind
 * detaches the listeners and throws if it is called twice.
 */
package com.cydalio.transcendware.order_period.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class OrderAttachManageActivity_ViewBinding implements Unbinder {
  private OrderAttachManageActivity target;

  private View tvCommitOrder;

  private View imgBack;

  private View tvDownTemplate;

  /**
   * This constructor searches the activity's whole decor view, so it only works after the content
   * view is set. Before that, the ids are absent and findRequiredView throws.
   */
  public OrderAttachManageActivity_ViewBinding(OrderAttachManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderAttachManageActivity_ViewBinding(final OrderAttachManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit_order, "method 'onClick'");
    tvCommitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views reach the same handler, which tells them apart only by the view passed
        // in.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_template, "method 'onClick'");
    tvDownTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target works as the bound flag here too: it is nulled before the listeners are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCommitOrder.setOnClickListener(null);
    tvCommitOrder = null;
    imgBack.setOnClickListener(null);
    imgBack = null;
    tvDownTemplate.setOnClickListener(null);
    tvDownTemplate = null;
  }
}
