/*
 * Connects the back image and the order-detail text of a CompanyReviewSuccessActivity to its
 * onClick, and releases them in unbind. Each view is found by id under the source view, stored in
 * a field and given a debouncing listener that forwards the clicked view.
 */
package com.cydalio.transcendware.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class CompanyReviewSuccessActivity_ViewBinding implements Unbinder {
  private CompanyReviewSuccessActivity target;

  private View view7f09017e;

  private View view7f090627;

  public CompanyReviewSuccessActivity_ViewBinding(CompanyReviewSuccessActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyReviewSuccessActivity_ViewBinding(final CompanyReviewSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f09017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "method 'onClick'");
    view7f090627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is nulled on the first call. Listeners are then
    // cleared so the views stop calling into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09017e.setOnClickListener(null);
    view7f09017e = null;
    view7f090627.setOnClickListener(null);
    view7f090627 = null;
  }
}
