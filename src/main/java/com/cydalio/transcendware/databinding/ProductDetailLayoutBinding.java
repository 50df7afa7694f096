/*
 * Gives typed access to the product_detail_layout tree: a Material app bar with a collapsing
 * toolbar, image and text views, a ViewPager, a RecyclerView, a NestedScrollView and a WebView. No
 * field is a nested binding; every reference is a plain view fetched with findViewById on the
 * root. Both inflate overloads hand the new root to bind, which checks each id in field order and
 * builds the object only when all are present, so callers may use any field without a null check.
 * The first absent id aborts the lookups and is reported by name in a NullPointerException.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydalio.transcendware.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for product_detail_layout.
 */
public final class ProductDetailLayoutBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only accessor. getRoot narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields cannot be reassigned, but the views they point to stay mutable. Callers
   * change the views through them but cannot swap the references.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout frameCarCount;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackExpand;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgScollTop;

  @NonNull
  public final LinearLayout linearEvalute;

  @NonNull
  public final LinearLayout linearPoint;

  @NonNull
  public final LinearLayout linearProductInfo;

  /**
   * Typed as the Material CollapsingToolbarLayout. A layout that put another container under
   * main_collapsing would fail the cast in bind.
   */
  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final RelativeLayout rlBrand;

  /**
   * bind only finds this RecyclerView. It sets no adapter or layout manager, so those must be
   * attached before it can show items.
   */
  @NonNull
  public final RecyclerView rvEvaluteList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvProductBrandValue;

  @NonNull
  public final TextView tvProductMinBuyCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNumberValue;

  @NonNull
  public final TextView tvProductPretaxPrice;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPriceVip;

  @NonNull
  public final TextView tvProductToolbarDetail;

  @NonNull
  public final TextView tvProductToolbarEvalute;

  @NonNull
  public final TextView tvProductTotal;

  @NonNull
  public final TextView tvProductTransTypeValue;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvProductTypeCount;

  @NonNull
  public final TextView tvProductUnit;

  @NonNull
  public final TextView tvProductXiangouValue;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvShopcarCount;

  @NonNull
  public final TextView tvTobeVipTips;

  @NonNull
  public final TextView tvVipPriceTips;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2. The cast in bind demands this class
   * or a subclass.
   */
  @NonNull
  public final ViewPager viewpage;

  /**
   * Platform android.webkit.WebView. It is the last id looked up, so its absence is reported only
   * when every earlier view was found.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only way to get an instance. Most parameters share the TextView type,
   * so a reordered argument at the call in bind still compiles but binds the wrong views. Keep
   * parameter and argument order identical.
   */
  private ProductDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar, @NonNull FrameLayout frameCarCount, @NonNull ImageView imgBack, @NonNull ImageView imgBackExpand, @NonNull ImageView imgCollect, @NonNull ImageView imgScollTop, @NonNull LinearLayout linearEvalute, @NonNull LinearLayout linearPoint, @NonNull LinearLayout linearProductInfo, @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull RelativeLayout rlBrand, @NonNull RecyclerView rvEvaluteList, @NonNull NestedScrollView scrollView, @NonNull TextView tvProductBrandValue, @NonNull TextView tvProductMinBuyCount, @NonNull TextView tvProductName, @NonNull TextView tvProductNumberValue, @NonNull TextView tvProductPretaxPrice, @NonNull TextView tvProductPrice, @NonNull TextView tvProductPriceVip, @NonNull TextView tvProductToolbarDetail, @NonNull TextView tvProductToolbarEvalute, @NonNull TextView tvProductTotal, @NonNull TextView tvProductTransTypeValue, @NonNull TextView tvProductType, @NonNull TextView tvProductTypeCount, @NonNull TextView tvProductUnit, @NonNull TextView tvProductXiangouValue, @NonNull TextView tvSendAddress, @NonNull TextView tvShopcarCount, @NonNull TextView tvTobeVipTips, @NonNull TextView tvVipPriceTips, @NonNull ViewPager viewpage, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.frameCarCount = frameCarCount;
    this.imgBack = imgBack;
    this.imgBackExpand = imgBackExpand;
    this.imgCollect = imgCollect;
    this.imgScollTop = imgScollTop;
    this.linearEvalute = linearEvalute;
    this.linearPoint = linearPoint;
    this.linearProductInfo = linearProductInfo;
    this.mainCollapsing = mainCollapsing;
    this.rlBrand = rlBrand;
    this.rvEvaluteList = rvEvaluteList;
    this.scrollView = scrollView;
    this.tvProductBrandValue = tvProductBrandValue;
    this.tvProductMinBuyCount = tvProductMinBuyCount;
    this.tvProductName = tvProductName;
    this.tvProductNumberValue = tvProductNumberValue;
    this.tvProductPretaxPrice = tvProductPretaxPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceVip = tvProductPriceVip;
    this.tvProductToolbarDetail = tvProductToolbarDetail;
    this.tvProductToolbarEvalute = tvProductToolbarEvalute;
    this.tvProductTotal = tvProductTotal;
    this.tvProductTransTypeValue = tvProductTransTypeValue;
    this.tvProductType = tvProductType;
    this.tvProductTypeCount = tvProductTypeCount;
    this.tvProductUnit = tvProductUnit;
    this.tvProductXiangouValue = tvProductXiangouValue;
    this.tvSendAddress = tvSendAddress;
    this.tvShopcarCount = tvShopcarCount;
    this.tvTobeVipTips = tvTobeVipTips;
    this.tvVipPriceTips = tvVipPriceTips;
    this.viewpage = viewpage;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call; the binding never replaces its root.
    return rootView;
  }

  @NonNull
  public static ProductDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached, so the caller
    // must attach it, for example as an activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind needs.
    // With true it would return parent instead.
    View root = inflater.inflate(R.layout.product_detail_layout, parent, false);
    // Attaching by hand afterwards requires a non-null parent whenever attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailLayoutBinding bind(@NonNull View rootView) {
    // id is assigned just before each lookup and never after a successful one, so at a break it
    // holds exactly the id that came back null.
    int id;
    // Each check breaks out of this labeled block on the first null. The return at the end is
    // reached only when every lookup succeeded, so the throw below runs only after a break.
    missingId: {
      id = R.id.appbar;
      // findViewById searches rootView and all its descendants. If two views share an id, the
      // first one it finds is bound.
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.frame_car_count;
      // A view with this id that is not a FrameLayout throws ClassCastException here instead of
      // the missing-view message.
      FrameLayout frameCarCount = (FrameLayout) rootView.findViewById(id);
      if (frameCarCount == null) {
        break missingId;
      }

      id = R.id.img_back;
      // ImageView casts also accept subclasses, so the layout may use any ImageView subclass under
      // img_back without changing this code.
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back_expand;
      ImageView imgBackExpand = (ImageView) rootView.findViewById(id);
      if (imgBackExpand == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = (ImageView) rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_scoll_top;
      ImageView imgScollTop = (ImageView) rootView.findViewById(id);
      if (imgScollTop == null) {
        break missingId;
      }

      id = R.id.linear_evalute;
      LinearLayout linearEvalute = (LinearLayout) rootView.findViewById(id);
      if (linearEvalute == null) {
        break missingId;
      }

      id = R.id.linear_point;
      LinearLayout linearPoint = (LinearLayout) rootView.findViewById(id);
      if (linearPoint == null) {
        break missingId;
      }

      id = R.id.linear_product_info;
      LinearLayout linearProductInfo = (LinearLayout) rootView.findViewById(id);
      if (linearProductInfo == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      // The app bar parts are checked before any text view, so a layout missing main_collapsing is
      // reported before the TextViews are looked at.
      CollapsingToolbarLayout mainCollapsing = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.rl_brand;
      RelativeLayout rlBrand = (RelativeLayout) rootView.findViewById(id);
      if (rlBrand == null) {
        break missingId;
      }

      id = R.id.rv_evalute_list;
      RecyclerView rvEvaluteList = (RecyclerView) rootView.findViewById(id);
      if (rvEvaluteList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_product_brand_value;
      TextView tvProductBrandValue = (TextView) rootView.findViewById(id);
      if (tvProductBrandValue == null) {
        break missingId;
      }

      id = R.id.tv_product_min_buy_count;
      // The failure message names the layout id, such as tv_product_min_buy_count, not the field
      // name tvProductMinBuyCount.
      TextView tvProductMinBuyCount = (TextView) rootView.findViewById(id);
      if (tvProductMinBuyCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_number_value;
      TextView tvProductNumberValue = (TextView) rootView.findViewById(id);
      if (tvProductNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_product_pretax_price;
      TextView tvProductPretaxPrice = (TextView) rootView.findViewById(id);
      if (tvProductPretaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      // tv_product_price, tv_product_pretax_price and tv_product_price_vip are separate ids. Each
      // must exist in the layout, since none is optional.
      TextView tvProductPrice = (TextView) rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price_vip;
      TextView tvProductPriceVip = (TextView) rootView.findViewById(id);
      if (tvProductPriceVip == null) {
        break missingId;
      }

      id = R.id.tv_product_toolbar_detail;
      TextView tvProductToolbarDetail = (TextView) rootView.findViewById(id);
      if (tvProductToolbarDetail == null) {
        break missingId;
      }

      id = R.id.tv_product_toolbar_evalute;
      TextView tvProductToolbarEvalute = (TextView) rootView.findViewById(id);
      if (tvProductToolbarEvalute == null) {
        break missingId;
      }

      id = R.id.tv_product_total;
      TextView tvProductTotal = (TextView) rootView.findViewById(id);
      if (tvProductTotal == null) {
        break missingId;
      }

      id = R.id.tv_product_trans_type_value;
      TextView tvProductTransTypeValue = (TextView) rootView.findViewById(id);
      if (tvProductTransTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      TextView tvProductType = (TextView) rootView.findViewById(id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tv_product_type_count;
      TextView tvProductTypeCount = (TextView) rootView.findViewById(id);
      if (tvProductTypeCount == null) {
        break missingId;
      }

      id = R.id.tv_product_unit;
      TextView tvProductUnit = (TextView) rootView.findViewById(id);
      if (tvProductUnit == null) {
        break missingId;
      }

      id = R.id.tv_product_xiangou_value;
      TextView tvProductXiangouValue = (TextView) rootView.findViewById(id);
      if (tvProductXiangouValue == null) {
        break missingId;
      }

      // The required views continue past the product fields: tv_send_address through
      // tv_vip_price_tips are checked before the pager and the WebView.
      id = R.id.tv_send_address;
      TextView tvSendAddress = (TextView) rootView.findViewById(id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_shopcar_count;
      TextView tvShopcarCount = (TextView) rootView.findViewById(id);
      if (tvShopcarCount == null) {
        break missingId;
      }

      id = R.id.tv_tobe_vip_tips;
      TextView tvTobeVipTips = (TextView) rootView.findViewById(id);
      if (tvTobeVipTips == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_tips;
      TextView tvVipPriceTips = (TextView) rootView.findViewById(id);
      if (tvVipPriceTips == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager viewpage = (ViewPager) rootView.findViewById(id);
      if (viewpage == null) {
        break missingId;
      }

      id = R.id.webview;
      // Last check: if only webview is absent, every earlier lookup runs to completion before the
      // break.
      WebView webview = (WebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives a view that is not a
      // LinearLayout, even after every child was found.
      return new ProductDetailLayoutBinding((LinearLayout) rootView, appbar, frameCarCount, imgBack, imgBackExpand, imgCollect, imgScollTop, linearEvalute, linearPoint, linearProductInfo, mainCollapsing, rlBrand, rvEvaluteList, scrollView, tvProductBrandValue, tvProductMinBuyCount, tvProductName, tvProductNumberValue, tvProductPretaxPrice, tvProductPrice, tvProductPriceVip, tvProductToolbarDetail, tvProductToolbarEvalute, tvProductTotal, tvProductTransTypeValue, tvProductType, tvProductTypeCount, tvProductUnit, tvProductXiangouValue, tvSendAddress, tvShopcarCount, tvTobeVipTips, tvVipPriceTips, viewpage, webview);
    }
    // Example: a layout lacking img_collect passes the first four checks and breaks at the fifth
    // with id set to img_collect's id, so the message ends in id/img_collect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
