/*
 * Connects ten clickable views in the shopping-cart fragment's layout to FragmentShopCar.onClick,
 * and undoes those links later. The constructor finds each id under the given root, keeps the view
 * in a field, and gives it a debouncing listener that passes the clicked view on. Every view
 * shares the same onClick, so that method must tell the views apart by id. unbind must run after
 * the constructor and only once. It drops the target and then every listener and view reference.
 */
package com.cydalio.transcendware.shopcar.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class FragmentShopCar_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value means this binding has
   * already been released.
   */
  private FragmentShopCar target;

  /**
   * Each view field exists only so that unbind can reach the view again and remove its listener.
   */
  private View tvReceiveAddress;
  private View imgEye;
  private View tvManage;
  private View tvAddCollect;
  private View tvDelete;
  private View relativeChoose;
  private View tvSettlement;
  private View tvGotoIndex;
  private View imgSearch;
  private View tvInvalidClear;

  /**
   * source must be a root that contains all ten ids, such as the fragment's inflated view. If an
   * id is absent, findRequiredView throws IllegalStateException naming that id and the 'onClick'
   * use. The constructor then stops, and the views before it keep their listeners.
   */
  public FragmentShopCar_ViewBinding(final FragmentShopCar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_receive_address, "method 'onClick'");
    tvReceiveAddress = view;
    // DebouncingOnClickListener keeps one static enabled flag for all instances. After any
    // debounced click, clicks on every bound view are ignored until a runnable posted to the main
    // thread sets the flag back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_eye, "method 'onClick'");
    imgEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage, "method 'onClick'");
    tvManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_collect, "method 'onClick'");
    tvAddCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_choose, "method 'onClick'");
    relativeChoose = view;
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
    view = Utils.findRequiredView(source, R.id.tv_goto_index, "method 'onClick'");
    tvGotoIndex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    imgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invalid_clear, "method 'onClick'");
    tvInvalidClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Makes unbind one-shot. The first call nulls target, so a second call throws here instead of
    // reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captured the constructor's target parameter, not the field. Nulling
    // target alone would leave the fragment reachable from the views; removing the listeners
    // releases it.
    tvReceiveAddress.setOnClickListener(null);
    tvReceiveAddress = null;
    imgEye.setOnClickListener(null);
    imgEye = null;
    tvManage.setOnClickListener(null);
    tvManage = null;
    tvAddCollect.setOnClickListener(null);
    tvAddCollect = null;
    tvDelete.setOnClickListener(null);
    tvDelete = null;
    relativeChoose.setOnClickListener(null);
    relativeChoose = null;
    tvSettlement.setOnClickListener(null);
    tvSettlement = null;
    tvGotoIndex.setOnClickListener(null);
    tvGotoIndex = null;
    imgSearch.setOnClickListener(null);
    imgSearch = null;
    tvInvalidClear.setOnClickListener(null);
    tvInvalidClear = null;
  }
}
