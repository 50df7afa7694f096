/*
 * Wraps the view tree inflated from order_manage_layout and exposes each required child as a typed
 * final field, so callers skip repeated findViewById calls. Both inflate overloads funnel into
 * bind, and callers holding an already inflated tree can call bind directly. bind resolves every
 * child once and wraps the three included sub-layouts in their own binding objects. Only after all
 * of that does it call the private constructor, so a built instance holds no null field. If any
 * child is absent, no instance is built and a NullPointerException naming the missing id is thrown
 * instead.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for order_manage_layout.
 */
public final class OrderManageLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out only through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final HorizontalScrollView horScrollview;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgFilter;

  /**
   * Holds the binding of an included sub-layout rather than a raw view; that layout's own children
   * are reached through this object.
   */
  @NonNull
  public final IncludeOrderListBottomLayoutBinding includeBottom;

  @NonNull
  public final LayoutLoadingBinding layLoading;

  @NonNull
  public final LayoutNoMoreBinding layNoMore;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout relNoresult;

  @NonNull
  public final RelativeLayout relativeBottom;

  @NonNull
  public final RecyclerView rvDatas;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDaishouhuo;

  @NonNull
  public final TextView tvDaizhifu;

  @NonNull
  public final TextView tvShouhou;

  @NonNull
  public final TextView tvWeifahuo;

  @NonNull
  public final TextView tvYiwancheng;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null before calling here.
   */
  private OrderManageLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull HorizontalScrollView horScrollview, @NonNull ImageView imgClear, @NonNull ImageView imgFilter, @NonNull IncludeOrderListBottomLayoutBinding includeBottom, @NonNull LayoutLoadingBinding layLoading, @NonNull LayoutNoMoreBinding layNoMore, @NonNull SwipeRefreshLayout refresh, @NonNull RelativeLayout relNoresult, @NonNull RelativeLayout relativeBottom, @NonNull RecyclerView rvDatas, @NonNull TextView tvAll, @NonNull TextView tvDaishouhuo, @NonNull TextView tvDaizhifu, @NonNull TextView tvShouhou, @NonNull TextView tvWeifahuo, @NonNull TextView tvYiwancheng) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.horScrollview = horScrollview;
    this.imgClear = imgClear;
    this.imgFilter = imgFilter;
    this.includeBottom = includeBottom;
    this.layLoading = layLoading;
    this.layNoMore = layNoMore;
    this.refresh = refresh;
    this.relNoresult = relNoresult;
    this.relativeBottom = relativeBottom;
    this.rvDatas = rvDatas;
    this.tvAll = tvAll;
    this.tvDaishouhuo = tvDaishouhuo;
    this.tvDaizhifu = tvDaizhifu;
    this.tvShouhou = tvShouhou;
    this.tvWeifahuo = tvWeifahuo;
    this.tvYiwancheng = tvYiwancheng;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params can be resolved; attachToRoot stays false because
    // with true LayoutInflater returns the parent instead of the inflated root, and bind needs the
    // root itself.
    View root = inflater.inflate(R.layout.order_manage_layout, parent, false);
    // Attaching by hand after inflation keeps root as the value handed to bind; a caller passing
    // true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderManageLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labelled block it still
    // names the view that was not found.
    int id;
    // Each lookup either succeeds and falls through to the next or breaks out of this block, and
    // only a complete run reaches the return inside it. Lookups run in a fixed order, so if
    // et_search and tv_all are both absent, the message names et_search, the first one tried.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.horScrollview;
      HorizontalScrollView horScrollview = (HorizontalScrollView) rootView.findViewById(id);
      if (horScrollview == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = (ImageView) rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = (ImageView) rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      // Kept as a plain View because only the binding built from it is stored.
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      // Built only after the null check, so the included layout's bind always receives an existing
      // view.
      IncludeOrderListBottomLayoutBinding binding_includeBottom = IncludeOrderListBottomLayoutBinding.bind(includeBottom);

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

      id = R.id.rel_noresult;
      RelativeLayout relNoresult = (RelativeLayout) rootView.findViewById(id);
      if (relNoresult == null) {
        break missingId;
      }

      id = R.id.relative_bottom;
      RelativeLayout relativeBottom = (RelativeLayout) rootView.findViewById(id);
      if (relativeBottom == null) {
        break missingId;
      }

      id = R.id.rv_datas;
      RecyclerView rvDatas = (RecyclerView) rootView.findViewById(id);
      if (rvDatas == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = (TextView) rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_daishouhuo;
      TextView tvDaishouhuo = (TextView) rootView.findViewById(id);
      if (tvDaishouhuo == null) {
        break missingId;
      }

      id = R.id.tv_daizhifu;
      TextView tvDaizhifu = (TextView) rootView.findViewById(id);
      if (tvDaizhifu == null) {
        break missingId;
      }

      id = R.id.tv_shouhou;
      TextView tvShouhou = (TextView) rootView.findViewById(id);
      if (tvShouhou == null) {
        break missingId;
      }

      id = R.id.tv_weifahuo;
      TextView tvWeifahuo = (TextView) rootView.findViewById(id);
      if (tvWeifahuo == null) {
        break missingId;
      }

      id = R.id.tv_yiwancheng;
      TextView tvYiwancheng = (TextView) rootView.findViewById(id);
      if (tvYiwancheng == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type fails here with
      // ClassCastException rather than the missing-view error.
      return new OrderManageLayoutBinding((LinearLayout) rootView, etSearch, horScrollview, imgClear, imgFilter, binding_includeBottom, binding_layLoading, binding_layNoMore, refresh, relNoresult, relativeBottom, rvDatas, tvAll, tvDaishouhuo, tvDaizhifu, tvShouhou, tvWeifahuo, tvYiwancheng);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so the error reads as a named view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
