/*
 * Exposes the views of ctrl_invoice_manage_layout, including two RecyclerViews, a
 * SwipeRefreshLayout, a NestedScrollView and four nested bindings for included layouts. inflate
 * builds the tree and forwards its root to bind. bind looks up each required id, wraps the four
 * includes in their own bindings as it goes, and builds the binding only if every lookup succeeds.
 * A missing id ends the pass with a NullPointerException naming it, so a partially filled binding
 * is never returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for ctrl_invoice_manage_layout.
 */
public final class CtrlInvoiceManageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFilter;

  /**
   * The four fields typed as bindings (bottom, title, loading, no-more) each wrap an included
   * layout; their inner views are reached through those objects, not through this class.
   */
  @NonNull
  public final IncludeOrderListBottomLayoutBinding includeBottom;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final LayoutLoadingBinding layLoading;

  @NonNull
  public final LayoutNoMoreBinding layNoMore;

  /**
   * Only the reference is stored; any refresh listener or refreshing state must be set by the
   * caller.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout relativeBottom;

  @NonNull
  public final RelativeLayout rlNoresult;

  /**
   * Two separate lists are kept. Neither gets an adapter or layout manager here, and each needs
   * both before it shows items.
   */
  @NonNull
  public final RecyclerView rvInvoiceList;

  @NonNull
  public final RecyclerView rvUninvoiceList;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView tvInvoiceList;

  @NonNull
  public final TextView tvUnInvoice;

  /**
   * Parameter order must match the call at the end of bind. Several parameters share a type, so a
   * swap would compile but bind the wrong views.
   */
  private CtrlInvoiceManageLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFilter, @NonNull IncludeOrderListBottomLayoutBinding includeBottom, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull LayoutLoadingBinding layLoading, @NonNull LayoutNoMoreBinding layNoMore, @NonNull SwipeRefreshLayout refresh, @NonNull RelativeLayout relativeBottom, @NonNull RelativeLayout rlNoresult, @NonNull RecyclerView rvInvoiceList, @NonNull RecyclerView rvUninvoiceList, @NonNull NestedScrollView scrollLayout, @NonNull TextView tvInvoiceList, @NonNull TextView tvUnInvoice) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.includeBottom = includeBottom;
    this.includeTitle = includeTitle;
    this.layLoading = layLoading;
    this.layNoMore = layNoMore;
    this.refresh = refresh;
    this.relativeBottom = relativeBottom;
    this.rlNoresult = rlNoresult;
    this.rvInvoiceList = rvInvoiceList;
    this.rvUninvoiceList = rvUninvoiceList;
    this.scrollLayout = scrollLayout;
    this.tvInvoiceList = tvInvoiceList;
    this.tvUnInvoice = tvUnInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtrlInvoiceManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtrlInvoiceManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ctrl_invoice_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtrlInvoiceManageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_filter;
      ImageView imgFilter = (ImageView) rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      // The include views are searched as plain Views and wrapped right after their null checks,
      // so a missing include stops the pass before its nested bind runs.
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      IncludeOrderListBottomLayoutBinding binding_includeBottom = IncludeOrderListBottomLayoutBinding.bind(includeBottom);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.lay_loading;
      View layLoading = rootView.findViewById(id);
      if (layLoading == null) {
        break missingId;
      }
      // Each nested bind is applied to the view found here. If an id later in the order is
      // missing, these nested bindings are built and then dropped.
      LayoutLoadingBinding binding_layLoading = LayoutLoadingBinding.bind(layLoading);

      id = R.id.lay_no_more;
      View layNoMore = rootView.findViewById(id);
      if (layNoMore == null) {
        break missingId;
      }
      LayoutNoMoreBinding binding_layNoMore = LayoutNoMoreBinding.bind(layNoMore);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.relative_bottom;
      RelativeLayout relativeBottom = (RelativeLayout) rootView.findViewById(id);
      if (relativeBottom == null) {
        break missingId;
      }

      id = R.id.rl_noresult;
      RelativeLayout rlNoresult = (RelativeLayout) rootView.findViewById(id);
      if (rlNoresult == null) {
        break missingId;
      }

      id = R.id.rv_invoice_list;
      RecyclerView rvInvoiceList = (RecyclerView) rootView.findViewById(id);
      if (rvInvoiceList == null) {
        break missingId;
      }

      id = R.id.rv_uninvoice_list;
      RecyclerView rvUninvoiceList = (RecyclerView) rootView.findViewById(id);
      if (rvUninvoiceList == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = (NestedScrollView) rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_invoice_list;
      TextView tvInvoiceList = (TextView) rootView.findViewById(id);
      if (tvInvoiceList == null) {
        break missingId;
      }

      id = R.id.tv_un_invoice;
      TextView tvUnInvoice = (TextView) rootView.findViewById(id);
      if (tvUnInvoice == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the LinearLayout cast of the root is the
      // last check that can fail.
      return new CtrlInvoiceManageLayoutBinding((LinearLayout) rootView, imgFilter, binding_includeBottom, binding_includeTitle, binding_layLoading, binding_layNoMore, refresh, relativeBottom, rlNoresult, rvInvoiceList, rvUninvoiceList, scrollLayout, tvInvoiceList, tvUnInvoice);
    }
    // If lay_loading were absent, the first three lookups would pass, id would hold
    // R.id.lay_loading, and the message would end with <package>:id/lay_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
