/*
 * Binds the product_list_layout tree into typed fields. These are plain views such as the
 * img_sort_price and img_sort_sale ImageViews and a RecyclerView, plus four nested bindings for
 * the include_search, include_title, lay_loading and lay_no_more sub-layouts. Both inflate
 * overloads pass the new root to bind, which resolves ids in field order, binds each sub-layout as
 * soon as its view is found, and constructs the object only when every view exists. The first
 * absent id is turned into a resource name and thrown in a NullPointerException.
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
 * Binding for product_list_layout.
 */
public final class ProductListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSortPrice;

  @NonNull
  public final ImageView imgSortSale;

  /**
   * Typed as IncludeSearchLayoutBinding, unlike the other includes here; its inner views are
   * reached through it.
   */
  @NonNull
  public final IncludeSearchLayoutBinding includeSearch;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final LayoutLoadingBinding layLoading;

  @NonNull
  public final LayoutNoMoreBinding layNoMore;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout relativeProductList;

  /**
   * Looked up by the reltive_noresult id, so the layout's id must match that spelling exactly.
   */
  @NonNull
  public final RelativeLayout reltiveNoresult;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView tvReceiveAddress;

  /**
   * Private; bind supplies the arguments in this exact order. Since several share a type, a swap
   * would compile but bind the wrong views.
   */
  private ProductListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSortPrice, @NonNull ImageView imgSortSale, @NonNull IncludeSearchLayoutBinding includeSearch, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull LayoutLoadingBinding layLoading, @NonNull LayoutNoMoreBinding layNoMore, @NonNull SwipeRefreshLayout refresh, @NonNull RelativeLayout relativeProductList, @NonNull RelativeLayout reltiveNoresult, @NonNull RecyclerView rvProductList, @NonNull NestedScrollView scrollLayout, @NonNull TextView tvReceiveAddress) {
    this.rootView = rootView;
    this.imgSortPrice = imgSortPrice;
    this.imgSortSale = imgSortSale;
    this.includeSearch = includeSearch;
    this.includeTitle = includeTitle;
    this.layLoading = layLoading;
    this.layNoMore = layNoMore;
    this.refresh = refresh;
    this.relativeProductList = relativeProductList;
    this.reltiveNoresult = reltiveNoresult;
    this.rvProductList = rvProductList;
    this.scrollLayout = scrollLayout;
    this.tvReceiveAddress = tvReceiveAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent. Attaching is
    // manual, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.product_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking from this block leaves it on the first absent
    // view. The throw after the block runs only then.
    missingId: {
      id = R.id.img_sort_price;
      ImageView imgSortPrice = (ImageView) rootView.findViewById(id);
      if (imgSortPrice == null) {
        break missingId;
      }

      id = R.id.img_sort_sale;
      ImageView imgSortSale = (ImageView) rootView.findViewById(id);
      if (imgSortSale == null) {
        break missingId;
      }

      id = R.id.include_search;
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      // include_search is bound before include_title, so if both nested binds would throw, the
      // search one's exception is the one seen.
      IncludeSearchLayoutBinding binding_includeSearch = IncludeSearchLayoutBinding.bind(includeSearch);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its view is found, so exceptions from inside these
      // sub-layouts come before the checks on refresh and later views.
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
      // A view under refresh that is not a SwipeRefreshLayout throws ClassCastException rather
      // than the missing-view message.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.relative_product_list;
      RelativeLayout relativeProductList = (RelativeLayout) rootView.findViewById(id);
      if (relativeProductList == null) {
        break missingId;
      }

      id = R.id.reltive_noresult;
      RelativeLayout reltiveNoresult = (RelativeLayout) rootView.findViewById(id);
      if (reltiveNoresult == null) {
        break missingId;
      }

      id = R.id.rv_product_list;
      RecyclerView rvProductList = (RecyclerView) rootView.findViewById(id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = (NestedScrollView) rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = (TextView) rootView.findViewById(id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView throws ClassCastException for any other root type, after
      // all children were found.
      return new ProductListLayoutBinding((LinearLayout) rootView, imgSortPrice, imgSortSale, binding_includeSearch, binding_includeTitle, binding_layLoading, binding_layNoMore, refresh, relativeProductList, reltiveNoresult, rvProductList, scrollLayout, tvReceiveAddress);
    }
    // Example: if only tv_receive_address is absent, all earlier checks pass and the last one
    // breaks, so the message ends in id/tv_receive_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
