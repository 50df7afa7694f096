/*
 * Binds four views of a SettingPsdActivity to its onClick handler and later undoes that binding.
 * The two-argument constructor finds each view by id under a source view, keeps it in a field and
 * sets a debouncing listener that passes the click on to target.onClick. unbind clears the target,
 * then each listener and field, and works only once per binding object.
 */
package com.cydalio.transcendware.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class SettingPsdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind call is detected.
   */
  private SettingPsdActivity target;

  private View imgPsdShowOrHide;
  private View tvConfirm;
  private View tvGetCode;
  private View imgBack;
  public SettingPsdActivity_ViewBinding(SettingPsdActivity target) {
    // Uses the activity's window decor view as the root, so all four ids must already be in the
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPsdActivity_ViewBinding(final SettingPsdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, when the id is not found under source, so
    // a layout missing any of the four views fails here.
    view = Utils.findRequiredView(source, R.id.img_psd_show_or_hide, "method 'onClick'");
    imgPsdShowOrHide = view;
    // DebouncingOnClickListener ignores further clicks for a short moment after one it accepts, so
    // a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'");
    tvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here instead of touching view fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgPsdShowOrHide.setOnClickListener(null);
    imgPsdShowOrHide = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
    tvGetCode.setOnClickListener(null);
    tvGetCode = null;
    imgBack.setOnClickListener(null);
    imgBack = null;
  }
}
