/*
 * Connects fifteen views of ProductDetailActivity to its onClick method and undoes that link in
 * unbind. The constructor looks up each view by id under a root, keeps it in a field and sets a
 * DebouncingOnClickListener that forwards the clicked view. Because every view forwards to the
 * same method, onClick must branch on the view's id. After unbind, target and every field are
 * null, and unbind must run only once.
 */
package com.cydalio.transcendware.product.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives clicks; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ProductDetailActivity target;

  /**
   * Each view field is kept only so unbind can remove its listener.
   */
  private View imgBack;
  private View imgScollTop;
  private View relativeProductType;
  private View btnLeft;
  private View btnRight;
  private View relativeShopcar;
  private View rlEvalute;
  private View relativeCollect;
  private View tvSendAddress;
  private View tvSendPrice;
  private View tvShouhouExplan;
  private View tvTobeVipTips;
  private View tvProductToolbarDetail;
  private View tvProductToolbarEvalute;
  private View imgBackExpand;
  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must exist under source; findRequiredView throws IllegalStateException, naming the id
   * and the "method 'onClick'" description, if one is missing.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup; the field assignment right after it keeps a reference
    // to each view.
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one's dispatch has
    // finished, and this holds across every listener of that kind, so two quick taps on different
    // views call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern again; the order of lookups only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.img_scoll_top, "method 'onClick'");
    imgScollTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_product_type, "method 'onClick'");
    relativeProductType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnLeft and btnRight are bound the same way, and onClick tells them apart by R.id.btnLeft
    // and R.id.btnRight.
    view = Utils.findRequiredView(source, R.id.btnLeft, "method 'onClick'");
    btnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'onClick'");
    btnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_shopcar, "method 'onClick'");
    relativeShopcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evalute, "method 'onClick'");
    rlEvalute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_collect, "method 'onClick'");
    relativeCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_address, "method 'onClick'");
    tvSendAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_price, "method 'onClick'");
    tvSendPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouhou_explan, "method 'onClick'");
    tvShouhouExplan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tobe_vip_tips, "method 'onClick'");
    tvTobeVipTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_toolbar_detail, "method 'onClick'");
    tvProductToolbarDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_toolbar_evalute, "method 'onClick'");
    tvProductToolbarEvalute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_expand, "method 'onClick'");
    imgBackExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the activity and every view, so the binding keeps nothing alive after the screen
   * ends.
   */
  @Override
  public void unbind() {
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is cleared before its reference is dropped, so later taps on the view no
    // longer reach the activity.
    imgBack.setOnClickListener(null);
    imgBack = null;
    imgScollTop.setOnClickListener(null);
    imgScollTop = null;
    relativeProductType.setOnClickListener(null);
    relativeProductType = null;
    btnLeft.setOnClickListener(null);
    btnLeft = null;
    btnRight.setOnClickListener(null);
    btnRight = null;
    relativeShopcar.setOnClickListener(null);
    relativeShopcar = null;
    rlEvalute.setOnClickListener(null);
    rlEvalute = null;
    relativeCollect.setOnClickListener(null);
    relativeCollect = null;
    tvSendAddress.setOnClickListener(null);
    tvSendAddress = null;
    tvSendPrice.setOnClickListener(null);
    tvSendPrice = null;
    tvShouhouExplan.setOnClickListener(null);
    tvShouhouExplan = null;
    tvTobeVipTips.setOnClickListener(null);
    tvTobeVipTips = null;
    tvProductToolbarDetail.setOnClickListener(null);
    tvProductToolbarDetail = null;
    tvProductToolbarEvalute.setOnClickListener(null);
    tvProductToolbarEvalute = null;
    imgBackExpand.setOnClickListener(null);
    imgBackExpand = null;
  }
}
