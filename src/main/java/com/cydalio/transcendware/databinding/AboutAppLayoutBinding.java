/*
 * Wraps the views of about_app_layout so callers reach them as fields instead of by id. inflate
 * builds the layout and passes its root to bind, which finds include_title, wraps it with
 * IncludeActivityBackLayoutBinding, and throws a NullPointerException naming the id if it is
 * absent.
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
 * Binding for about_app_layout.
 */
public final class AboutAppLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title bar, built from the view found under include_title.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  private AboutAppLayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeActivityBackLayoutBinding includeTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added by hand afterwards, so the result is
    // always the layout's own root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.about_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutAppLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error code below while id still
    // holds the id that failed.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new AboutAppLayoutBinding((LinearLayout) rootView, binding_includeTitle);
    }
    // getResourceName gives the full package:type/entry name, ending in id/include_title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
