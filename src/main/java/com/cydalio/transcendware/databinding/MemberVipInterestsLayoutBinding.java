/*
 * Binds the member VIP interests screen into one object that exposes the screen's views as typed
 * public fields. These include the user photo, the level icon and texts, a progress bar,
 * containers for the privilege and task sections with their recycler lists, and an included title
 * bar. inflate inflates member_vip_interests_layout and then hands the root to bind. bind resolves
 * eighteen ids in a fixed order and throws on the first one missing; only when all are found does
 * it call the private constructor. The title include is the one child wrapped in its own nested
 * binding; every other field is a plain view.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MemberVipInterestsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type comes from the makeramen rounded image view library, so the layout must use that
   * class for img_user_photo or the cast in bind fails.
   */
  @NonNull
  public final RoundedImageView imgUserPhoto;

  @NonNull
  public final ImageView imgVipLevelIcon;

  /**
   * A nested binding, not a view: it is created from the include root during bind, and the title
   * bar's children are read through its fields.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeMemberInfo;

  @NonNull
  public final RelativeLayout rlPrivilege;

  /**
   * Despite its prefix, this field is typed LinearLayout and bind casts to match. Changing the
   * element type in the layout requires changing this field, the constructor parameter and the
   * cast together.
   */
  @NonNull
  public final LinearLayout rlTask;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final RelativeLayout rlVipPoints;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvCurrentPoints;

  @NonNull
  public final TextView tvNextLevelPoints;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUserPrivilege;

  @NonNull
  public final TextView tvUserTask;

  @NonNull
  public final TextView tvVipLevelDetail;

  @NonNull
  public final TextView tvVipLevelName;

  /**
   * The parameters arrive in the same order that bind passes them. When adding a view, keep the
   * field, the parameter, the assignment and the lookup in step.
   */
  private MemberVipInterestsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgUserPhoto, @NonNull ImageView imgVipLevelIcon,
      @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeMemberInfo, @NonNull RelativeLayout rlPrivilege,
      @NonNull LinearLayout rlTask, @NonNull RelativeLayout rlUserInfo,
      @NonNull RelativeLayout rlVipPoints, @NonNull RecyclerView rvPrivilege,
      @NonNull RecyclerView rvTask, @NonNull TextView tvCurrentPoints,
      @NonNull TextView tvNextLevelPoints, @NonNull TextView tvUpdateTime,
      @NonNull TextView tvUserPrivilege, @NonNull TextView tvUserTask,
      @NonNull TextView tvVipLevelDetail, @NonNull TextView tvVipLevelName) {
    this.rootView = rootView;
    this.imgUserPhoto = imgUserPhoto;
    this.imgVipLevelIcon = imgVipLevelIcon;
    this.includeTitle = includeTitle;
    this.progressBar = progressBar;
    this.relativeMemberInfo = relativeMemberInfo;
    this.rlPrivilege = rlPrivilege;
    this.rlTask = rlTask;
    this.rlUserInfo = rlUserInfo;
    this.rlVipPoints = rlVipPoints;
    this.rvPrivilege = rvPrivilege;
    this.rvTask = rvTask;
    this.tvCurrentPoints = tvCurrentPoints;
    this.tvNextLevelPoints = tvNextLevelPoints;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUserPrivilege = tvUserPrivilege;
    this.tvUserTask = tvUserTask;
    this.tvVipLevelDetail = tvVipLevelDetail;
    this.tvVipLevelName = tvVipLevelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberVipInterestsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberVipInterestsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build the root's layout params; the inflater
    // never attaches. The addView below attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.member_vip_interests_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberVipInterestsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // As the first lookup, this id is the one reported whenever img_user_photo is absent, even
      // if later ids are missing too.
      id = R.id.img_user_photo;
      RoundedImageView imgUserPhoto = (RoundedImageView) rootView.findViewById(id);
      if (imgUserPhoto == null) {
        break missingId;
      }

      id = R.id.img_vip_level_icon;
      ImageView imgVipLevelIcon = (ImageView) rootView.findViewById(id);
      if (imgVipLevelIcon == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, from the included subtree only.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relative_member_info;
      RelativeLayout relativeMemberInfo = (RelativeLayout) rootView.findViewById(id);
      if (relativeMemberInfo == null) {
        break missingId;
      }

      id = R.id.rl_privilege;
      RelativeLayout rlPrivilege = (RelativeLayout) rootView.findViewById(id);
      if (rlPrivilege == null) {
        break missingId;
      }

      // This cast is to LinearLayout, unlike the RelativeLayout casts on either side. A
      // RelativeLayout declared under rl_task would throw ClassCastException here.
      id = R.id.rl_task;
      LinearLayout rlTask = (LinearLayout) rootView.findViewById(id);
      if (rlTask == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_vip_points;
      RelativeLayout rlVipPoints = (RelativeLayout) rootView.findViewById(id);
      if (rlVipPoints == null) {
        break missingId;
      }

      id = R.id.rv_privilege;
      RecyclerView rvPrivilege = (RecyclerView) rootView.findViewById(id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = (RecyclerView) rootView.findViewById(id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tv_current_points;
      TextView tvCurrentPoints = (TextView) rootView.findViewById(id);
      if (tvCurrentPoints == null) {
        break missingId;
      }

      id = R.id.tv_next_level_points;
      TextView tvNextLevelPoints = (TextView) rootView.findViewById(id);
      if (tvNextLevelPoints == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = (TextView) rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_user_privilege;
      TextView tvUserPrivilege = (TextView) rootView.findViewById(id);
      if (tvUserPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_user_task;
      TextView tvUserTask = (TextView) rootView.findViewById(id);
      if (tvUserTask == null) {
        break missingId;
      }

      id = R.id.tv_vip_level_detail;
      TextView tvVipLevelDetail = (TextView) rootView.findViewById(id);
      if (tvVipLevelDetail == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all eighteen required views were found.
      id = R.id.tv_vip_level_name;
      TextView tvVipLevelName = (TextView) rootView.findViewById(id);
      if (tvVipLevelName == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so the layout's top-level view must be one, or
      // this line throws after all lookups have succeeded.
      return new MemberVipInterestsLayoutBinding((LinearLayout) rootView, imgUserPhoto,
          imgVipLevelIcon, binding_includeTitle, progressBar, relativeMemberInfo, rlPrivilege,
          rlTask, rlUserInfo, rlVipPoints, rvPrivilege, rvTask, tvCurrentPoints, tvNextLevelPoints,
          tvUpdateTime, tvUserPrivilege, tvUserTask, tvVipLevelDetail, tvVipLevelName);
    }
    // After a break, id is the value of the failed lookup, so the exception names exactly one id,
    // the first in lookup order that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
