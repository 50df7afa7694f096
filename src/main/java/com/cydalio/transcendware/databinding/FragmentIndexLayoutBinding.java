/*
 * Binds the views of fragment_index_layout to final fields. These include a Banner, a
 * SwipeRefreshLayout, two RecyclerViews, a ViewPager, several TextViews and one included loading
 * layout. inflate builds the tree and passes its root to bind. bind resolves eleven IDs in a fixed
 * order and constructs the binding only if none is missing, and getRoot returns the root
 * LinearLayout it was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydalio.transcendware.R;
import com.youth.banner.Banner;

/**
 * Binding for fragment_index_layout.
 */
public final class FragmentIndexLayoutBinding implements ViewBinding {
  /**
   * Set by casting bind's argument, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Nested binding built from the view with ID lay_loading; the loading layout's inner views are
   * reached through it.
   */
  @NonNull
  public final LayoutLoadingBinding layLoading;

  @NonNull
  public final LinearLayout linearPoint;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlLoginTips;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvProductItemlist;

  @NonNull
  public final TextView tvLocationCity;

  @NonNull
  public final TextView tvProTitle;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final ViewPager viewpagePro;

  /**
   * Private, so every instance comes from bind with all references already checked for null.
   */
  private FragmentIndexLayoutBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull LayoutLoadingBinding layLoading, @NonNull LinearLayout linearPoint, @NonNull SwipeRefreshLayout refresh, @NonNull RelativeLayout rlLoginTips, @NonNull RecyclerView rvProduct, @NonNull RecyclerView rvProductItemlist, @NonNull TextView tvLocationCity, @NonNull TextView tvProTitle, @NonNull TextView tvProductTitle, @NonNull ViewPager viewpagePro) {
    this.rootView = rootView;
    this.banner = banner;
    this.layLoading = layLoading;
    this.linearPoint = linearPoint;
    this.refresh = refresh;
    this.rlLoginTips = rlLoginTips;
    this.rvProduct = rvProduct;
    this.rvProductItemlist = rvProductItemlist;
    this.tvLocationCity = tvLocationCity;
    this.tvProTitle = tvProTitle;
    this.tvProductTitle = tvProductTitle;
    this.viewpagePro = viewpagePro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachment off and attaches through addView afterwards, which requires a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_index_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each cast assumes the view with that ID has the declared class, for example Banner or
   * ViewPager. A mismatch throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentIndexLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the break reports the first missing view. If banner is
    // absent, the block exits on the very first check with id equal to R.id.banner, and nothing
    // else is searched.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.lay_loading;
      View layLoading = rootView.findViewById(id);
      if (layLoading == null) {
        break missingId;
      }
      // The nested bind runs before linear_point is looked up, so an incomplete loading layout
      // throws from LayoutLoadingBinding first.
      LayoutLoadingBinding binding_layLoading = LayoutLoadingBinding.bind(layLoading);

      id = R.id.linear_point;
      LinearLayout linearPoint = (LinearLayout) rootView.findViewById(id);
      if (linearPoint == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_login_tips;
      RelativeLayout rlLoginTips = (RelativeLayout) rootView.findViewById(id);
      if (rlLoginTips == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = (RecyclerView) rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rv_product_itemlist;
      RecyclerView rvProductItemlist = (RecyclerView) rootView.findViewById(id);
      if (rvProductItemlist == null) {
        break missingId;
      }

      id = R.id.tv_location_city;
      TextView tvLocationCity = (TextView) rootView.findViewById(id);
      if (tvLocationCity == null) {
        break missingId;
      }

      id = R.id.tv_pro_title;
      TextView tvProTitle = (TextView) rootView.findViewById(id);
      if (tvProTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = (TextView) rootView.findViewById(id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.viewpage_pro;
      ViewPager viewpagePro = (ViewPager) rootView.findViewById(id);
      if (viewpagePro == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root cast is the last check.
      return new FragmentIndexLayoutBinding((LinearLayout) rootView, banner, binding_layLoading, linearPoint, refresh, rlLoginTips, rvProduct, rvProductItemlist, tvLocationCity, tvProTitle, tvProductTitle, viewpagePro);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
