/*
 * Binds the task row layout member_vip_task_item, exposing the row's icon, its inner linear
 * container and its three text views as typed public fields. inflate creates the row and passes it
 * to bind; bind can also be called on a row that was already inflated. bind looks up the five ids
 * in order and throws on the first one missing, so the private constructor only runs once all of
 * them resolve.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

public final class MemberVipTaskItemBinding implements ViewBinding {
  /**
   * The root of the row; getRoot returns it typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTaskIcon;

  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final TextView tvGrowthCode;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskStatus;

  private MemberVipTaskItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTaskIcon, @NonNull LinearLayout linearItem,
      @NonNull TextView tvGrowthCode, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskStatus) {
    this.rootView = rootView;
    this.imgTaskIcon = imgTaskIcon;
    this.linearItem = linearItem;
    this.tvGrowthCode = tvGrowthCode;
    this.tvTaskName = tvTaskName;
    this.tvTaskStatus = tvTaskStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberVipTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberVipTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself. The parent is used only to build the row's
    // layout params, and addView below attaches it when asked; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.member_vip_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberVipTaskItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of these lookups decides the reported id: if both tv_growth_code and
      // tv_task_status are missing, the break happens at tv_growth_code, so the message names it.
      id = R.id.img_task_icon;
      ImageView imgTaskIcon = (ImageView) rootView.findViewById(id);
      if (imgTaskIcon == null) {
        break missingId;
      }

      id = R.id.linear_item;
      LinearLayout linearItem = (LinearLayout) rootView.findViewById(id);
      if (linearItem == null) {
        break missingId;
      }

      id = R.id.tv_growth_code;
      TextView tvGrowthCode = (TextView) rootView.findViewById(id);
      if (tvGrowthCode == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = (TextView) rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = (TextView) rootView.findViewById(id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a row whose top-level view has another type
      // throws ClassCastException here.
      return new MemberVipTaskItemBinding((RelativeLayout) rootView, imgTaskIcon, linearItem,
          tvGrowthCode, tvTaskName, tvTaskStatus);
    }
    // id keeps the value of the lookup that failed, and the exception message is built from its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
