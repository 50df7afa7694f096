/*
 * Wraps include_order_control, binding only the LinearLayout root and no child views, so inflate
 * and bind do no id lookups. Any child a caller needs has to be found on getRoot() directly.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for include_order_control.
 */
public final class IncludeOrderControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeOrderControlBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_order_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderControlBinding bind(@NonNull View rootView) {
    // Nothing here dereferences rootView, so without this check a null root would pass straight
    // into the cast and constructor. Failing here means getRoot never returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeOrderControlBinding((LinearLayout) rootView);
  }
}
