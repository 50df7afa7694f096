/*
 * Wraps include_no_result_layout, whose only bound view is its LinearLayout root, so neither
 * inflate nor bind does any child lookup. bind cannot fail on a missing id; it only rejects a null
 * root and casts the root to LinearLayout.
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
 * Binding for include_no_result_layout.
 */
public final class IncludeNoResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeNoResultLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_no_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoResultLayoutBinding bind(@NonNull View rootView) {
    // No findViewById call would otherwise touch rootView, so this check is what makes a null
    // argument fail at once rather than yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeNoResultLayoutBinding((LinearLayout) rootView);
  }
}
