/*
 * Binds sixteen views on the order confirmation screen, among them four radio buttons, the rows
 * beside them, quantity controls and the settlement button, so that every tap goes to
 * ConfirmOrderActivity.onClick(View). Each view is fetched by a mandatory lookup, stored and given
 * a debouncing listener. unbind() reverses this once. The binding assumes the full layout is
 * already inflated.
 */
package com.cydalio.transcendware.order.orderview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can test whether it already ran. The click callbacks use the captured
   * constructor parameter instead.
   */
  private ConfirmOrderActivity target;

  private View imgBack;
  private View radioHqzf;
  private View rlHqzf;
  private View radioYhzf;
  private View rlYhzf;
  private View rlAddress;
  private View radioPayOffline;
  private View rlPayoffline;
  private View radioPayOnline;
  private View rlFapiao;
  private View rlPayonline;
  private View rlManyProduct;
  private View tvAdd;
  private View tvCount;
  private View tvMinus;
  private View tvSettlement;
  /**
   * Resolves views from the activity window's decor view, which holds the content set by
   * setContentView.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any of the sixteen ids is absent under source, the constructor throws at that lookup. Views
   * found before it keep their new listeners, and no binding object is returned.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id causes an IllegalStateException whose message includes the description string.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // radio_hqzf and its row rl_hqzf are separate click targets that both call onClick. The
    // binding does nothing to keep a radio's checked state in step with its row; any such coupling
    // lives in the handler. The same applies to radio_yhzf/rl_yhzf,
    // radio_pay_offline/rl_payoffline and radio_pay_online/rl_payonline.
    view = Utils.findRequiredView(source, R.id.radio_hqzf, "method 'onClick'");
    radioHqzf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hqzf, "method 'onClick'");
    rlHqzf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_yhzf, "method 'onClick'");
    radioYhzf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yhzf, "method 'onClick'");
    rlYhzf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    rlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_pay_offline, "method 'onClick'");
    radioPayOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payoffline, "method 'onClick'");
    rlPayoffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_pay_online, "method 'onClick'");
    radioPayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fapiao, "method 'onClick'");
    rlFapiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payonline, "method 'onClick'");
    rlPayonline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_many_product, "method 'onClick'");
    rlManyProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_add, tv_count and tv_minus each have their own debounced listener. Two taps on tvAdd that
    // land before the shared guard re-enables produce one onClick call, not two.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count view is clickable as well, so onClick also receives taps on it.
    view = Utils.findRequiredView(source, R.id.tv_count, "method 'onClick'");
    tvCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minus, "method 'onClick'");
    tvMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Debouncing guards tv_settlement against a double tap only until the main thread re-enables
    // the guard. A second tap after that reaches onClick again.
    view = Utils.findRequiredView(source, R.id.tv_settlement, "method 'onClick'");
    tvSettlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() stops here with IllegalStateException, because target was set to null by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener releases the captured activity. Nulling each field releases the
    // view.
    imgBack.setOnClickListener(null);
    imgBack = null;
    radioHqzf.setOnClickListener(null);
    radioHqzf = null;
    rlHqzf.setOnClickListener(null);
    rlHqzf = null;
    radioYhzf.setOnClickListener(null);
    radioYhzf = null;
    rlYhzf.setOnClickListener(null);
    rlYhzf = null;
    rlAddress.setOnClickListener(null);
    rlAddress = null;
    radioPayOffline.setOnClickListener(null);
    radioPayOffline = null;
    rlPayoffline.setOnClickListener(null);
    rlPayoffline = null;
    radioPayOnline.setOnClickListener(null);
    radioPayOnline = null;
    rlFapiao.setOnClickListener(null);
    rlFapiao = null;
    rlPayonline.setOnClickListener(null);
    rlPayonline = null;
    rlManyProduct.setOnClickListener(null);
    rlManyProduct = null;
    tvAdd.setOnClickListener(null);
    tvAdd = null;
    tvCount.setOnClickListener(null);
    tvCount = null;
    tvMinus.setOnClickListener(null);
    tvMinus = null;
    tvSettlement.setOnClickListener(null);
    tvSettlement = null;
  }
}
