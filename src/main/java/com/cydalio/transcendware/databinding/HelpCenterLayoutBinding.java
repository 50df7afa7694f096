/*
 * Wraps the help_center_layout view tree so callers reach its title bar and list as fields.
 * inflate builds the tree and hands its root to bind. bind can also be called on a root the caller
 * already holds, and it is the only path to the private constructor.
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

public final class HelpCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by IncludeActivityBackLayoutBinding.bind from the view found under include_title.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final RecyclerView rvHelpList;

  private HelpCenterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeActivityBackLayoutBinding includeTitle,
      @NonNull RecyclerView rvHelpList) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rvHelpList = rvHelpList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, and bind needs
    // that root to cast it to LinearLayout. parent still supplies the layout params, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.help_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpCenterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view;
    // a layout lacking rv_help_list gives a message ending in id/rv_help_list.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.rv_help_list;
      RecyclerView rvHelpList = (RecyclerView) rootView.findViewById(id);
      if (rvHelpList == null) {
        break missingId;
      }

      return new HelpCenterLayoutBinding((LinearLayout) rootView, binding_includeTitle, rvHelpList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
