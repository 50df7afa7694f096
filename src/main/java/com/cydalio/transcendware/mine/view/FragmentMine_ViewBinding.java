/*
 * Binds click handling for the mine fragment. The constructor looks up each listed id in the
 * source view, keeps the view in a field, and attaches a DebouncingOnClickListener that forwards
 * every click to the same FragmentMine.onClick, so that method must tell the views apart by the
 * view it receives. No view is assigned into the fragment; the fields exist only so unbind can
 * detach the listeners. The binding is built once and unbound once, and a second unbind throws.
 */
package com.cydalio.transcendware.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * The fragment that receives clicks; it stays non-null from construction until unbind, which
   * uses null as its already-cleared marker.
   */
  private FragmentMine target;

  /**
   * Each of these private fields holds a bound view only so that unbind can clear its listener;
   * nothing else reads them.
   */
  private View imgSetting;
  private View rlAddress;
  private View rlOrderInvoice;
  private View imgUserPhoto;
  private View relativeDaizhifu;
  private View relativeDaifahuo;
  private View relativeDaishouhuo;
  private View relativeShouhou;
  private View relativeQuanbu;
  private View tvAllOrders;
  private View tvUserName;
  private View rlOrderRecycle;
  private View relativeYibaojia;
  private View relativeYichexiao;
  private View relativeBaojiazhong;
  private View relativeXjAllOrder;
  private View relativeCollect;
  private View rlCompanyReview;
  private View rlVipPrivilege;
  private View rlZqWeifahuo;
  private View rlZqChulizhong;
  private View rlZqDaiqueren;
  private View rlZqBufenfahuo;
  private View rlZqDaishouhuo;
  private View rlZqJiesuanzhong;
  private View rlHelpCenter;
  private View imgScan;
  private View rlOftenBuy;

  /**
   * Views are looked up in declaration order. A missing id makes findRequiredView throw, which
   * leaves the constructor unfinished and the views bound so far with their listeners attached.
   */
  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    // One local is reused for every lookup; each view is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // The description string only feeds the exception message that findRequiredView raises when
    // R.id.img_setting is absent from source.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    imgSetting = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still pending on the main thread, and this holds across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is forwarded, not a fixed id, so onClick can see which view
        // fired.
        target.onClick(p0);
      }
    });
    // Each following block repeats the same find, store and listen sequence for one more id.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    rlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_invoice, "method 'onClick'");
    rlOrderInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_photo, "method 'onClick'");
    imgUserPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The relative_* ids from here through relative_quanbu, and tv_all_orders after them, all
    // share the single onClick, which alone tells them apart.
    view = Utils.findRequiredView(source, R.id.relative_daizhifu, "method 'onClick'");
    relativeDaizhifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_daifahuo, "method 'onClick'");
    relativeDaifahuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_daishouhuo, "method 'onClick'");
    relativeDaishouhuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_shouhou, "method 'onClick'");
    relativeShouhou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_quanbu, "method 'onClick'");
    relativeQuanbu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_orders, "method 'onClick'");
    tvAllOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "method 'onClick'");
    tvUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_recycle, "method 'onClick'");
    rlOrderRecycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_yibaojia, "method 'onClick'");
    relativeYibaojia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_yichexiao, "method 'onClick'");
    relativeYichexiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_baojiazhong, "method 'onClick'");
    relativeBaojiazhong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_xj_all_order, "method 'onClick'");
    relativeXjAllOrder = view;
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
    view = Utils.findRequiredView(source, R.id.rl_company_review, "method 'onClick'");
    rlCompanyReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip_privilege, "method 'onClick'");
    rlVipPrivilege = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rl_zq_* ids are bound one after another, and their clicks go to the same shared onClick.
    view = Utils.findRequiredView(source, R.id.rl_zq_weifahuo, "method 'onClick'");
    rlZqWeifahuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zq_chulizhong, "method 'onClick'");
    rlZqChulizhong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zq_daiqueren, "method 'onClick'");
    rlZqDaiqueren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zq_bufenfahuo, "method 'onClick'");
    rlZqBufenfahuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zq_daishouhuo, "method 'onClick'");
    rlZqDaishouhuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zq_jiesuanzhong, "method 'onClick'");
    rlZqJiesuanzhong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_center, "method 'onClick'");
    rlHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
    imgScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding. A new clickable id needs a field here, a block in this constructor and a
    // matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.rl_often_buy, "method 'onClick'");
    rlOftenBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first marks the binding as cleared before any view work is done.
    target = null;

    // Each anonymous listener captures the final target parameter, so removing it keeps a view
    // that outlives the fragment from keeping the fragment reachable.
    imgSetting.setOnClickListener(null);
    // Nulling the field releases this binding's own reference to the view.
    imgSetting = null;
    rlAddress.setOnClickListener(null);
    rlAddress = null;
    rlOrderInvoice.setOnClickListener(null);
    rlOrderInvoice = null;
    imgUserPhoto.setOnClickListener(null);
    imgUserPhoto = null;
    relativeDaizhifu.setOnClickListener(null);
    relativeDaizhifu = null;
    relativeDaifahuo.setOnClickListener(null);
    relativeDaifahuo = null;
    relativeDaishouhuo.setOnClickListener(null);
    relativeDaishouhuo = null;
    relativeShouhou.setOnClickListener(null);
    relativeShouhou = null;
    relativeQuanbu.setOnClickListener(null);
    relativeQuanbu = null;
    tvAllOrders.setOnClickListener(null);
    tvAllOrders = null;
    tvUserName.setOnClickListener(null);
    tvUserName = null;
    rlOrderRecycle.setOnClickListener(null);
    rlOrderRecycle = null;
    relativeYibaojia.setOnClickListener(null);
    relativeYibaojia = null;
    relativeYichexiao.setOnClickListener(null);
    relativeYichexiao = null;
    relativeBaojiazhong.setOnClickListener(null);
    relativeBaojiazhong = null;
    relativeXjAllOrder.setOnClickListener(null);
    relativeXjAllOrder = null;
    relativeCollect.setOnClickListener(null);
    relativeCollect = null;
    rlCompanyReview.setOnClickListener(null);
    rlCompanyReview = null;
    rlVipPrivilege.setOnClickListener(null);
    rlVipPrivilege = null;
    rlZqWeifahuo.setOnClickListener(null);
    rlZqWeifahuo = null;
    rlZqChulizhong.setOnClickListener(null);
    rlZqChulizhong = null;
    rlZqDaiqueren.setOnClickListener(null);
    rlZqDaiqueren = null;
    rlZqBufenfahuo.setOnClickListener(null);
    rlZqBufenfahuo = null;
    rlZqDaishouhuo.setOnClickListener(null);
    rlZqDaishouhuo = null;
    rlZqJiesuanzhong.setOnClickListener(null);
    rlZqJiesuanzhong = null;
    rlHelpCenter.setOnClickListener(null);
    rlHelpCenter = null;
    imgScan.setOnClickListener(null);
    imgScan = null;
    // Every view bound in the constructor must be cleared here; a listener left attached would
    // still forward clicks to the fragment after unbind.
    rlOftenBuy.setOnClickListener(null);
    rlOftenBuy = null;
  }
}
