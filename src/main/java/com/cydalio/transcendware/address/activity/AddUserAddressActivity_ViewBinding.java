/*
 * Connects the address screen's seven clickable views to AddUserAddressActivity.onClick and
 * removes that wiring again. The constructor looks up each view by id under the given root and
 * keeps a reference to it. It then installs a debouncing listener that forwards the clicked view.
 * unbind clears those listeners and references and may run only once.
 */
package com.cydalio.transcendware.address.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class AddUserAddressActivity_ViewBinding implements Unbinder {
  private AddUserAddressActivity target;

  private View imgBackView;

  private View tvUserAreaChooseView;

  private View relativeCheckView;

  private View tvConfirmView;

  private View imgLocationView;

  private View tvCommitView;

  private View tvClearView;

  /**
   * Uses the activity's decor view as the root in which every view is looked up.
   */
  public AddUserAddressActivity_ViewBinding(AddUserAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddUserAddressActivity_ViewBinding(final AddUserAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the last argument names the bound method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener drops clicks that follow too quickly, so a rapid double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_area_choose, "method 'onClick'");
    tvUserAreaChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_check, "method 'onClick'");
    relativeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "method 'onClick'");
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the references they hold to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvUserAreaChooseView.setOnClickListener(null);
    tvUserAreaChooseView = null;
    relativeCheckView.setOnClickListener(null);
    relativeCheckView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
