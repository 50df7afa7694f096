/*
 * Wires fourteen clickable views of the order center screen to the activity's single onClick(View)
 * handler through ButterKnife, and later unwires them. The constructor looks up each view by
 * resource id, stores it in a field and attaches a debouncing listener that passes the tapped view
 * on. unbind() detaches every listener and drops every reference. The binding must be created
 * after the layout exists, because every lookup is mandatory, and unbind() may be called only
 * once.
 */
package com.cydalio.transcendware.order.ordercenter.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class OrderCenterActivity_ViewBinding implements Unbinder {
  private OrderCenterActivity target;

  private View imgBack;
  private View tvAll;
  private View tvDaizhifu;
  private View tvWeifahuo;
  private View tvDaishouhuo;
  private View tvYiwancheng;
  private View tvShouhou;
  private View imgFilter;
  private View tvSearch;
  private View tvInvoiceDo;
  private View tvSelectInvoiceOut;
  private View tvSelectAllInvoice;
  private View tvConfirmReceive;
  private View tvGetInvoice;
  /**
   * Looks views up under the window's decor view, so the activity must already have set its
   * content view. If it hasn't, the first required lookup throws.
   */
  public OrderCenterActivity_ViewBinding(OrderCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every listed id must exist under the source root. The listeners capture this final target
   * parameter, not the field, so only removing the listeners in unbind() releases the activity
   * from the views.
   */
  public OrderCenterActivity_ViewBinding(final OrderCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent and puts the description
    // string in the message. A layout missing any id here therefore fails at bind time, and the
    // first missing id in this sequence is the one reported.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    // DebouncingOnClickListener ignores clicks until it re-enables itself on the main thread, and
    // all instances share that guard. A fast double tap, or taps on two of these views at the same
    // moment, reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen views call the same method, so the activity tells them apart by the View it
        // receives, for example by its getId().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    tvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daizhifu, "method 'onClick'");
    tvDaizhifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weifahuo, "method 'onClick'");
    tvWeifahuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daishouhuo, "method 'onClick'");
    tvDaishouhuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yiwancheng, "method 'onClick'");
    tvYiwancheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouhou, "method 'onClick'");
    tvShouhou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_filter, "method 'onClick'");
    imgFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_do, "method 'onClick'");
    tvInvoiceDo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_invoice_out, "method 'onClick'");
    tvSelectInvoiceOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all_invoice, "method 'onClick'");
    tvSelectAllInvoice = view;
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
    view = Utils.findRequiredView(source, R.id.tv_get_invoice, "method 'onClick'");
    tvGetInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind() throw here, instead of dereferencing view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener cuts the path from a view to the captured activity. Nulling the field
    // then drops this object's own hold on the view.
    imgBack.setOnClickListener(null);
    imgBack = null;
    tvAll.setOnClickListener(null);
    tvAll = null;
    tvDaizhifu.setOnClickListener(null);
    tvDaizhifu = null;
    tvWeifahuo.setOnClickListener(null);
    tvWeifahuo = null;
    tvDaishouhuo.setOnClickListener(null);
    tvDaishouhuo = null;
    tvYiwancheng.setOnClickListener(null);
    tvYiwancheng = null;
    tvShouhou.setOnClickListener(null);
    tvShouhou = null;
    imgFilter.setOnClickListener(null);
    imgFilter = null;
    tvSearch.setOnClickListener(null);
    tvSearch = null;
    tvInvoiceDo.setOnClickListener(null);
    tvInvoiceDo = null;
    tvSelectInvoiceOut.setOnClickListener(null);
    tvSelectInvoiceOut = null;
    tvSelectAllInvoice.setOnClickListener(null);
    tvSelectAllInvoice = null;
    tvConfirmReceive.setOnClickListener(null);
    tvConfirmReceive = null;
    tvGetInvoice.setOnClickListener(null);
    tvGetInvoice = null;
  }
}
