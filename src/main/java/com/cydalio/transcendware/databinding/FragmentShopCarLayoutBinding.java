/*
 * Binds the views of fragment_shop_car_layout to final fields. These are two SwipeRecyclerViews,
 * three RelativeLayout sections, a RadioButton, an ImageView, a LinearLayout and nine TextViews.
 * inflate builds the tree and hands its root to bind. bind checks seventeen IDs in a fixed order
 * and calls the private constructor only when every one is found. The layout has no included
 * sub-layouts, so each field is a plain view, and getRoot returns the root LinearLayout passed to
 * bind.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_shop_car_layout.
 */
public final class FragmentShopCarLayoutBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument, so the root element of this layout must be a LinearLayout,
   * or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final LinearLayout linearManage;

  @NonNull
  public final RadioButton radioChoose;

  @NonNull
  public final RelativeLayout relativeNoresult;

  @NonNull
  public final RelativeLayout relativePriceInfo;

  @NonNull
  public final RelativeLayout rlInvalidData;

  /**
   * Typed as SwipeRecyclerView, so the element with this ID must be that class or a subclass for
   * bind's cast to pass; the same holds for rvProduct.
   */
  @NonNull
  public final SwipeRecyclerView rvInvalidList;

  @NonNull
  public final SwipeRecyclerView rvProduct;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvInvalidTitle;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvPriceKey;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvPriceYouhui;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvSettlement;

  /**
   * Private, so instances are only created by bind once all seventeen views have been found.
   */
  private FragmentShopCarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEye, @NonNull LinearLayout linearManage, @NonNull RadioButton radioChoose, @NonNull RelativeLayout relativeNoresult, @NonNull RelativeLayout relativePriceInfo, @NonNull RelativeLayout rlInvalidData, @NonNull SwipeRecyclerView rvInvalidList, @NonNull SwipeRecyclerView rvProduct, @NonNull TextView tvCollectCount, @NonNull TextView tvInvalidTitle, @NonNull TextView tvManage, @NonNull TextView tvPriceKey, @NonNull TextView tvPriceValue, @NonNull TextView tvPriceYouhui, @NonNull TextView tvReceiveAddress, @NonNull TextView tvSelectCount, @NonNull TextView tvSettlement) {
    this.rootView = rootView;
    this.imgEye = imgEye;
    this.linearManage = linearManage;
    this.radioChoose = radioChoose;
    this.relativeNoresult = relativeNoresult;
    this.relativePriceInfo = relativePriceInfo;
    this.rlInvalidData = rlInvalidData;
    this.rvInvalidList = rvInvalidList;
    this.rvProduct = rvProduct;
    this.tvCollectCount = tvCollectCount;
    this.tvInvalidTitle = tvInvalidTitle;
    this.tvManage = tvManage;
    this.tvPriceKey = tvPriceKey;
    this.tvPriceValue = tvPriceValue;
    this.tvPriceYouhui = tvPriceYouhui;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvSelectCount = tvSelectCount;
    this.tvSettlement = tvSettlement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot into a container.
   */
  @NonNull
  public static FragmentShopCarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater every time and attaches through addView afterwards.
   * attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static FragmentShopCarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_car_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws even though the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Searches under rootView only, taking each ID in turn and breaking out at the first one not
   * found. Views that exist with the wrong class fail their cast with ClassCastException instead.
   */
  @NonNull
  public static FragmentShopCarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so it still holds the failing ID at the break. For
    // example, if the first five IDs resolve but rl_invalid_data does not, the message names
    // rl_invalid_data, and the eleven later IDs are skipped.
    missingId: {
      id = R.id.img_eye;
      ImageView imgEye = (ImageView) rootView.findViewById(id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.linear_manage;
      LinearLayout linearManage = (LinearLayout) rootView.findViewById(id);
      if (linearManage == null) {
        break missingId;
      }

      id = R.id.radio_choose;
      RadioButton radioChoose = (RadioButton) rootView.findViewById(id);
      if (radioChoose == null) {
        break missingId;
      }

      id = R.id.relative_noresult;
      RelativeLayout relativeNoresult = (RelativeLayout) rootView.findViewById(id);
      if (relativeNoresult == null) {
        break missingId;
      }

      id = R.id.relative_price_info;
      RelativeLayout relativePriceInfo = (RelativeLayout) rootView.findViewById(id);
      if (relativePriceInfo == null) {
        break missingId;
      }

      id = R.id.rl_invalid_data;
      RelativeLayout rlInvalidData = (RelativeLayout) rootView.findViewById(id);
      if (rlInvalidData == null) {
        break missingId;
      }

      id = R.id.rv_invalid_list;
      SwipeRecyclerView rvInvalidList = (SwipeRecyclerView) rootView.findViewById(id);
      if (rvInvalidList == null) {
        break missingId;
      }

      // The same ID name appears in FragmentIndexLayoutBinding as a plain RecyclerView. Each bind
      // searches only under its own root, so the cast here depends solely on what this layout
      // declares.
      id = R.id.rv_product;
      SwipeRecyclerView rvProduct = (SwipeRecyclerView) rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView tvCollectCount = (TextView) rootView.findViewById(id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_invalid_title;
      TextView tvInvalidTitle = (TextView) rootView.findViewById(id);
      if (tvInvalidTitle == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = (TextView) rootView.findViewById(id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_price_key;
      TextView tvPriceKey = (TextView) rootView.findViewById(id);
      if (tvPriceKey == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      TextView tvPriceValue = (TextView) rootView.findViewById(id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_price_youhui;
      TextView tvPriceYouhui = (TextView) rootView.findViewById(id);
      if (tvPriceYouhui == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = (TextView) rootView.findViewById(id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = (TextView) rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_settlement;
      TextView tvSettlement = (TextView) rootView.findViewById(id);
      if (tvSettlement == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the root cast is the final check.
      return new FragmentShopCarLayoutBinding((LinearLayout) rootView, imgEye, linearManage, radioChoose, relativeNoresult, relativePriceInfo, rlInvalidData, rvInvalidList, rvProduct, tvCollectCount, tvInvalidTitle, tvManage, tvPriceKey, tvPriceValue, tvPriceYouhui, tvReceiveAddress, tvSelectCount, tvSettlement);
    }
    // Converts the numeric ID into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's NonNull return true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
