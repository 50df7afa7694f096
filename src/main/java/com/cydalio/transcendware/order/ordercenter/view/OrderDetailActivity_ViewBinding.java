/*
 * Connects the fourteen tappable views of the order detail screen to
 * OrderDetailActivity.onClick(View) and disconnects them in unbind(). Each view is looked up, kept
 * and given a debouncing listener in a fixed sequence. Teardown removes the listeners in the same
 * sequence and is guarded so it runs once.
 */
package com.cydalio.transcendware.order.ordercenter.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). A null value here marks the bindings as already
   * cleared.
   */
  private OrderDetailActivity target;

  private View imgBack;
  private View tvCopyOrderNo;
  private View tvChangeAddress;
  private View tvCancel;
  private View tvPayGo;
  private View rlInvoice;
  private View tvInvoiceCtrl;
  private View tvRefund;
  private View tvConfirmReceive;
  private View tvCopyOrderNoOffline;
  private View tvBuyagin;
  private View rlChangeAddress;
  private View tvDeleteOrder;
  private View rlOnlineInvoice;
  /**
   * Convenience form that binds against the decor view. It is valid only after setContentView,
   * since each id below is required.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Construction either finds all fourteen views or throws at the first absent id. A returned
   * binding always has every view field set.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception text when R.id.img_back is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    // The debounce guard is shared with every other DebouncingOnClickListener, so this view's
    // clicks can also be swallowed right after a click on another view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_order_no, "method 'onClick'");
    tvCopyOrderNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_change_address and rl_change_address are bound as separate views with separate listeners.
    // The handler receives whichever one was tapped and must handle both ids.
    view = Utils.findRequiredView(source, R.id.tv_change_address, "method 'onClick'");
    tvChangeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_go, "method 'onClick'");
    tvPayGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_invoice and rl_online_invoice are likewise distinct entries, and each must be present in
    // the layout.
    view = Utils.findRequiredView(source, R.id.rl_invoice, "method 'onClick'");
    rlInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_ctrl, "method 'onClick'");
    tvInvoiceCtrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onClick'");
    tvRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_receive, "method 'onClick'");
    tvConfirmReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_order_no_offline, "method 'onClick'");
    tvCopyOrderNoOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyagin, "method 'onClick'");
    tvBuyagin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_address, "method 'onClick'");
    rlChangeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_order, "method 'onClick'");
    tvDeleteOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_online_invoice, "method 'onClick'");
    rlOnlineInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws IllegalStateException on a second call, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is detached before its field is nulled. The reverse order would throw a
    // NullPointerException.
    imgBack.setOnClickListener(null);
    imgBack = null;
    tvCopyOrderNo.setOnClickListener(null);
    tvCopyOrderNo = null;
    tvChangeAddress.setOnClickListener(null);
    tvChangeAddress = null;
    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvPayGo.setOnClickListener(null);
    tvPayGo = null;
    rlInvoice.setOnClickListener(null);
    rlInvoice = null;
    tvInvoiceCtrl.setOnClickListener(null);
    tvInvoiceCtrl = null;
    tvRefund.setOnClickListener(null);
    tvRefund = null;
    tvConfirmReceive.setOnClickListener(null);
    tvConfirmReceive = null;
    tvCopyOrderNoOffline.setOnClickListener(null);
    tvCopyOrderNoOffline = null;
    tvBuyagin.setOnClickListener(null);
    tvBuyagin = null;
    rlChangeAddress.setOnClickListener(null);
    rlChangeAddress = null;
    tvDeleteOrder.setOnClickListener(null);
    tvDeleteOrder = null;
    rlOnlineInvoice.setOnClickListener(null);
    rlOnlineInvoice = null;
  }
}
