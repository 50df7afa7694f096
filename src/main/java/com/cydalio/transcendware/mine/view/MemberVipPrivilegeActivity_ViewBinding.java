/*
 * Connects the img_back and tv_vip_level_detail views of MemberVipPrivilegeActivity to its onClick
 * through debounced listeners. It keeps those views so unbind can detach them again.
 */
package com.cydalio.transcendware.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class MemberVipPrivilegeActivity_ViewBinding implements Unbinder {
  private MemberVipPrivilegeActivity target;

  private View view7f09017e;

  private View view7f09073c;

  public MemberVipPrivilegeActivity_ViewBinding(MemberVipPrivilegeActivity target) {
    // Uses the window decor view as the search root, so the activity's content view must already
    // be set. findRequiredView throws if either id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public MemberVipPrivilegeActivity_ViewBinding(final MemberVipPrivilegeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f09017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_level_detail, "method 'onClick'");
    view7f09073c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works only once: target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing both listeners and view fields drops the references back to the activity.
    view7f09017e.setOnClickListener(null);
    view7f09017e = null;
    view7f09073c.setOnClickListener(null);
    view7f09073c = null;
  }
}
