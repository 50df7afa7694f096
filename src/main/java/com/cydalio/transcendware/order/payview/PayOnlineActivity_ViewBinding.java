/*
 * Routes taps on eight views of the online payment screen, including three row/radio pairs and a
 * settlement button, to PayOnlineActivity.onClick(View). The constructor binds all eight with
 * mandatory lookups and debouncing listeners. unbind() detaches and clears them exactly once.
 */
package com.cydalio.transcendware.order.payview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class PayOnlineActivity_ViewBinding implements Unbinder {
  private PayOnlineActivity target;

  private View imgBack;
  private View rlZfb;
  private View radioZdb;
  private View rlWeixin;
  private View radioWeixin;
  private View rlYinlian;
  private View radioYinilian;
  private View tvSettlement;
  public PayOnlineActivity_ViewBinding(PayOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The ids are used exactly as spelled in the layout resources, for example radio_zdb next to
   * rl_zfb and radio_yinilian next to rl_yinlian. Renaming an id in the layout without changing it
   * here makes construction throw.
   */
  public PayOnlineActivity_ViewBinding(final PayOnlineActivity target, View source) {
    this.target = target;

    View view;
    // A missing view raises IllegalStateException, and the message includes the description
    // string.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each row and its radio button get separate listeners, so the handler sees either view and
    // must handle both ids of a pair.
    view = Utils.findRequiredView(source, R.id.rl_zfb, "method 'onClick'");
    rlZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_zdb, "method 'onClick'");
    radioZdb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin, "method 'onClick'");
    rlWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_weixin, "method 'onClick'");
    radioWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yinlian, "method 'onClick'");
    rlYinlian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_yinilian, "method 'onClick'");
    radioYinilian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Guards against a repeat call, which would otherwise dereference fields that the first call
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Dropping the listeners stops the views from keeping the captured activity reachable.
    imgBack.setOnClickListener(null);
    imgBack = null;
    rlZfb.setOnClickListener(null);
    rlZfb = null;
    radioZdb.setOnClickListener(null);
    radioZdb = null;
    rlWeixin.setOnClickListener(null);
    rlWeixin = null;
    radioWeixin.setOnClickListener(null);
    radioWeixin = null;
    rlYinlian.setOnClickListener(null);
    rlYinlian = null;
    radioYinilian.setOnClickListener(null);
    radioYinilian = null;
    tvSettlement.setOnClickListener(null);
    tvSettlement = null;
  }
}
