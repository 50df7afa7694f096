/*
 * Holds typed references to the views of company_vip_quanyi_show: a nested title binding, a
 * RelativeLayout, a NestedScrollView and two TextViews. The inflate overloads build the tree from
 * the layout and give its root to bind. bind looks up each required id in turn and either returns
 * a binding with every field non-null or throws a NullPointerException for the first id not found.
 * References are final, so a binding stays tied to the tree it was created from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for company_vip_quanyi_show.
 */
public final class CompanyVipQuanyiShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final RelativeLayout rlUploadBefore;

  /**
   * Only the scroll container is kept; its child content and scroll position are left to the
   * caller.
   */
  @NonNull
  public final NestedScrollView scollview;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGotoApply;

  private CompanyVipQuanyiShowBinding(@NonNull LinearLayout rootView, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull RelativeLayout rlUploadBefore, @NonNull NestedScrollView scollview, @NonNull TextView tvCommit, @NonNull TextView tvGotoApply) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rlUploadBefore = rlUploadBefore;
    this.scollview = scollview;
    this.tvCommit = tvCommit;
    this.tvGotoApply = tvGotoApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyVipQuanyiShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyVipQuanyiShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind. When attachToParent
    // is true the root is added to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.company_vip_quanyi_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyVipQuanyiShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.rl_upload_before;
      RelativeLayout rlUploadBefore = (RelativeLayout) rootView.findViewById(id);
      if (rlUploadBefore == null) {
        break missingId;
      }

      id = R.id.scollview;
      NestedScrollView scollview = (NestedScrollView) rootView.findViewById(id);
      if (scollview == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_goto_apply;
      TextView tvGotoApply = (TextView) rootView.findViewById(id);
      if (tvGotoApply == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new CompanyVipQuanyiShowBinding((LinearLayout) rootView, binding_includeTitle, rlUploadBefore, scollview, tvCommit, tvGotoApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
