/*
 * Wires three views of a ChangePhoneActivity (the back image, the get-code text and the confirm
 * text) to the activity's single onClick handler, and later detaches them. The constructor finds
 * each view by id under a source view, keeps it in a field and installs a debouncing listener that
 * forwards the clicked view. unbind may be called once; it clears the target and every listener it
 * installed.
 */
package com.cydalio.transcendware.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View view7f09017e;

  private View view7f09058e;

  private View view7f090547;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // With no source given, lookups run against the window's decor view, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f09017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'");
    view7f09058e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f090547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09017e.setOnClickListener(null);
    view7f09017e = null;
    view7f09058e.setOnClickListener(null);
    view7f09058e = null;
    view7f090547.setOnClickListener(null);
    view7f090547 = null;
  }
}
