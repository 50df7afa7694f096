/*
 * Wires thirteen tappable views on the ZQ_OrderDetailActivity screen to that activity's
 * onClick(View) handler and tears them down again. The constructor does a mandatory lookup for
 * each id, stores the view and attaches a debouncing listener. unbind() then clears listeners and
 * references once. Binding must follow layout inflation.
 */
package com.cydalio.transcendware.order_period.ordercenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class ZQ_OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(). The click callbacks don't read this field; they use the
   * final constructor parameter.
   */
  private ZQ_OrderDetailActivity target;

  private View imgBack;
  private View tvCancel;
  private View tvChangeAddress;
  private View tvGoodsList;
  private View tvCopyOrderNo;
  private View rlInvoice;
  private View tvDeleteOrder;
  private View tvPaymentList;
  private View tvInvoiceCtrl;
  private View tvBuyagin;
  private View tvContract;
  private View tvConfirmReceive;
  private View rlChangeAddress;
  /**
   * Looks views up under the decor view, so it assumes setContentView has already run.
   */
  public ZQ_OrderDetailActivity_ViewBinding(ZQ_OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws at the first id missing from source. A returned binding therefore always has all
   * thirteen fields set.
   */
  public ZQ_OrderDetailActivity_ViewBinding(final ZQ_OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the IllegalStateException raised when the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    // The debounce guard is shared across listeners, so a tap right after a tap on any other
    // debounced view can be dropped.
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
    view = Utils.findRequiredView(source, R.id.tv_change_address, "method 'onClick'");
    tvChangeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_goods_list, tv_payment_list and tv_contract go to the same onClick as the rest. The
    // handler must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_goods_list, "method 'onClick'");
    tvGoodsList = view;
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
    view = Utils.findRequiredView(source, R.id.rl_invoice, "method 'onClick'");
    rlInvoice = view;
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
    // Every id in this sequence must exist in the layout, even if the handler ignores taps on a
    // given view.
    view = Utils.findRequiredView(source, R.id.tv_payment_list, "method 'onClick'");
    tvPaymentList = view;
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
    view = Utils.findRequiredView(source, R.id.tv_buyagin, "method 'onClick'");
    tvBuyagin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onClick'");
    tvContract = view;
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
    // rl_change_address is bound apart from tv_change_address, so the handler must handle both
    // ids.
    view = Utils.findRequiredView(source, R.id.rl_change_address, "method 'onClick'");
    rlChangeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only the first unbind() gets past this check. Later calls throw instead of hitting the
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener before nulling its field releases the captured activity, and this
    // ordering avoids a NullPointerException.
    imgBack.setOnClickListener(null);
    imgBack = null;
    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvChangeAddress.setOnClickListener(null);
    tvChangeAddress = null;
    tvGoodsList.setOnClickListener(null);
    tvGoodsList = null;
    tvCopyOrderNo.setOnClickListener(null);
    tvCopyOrderNo = null;
    rlInvoice.setOnClickListener(null);
    rlInvoice = null;
    tvDeleteOrder.setOnClickListener(null);
    tvDeleteOrder = null;
    tvPaymentList.setOnClickListener(null);
    tvPaymentList = null;
    tvInvoiceCtrl.setOnClickListener(null);
    tvInvoiceCtrl = null;
    tvBuyagin.setOnClickListener(null);
    tvBuyagin = null;
    tvContract.setOnClickListener(null);
    tvContract = null;
    tvConfirmReceive.setOnClickListener(null);
    tvConfirmReceive = null;
    rlChangeAddress.setOnClickListener(null);
    rlChangeAddress = null;
  }
}
