/*
 * Gives typed access to include_input_info_layout: two CheckBoxes, four EditTexts, four
 * ImageViews, three LinearLayout sections, two TextViews and three nested
 * SupplierUploadPicItemBinding instances. inflate inflates the layout and delegates to bind, which
 * looks up all eighteen ids in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. Each include gets its own SupplierUploadPicItemBinding, built from a different
 * view, so the three share a type but not their views. No listeners are attached here; callers
 * wire up behavior after bind returns.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for include_input_info_layout.
 */
public final class IncludeInputInfoLayoutBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts its argument to LinearLayout only once all
   * eighteen lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxFace;

  @NonNull
  public final CheckBox checkboxFileAuth;

  @NonNull
  public final EditText edCompanyCode;

  @NonNull
  public final EditText edPersonCodeValue;

  @NonNull
  public final EditText edPersonNameValue;

  @NonNull
  public final EditText edProName;

  /**
   * Bound next to edCompanyCode, just as each of the four imgClear fields sits beside one
   * EditText. This class only stores references, so any link between the two is set up by callers.
   */
  @NonNull
  public final ImageView imgClearCompanyCode;

  @NonNull
  public final ImageView imgClearPersonCode;

  @NonNull
  public final ImageView imgClearPersonName;

  @NonNull
  public final ImageView imgClearProName;

  /**
   * First of three bindings of the same type. Each is built from the view found under its own
   * include id, so changes made through one reach only that include's views.
   */
  @NonNull
  public final SupplierUploadPicItemBinding includeAuthFile;

  @NonNull
  public final SupplierUploadPicItemBinding includeCardFront;

  @NonNull
  public final SupplierUploadPicItemBinding includeYyzz;

  @NonNull
  public final LinearLayout linearAuthFileInfo;

  @NonNull
  public final LinearLayout linearIdcardOcrInfo;

  @NonNull
  public final LinearLayout linearYyzzOcrInfo;

  @NonNull
  public final TextView tvFileAuth;

  @NonNull
  public final TextView tvLegalPersonScan;

  /**
   * Private, so every instance comes from bind with all eighteen references non-null. With three
   * SupplierUploadPicItemBinding parameters in a row, swapping two arguments would still compile
   * but expose each include under the wrong field.
   */
  private IncludeInputInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxFace, @NonNull CheckBox checkboxFileAuth, @NonNull EditText edCompanyCode, @NonNull EditText edPersonCodeValue, @NonNull EditText edPersonNameValue, @NonNull EditText edProName, @NonNull ImageView imgClearCompanyCode, @NonNull ImageView imgClearPersonCode, @NonNull ImageView imgClearPersonName, @NonNull ImageView imgClearProName, @NonNull SupplierUploadPicItemBinding includeAuthFile, @NonNull SupplierUploadPicItemBinding includeCardFront, @NonNull SupplierUploadPicItemBinding includeYyzz, @NonNull LinearLayout linearAuthFileInfo, @NonNull LinearLayout linearIdcardOcrInfo, @NonNull LinearLayout linearYyzzOcrInfo, @NonNull TextView tvFileAuth, @NonNull TextView tvLegalPersonScan) {
    this.rootView = rootView;
    this.checkboxFace = checkboxFace;
    this.checkboxFileAuth = checkboxFileAuth;
    this.edCompanyCode = edCompanyCode;
    this.edPersonCodeValue = edPersonCodeValue;
    this.edPersonNameValue = edPersonNameValue;
    this.edProName = edProName;
    this.imgClearCompanyCode = imgClearCompanyCode;
    this.imgClearPersonCode = imgClearPersonCode;
    this.imgClearPersonName = imgClearPersonName;
    this.imgClearProName = imgClearProName;
    this.includeAuthFile = includeAuthFile;
    this.includeCardFront = includeCardFront;
    this.includeYyzz = includeYyzz;
    this.linearAuthFileInfo = linearAuthFileInfo;
    this.linearIdcardOcrInfo = linearIdcardOcrInfo;
    this.linearYyzzOcrInfo = linearYyzzOcrInfo;
    this.tvFileAuth = tvFileAuth;
    this.tvLegalPersonScan = tvLegalPersonScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInputInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the layout_ attributes on the XML root, leaving layout
    // params to whichever container later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInputInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, not parent, so bind gets the view it must
    // cast to LinearLayout. parent must be non-null when attachToParent is true because addView is
    // called on it.
    View root = inflater.inflate(R.layout.include_input_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInputInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox_face;
      // findViewById searches rootView and every descendant, including views inside the three
      // includes, and returns the first match. An id reused inside an included layout could
      // therefore be picked up here.
      CheckBox checkboxFace = (CheckBox) rootView.findViewById(id);
      if (checkboxFace == null) {
        break missingId;
      }

      id = R.id.checkbox_file_auth;
      CheckBox checkboxFileAuth = (CheckBox) rootView.findViewById(id);
      if (checkboxFileAuth == null) {
        break missingId;
      }

      id = R.id.ed_company_code;
      EditText edCompanyCode = (EditText) rootView.findViewById(id);
      if (edCompanyCode == null) {
        break missingId;
      }

      id = R.id.ed_person_code_value;
      EditText edPersonCodeValue = (EditText) rootView.findViewById(id);
      if (edPersonCodeValue == null) {
        break missingId;
      }

      id = R.id.ed_person_name_value;
      EditText edPersonNameValue = (EditText) rootView.findViewById(id);
      if (edPersonNameValue == null) {
        break missingId;
      }

      id = R.id.ed_pro_name;
      EditText edProName = (EditText) rootView.findViewById(id);
      if (edProName == null) {
        break missingId;
      }

      id = R.id.img_clear_company_code;
      ImageView imgClearCompanyCode = (ImageView) rootView.findViewById(id);
      if (imgClearCompanyCode == null) {
        break missingId;
      }

      id = R.id.img_clear_person_code;
      ImageView imgClearPersonCode = (ImageView) rootView.findViewById(id);
      if (imgClearPersonCode == null) {
        break missingId;
      }

      id = R.id.img_clear_person_name;
      ImageView imgClearPersonName = (ImageView) rootView.findViewById(id);
      if (imgClearPersonName == null) {
        break missingId;
      }

      id = R.id.img_clear_pro_name;
      ImageView imgClearProName = (ImageView) rootView.findViewById(id);
      if (imgClearProName == null) {
        break missingId;
      }

      id = R.id.include_auth_file;
      View includeAuthFile = rootView.findViewById(id);
      if (includeAuthFile == null) {
        break missingId;
      }
      // Called only after include_auth_file is found. An exception thrown by the nested bind
      // propagates out of this one before any later id is searched.
      SupplierUploadPicItemBinding binding_includeAuthFile = SupplierUploadPicItemBinding.bind(includeAuthFile);

      id = R.id.include_card_front;
      View includeCardFront = rootView.findViewById(id);
      if (includeCardFront == null) {
        break missingId;
      }
      SupplierUploadPicItemBinding binding_includeCardFront = SupplierUploadPicItemBinding.bind(includeCardFront);

      id = R.id.include_yyzz;
      View includeYyzz = rootView.findViewById(id);
      if (includeYyzz == null) {
        break missingId;
      }
      // Example: if include_yyzz is missing, the break leaves id at R.id.include_yyzz, and
      // SupplierUploadPicItemBinding.bind is never called for it. The two earlier nested bindings
      // are already built but are discarded along with the exception.
      SupplierUploadPicItemBinding binding_includeYyzz = SupplierUploadPicItemBinding.bind(includeYyzz);

      id = R.id.linear_auth_file_info;
      LinearLayout linearAuthFileInfo = (LinearLayout) rootView.findViewById(id);
      if (linearAuthFileInfo == null) {
        break missingId;
      }

      id = R.id.linear_idcard_ocr_info;
      LinearLayout linearIdcardOcrInfo = (LinearLayout) rootView.findViewById(id);
      if (linearIdcardOcrInfo == null) {
        break missingId;
      }

      id = R.id.linear_yyzz_ocr_info;
      LinearLayout linearYyzzOcrInfo = (LinearLayout) rootView.findViewById(id);
      if (linearYyzzOcrInfo == null) {
        break missingId;
      }

      id = R.id.tv_file_auth;
      TextView tvFileAuth = (TextView) rootView.findViewById(id);
      if (tvFileAuth == null) {
        break missingId;
      }

      id = R.id.tv_legal_person_scan;
      TextView tvLegalPersonScan = (TextView) rootView.findViewById(id);
      if (tvLegalPersonScan == null) {
        break missingId;
      }

      return new IncludeInputInfoLayoutBinding((LinearLayout) rootView, checkboxFace, checkboxFileAuth, edCompanyCode, edPersonCodeValue, edPersonNameValue, edProName, imgClearCompanyCode, imgClearPersonCode, imgClearPersonName, imgClearProName, binding_includeAuthFile, binding_includeCardFront, binding_includeYyzz, linearAuthFileInfo, linearIdcardOcrInfo, linearYyzzOcrInfo, tvFileAuth, tvLegalPersonScan);
    }
    // getResourceName gives a readable form such as <package>:id/include_yyzz for the message. The
    // local may share the label's name because labels have their own namespace in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
