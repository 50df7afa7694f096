/*
 * Binds the layout_no_more resource, whose root LinearLayout is itself the only bound view. bind
 * looks nothing up and stores the same object as both root and layoutNoMore. inflate builds the
 * tree and forwards its root to bind.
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

public final class LayoutNoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoMore;

  private LayoutNoMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutNoMore) {
    this.rootView = rootView;
    this.layoutNoMore = layoutNoMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMoreBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so a null rootView is the only case reported by a
    // NullPointerException, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root that is not a LinearLayout. layoutNoMore and
    // getRoot() always return the same instance.
    LinearLayout layoutNoMore = (LinearLayout) rootView;

    return new LayoutNoMoreBinding((LinearLayout) rootView, layoutNoMore);
  }
}
