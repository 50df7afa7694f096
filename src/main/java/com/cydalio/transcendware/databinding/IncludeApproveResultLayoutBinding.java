/*
 * Gives typed access to include_approve_result_layout: one ImageView, five RelativeLayout sections
 * and twelve TextViews, all of them required. inflate inflates the layout and delegates to bind.
 * bind searches the eighteen ids in alphabetical order of their names, stops at the first one that
 * is absent and reports it by resource name in a NullPointerException. An instance can be obtained
 * only through bind, which hands every found view to the private constructor in the order of its
 * parameters.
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

/**
 * Binding for include_approve_result_layout.
 */
public final class IncludeApproveResultLayoutBinding implements ViewBinding {
  /**
   * Layout root, exposed by getRoot as a LinearLayout. bind casts its argument to that type, so a
   * root of another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQrcode;

  /**
   * Looked up through R.id.realtive_inreview. Renaming that id in the layout means changing the
   * reference in bind to match, or compilation fails.
   */
  @NonNull
  public final RelativeLayout realtiveInreview;

  @NonNull
  public final RelativeLayout realtivePassFail;

  @NonNull
  public final RelativeLayout realtivePassSuccess;

  /**
   * Paired by name with realtivePassSuccess, just as four TextViews below are paired with _project
   * counterparts. Both members of every pair are required, so removing either one from the layout
   * makes bind throw.
   */
  @NonNull
  public final RelativeLayout realtivePassSuccessProject;

  @NonNull
  public final RelativeLayout realtiveReviewFace;

  @NonNull
  public final TextView tvCompanyAuthCode;

  @NonNull
  public final TextView tvCompanyAuthCodeProject;

  @NonNull
  public final TextView tvCompanyAuthTime;

  @NonNull
  public final TextView tvCompanyAuthTimeProject;

  @NonNull
  public final TextView tvCompanyAuthType;

  @NonNull
  public final TextView tvCompanyAuthTypeProject;

  @NonNull
  public final TextView tvCompanyFrCardNum;

  @NonNull
  public final TextView tvCompanyFrName;

  @NonNull
  public final TextView tvCompanyNameAuth;

  @NonNull
  public final TextView tvCompanyNameAuthProject;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvOrderProjectName;

  /**
   * Private, so callers receive instances only from bind, with every field already non-null. The
   * arguments are positional: two TextViews passed in swapped places would still compile, and each
   * view would then be exposed under the other's field.
   */
  private IncludeApproveResultLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgQrcode, @NonNull RelativeLayout realtiveInreview, @NonNull RelativeLayout realtivePassFail, @NonNull RelativeLayout realtivePassSuccess, @NonNull RelativeLayout realtivePassSuccessProject, @NonNull RelativeLayout realtiveReviewFace, @NonNull TextView tvCompanyAuthCode, @NonNull TextView tvCompanyAuthCodeProject, @NonNull TextView tvCompanyAuthTime, @NonNull TextView tvCompanyAuthTimeProject, @NonNull TextView tvCompanyAuthType, @NonNull TextView tvCompanyAuthTypeProject, @NonNull TextView tvCompanyFrCardNum, @NonNull TextView tvCompanyFrName, @NonNull TextView tvCompanyNameAuth, @NonNull TextView tvCompanyNameAuthProject, @NonNull TextView tvFailReason, @NonNull TextView tvOrderProjectName) {
    this.rootView = rootView;
    this.imgQrcode = imgQrcode;
    this.realtiveInreview = realtiveInreview;
    this.realtivePassFail = realtivePassFail;
    this.realtivePassSuccess = realtivePassSuccess;
    this.realtivePassSuccessProject = realtivePassSuccessProject;
    this.realtiveReviewFace = realtiveReviewFace;
    this.tvCompanyAuthCode = tvCompanyAuthCode;
    this.tvCompanyAuthCodeProject = tvCompanyAuthCodeProject;
    this.tvCompanyAuthTime = tvCompanyAuthTime;
    this.tvCompanyAuthTimeProject = tvCompanyAuthTimeProject;
    this.tvCompanyAuthType = tvCompanyAuthType;
    this.tvCompanyAuthTypeProject = tvCompanyAuthTypeProject;
    this.tvCompanyFrCardNum = tvCompanyFrCardNum;
    this.tvCompanyFrName = tvCompanyFrName;
    this.tvCompanyNameAuth = tvCompanyNameAuth;
    this.tvCompanyNameAuthProject = tvCompanyNameAuthProject;
    this.tvFailReason = tvFailReason;
    this.tvOrderProjectName = tvOrderProjectName;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater ignores the layout_ attributes on the XML root, so the root
   * gains layout params only when some container adds it.
   */
  @NonNull
  public static IncludeApproveResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeApproveResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root instead of parent, and bind requires that
    // root. parent still shapes the layout params, and it must be non-null when attachToParent is
    // true because addView is called on it.
    View root = inflater.inflate(R.layout.include_approve_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeApproveResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if img_qrcode and realtive_inreview are found but realtive_pass_fail is not, the
    // break leaves id at R.id.realtive_pass_fail. The message names that id, and none of the
    // fifteen later ids are searched.
    missingId: {
      id = R.id.img_qrcode;
      // findViewById searches rootView and all its descendants and returns the first match. A view
      // with this id but of another class fails at the cast with ClassCastException.
      ImageView imgQrcode = (ImageView) rootView.findViewById(id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.realtive_inreview;
      RelativeLayout realtiveInreview = (RelativeLayout) rootView.findViewById(id);
      if (realtiveInreview == null) {
        break missingId;
      }

      id = R.id.realtive_pass_fail;
      RelativeLayout realtivePassFail = (RelativeLayout) rootView.findViewById(id);
      if (realtivePassFail == null) {
        break missingId;
      }

      id = R.id.realtive_pass_success;
      RelativeLayout realtivePassSuccess = (RelativeLayout) rootView.findViewById(id);
      if (realtivePassSuccess == null) {
        break missingId;
      }

      id = R.id.realtive_pass_success_project;
      RelativeLayout realtivePassSuccessProject = (RelativeLayout) rootView.findViewById(id);
      if (realtivePassSuccessProject == null) {
        break missingId;
      }

      id = R.id.realtive_review_face;
      RelativeLayout realtiveReviewFace = (RelativeLayout) rootView.findViewById(id);
      if (realtiveReviewFace == null) {
        break missingId;
      }

      id = R.id.tv_company_auth_code;
      TextView tvCompanyAuthCode = (TextView) rootView.findViewById(id);
      if (tvCompanyAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_company_auth_code_project;
      TextView tvCompanyAuthCodeProject = (TextView) rootView.findViewById(id);
      if (tvCompanyAuthCodeProject == null) {
        break missingId;
      }

      id = R.id.tv_company_auth_time;
      TextView tvCompanyAuthTime = (TextView) rootView.findViewById(id);
      if (tvCompanyAuthTime == null) {
        break missingId;
      }

      id = R.id.tv_company_auth_time_project;
      TextView tvCompanyAuthTimeProject = (TextView) rootView.findViewById(id);
      if (tvCompanyAuthTimeProject == null) {
        break missingId;
      }

      id = R.id.tv_company_auth_type;
      TextView tvCompanyAuthType = (TextView) rootView.findViewById(id);
      if (tvCompanyAuthType == null) {
        break missingId;
      }

      id = R.id.tv_company_auth_type_project;
      TextView tvCompanyAuthTypeProject = (TextView) rootView.findViewById(id);
      if (tvCompanyAuthTypeProject == null) {
        break missingId;
      }

      id = R.id.tv_company_fr_card_num;
      TextView tvCompanyFrCardNum = (TextView) rootView.findViewById(id);
      if (tvCompanyFrCardNum == null) {
        break missingId;
      }

      id = R.id.tv_company_fr_name;
      TextView tvCompanyFrName = (TextView) rootView.findViewById(id);
      if (tvCompanyFrName == null) {
        break missingId;
      }

      id = R.id.tv_company_name_auth;
      TextView tvCompanyNameAuth = (TextView) rootView.findViewById(id);
      if (tvCompanyNameAuth == null) {
        break missingId;
      }

      id = R.id.tv_company_name_auth_project;
      TextView tvCompanyNameAuthProject = (TextView) rootView.findViewById(id);
      if (tvCompanyNameAuthProject == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      TextView tvFailReason = (TextView) rootView.findViewById(id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_order_project_name;
      TextView tvOrderProjectName = (TextView) rootView.findViewById(id);
      if (tvOrderProjectName == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameters one for one. Adding a view means
      // adding a field, a parameter, a lookup and an argument here, all together.
      return new IncludeApproveResultLayoutBinding((LinearLayout) rootView, imgQrcode, realtiveInreview, realtivePassFail, realtivePassSuccess, realtivePassSuccessProject, realtiveReviewFace, tvCompanyAuthCode, tvCompanyAuthCodeProject, tvCompanyAuthTime, tvCompanyAuthTimeProject, tvCompanyAuthType, tvCompanyAuthTypeProject, tvCompanyFrCardNum, tvCompanyFrName, tvCompanyNameAuth, tvCompanyNameAuthProject, tvFailReason, tvOrderProjectName);
    }
    // getResourceName turns the int id into a readable name such as
    // <package>:id/realtive_pass_fail. The local may share the label's name because Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
