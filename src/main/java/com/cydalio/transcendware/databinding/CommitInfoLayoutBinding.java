/*
 * Holds typed references to the views of the commit_info_layout resource so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from the layout and pass its
 * root to bind. bind resolves each of nineteen required ids with findViewById and calls the
 * private constructor only when every one is found. A single absent view aborts with a
 * NullPointerException naming that id. Every reference is final and set once, so a binding stays
 * tied to the one tree it was built from, and the nested title binding is created during the same
 * pass.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for commit_info_layout.
 */
public final class CommitInfoLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind requires it to be a LinearLayout, getRoot exposes it, and
   * every other field is found by searching from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCodeValue;

  @NonNull
  public final EditText edCompanyName;

  @NonNull
  public final EditText edCompanyNameOrder;

  @NonNull
  public final EditText edContractNameOrder;

  @NonNull
  public final EditText edOrderRemarkValue;

  @NonNull
  public final EditText edPhoneValue;

  @NonNull
  public final EditText edProName;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ImageView imgPointRight;

  @NonNull
  public final ImageView imgUploadOrderList;

  /**
   * Not a View but the binding of the included layout, built by passing the view found under
   * include_title to IncludeActivityBackLayoutBinding.bind; its own views are reached through this
   * object.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final LinearLayout linearUploadBefore;

  @NonNull
  public final RelativeLayout realtiveInreview;

  @NonNull
  public final RelativeLayout realtivePassFail;

  @NonNull
  public final RelativeLayout realtiveReviewFace;

  @NonNull
  public final RelativeLayout rlQuickCreatOrder;

  @NonNull
  public final TextView tvArrivedTimeValue;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvOrderUploadCount;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores references and does no lookups.
   */
  private CommitInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edCodeValue, @NonNull EditText edCompanyName, @NonNull EditText edCompanyNameOrder, @NonNull EditText edContractNameOrder, @NonNull EditText edOrderRemarkValue, @NonNull EditText edPhoneValue, @NonNull EditText edProName, @NonNull ImageView imgFile, @NonNull ImageView imgPointRight, @NonNull ImageView imgUploadOrderList, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull LinearLayout linearUploadBefore, @NonNull RelativeLayout realtiveInreview, @NonNull RelativeLayout realtivePassFail, @NonNull RelativeLayout realtiveReviewFace, @NonNull RelativeLayout rlQuickCreatOrder, @NonNull TextView tvArrivedTimeValue, @NonNull TextView tvInputCount, @NonNull TextView tvOrderUploadCount) {
    this.rootView = rootView;
    this.edCodeValue = edCodeValue;
    this.edCompanyName = edCompanyName;
    this.edCompanyNameOrder = edCompanyNameOrder;
    this.edContractNameOrder = edContractNameOrder;
    this.edOrderRemarkValue = edOrderRemarkValue;
    this.edPhoneValue = edPhoneValue;
    this.edProName = edProName;
    this.imgFile = imgFile;
    this.imgPointRight = imgPointRight;
    this.imgUploadOrderList = imgUploadOrderList;
    this.includeTitle = includeTitle;
    this.linearUploadBefore = linearUploadBefore;
    this.realtiveInreview = realtiveInreview;
    this.realtivePassFail = realtivePassFail;
    this.realtiveReviewFace = realtiveReviewFace;
    this.rlQuickCreatOrder = rlQuickCreatOrder;
    this.tvArrivedTimeValue = tvArrivedTimeValue;
    this.tvInputCount = tvInputCount;
    this.tvOrderUploadCount = tvOrderUploadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, the view to attach or show for this layout.
    return rootView;
  }

  @NonNull
  public static CommitInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree is inflated detached, and the inflater does not apply the layout
    // parameters declared on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which is what bind needs; parent still supplies layout parameters. When attachToParent is
    // true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.commit_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitInfoLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id that was not
    // found, which the code after the block uses for the message.
    int id;
    // Each lookup breaks out of this block on null, skipping the constructor call and falling
    // through to the throw, so only the first missing id in this order is reported even if several
    // are absent.
    missingId: {
      id = R.id.ed_code_value;
      // If a view with this id exists but is not an EditText, the cast throws ClassCastException
      // instead of reaching the missing-id error.
      EditText edCodeValue = (EditText) rootView.findViewById(id);
      if (edCodeValue == null) {
        break missingId;
      }

      id = R.id.ed_company_name;
      EditText edCompanyName = (EditText) rootView.findViewById(id);
      if (edCompanyName == null) {
        break missingId;
      }

      id = R.id.ed_company_name_order;
      EditText edCompanyNameOrder = (EditText) rootView.findViewById(id);
      if (edCompanyNameOrder == null) {
        break missingId;
      }

      id = R.id.ed_contract_name_order;
      EditText edContractNameOrder = (EditText) rootView.findViewById(id);
      if (edContractNameOrder == null) {
        break missingId;
      }

      id = R.id.ed_order_remark_value;
      EditText edOrderRemarkValue = (EditText) rootView.findViewById(id);
      if (edOrderRemarkValue == null) {
        break missingId;
      }

      id = R.id.ed_phone_value;
      EditText edPhoneValue = (EditText) rootView.findViewById(id);
      if (edPhoneValue == null) {
        break missingId;
      }

      id = R.id.ed_pro_name;
      EditText edProName = (EditText) rootView.findViewById(id);
      if (edProName == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = (ImageView) rootView.findViewById(id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.img_point_right;
      ImageView imgPointRight = (ImageView) rootView.findViewById(id);
      if (imgPointRight == null) {
        break missingId;
      }

      id = R.id.img_upload_order_list;
      ImageView imgUploadOrderList = (ImageView) rootView.findViewById(id);
      if (imgUploadOrderList == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because only the nested binding is kept; the null check must
      // come before bind is called on it.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.linear_upload_before;
      LinearLayout linearUploadBefore = (LinearLayout) rootView.findViewById(id);
      if (linearUploadBefore == null) {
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

      id = R.id.realtive_review_face;
      RelativeLayout realtiveReviewFace = (RelativeLayout) rootView.findViewById(id);
      if (realtiveReviewFace == null) {
        break missingId;
      }

      id = R.id.rl_quick_creat_order;
      RelativeLayout rlQuickCreatOrder = (RelativeLayout) rootView.findViewById(id);
      if (rlQuickCreatOrder == null) {
        break missingId;
      }

      id = R.id.tv_arrived_time_value;
      TextView tvArrivedTimeValue = (TextView) rootView.findViewById(id);
      if (tvArrivedTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = (TextView) rootView.findViewById(id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_order_upload_count;
      TextView tvOrderUploadCount = (TextView) rootView.findViewById(id);
      if (tvOrderUploadCount == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new CommitInfoLayoutBinding((LinearLayout) rootView, edCodeValue, edCompanyName, edCompanyNameOrder, edContractNameOrder, edOrderRemarkValue, edPhoneValue, edProName, imgFile, imgPointRight, imgUploadOrderList, binding_includeTitle, linearUploadBefore, realtiveInreview, realtivePassFail, realtiveReviewFace, rlQuickCreatOrder, tvArrivedTimeValue, tvInputCount, tvOrderUploadCount);
    }
    // Turns the numeric id into its full resource name, so a missing ed_phone_value gives a
    // message ending in <package>:id/ed_phone_value.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and inflate unless a caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
