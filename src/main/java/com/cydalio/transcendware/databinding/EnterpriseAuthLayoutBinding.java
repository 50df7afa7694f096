/*
 * Maps the views of the enterprise_auth_layout resource onto typed final fields, so callers can
 * reach each view without doing their own lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up every required ID in a fixed order and wraps the four
 * included sub-layouts in their own binding classes. Only after that does it call the private
 * constructor. Once built, an instance does not change: every field is final and set exactly once,
 * and getRoot returns the same LinearLayout that bind received.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for enterprise_auth_layout.
 */
public final class EnterpriseAuthLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it was given, so
   * that view must itself be a LinearLayout, or a ClassCastException is thrown before the
   * constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final CheckBox checkbox3;

  @NonNull
  public final RadioButton checkboxRead;

  /**
   * Held as a nested binding rather than a View. bind finds the included layout's root by its
   * include ID and passes that root to the nested class's own bind, whose fields then reach the
   * views inside the include. The other three include fields below follow the same rule.
   */
  @NonNull
  public final IncludeApproveResultLayoutBinding includeApproveResult;

  @NonNull
  public final IncludeInputInfoLayoutBinding includeInputInfo;

  @NonNull
  public final IncludeInputProjectInfoLayoutBinding includeInputProjectInfo;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final LinearLayout linearPersonAuth;

  @NonNull
  public final LinearLayout linearProjectAuth;

  @NonNull
  public final RelativeLayout realtiveReadFinish;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAuthPhoneNumValue;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvEnterpriseTypeValue;

  @NonNull
  public final TextView tvLegalPerson;

  @NonNull
  public final TextView tvLegalPersonAuth;

  @NonNull
  public final TextView tvProjectAuth;

  /**
   * Private, so bind is the only way to create an instance, and every argument here has already
   * passed bind's null check.
   */
  private EnterpriseAuthLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2, @NonNull CheckBox checkbox3, @NonNull RadioButton checkboxRead, @NonNull IncludeApproveResultLayoutBinding includeApproveResult, @NonNull IncludeInputInfoLayoutBinding includeInputInfo, @NonNull IncludeInputProjectInfoLayoutBinding includeInputProjectInfo, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull LinearLayout linearPersonAuth, @NonNull LinearLayout linearProjectAuth, @NonNull RelativeLayout realtiveReadFinish, @NonNull NestedScrollView scrollView, @NonNull TextView tvAgreement, @NonNull TextView tvAuthPhoneNumValue, @NonNull TextView tvCommit, @NonNull TextView tvEnterpriseTypeValue, @NonNull TextView tvLegalPerson, @NonNull TextView tvLegalPersonAuth, @NonNull TextView tvProjectAuth) {
    this.rootView = rootView;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.checkboxRead = checkboxRead;
    this.includeApproveResult = includeApproveResult;
    this.includeInputInfo = includeInputInfo;
    this.includeInputProjectInfo = includeInputProjectInfo;
    this.includeTitle = includeTitle;
    this.linearPersonAuth = linearPersonAuth;
    this.linearProjectAuth = linearProjectAuth;
    this.realtiveReadFinish = realtiveReadFinish;
    this.scrollView = scrollView;
    this.tvAgreement = tvAgreement;
    this.tvAuthPhoneNumValue = tvAuthPhoneNumValue;
    this.tvCommit = tvCommit;
    this.tvEnterpriseTypeValue = tvEnterpriseTypeValue;
    this.tvLegalPerson = tvLegalPerson;
    this.tvLegalPersonAuth = tvLegalPersonAuth;
    this.tvProjectAuth = tvProjectAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attachment. The root therefore
   * gets no parent layout params, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static EnterpriseAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater in every case, so the parent is used only to build layout params.
   * Attaching is done afterwards by addView, only when attachToParent is true, which requires a
   * non-null parent in that case.
   */
  @NonNull
  public static EnterpriseAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enterprise_auth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown while
    // the root is already attached to the parent.
    return bind(root);
  }

  /**
   * Stops at the first ID that findViewById cannot find under rootView, searching the root and its
   * descendants. Each cast assumes the found view has the declared class; if it does not, a
   * ClassCastException escapes instead of the missing-view error.
   */
  @NonNull
  public static EnterpriseAuthLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at the break it names exactly the view that failed.
    // For example, if checkbox1 and checkbox2 exist but checkbox3 does not, the block exits with
    // id equal to R.id.checkbox3, and no later ID is searched.
    missingId: {
      id = R.id.checkbox1;
      CheckBox checkbox1 = (CheckBox) rootView.findViewById(id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      CheckBox checkbox2 = (CheckBox) rootView.findViewById(id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox3;
      CheckBox checkbox3 = (CheckBox) rootView.findViewById(id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.checkbox_read;
      RadioButton checkboxRead = (RadioButton) rootView.findViewById(id);
      if (checkboxRead == null) {
        break missingId;
      }

      id = R.id.include_approve_result;
      View includeApproveResult = rootView.findViewById(id);
      if (includeApproveResult == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the included layout throws from
      // that class before the remaining outer IDs here are checked.
      IncludeApproveResultLayoutBinding binding_includeApproveResult = IncludeApproveResultLayoutBinding.bind(includeApproveResult);

      id = R.id.include_input_info;
      View includeInputInfo = rootView.findViewById(id);
      if (includeInputInfo == null) {
        break missingId;
      }
      IncludeInputInfoLayoutBinding binding_includeInputInfo = IncludeInputInfoLayoutBinding.bind(includeInputInfo);

      id = R.id.include_input_project_info;
      View includeInputProjectInfo = rootView.findViewById(id);
      if (includeInputProjectInfo == null) {
        break missingId;
      }
      IncludeInputProjectInfoLayoutBinding binding_includeInputProjectInfo = IncludeInputProjectInfoLayoutBinding.bind(includeInputProjectInfo);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.linear_person_auth;
      LinearLayout linearPersonAuth = (LinearLayout) rootView.findViewById(id);
      if (linearPersonAuth == null) {
        break missingId;
      }

      id = R.id.linear_project_auth;
      LinearLayout linearProjectAuth = (LinearLayout) rootView.findViewById(id);
      if (linearProjectAuth == null) {
        break missingId;
      }

      id = R.id.realtive_read_finish;
      RelativeLayout realtiveReadFinish = (RelativeLayout) rootView.findViewById(id);
      if (realtiveReadFinish == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_auth_phone_num_value;
      TextView tvAuthPhoneNumValue = (TextView) rootView.findViewById(id);
      if (tvAuthPhoneNumValue == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_type_value;
      TextView tvEnterpriseTypeValue = (TextView) rootView.findViewById(id);
      if (tvEnterpriseTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_legal_person;
      TextView tvLegalPerson = (TextView) rootView.findViewById(id);
      if (tvLegalPerson == null) {
        break missingId;
      }

      id = R.id.tv_legal_person_auth;
      TextView tvLegalPersonAuth = (TextView) rootView.findViewById(id);
      if (tvLegalPersonAuth == null) {
        break missingId;
      }

      id = R.id.tv_project_auth;
      TextView tvProjectAuth = (TextView) rootView.findViewById(id);
      if (tvProjectAuth == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The root cast is the last check made and
      // fails if the layout's top element is not a LinearLayout.
      return new EnterpriseAuthLayoutBinding((LinearLayout) rootView, checkbox1, checkbox2, checkbox3, checkboxRead, binding_includeApproveResult, binding_includeInputInfo, binding_includeInputProjectInfo, binding_includeTitle, linearPersonAuth, linearProjectAuth, realtiveReadFinish, scrollView, tvAgreement, tvAuthPhoneNumValue, tvCommit, tvEnterpriseTypeValue, tvLegalPerson, tvLegalPersonAuth, tvProjectAuth);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The local
    // String shares the label's name, which Java allows because labels and variables are in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's NonNull return true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
