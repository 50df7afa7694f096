/*
 * Binds attach_manage_layout: the included title and the RecyclerView ry_file_list, reachable as
 * fields once bind has checked that both exist. A missing id makes bind throw a
 * NullPointerException with that id's resource name. inflate only inflates the layout, optionally
 * adds it to a parent, and calls bind.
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
 * Binding for attach_manage_layout.
 */
public final class AttachManageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  /**
   * Exposed as found; whatever fills the list is set by the caller.
   */
  @NonNull
  public final RecyclerView ryFileList;

  private AttachManageLayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull RecyclerView ryFileList) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ryFileList = ryFileList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; only the explicit addView below attaches
    // it.
    View root = inflater.inflate(R.layout.attach_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachManageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      // include_title is checked first, so a layout missing both views reports include_title.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.ry_file_list;
      RecyclerView ryFileList = (RecyclerView) rootView.findViewById(id);
      if (ryFileList == null) {
        break missingId;
      }

      // Returned only when both lookups found a view; the root must be a LinearLayout for this
      // cast.
      return new AttachManageLayoutBinding((LinearLayout) rootView, binding_includeTitle, ryFileList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
