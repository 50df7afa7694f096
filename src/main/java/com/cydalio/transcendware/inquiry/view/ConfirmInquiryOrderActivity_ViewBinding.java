/*
 * Wires eight views of the order-confirmation screen to the activity's single onClick handler and
 * later detaches them. The constructor looks up each view by id under a root view and gives it a
 * debouncing listener that passes the clicked view to target.onClick. unbind may run only once,
 * after which this object drops its references to the activity and views.
 */
package com.cydalio.transcendware.inquiry.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class ConfirmInquiryOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks a binding that is already
   * cleared.
   */
  private ConfirmInquiryOrderActivity target;

  private View imgBack;

  private View rlAddress;

  private View rlHqzf;

  private View rlYhzf;

  private View rlPayonline;

  private View rlPayoffline;

  private View rlFapiao;

  private View tvSettlement;

  public ConfirmInquiryOrderActivity_ViewBinding(ConfirmInquiryOrderActivity target) {
    // Uses the activity window's decor view as the search root, so every bound id must be
    // somewhere in the activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmInquiryOrderActivity_ViewBinding(final ConfirmInquiryOrderActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws, naming the id and the "method 'onClick'" binding, if the layout
    // lacks the view, so a layout that drops any of these ids fails as soon as the binding is
    // created.
    imgBack = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    // The debouncing listener suppresses rapid repeat clicks. Every listener here calls the same
    // onClick, so the activity must tell the views apart by the View passed in, for example by its
    // id.
    imgBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    rlAddress = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    rlAddress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    rlHqzf = Utils.findRequiredView(source, R.id.rl_hqzf, "method 'onClick'");
    rlHqzf.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    rlYhzf = Utils.findRequiredView(source, R.id.rl_yhzf, "method 'onClick'");
    rlYhzf.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    rlPayonline = Utils.findRequiredView(source, R.id.rl_payonline, "method 'onClick'");
    rlPayonline.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    rlPayoffline = Utils.findRequiredView(source, R.id.rl_payoffline, "method 'onClick'");
    rlPayoffline.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    rlFapiao = Utils.findRequiredView(source, R.id.rl_fapiao, "method 'onClick'");
    rlFapiao.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tvSettlement = Utils.findRequiredView(source, R.id.tv_settlement, "method 'onClick'");
    tvSettlement.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmInquiryOrderActivity target = this.target;
    // A second unbind call stops here rather than dereferencing fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are cleared before the fields are nulled so the views stop holding anonymous
    // listeners that capture the activity.
    imgBack.setOnClickListener(null);
    imgBack = null;
    rlAddress.setOnClickListener(null);
    rlAddress = null;
    rlHqzf.setOnClickListener(null);
    rlHqzf = null;
    rlYhzf.setOnClickListener(null);
    rlYhzf = null;
    rlPayonline.setOnClickListener(null);
    rlPayonline = null;
    rlPayoffline.setOnClickListener(null);
    rlPayoffline = null;
    rlFapiao.setOnClickListener(null);
    rlFapiao = null;
    tvSettlement.setOnClickListener(null);
    tvSettlement = null;
  }
}
