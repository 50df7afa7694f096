/*
 * Binds order_recycle_layout: the root LinearLayout, an included title bar, loading and no-more
 * footers, a refresh container, a no-result panel, two RecyclerViews and a NestedScrollView. Both
 * inflate overloads end in bind, which looks up every child in a fixed order. Included layouts are
 * turned into their own bindings before the private constructor runs. A missing child stops
 * construction and raises a NullPointerException carrying that child's resource name.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for order_recycle_layout.
 */
public final class OrderRecycleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included title bar is held as its own binding, so its children are reached through this
   * field.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final LayoutLoadingBinding layLoading;

  @NonNull
  public final LayoutNoMoreBinding layNoMore;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlNoresult;

  @NonNull
  public final RecyclerView rvOrderList;

  /**
   * Resolved separately from rvOrderList by its own id; both lists must be present for bind to
   * succeed.
   */
  @NonNull
  public final RecyclerView rvZqOrderList;

  @NonNull
  public final NestedScrollView scrollLayout;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private OrderRecycleLayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull LayoutLoadingBinding layLoading, @NonNull LayoutNoMoreBinding layNoMore, @NonNull SwipeRefreshLayout refresh, @NonNull RelativeLayout rlNoresult, @NonNull RecyclerView rvOrderList, @NonNull RecyclerView rvZqOrderList, @NonNull NestedScrollView scrollLayout) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.layLoading = layLoading;
    this.layNoMore = layNoMore;
    this.refresh = refresh;
    this.rlNoresult = rlNoresult;
    this.rvOrderList = rvOrderList;
    this.rvZqOrderList = rvZqOrderList;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRecycleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRecycleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root, not the parent; attachment,
    // if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_recycle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRecycleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and lands at the error code below, with id still set
    // to the view that failed.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Sub-binding creation waits for the null check, so the included layout's bind never
      // receives null.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.lay_loading;
      View layLoading = rootView.findViewById(id);
      if (layLoading == null) {
        break missingId;
      }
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

      id = R.id.rl_noresult;
      RelativeLayout rlNoresult = (RelativeLayout) rootView.findViewById(id);
      if (rlNoresult == null) {
        break missingId;
      }

      id = R.id.rv_order_list;
      RecyclerView rvOrderList = (RecyclerView) rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.rv_zq_order_list;
      RecyclerView rvZqOrderList = (RecyclerView) rootView.findViewById(id);
      if (rvZqOrderList == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = (NestedScrollView) rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      // Casting the root assumes it is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OrderRecycleLayoutBinding((LinearLayout) rootView, binding_includeTitle, binding_layLoading, binding_layNoMore, refresh, rlNoresult, rvOrderList, rvZqOrderList, scrollLayout);
    }
    // Runs only after a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
