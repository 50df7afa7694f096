/*
 * Gives typed access to the views of include_activity_back_layout, including a nested
 * IncludeSearchLayoutBinding, so a screen that includes this layout can read and change it
 * directly. inflate creates the tree and passes its root to bind. bind checks seven ids in a fixed
 * order and throws a NullPointerException naming the first one it cannot find.
 * HelpCenterLayoutBinding builds one of these from its include_title view.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for include_activity_back_layout.
 */
public final class IncludeActivityBackLayoutBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the view it is given to LinearLayout only after
   * all seven lookups succeed, so a root of the wrong type shows up as a ClassCastException at
   * that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRightIcon;

  /**
   * Built only after include_search is found, by calling IncludeSearchLayoutBinding.bind on that
   * view.
   */
  @NonNull
  public final IncludeSearchLayoutBinding includeSearch;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final TextView tvTitleRight;

  private IncludeActivityBackLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView imgRightIcon, @NonNull IncludeSearchLayoutBinding includeSearch, @NonNull TextView tvOrderType, @NonNull TextView tvTitle, @NonNull TextView tvTitleInfo, @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgRightIcon = imgRightIcon;
    this.includeSearch = includeSearch;
    this.tvOrderType = tvOrderType;
    this.tvTitle = tvTitle;
    this.tvTitleInfo = tvTitleInfo;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActivityBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the layout_ attributes on the XML root, so the view
    // gets layout params only when a container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActivityBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_activity_back_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActivityBackLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_back;
      // The cast relies on the layout: a view that carries this id but is of another class fails
      // here with ClassCastException, not with the missing-id message.
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_right_icon;
      ImageView imgRightIcon = (ImageView) rootView.findViewById(id);
      if (imgRightIcon == null) {
        break missingId;
      }

      id = R.id.include_search;
      // Kept as a plain View because only the nested binding built from it is stored.
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      IncludeSearchLayoutBinding binding_includeSearch = IncludeSearchLayoutBinding.bind(includeSearch);

      id = R.id.tv_order_type;
      TextView tvOrderType = (TextView) rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = (TextView) rootView.findViewById(id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = (TextView) rootView.findViewById(id);
      if (tvTitleRight == null) {
        break missingId;
      }

      return new IncludeActivityBackLayoutBinding((LinearLayout) rootView, imgBack, imgRightIcon, binding_includeSearch, tvOrderType, tvTitle, tvTitleInfo, tvTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
