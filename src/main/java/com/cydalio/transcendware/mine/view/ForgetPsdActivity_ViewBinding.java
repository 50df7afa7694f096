/*
 * Binds ForgetPsdActivity's nine clickable views to its single onClick method by id, and undoes
 * that binding on request. The constructor looks up each id under a root view, stores the view in
 * a field and attaches a debouncing listener that forwards the clicked view, so onClick can switch
 * on its id. unbind clears every listener and reference so the activity can be released, and it
 * may run only once.
 */
package com.cydalio.transcendware.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

/**
 * 忘记密码
 **/
public class ForgetPsdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind and used there as the marker that the bindings are already gone.
   */
  private ForgetPsdActivity target;

  private View viewImgBack;
  private View viewTvGetCode;
  private View viewImgPsd1ShowOrHide;
  private View viewImgPsd2ShowOrHide;
  private View viewTvNext;
  private View viewTvFinish;
  private View viewImgClearPhone;
  private View viewImgClearPsd1;
  private View viewImgClearPsd2;

  /**
   * Searches the activity's whole window from its decor view, so the content view must already be
   * set or the lookups fail.
   */
  public ForgetPsdActivity_ViewBinding(ForgetPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPsdActivity_ViewBinding(final ForgetPsdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout missing any of these nine views stops binding at that point.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // Each listener passes the tapped view itself, which is why one target method can serve all
    // nine ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'");
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_psd1_show_or_hide, "method 'onClick'");
    viewImgPsd1ShowOrHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_psd2_show_or_hide, "method 'onClick'");
    viewImgPsd2ShowOrHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_phone, "method 'onClick'");
    viewImgClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_psd1, "method 'onClick'");
    viewImgClearPsd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_psd2, "method 'onClick'");
    viewImgClearPsd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops its captured reference to target, and nulling the fields lets
    // the views be collected along with the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewImgPsd1ShowOrHide.setOnClickListener(null);
    viewImgPsd1ShowOrHide = null;
    viewImgPsd2ShowOrHide.setOnClickListener(null);
    viewImgPsd2ShowOrHide = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewImgClearPhone.setOnClickListener(null);
    viewImgClearPhone = null;
    viewImgClearPsd1.setOnClickListener(null);
    viewImgClearPsd1 = null;
    viewImgClearPsd2.setOnClickListener(null);
    viewImgClearPsd2 = null;
  }
}
