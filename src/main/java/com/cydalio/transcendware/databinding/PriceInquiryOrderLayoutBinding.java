/*
 * Exposes the views of the price_inquiry_order_layout tree as typed fields, three of them nested
 * bindings for included sub-layouts. Both inflate overloads end in bind, which looks each id up in
 * field order, binds included sub-layouts as it reaches them, and calls the constructor only once
 * every view is found, so no field of a returned instance is null. The first absent id stops the
 * lookups and is reported by resource name in a NullPointerException.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for price_inquiry_order_layout.
 */
public final class PriceInquiryOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBaojiazhong;

  @NonNull
  public final TextView tvYibaojia;

  @NonNull
  public final TextView tvYichexiao;

  /**
   * Private, so instances come only from bind. It stores the references without checks and relies
   * on bind having found each one.
   */
  private PriceInquiryOrderLayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull LayoutLoadingBinding layLoading, @NonNull LayoutNoMoreBinding layNoMore, @NonNull SwipeRefreshLayout refresh, @NonNull RelativeLayout rlNoresult, @NonNull RecyclerView rvOrderList, @NonNull NestedScrollView scrollLayout, @NonNull TextView tvAll, @NonNull TextView tvBaojiazhong, @NonNull TextView tvYibaojia, @NonNull TextView tvYichexiao) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.layLoading = layLoading;
    this.layNoMore = layNoMore;
    this.refresh = refresh;
    this.rlNoresult = rlNoresult;
    this.rvOrderList = rvOrderList;
    this.scrollLayout = scrollLayout;
    this.tvAll = tvAll;
    this.tvBaojiazhong = tvBaojiazhong;
    this.tvYibaojia = tvYibaojia;
    this.tvYichexiao = tvYichexiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceInquiryOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceInquiryOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent. Attaching is
    // then done by hand, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.price_inquiry_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceInquiryOrderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it naming the first absent view.
    // With several views missing, only the earliest in lookup order is reported.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, so any exception it throws is raised even if
      // views further down are also absent.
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
      // A view that has this id but another type makes the cast throw ClassCastException, not the
      // missing-view error.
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

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = (NestedScrollView) rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = (TextView) rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_baojiazhong;
      TextView tvBaojiazhong = (TextView) rootView.findViewById(id);
      if (tvBaojiazhong == null) {
        break missingId;
      }

      id = R.id.tv_yibaojia;
      TextView tvYibaojia = (TextView) rootView.findViewById(id);
      if (tvYibaojia == null) {
        break missingId;
      }

      id = R.id.tv_yichexiao;
      TextView tvYichexiao = (TextView) rootView.findViewById(id);
      if (tvYichexiao == null) {
        break missingId;
      }

      // The root cast needs rootView itself to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new PriceInquiryOrderLayoutBinding((LinearLayout) rootView, binding_includeTitle, binding_layLoading, binding_layNoMore, refresh, rlNoresult, rvOrderList, scrollLayout, tvAll, tvBaojiazhong, tvYibaojia, tvYichexiao);
    }
    // getResourceName turns the numeric id into a full package:type/entry name. If tv_all were the
    // absent view, the message would end in id/tv_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
