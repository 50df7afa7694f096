/*
 * Exposes the views of refund_info_layout as final fields under a LinearLayout root: a title bar
 * bound through IncludeActivityBackLayoutBinding, two LinearLayout sections, a RecyclerView and
 * six TextViews. inflate turns the layout resource into views and passes the root to bind. bind
 * resolves all ten ids in order and either returns a fully populated instance or throws
 * NullPointerException carrying the resource name of the first absent id. Nothing here sets text
 * or adapters.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for refund_info_layout.
 */
public final class RefundInfoLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the include with id include_title; if that include is absent, bind stops
   * before the nested bind runs.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final LinearLayout linearRefundInfo;

  @NonNull
  public final LinearLayout linearRefundIng;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvOrdernoValue;

  @NonNull
  public final TextView tvReasonValue;

  @NonNull
  public final TextView tvRefundAmountInfoValue;

  @NonNull
  public final TextView tvRefundAmountValue;

  @NonNull
  public final TextView tvRefundPathValue;

  @NonNull
  public final TextView tvTimeValue;

  /**
   * Only bind calls this, so every field is non-null as annotated.
   */
  private RefundInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull LinearLayout linearRefundInfo, @NonNull LinearLayout linearRefundIng, @NonNull RecyclerView rvGoodsList, @NonNull TextView tvOrdernoValue, @NonNull TextView tvReasonValue, @NonNull TextView tvRefundAmountInfoValue, @NonNull TextView tvRefundAmountValue, @NonNull TextView tvRefundPathValue, @NonNull TextView tvTimeValue) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.linearRefundInfo = linearRefundInfo;
    this.linearRefundIng = linearRefundIng;
    this.rvGoodsList = rvGoodsList;
    this.tvOrdernoValue = tvOrdernoValue;
    this.tvReasonValue = tvReasonValue;
    this.tvRefundAmountInfoValue = tvRefundAmountInfoValue;
    this.tvRefundAmountValue = tvRefundAmountValue;
    this.tvRefundPathValue = tvRefundPathValue;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no LayoutParams and the view
    // is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with true the inflater would return
    // parent instead, and bind would get parent as its root.
    View root = inflater.inflate(R.layout.refund_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. id is set before each
    // findViewById, so it identifies the failure.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.linear_refund_info;
      LinearLayout linearRefundInfo = (LinearLayout) rootView.findViewById(id);
      if (linearRefundInfo == null) {
        break missingId;
      }

      id = R.id.linear_refund_ing;
      LinearLayout linearRefundIng = (LinearLayout) rootView.findViewById(id);
      if (linearRefundIng == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = (RecyclerView) rootView.findViewById(id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_orderno_value;
      TextView tvOrdernoValue = (TextView) rootView.findViewById(id);
      if (tvOrdernoValue == null) {
        break missingId;
      }

      id = R.id.tv_reason_value;
      TextView tvReasonValue = (TextView) rootView.findViewById(id);
      if (tvReasonValue == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount_info_value;
      TextView tvRefundAmountInfoValue = (TextView) rootView.findViewById(id);
      if (tvRefundAmountInfoValue == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount_value;
      TextView tvRefundAmountValue = (TextView) rootView.findViewById(id);
      if (tvRefundAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_refund_path_value;
      TextView tvRefundPathValue = (TextView) rootView.findViewById(id);
      if (tvRefundPathValue == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = (TextView) rootView.findViewById(id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root cast throws ClassCastException if bind was handed a
      // view that is not a LinearLayout.
      return new RefundInfoLayoutBinding((LinearLayout) rootView, binding_includeTitle, linearRefundInfo, linearRefundIng, rvGoodsList, tvOrdernoValue, tvReasonValue, tvRefundAmountInfoValue, tvRefundAmountValue, tvRefundPathValue, tvTimeValue);
    }
    // Runs only after a break. For example, a layout lacking linear_refund_ing makes this the
    // resource name of R.id.linear_refund_ing, even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
