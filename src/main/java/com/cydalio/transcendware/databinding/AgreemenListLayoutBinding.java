/*
 * Binds agreemen_list_layout, whose required views are the included title and the RecyclerView
 * rv_agreemen_list. bind finds include_title first and wraps it in its own binding, then finds the
 * list, and throws a NullPointerException naming the first id it cannot find. inflate only
 * inflates the layout, optionally adds it to a parent, and calls bind.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for agreemen_list_layout.
 */
public final class AgreemenListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  /**
   * Exposed as found; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvAgreemenList;

  private AgreemenListLayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull RecyclerView rvAgreemenList) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rvAgreemenList = rvAgreemenList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreemenListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreemenListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agreemen_list_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreemenListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title binding is built before rv_agreemen_list is looked up, so if the list is missing
      // that binding is built and then discarded as the error is thrown.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.rv_agreemen_list;
      RecyclerView rvAgreemenList = (RecyclerView) rootView.findViewById(id);
      if (rvAgreemenList == null) {
        break missingId;
      }

      // Both views come from the same tree under rootView, which must be a LinearLayout for this
      // cast.
      return new AgreemenListLayoutBinding((LinearLayout) rootView, binding_includeTitle, rvAgreemenList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
