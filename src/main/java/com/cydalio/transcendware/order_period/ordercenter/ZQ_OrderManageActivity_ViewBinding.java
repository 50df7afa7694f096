/*
 * Wires fifteen views of ZQ_OrderManageActivity to that activity's single onClick(View) handler
 * and later detaches them. The constructor looks up each id under a root view, keeps the view in a
 * field and installs a debounced listener. unbind() reverses this: it clears the target, removes
 * every listener and drops every view reference. The activity's onClick must tell the views apart
 * by id, because every listener forwards to the same method.
 */
package com.cydalio.transcendware.order_period.ordercenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class ZQ_OrderManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses it as the "already cleared" flag.
   */
  private ZQ_OrderManageActivity target;

  /**
   * Views are held only so unbind() can remove their listeners; the binding reads nothing else
   * from them.
   */
  private View imgBack;
  private View tvAll;
  private View tvChulizhong;
  private View tvWeifahuo;
  private View tvBufenfahuo;
  private View tvDaishouhuo;
  private View tvJiesuanzhong;
  private View tvDaiqueren;
  private View tvSearch;
  private View imgFilter;
  private View tvGetInvoice;
  private View tvSelectAllInvoice;
  private View tvSelectInvoiceOut;
  private View tvInvoiceDo;
  private View tvConfirmReceive;
  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the lookups below fail.
   */
  public ZQ_OrderManageActivity_ViewBinding(ZQ_OrderManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws if an id is absent under source, so a layout change that drops
   * any of these fifteen ids fails here at bind time rather than on a later click. The quoted text
   * only feeds that exception's message.
   */
  public ZQ_OrderManageActivity_ViewBinding(final ZQ_OrderManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    // ButterKnife's debouncing listener keeps one enabled flag shared by all its instances and
    // re-enables it on the next main-thread post, so two bound views tapped in the same frame
    // produce one onClick, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter rather than the field, so the click path still
        // works after the field has been nulled; unbind() removes these listeners to end that.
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
    view = Utils.findRequiredView(source, R.id.tv_chulizhong, "method 'onClick'");
    tvChulizhong = view;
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
    view = Utils.findRequiredView(source, R.id.tv_bufenfahuo, "method 'onClick'");
    tvBufenfahuo = view;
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
    view = Utils.findRequiredView(source, R.id.tv_jiesuanzhong, "method 'onClick'");
    tvJiesuanzhong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daiqueren, "method 'onClick'");
    tvDaiqueren = view;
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
    view = Utils.findRequiredView(source, R.id.img_filter, "method 'onClick'");
    imgFilter = view;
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
    view = Utils.findRequiredView(source, R.id.tv_select_all_invoice, "method 'onClick'");
    tvSelectAllInvoice = view;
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
    view = Utils.findRequiredView(source, R.id.tv_invoice_do, "method 'onClick'");
    tvInvoiceDo = view;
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
  }

  @Override
  public void unbind() {
    // A second unbind() call throws instead of silently doing nothing, because target is nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener first releases the anonymous listener that captured the activity,
    // then the view reference itself is dropped.
    imgBack.setOnClickListener(null);
    imgBack = null;
    tvAll.setOnClickListener(null);
    tvAll = null;
    tvChulizhong.setOnClickListener(null);
    tvChulizhong = null;
    tvWeifahuo.setOnClickListener(null);
    tvWeifahuo = null;
    tvBufenfahuo.setOnClickListener(null);
    tvBufenfahuo = null;
    tvDaishouhuo.setOnClickListener(null);
    tvDaishouhuo = null;
    tvJiesuanzhong.setOnClickListener(null);
    tvJiesuanzhong = null;
    tvDaiqueren.setOnClickListener(null);
    tvDaiqueren = null;
    tvSearch.setOnClickListener(null);
    tvSearch = null;
    imgFilter.setOnClickListener(null);
    imgFilter = null;
    tvGetInvoice.setOnClickListener(null);
    tvGetInvoice = null;
    tvSelectAllInvoice.setOnClickListener(null);
    tvSelectAllInvoice = null;
    tvSelectInvoiceOut.setOnClickListener(null);
    tvSelectInvoiceOut = null;
    tvInvoiceDo.setOnClickListener(null);
    tvInvoiceDo = null;
    tvConfirmReceive.setOnClickListener(null);
    tvConfirmReceive = null;
  }
}
