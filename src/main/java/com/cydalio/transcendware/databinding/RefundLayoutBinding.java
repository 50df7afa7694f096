/*
 * Holds the views of refund_layout under a LinearLayout root: five EditText inputs, two included
 * sub-layouts bound through their own binding classes, two LinearLayout sections, a
 * RelativeLayout, a RecyclerView and four TextViews. inflate creates the tree and hands its root
 * to bind, and bind can also be used alone on an existing tree. bind checks fifteen ids in a fixed
 * order and returns only when all exist, so each public field is non-null. The first absent id is
 * reported by resource name in a NullPointerException.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for refund_layout.
 */
public final class RefundLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edOrderRemarkValue;

  @NonNull
  public final EditText etBankcode;

  @NonNull
  public final EditText etBankname;

  @NonNull
  public final EditText etCompanyname;

  @NonNull
  public final EditText etYinlianCode;

  /**
   * Nested binding created by IncludeOrderListBottomLayoutBinding.bind from the view with id
   * include_bottom.
   */
  @NonNull
  public final IncludeOrderListBottomLayoutBinding includeBottom;

  @NonNull
  public final LinearLayout linearDuigongInfo;

  @NonNull
  public final LinearLayout linearRefundInfo;

  @NonNull
  public final RelativeLayout relativeBottom;

  /**
   * Typed as IncludeActivityBackLayoutBinding: the view with id relative_title is passed to that
   * class's bind, and only the result is kept.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding relativeTitle;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvCommitOrder;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvRefundAmountValue;

  @NonNull
  public final TextView tvResonValue;

  /**
   * Parameters follow the same order as the lookups in bind; only bind constructs instances.
   */
  private RefundLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edOrderRemarkValue, @NonNull EditText etBankcode, @NonNull EditText etBankname, @NonNull EditText etCompanyname, @NonNull EditText etYinlianCode, @NonNull IncludeOrderListBottomLayoutBinding includeBottom, @NonNull LinearLayout linearDuigongInfo, @NonNull LinearLayout linearRefundInfo, @NonNull RelativeLayout relativeBottom, @NonNull IncludeActivityBackLayoutBinding relativeTitle, @NonNull RecyclerView rvGoodsList, @NonNull TextView tvCommitOrder, @NonNull TextView tvInputCount, @NonNull TextView tvRefundAmountValue, @NonNull TextView tvResonValue) {
    this.rootView = rootView;
    this.edOrderRemarkValue = edOrderRemarkValue;
    this.etBankcode = etBankcode;
    this.etBankname = etBankname;
    this.etCompanyname = etCompanyname;
    this.etYinlianCode = etYinlianCode;
    this.includeBottom = includeBottom;
    this.linearDuigongInfo = linearDuigongInfo;
    this.linearRefundInfo = linearRefundInfo;
    this.relativeBottom = relativeBottom;
    this.relativeTitle = relativeTitle;
    this.rvGoodsList = rvGoodsList;
    this.tvCommitOrder = tvCommitOrder;
    this.tvInputCount = tvInputCount;
    this.tvRefundAmountValue = tvRefundAmountValue;
    this.tvResonValue = tvResonValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so bind always receives the layout's own
    // root; parent must be non-null if it is true.
    View root = inflater.inflate(R.layout.refund_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the missing view's id for the message below.
    missingId: {
      id = R.id.ed_order_remark_value;
      // An EditText is required; any other view type under this id throws ClassCastException.
      EditText edOrderRemarkValue = (EditText) rootView.findViewById(id);
      if (edOrderRemarkValue == null) {
        break missingId;
      }

      id = R.id.et_bankcode;
      EditText etBankcode = (EditText) rootView.findViewById(id);
      if (etBankcode == null) {
        break missingId;
      }

      id = R.id.et_bankname;
      EditText etBankname = (EditText) rootView.findViewById(id);
      if (etBankname == null) {
        break missingId;
      }

      id = R.id.et_companyname;
      EditText etCompanyname = (EditText) rootView.findViewById(id);
      if (etCompanyname == null) {
        break missingId;
      }

      id = R.id.et_yinlian_code;
      EditText etYinlianCode = (EditText) rootView.findViewById(id);
      if (etYinlianCode == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      // Found as a plain View, and only the binding made from it is stored. That binding is
      // created before later lookups run, so it exists even if a later id turns out missing.
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      IncludeOrderListBottomLayoutBinding binding_includeBottom = IncludeOrderListBottomLayoutBinding.bind(includeBottom);

      id = R.id.linear_duigong_info;
      LinearLayout linearDuigongInfo = (LinearLayout) rootView.findViewById(id);
      if (linearDuigongInfo == null) {
        break missingId;
      }

      id = R.id.linear_refund_info;
      LinearLayout linearRefundInfo = (LinearLayout) rootView.findViewById(id);
      if (linearRefundInfo == null) {
        break missingId;
      }

      id = R.id.relative_bottom;
      RelativeLayout relativeBottom = (RelativeLayout) rootView.findViewById(id);
      if (relativeBottom == null) {
        break missingId;
      }

      id = R.id.relative_title;
      View relativeTitle = rootView.findViewById(id);
      if (relativeTitle == null) {
        break missingId;
      }
      // Same pattern as include_bottom: the binding is kept and the raw relative_title view is
      // dropped.
      IncludeActivityBackLayoutBinding binding_relativeTitle = IncludeActivityBackLayoutBinding.bind(relativeTitle);

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = (RecyclerView) rootView.findViewById(id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_commit_order;
      TextView tvCommitOrder = (TextView) rootView.findViewById(id);
      if (tvCommitOrder == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = (TextView) rootView.findViewById(id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount_value;
      TextView tvRefundAmountValue = (TextView) rootView.findViewById(id);
      if (tvRefundAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_reson_value;
      TextView tvResonValue = (TextView) rootView.findViewById(id);
      if (tvResonValue == null) {
        break missingId;
      }

      // Reached after all fifteen lookups. The argument order must match the constructor, and the
      // cast needs a LinearLayout root.
      return new RefundLayoutBinding((LinearLayout) rootView, edOrderRemarkValue, etBankcode, etBankname, etCompanyname, etYinlianCode, binding_includeBottom, linearDuigongInfo, linearRefundInfo, relativeBottom, binding_relativeTitle, rvGoodsList, tvCommitOrder, tvInputCount, tvRefundAmountValue, tvResonValue);
    }
    // For example, a tree with every view except tv_input_count reaches here with id equal to
    // R.id.tv_input_count, and the message ends in that id's package:id/tv_input_count name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
