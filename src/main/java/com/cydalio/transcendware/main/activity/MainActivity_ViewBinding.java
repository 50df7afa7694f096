/*
 * Connects five required views in a MainActivity's view tree to its onClick method, and removes
 * those connections again in unbind. The constructor looks up each view by id and attaches a
 * DebouncingOnClickListener that forwards the click to the target. Each view is kept in its own
 * field so unbind can reach it later. unbind may run only once, because the cleared target marks
 * the bindings as gone.
 */
package com.cydalio.transcendware.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here means the bindings were already cleared.
   */
  private MainActivity target;

  /**
   * These view fields exist only so unbind can detach the listeners; without them the listeners
   * would keep the target reachable.
   */
  private View view7f0a01c0;

  private View view7f0a01bf;

  private View view7f0a01bd;

  private View view7f0a01be;

  private View view7f0a01c1;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without any of these five views
    // fails here, not on a later click.
    view = Utils.findRequiredView(source, R.id.linear_index, "method 'onClick'");
    view7f0a01c0 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_choose, "method 'onClick'");
    view7f0a01bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_creat_order, "method 'onClick'");
    view7f0a01bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_trolley, "method 'onClick'");
    view7f0a01be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine, "method 'onClick'");
    view7f0a01c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails fast rather than dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous classes that capture the target, which lets the
    // activity be collected.
    view7f0a01c0.setOnClickListener(null);
    view7f0a01c0 = null;
    view7f0a01bf.setOnClickListener(null);
    view7f0a01bf = null;
    view7f0a01bd.setOnClickListener(null);
    view7f0a01bd = null;
    view7f0a01be.setOnClickListener(null);
    view7f0a01be = null;
    view7f0a01c1.setOnClickListener(null);
    view7f0a01c1 = null;
  }
}
