/*
 * Binds inquiry_order_detail_layout, whose LinearLayout root contains two included sub-layouts, a
 * bottom container, a RecyclerView for the order list and four text fields. bind resolves each
 * child by id. For the two include entries, it wraps the found view in that sub-layout's own
 * binding by calling its bind, so includeBottom and includeTitle are binding objects, not views. A
 * missing id at either level aborts the whole bind with a NullPointerException.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for inquiry_order_detail_layout.
 */
public final class InquiryOrderDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view with id include_bottom; its own fields reach the children
   * of the included layout.
   */
  @NonNull
  public final IncludeOrderListBottomLayoutBinding includeBottom;

  /**
   * Nested binding for include_title, created the same way as includeBottom.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvUserName;

  private InquiryOrderDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeOrderListBottomLayoutBinding includeBottom, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvOrderList, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.includeBottom = includeBottom;
    this.includeTitle = includeTitle;
    this.rlBottom = rlBottom;
    this.rvOrderList = rvOrderList;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.inquiry_order_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryOrderDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_bottom;
      // Found as a plain View because the id sits on the include entry; its concrete type depends
      // on the included layout's root.
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      // The nested bind runs before later ids are checked. A child missing inside the included
      // layout is therefore reported ahead of, say, a missing rl_bottom.
      IncludeOrderListBottomLayoutBinding binding_includeBottom = IncludeOrderListBottomLayoutBinding.bind(includeBottom);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Same pattern as include_bottom: find the included view, then bind it, so any failure
      // inside the title layout surfaces at this point.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_order_list;
      // The cast assumes rv_order_list is a RecyclerView. A view of another type under this id
      // throws ClassCastException rather than the missing-view error.
      RecyclerView rvOrderList = (RecyclerView) rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = (TextView) rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = (TextView) rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order; all nine
      // references are non-null by this point.
      return new InquiryOrderDetailLayoutBinding((LinearLayout) rootView, binding_includeBottom, binding_includeTitle, rlBottom, rvOrderList, tvOrderNum, tvOrderStatus, tvOrderTime, tvUserName);
    }
    // Reached only through a break, with id set to the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
