/*
 * Gives typed access to include_input_project_info_layout: seven EditTexts, five ImageViews, one
 * TextView and a nested SupplierUploadPicItemBinding for the include_yyzz view. inflate inflates
 * the layout and passes its root to bind. bind searches the fourteen ids in a fixed order and
 * throws a NullPointerException naming the first one that is absent. Several ids are the same R.id
 * constants that IncludeInputInfoLayoutBinding looks up, which matters whenever both layouts sit
 * under one root.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for include_input_project_info_layout.
 */
public final class IncludeInputProjectInfoLayoutBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. The cast to LinearLayout happens in bind, after every lookup
   * succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same R.id.ed_company_code that IncludeInputInfoLayoutBinding uses. Because findViewById
   * returns the first match in the subtree, binding a root that contains both layouts could return
   * the other layout's view.
   */
  @NonNull
  public final EditText edCompanyCode;

  @NonNull
  public final EditText edContractPhoneValue;

  @NonNull
  public final EditText edPersonName;

  @NonNull
  public final EditText edPhoneCodeValue;

  @NonNull
  public final EditText edProName;

  @NonNull
  public final EditText edProjectName;

  @NonNull
  public final EditText edTuijianCode;

  @NonNull
  public final ImageView imgClearCompanyCodeProject;

  @NonNull
  public final ImageView imgClearCompanyName;

  @NonNull
  public final ImageView imgClearPersonNameProject;

  @NonNull
  public final ImageView imgClearPersonPhoneProject;

  @NonNull
  public final ImageView imgClearProjectName;

  /**
   * Built by SupplierUploadPicItemBinding.bind from the include_yyzz view, the same id
   * IncludeInputInfoLayoutBinding binds. The nested binding therefore wraps whichever include is
   * found first under the given root.
   */
  @NonNull
  public final SupplierUploadPicItemBinding includeYyzz;

  @NonNull
  public final TextView tvGetPhoneCodeProject;

  /**
   * Private, so every instance comes from bind with all fourteen references non-null. With seven
   * EditText parameters in a row, a swapped pair still compiles but exposes each field under the
   * other's name.
   */
  private IncludeInputProjectInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edCompanyCode, @NonNull EditText edContractPhoneValue, @NonNull EditText edPersonName, @NonNull EditText edPhoneCodeValue, @NonNull EditText edProName, @NonNull EditText edProjectName, @NonNull EditText edTuijianCode, @NonNull ImageView imgClearCompanyCodeProject, @NonNull ImageView imgClearCompanyName, @NonNull ImageView imgClearPersonNameProject, @NonNull ImageView imgClearPersonPhoneProject, @NonNull ImageView imgClearProjectName, @NonNull SupplierUploadPicItemBinding includeYyzz, @NonNull TextView tvGetPhoneCodeProject) {
    this.rootView = rootView;
    this.edCompanyCode = edCompanyCode;
    this.edContractPhoneValue = edContractPhoneValue;
    this.edPersonName = edPersonName;
    this.edPhoneCodeValue = edPhoneCodeValue;
    this.edProName = edProName;
    this.edProjectName = edProjectName;
    this.edTuijianCode = edTuijianCode;
    this.imgClearCompanyCodeProject = imgClearCompanyCodeProject;
    this.imgClearCompanyName = imgClearCompanyName;
    this.imgClearPersonNameProject = imgClearPersonNameProject;
    this.imgClearPersonPhoneProject = imgClearPersonPhoneProject;
    this.imgClearProjectName = imgClearProjectName;
    this.includeYyzz = includeYyzz;
    this.tvGetPhoneCodeProject = tvGetPhoneCodeProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInputProjectInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are ignored until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInputProjectInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, which bind casts to LinearLayout; passing
    // true would make the inflater return parent instead. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_input_project_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInputProjectInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the first missing id. If
    // ed_person_name is absent, the message names id/ed_person_name and the eleven later ids are
    // never searched.
    missingId: {
      id = R.id.ed_company_code;
      EditText edCompanyCode = (EditText) rootView.findViewById(id);
      if (edCompanyCode == null) {
        break missingId;
      }

      id = R.id.ed_contract_phone_value;
      EditText edContractPhoneValue = (EditText) rootView.findViewById(id);
      if (edContractPhoneValue == null) {
        break missingId;
      }

      id = R.id.ed_person_name;
      EditText edPersonName = (EditText) rootView.findViewById(id);
      if (edPersonName == null) {
        break missingId;
      }

      id = R.id.ed_phone_code_value;
      EditText edPhoneCodeValue = (EditText) rootView.findViewById(id);
      if (edPhoneCodeValue == null) {
        break missingId;
      }

      id = R.id.ed_pro_name;
      EditText edProName = (EditText) rootView.findViewById(id);
      if (edProName == null) {
        break missingId;
      }

      id = R.id.ed_project_name;
      EditText edProjectName = (EditText) rootView.findViewById(id);
      if (edProjectName == null) {
        break missingId;
      }

      id = R.id.ed_tuijian_code;
      EditText edTuijianCode = (EditText) rootView.findViewById(id);
      if (edTuijianCode == null) {
        break missingId;
      }

      id = R.id.img_clear_company_code_project;
      ImageView imgClearCompanyCodeProject = (ImageView) rootView.findViewById(id);
      if (imgClearCompanyCodeProject == null) {
        break missingId;
      }

      id = R.id.img_clear_company_name;
      ImageView imgClearCompanyName = (ImageView) rootView.findViewById(id);
      if (imgClearCompanyName == null) {
        break missingId;
      }

      id = R.id.img_clear_person_name_project;
      ImageView imgClearPersonNameProject = (ImageView) rootView.findViewById(id);
      if (imgClearPersonNameProject == null) {
        break missingId;
      }

      id = R.id.img_clear_person_phone_project;
      ImageView imgClearPersonPhoneProject = (ImageView) rootView.findViewById(id);
      if (imgClearPersonPhoneProject == null) {
        break missingId;
      }

      id = R.id.img_clear_project_name;
      ImageView imgClearProjectName = (ImageView) rootView.findViewById(id);
      if (imgClearProjectName == null) {
        break missingId;
      }

      id = R.id.include_yyzz;
      View includeYyzz = rootView.findViewById(id);
      if (includeYyzz == null) {
        break missingId;
      }
      // Called only once include_yyzz is found. An exception from the nested bind leaves this
      // method before tv_get_phone_code_project is looked up.
      SupplierUploadPicItemBinding binding_includeYyzz = SupplierUploadPicItemBinding.bind(includeYyzz);

      id = R.id.tv_get_phone_code_project;
      TextView tvGetPhoneCodeProject = (TextView) rootView.findViewById(id);
      if (tvGetPhoneCodeProject == null) {
        break missingId;
      }

      return new IncludeInputProjectInfoLayoutBinding((LinearLayout) rootView, edCompanyCode, edContractPhoneValue, edPersonName, edPhoneCodeValue, edProName, edProjectName, edTuijianCode, imgClearCompanyCodeProject, imgClearCompanyName, imgClearPersonNameProject, imgClearPersonPhoneProject, imgClearProjectName, binding_includeYyzz, tvGetPhoneCodeProject);
    }
    // getResourceName converts the int id into a package-qualified resource name, so the message
    // can be traced back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
