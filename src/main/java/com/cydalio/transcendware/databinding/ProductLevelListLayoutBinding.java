/*
 * Binds the product_level_list_layout tree: the include_title sub-layout as a nested binding, a
 * RelativeLayout and two RecyclerViews. bind checks the four ids in field order and constructs the
 * object only when all are present. The first absent one is reported by resource name in a
 * NullPointerException.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for product_level_list_layout.
 */
public final class ProductLevelListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final RelativeLayout relativeNoresult;

  /**
   * rvLeftData and rvRightData are separate RecyclerViews with their own ids. bind sets no adapter
   * or layout manager on either.
   */
  @NonNull
  public final RecyclerView rvLeftData;

  @NonNull
  public final RecyclerView rvRightData;

  private ProductLevelListLayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull RelativeLayout relativeNoresult, @NonNull RecyclerView rvLeftData, @NonNull RecyclerView rvRightData) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.relativeNoresult = relativeNoresult;
    this.rvLeftData = rvLeftData;
    this.rvRightData = rvRightData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLevelListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLevelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.product_level_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLevelListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that lookup's id. For example, a tree lacking
    // rv_right_data passes three checks, and the message ends in id/rv_right_data.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Binding the include happens before the remaining lookups, so any exception it throws comes
      // first.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.relative_noresult;
      RelativeLayout relativeNoresult = (RelativeLayout) rootView.findViewById(id);
      if (relativeNoresult == null) {
        break missingId;
      }

      id = R.id.rv_left_data;
      RecyclerView rvLeftData = (RecyclerView) rootView.findViewById(id);
      if (rvLeftData == null) {
        break missingId;
      }

      id = R.id.rv_right_data;
      RecyclerView rvRightData = (RecyclerView) rootView.findViewById(id);
      if (rvRightData == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ProductLevelListLayoutBinding((LinearLayout) rootView, binding_includeTitle, relativeNoresult, rvLeftData, rvRightData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
