/*
 * Wires eight views of ProductSearchResultActivity, covering back, filter, the price, sales and
 * default sorts, search, the right icon and the change control, to the activity's onClick, and
 * detaches them in unbind. Every view is looked up by id, kept in a field and given a
 * DebouncingOnClickListener that forwards the view, so onClick distinguishes them by id.
 */
package com.cydalio.transcendware.product.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class ProductSearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a second unbind throw.
   */
  private ProductSearchResultActivity target;

  private View imgBack;
  private View imgFilter;
  private View linearPrice;
  private View linearSalesCount;
  private View imgRightIcon;
  private View tvSortDefult;
  private View tvSearch;
  private View relativeChange;
  /**
   * The lookup root is the window's decor view, so this works only after the content view is set.
   */
  public ProductSearchResultActivity_ViewBinding(ProductSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any of the eight ids missing under source makes findRequiredView throw IllegalStateException.
   */
  public ProductSearchResultActivity_ViewBinding(final ProductSearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    // Rapid repeat clicks are dropped by the debouncing listener, which is shared in effect by
    // every view bound this way.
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
    view = Utils.findRequiredView(source, R.id.linear_price, "method 'onClick'");
    linearPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_sales_count, "method 'onClick'");
    linearSalesCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_icon, "method 'onClick'");
    imgRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_defult, "method 'onClick'");
    tvSortDefult = view;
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
    view = Utils.findRequiredView(source, R.id.relative_change, "method 'onClick'");
    relativeChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Callable only once; it nulls target first, so a repeat call throws.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the fields are nulled, so later taps do nothing.
    imgBack.setOnClickListener(null);
    imgBack = null;
    imgFilter.setOnClickListener(null);
    imgFilter = null;
    linearPrice.setOnClickListener(null);
    linearPrice = null;
    linearSalesCount.setOnClickListener(null);
    linearSalesCount = null;
    imgRightIcon.setOnClickListener(null);
    imgRightIcon = null;
    tvSortDefult.setOnClickListener(null);
    tvSortDefult = null;
    tvSearch.setOnClickListener(null);
    tvSearch = null;
    relativeChange.setOnClickListener(null);
    relativeChange = null;
  }
}
