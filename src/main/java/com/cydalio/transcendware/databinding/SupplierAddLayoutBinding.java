/*
 * Holds direct references to the views of supplier_add_layout that the form screen needs: its text
 * inputs, icons, image slots, lists, spinner, agreement text and web view. Callers get an instance
 * from one of the inflate methods, which build the view tree and then call bind, or they call bind
 * on a tree that already exists. bind looks up each ID in a fixed order, passes the three included
 * sub-layouts to their own binding classes, and calls the private constructor only when every
 * lookup succeeded. All fields are final and point at views in that live tree, so the instance
 * stays valid for as long as the tree does.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.custom.view.SimpleSpinner;

/**
 * Binding for supplier_add_layout.
 */
public final class SupplierAddLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the view it was given to LinearLayout and stores it
   * here, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RadioButton, so the view with this ID must be a RadioButton or a subclass. Any
   * other type makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final RadioButton checkboxRead;

  @NonNull
  public final RelativeLayout content;

  /**
   * This field and the EditText fields after it only hold references. Reading, checking and
   * clearing their text is left to the code that uses this binding.
   */
  @NonNull
  public final EditText edBankCodeValue;

  @NonNull
  public final EditText edCompanyAddress;

  @NonNull
  public final EditText edCompanyCode;

  @NonNull
  public final EditText edContractNameValue;

  @NonNull
  public final EditText edContractPhoneValue;

  @NonNull
  public final EditText edEmailValue;

  @NonNull
  public final EditText edKaihuhangValue;

  @NonNull
  public final EditText edPersonCodeValue;

  @NonNull
  public final EditText edPersonNameValue;

  @NonNull
  public final EditText edPhoneCodeValue;

  @NonNull
  public final EditText edProName;

  @NonNull
  public final EditText edReceiveNameValue;

  @NonNull
  public final EditText edReceivePhoneValue;

  @NonNull
  public final EditText edTuijianCode;

  /**
   * No listener is set on this or the other ImageView fields here. Any link between a clear icon
   * and its EditText has to be made by the caller.
   */
  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgClearBankCode;

  @NonNull
  public final ImageView imgClearCompanyAddress;

  @NonNull
  public final ImageView imgClearCompanyCode;

  @NonNull
  public final ImageView imgClearContractName;

  @NonNull
  public final ImageView imgClearContractPhone;

  @NonNull
  public final ImageView imgClearEmail;

  @NonNull
  public final ImageView imgClearKaihuhang;

  @NonNull
  public final ImageView imgClearReceiveName;

  @NonNull
  public final ImageView imgClearReceivePhone;

  @NonNull
  public final ImageView imgPointDown;

  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final ImageView imgYyzzPic;

  /**
   * A nested binding for an included supplier_upload_pic_item rather than a raw view. Its
   * imgDelete and imgPic are looked up only inside this include's subtree, so they are different
   * objects from those of includeCardFront even though both copies use the same IDs.
   */
  @NonNull
  public final SupplierUploadPicItemBinding includeCardBack;

  /**
   * A second instance of the same item binding. It is scoped to its own subtree in the same way as
   * includeCardBack.
   */
  @NonNull
  public final SupplierUploadPicItemBinding includeCardFront;

  /**
   * A nested binding for the title include. Its own bind runs during this class's bind, so a view
   * missing inside the title also stops this binding from being built.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final LinearLayout linearCommitInfo;

  @NonNull
  public final LinearLayout linearWebview;

  /**
   * This class only locates the list. A RecyclerView shows no items until the caller sets a layout
   * manager and an adapter; the same holds for rvCompanyImgs.
   */
  @NonNull
  public final RecyclerView rvChooseLeimuList;

  @NonNull
  public final RecyclerView rvCompanyImgs;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * SimpleSpinner is a custom view from the app's own package. The cast in bind requires the
   * layout to declare that class, or a subclass, at this ID.
   */
  @NonNull
  public final SimpleSpinner spinnerDeliveryType;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCompanyAreaValue;

  @NonNull
  public final TextView tvGetPhoneCode;

  @NonNull
  public final TextView tvLeimuValue;

  /**
   * This class applies no settings and loads no content into the web view; both are left to
   * callers.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only non-null views.
   * The constructor just stores each reference.
   */
  private SupplierAddLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton checkboxRead, @NonNull RelativeLayout content, @NonNull EditText edBankCodeValue, @NonNull EditText edCompanyAddress, @NonNull EditText edCompanyCode, @NonNull EditText edContractNameValue, @NonNull EditText edContractPhoneValue, @NonNull EditText edEmailValue, @NonNull EditText edKaihuhangValue, @NonNull EditText edPersonCodeValue, @NonNull EditText edPersonNameValue, @NonNull EditText edPhoneCodeValue, @NonNull EditText edProName, @NonNull EditText edReceiveNameValue, @NonNull EditText edReceivePhoneValue, @NonNull EditText edTuijianCode, @NonNull ImageView imgClear, @NonNull ImageView imgClearBankCode, @NonNull ImageView imgClearCompanyAddress, @NonNull ImageView imgClearCompanyCode, @NonNull ImageView imgClearContractName, @NonNull ImageView imgClearContractPhone, @NonNull ImageView imgClearEmail, @NonNull ImageView imgClearKaihuhang, @NonNull ImageView imgClearReceiveName, @NonNull ImageView imgClearReceivePhone, @NonNull ImageView imgPointDown, @NonNull ImageView imgStep2, @NonNull ImageView imgYyzzPic, @NonNull SupplierUploadPicItemBinding includeCardBack, @NonNull SupplierUploadPicItemBinding includeCardFront, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull LinearLayout linearCommitInfo, @NonNull LinearLayout linearWebview, @NonNull RecyclerView rvChooseLeimuList, @NonNull RecyclerView rvCompanyImgs, @NonNull NestedScrollView scrollView, @NonNull SimpleSpinner spinnerDeliveryType, @NonNull TextView tvAgreement, @NonNull TextView tvCompanyAreaValue, @NonNull TextView tvGetPhoneCode, @NonNull TextView tvLeimuValue, @NonNull WebView webview) {
    this.rootView = rootView;
    this.checkboxRead = checkboxRead;
    this.content = content;
    this.edBankCodeValue = edBankCodeValue;
    this.edCompanyAddress = edCompanyAddress;
    this.edCompanyCode = edCompanyCode;
    this.edContractNameValue = edContractNameValue;
    this.edContractPhoneValue = edContractPhoneValue;
    this.edEmailValue = edEmailValue;
    this.edKaihuhangValue = edKaihuhangValue;
    this.edPersonCodeValue = edPersonCodeValue;
    this.edPersonNameValue = edPersonNameValue;
    this.edPhoneCodeValue = edPhoneCodeValue;
    this.edProName = edProName;
    this.edReceiveNameValue = edReceiveNameValue;
    this.edReceivePhoneValue = edReceivePhoneValue;
    this.edTuijianCode = edTuijianCode;
    this.imgClear = imgClear;
    this.imgClearBankCode = imgClearBankCode;
    this.imgClearCompanyAddress = imgClearCompanyAddress;
    this.imgClearCompanyCode = imgClearCompanyCode;
    this.imgClearContractName = imgClearContractName;
    this.imgClearContractPhone = imgClearContractPhone;
    this.imgClearEmail = imgClearEmail;
    this.imgClearKaihuhang = imgClearKaihuhang;
    this.imgClearReceiveName = imgClearReceiveName;
    this.imgClearReceivePhone = imgClearReceivePhone;
    this.imgPointDown = imgPointDown;
    this.imgStep2 = imgStep2;
    this.imgYyzzPic = imgYyzzPic;
    this.includeCardBack = includeCardBack;
    this.includeCardFront = includeCardFront;
    this.includeTitle = includeTitle;
    this.linearCommitInfo = linearCommitInfo;
    this.linearWebview = linearWebview;
    this.rvChooseLeimuList = rvChooseLeimuList;
    this.rvCompanyImgs = rvCompanyImgs;
    this.scrollView = scrollView;
    this.spinnerDeliveryType = spinnerDeliveryType;
    this.tvAgreement = tvAgreement;
    this.tvCompanyAreaValue = tvCompanyAreaValue;
    this.tvGetPhoneCode = tvGetPhoneCode;
    this.tvLeimuValue = tvLeimuValue;
    this.webview = webview;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout_* attributes on the root then have no parent to resolve
   * against, and the caller must attach the returned root itself.
   */
  @NonNull
  public static SupplierAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. A non-null parent still supplies
    // layout parameters for the root. With true the inflater would return the parent instead of
    // the layout's root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.supplier_add_layout, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException, because
    // parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierAddLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early break it still holds the ID of the view that was
    // not found.
    int id;
    // A labeled block used as one exit. A failed lookup breaks out to the error path after the
    // block, and the only normal way out of the block is the return at its end.
    missingId: {
      id = R.id.checkbox_read;
      // findViewById searches rootView and all its descendants. If a view has this ID but a
      // different class, the cast throws ClassCastException instead of reaching the missing-ID
      // error.
      RadioButton checkboxRead = (RadioButton) rootView.findViewById(id);
      if (checkboxRead == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = (RelativeLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ed_bank_code_value;
      EditText edBankCodeValue = (EditText) rootView.findViewById(id);
      if (edBankCodeValue == null) {
        break missingId;
      }

      id = R.id.ed_company_address;
      EditText edCompanyAddress = (EditText) rootView.findViewById(id);
      if (edCompanyAddress == null) {
        break missingId;
      }

      id = R.id.ed_company_code;
      EditText edCompanyCode = (EditText) rootView.findViewById(id);
      if (edCompanyCode == null) {
        break missingId;
      }

      id = R.id.ed_contract_name_value;
      EditText edContractNameValue = (EditText) rootView.findViewById(id);
      if (edContractNameValue == null) {
        break missingId;
      }

      id = R.id.ed_contract_phone_value;
      EditText edContractPhoneValue = (EditText) rootView.findViewById(id);
      if (edContractPhoneValue == null) {
        break missingId;
      }

      // Example of the failure path: if the layout lacks ed_email_value, the six lookups before
      // this one succeed, this call returns null, id still holds R.id.ed_email_value, and that
      // name goes into the exception thrown after the block.
      id = R.id.ed_email_value;
      EditText edEmailValue = (EditText) rootView.findViewById(id);
      if (edEmailValue == null) {
        break missingId;
      }

      id = R.id.ed_kaihuhang_value;
      EditText edKaihuhangValue = (EditText) rootView.findViewById(id);
      if (edKaihuhangValue == null) {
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

      id = R.id.ed_receive_name_value;
      EditText edReceiveNameValue = (EditText) rootView.findViewById(id);
      if (edReceiveNameValue == null) {
        break missingId;
      }

      id = R.id.ed_receive_phone_value;
      EditText edReceivePhoneValue = (EditText) rootView.findViewById(id);
      if (edReceivePhoneValue == null) {
        break missingId;
      }

      id = R.id.ed_tuijian_code;
      EditText edTuijianCode = (EditText) rootView.findViewById(id);
      if (edTuijianCode == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = (ImageView) rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_clear_bank_code;
      ImageView imgClearBankCode = (ImageView) rootView.findViewById(id);
      if (imgClearBankCode == null) {
        break missingId;
      }

      id = R.id.img_clear_company_address;
      ImageView imgClearCompanyAddress = (ImageView) rootView.findViewById(id);
      if (imgClearCompanyAddress == null) {
        break missingId;
      }

      id = R.id.img_clear_company_code;
      ImageView imgClearCompanyCode = (ImageView) rootView.findViewById(id);
      if (imgClearCompanyCode == null) {
        break missingId;
      }

      id = R.id.img_clear_contract_name;
      ImageView imgClearContractName = (ImageView) rootView.findViewById(id);
      if (imgClearContractName == null) {
        break missingId;
      }

      id = R.id.img_clear_contract_phone;
      ImageView imgClearContractPhone = (ImageView) rootView.findViewById(id);
      if (imgClearContractPhone == null) {
        break missingId;
      }

      id = R.id.img_clear_email;
      ImageView imgClearEmail = (ImageView) rootView.findViewById(id);
      if (imgClearEmail == null) {
        break missingId;
      }

      id = R.id.img_clear_kaihuhang;
      ImageView imgClearKaihuhang = (ImageView) rootView.findViewById(id);
      if (imgClearKaihuhang == null) {
        break missingId;
      }

      id = R.id.img_clear_receive_name;
      ImageView imgClearReceiveName = (ImageView) rootView.findViewById(id);
      if (imgClearReceiveName == null) {
        break missingId;
      }

      id = R.id.img_clear_receive_phone;
      ImageView imgClearReceivePhone = (ImageView) rootView.findViewById(id);
      if (imgClearReceivePhone == null) {
        break missingId;
      }

      id = R.id.img_point_down;
      ImageView imgPointDown = (ImageView) rootView.findViewById(id);
      if (imgPointDown == null) {
        break missingId;
      }

      id = R.id.img_step2;
      ImageView imgStep2 = (ImageView) rootView.findViewById(id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.img_yyzz_pic;
      ImageView imgYyzzPic = (ImageView) rootView.findViewById(id);
      if (imgYyzzPic == null) {
        break missingId;
      }

      // For an include, the include's ID is applied to the included layout's root. The view found
      // here is that root, and it is handed to the nested binding.
      id = R.id.include_card_back;
      View includeCardBack = rootView.findViewById(id);
      if (includeCardBack == null) {
        break missingId;
      }
      // The nested bind searches only inside this view. If a view is missing inside the include,
      // the nested bind throws with the inner ID before the remaining outer lookups run.
      SupplierUploadPicItemBinding binding_includeCardBack = SupplierUploadPicItemBinding.bind(includeCardBack);

      id = R.id.include_card_front;
      View includeCardFront = rootView.findViewById(id);
      if (includeCardFront == null) {
        break missingId;
      }
      // Binds the front card within its own subtree, which keeps its views apart from those of the
      // back card bound just above.
      SupplierUploadPicItemBinding binding_includeCardFront = SupplierUploadPicItemBinding.bind(includeCardFront);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // A view missing inside the title include surfaces here through
      // IncludeActivityBackLayoutBinding's own bind, not through this method's error path.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.linear_commit_info;
      LinearLayout linearCommitInfo = (LinearLayout) rootView.findViewById(id);
      if (linearCommitInfo == null) {
        break missingId;
      }

      id = R.id.linear_webview;
      LinearLayout linearWebview = (LinearLayout) rootView.findViewById(id);
      if (linearWebview == null) {
        break missingId;
      }

      id = R.id.rv_choose_leimu_list;
      RecyclerView rvChooseLeimuList = (RecyclerView) rootView.findViewById(id);
      if (rvChooseLeimuList == null) {
        break missingId;
      }

      id = R.id.rv_company_imgs;
      RecyclerView rvCompanyImgs = (RecyclerView) rootView.findViewById(id);
      if (rvCompanyImgs == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinner_delivery_type;
      SimpleSpinner spinnerDeliveryType = (SimpleSpinner) rootView.findViewById(id);
      if (spinnerDeliveryType == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_company_area_value;
      TextView tvCompanyAreaValue = (TextView) rootView.findViewById(id);
      if (tvCompanyAreaValue == null) {
        break missingId;
      }

      id = R.id.tv_get_phone_code;
      TextView tvGetPhoneCode = (TextView) rootView.findViewById(id);
      if (tvGetPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_leimu_value;
      TextView tvLeimuValue = (TextView) rootView.findViewById(id);
      if (tvLeimuValue == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required view, including
      // those checked by the three nested binds, was found.
      id = R.id.webview;
      WebView webview = (WebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups. A root of another type
      // therefore throws ClassCastException even when every ID was found.
      return new SupplierAddLayoutBinding((LinearLayout) rootView, checkboxRead, content, edBankCodeValue, edCompanyAddress, edCompanyCode, edContractNameValue, edContractPhoneValue, edEmailValue, edKaihuhangValue, edPersonCodeValue, edPersonNameValue, edPhoneCodeValue, edProName, edReceiveNameValue, edReceivePhoneValue, edTuijianCode, imgClear, imgClearBankCode, imgClearCompanyAddress, imgClearCompanyCode, imgClearContractName, imgClearContractPhone, imgClearEmail, imgClearKaihuhang, imgClearReceiveName, imgClearReceivePhone, imgPointDown, imgStep2, imgYyzzPic, binding_includeCardBack, binding_includeCardFront, binding_includeTitle, linearCommitInfo, linearWebview, rvChooseLeimuList, rvCompanyImgs, scrollView, spinnerDeliveryType, tvAgreement, tvCompanyAreaValue, tvGetPhoneCode, tvLeimuValue, webview);
    }
    // Reached only through a break. getResourceName turns the numeric ID in id into its full
    // resource name, in the package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches that type also catches a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
