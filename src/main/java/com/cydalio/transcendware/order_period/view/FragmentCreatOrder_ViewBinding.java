/*
 * Connects nine clickable views in a fragment's layout to the fragment's single onClick handler,
 * and later disconnects them. The constructor looks up each view by id under the given source view
 * and keeps a reference to it. It then gives each view a debouncing listener that forwards the
 * clicked view to target.onClick. unbind removes those listeners and drops the references. Build
 * the binding once, after the layout is inflated, and call unbind at most once, because a second
 * call throws.
 */
package com.cydalio.transcendware.order_period.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class FragmentCreatOrder_ViewBinding implements Unbinder {
  /**
   * Acts as the bound flag: it is non-null from construction until unbind and null afterwards.
   */
  private FragmentCreatOrder target;

  /**
   * These View fields are kept only so that unbind can detach each listener; nothing else reads
   * them.
   */
  private View tvGotoApply;

  private View imgUploadFile;

  private View tvCommitInfo;

  private View tvArrivedTimeValue;

  private View imgUploadOrderList;

  private View rlProductList;

  private View tvCommitOrder;

  private View tvApplyAgin;

  private View tvDownTemplate;

  /**
   * The caller must pass the inflated root, since a fragment has no window to search.
   * findRequiredView throws if any of the nine ids is missing from source, and its string argument
   * names the binding in that error.
   */
  public FragmentCreatOrder_ViewBinding(final FragmentCreatOrder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_goto_apply, "method 'onClick'");
    tvGotoApply = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener passes the clicked view itself, so one handler serves all nine views and
        // tells them apart only by the view it receives.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_upload_file, "method 'onClick'");
    imgUploadFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_info, "method 'onClick'");
    tvCommitInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrived_time_value, "method 'onClick'");
    tvArrivedTimeValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_upload_order_list, "method 'onClick'");
    imgUploadOrderList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_product_list, "method 'onClick'");
    rlProductList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_order, "method 'onClick'");
    tvCommitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_agin, "method 'onClick'");
    tvApplyAgin = view;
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
    // Clearing target first makes a repeated unbind fail here instead of calling
    // setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class that captured the fragment, so a view that
    // outlives the fragment no longer holds it.
    tvGotoApply.setOnClickListener(null);
    tvGotoApply = null;
    imgUploadFile.setOnClickListener(null);
    imgUploadFile = null;
    tvCommitInfo.setOnClickListener(null);
    tvCommitInfo = null;
    tvArrivedTimeValue.setOnClickListener(null);
    tvArrivedTimeValue = null;
    imgUploadOrderList.setOnClickListener(null);
    imgUploadOrderList = null;
    rlProductList.setOnClickListener(null);
    rlProductList = null;
    tvCommitOrder.setOnClickListener(null);
    tvCommitOrder = null;
    tvApplyAgin.setOnClickListener(null);
    tvApplyAgin = null;
    tvDownTemplate.setOnClickListener(null);
    tvDownTemplate = null;
  }
}
