/*
 * Gives typed access to the views of commit_order_layout: four radio buttons, a product image and
 * list, several containers and many text views, plus a nested binding for an included count
 * layout. Callers either inflate the layout, which creates the tree and forwards its root to bind,
 * or call bind on a tree they already have. bind searches the root for each required id in a fixed
 * order and stops at the first one missing, throwing a NullPointerException that carries that id's
 * resource name. Otherwise it builds the binding with all twenty-seven references. The binding
 * holds nothing beyond these view references, so text, checked state and list contents are set by
 * whoever holds it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for commit_order_layout.
 */
public final class CommitOrderLayoutBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind; getRoot returns it and the other fields are
   * found by searching from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Binding for the layout included under include_set_count, created from that view during bind;
   * its child views are reached through it rather than through fields here.
   */
  @NonNull
  public final IncludeSetCountLayoutBinding includeSetCount;

  /**
   * The four RadioButton fields are looked up one by one and stored independently; nothing in this
   * class links them or reads their checked state.
   */
  @NonNull
  public final RadioButton radioHqzf;

  @NonNull
  public final RadioButton radioPayOffline;

  @NonNull
  public final RadioButton radioPayOnline;

  @NonNull
  public final RadioButton radioYhzf;

  @NonNull
  public final RelativeLayout rlManyProduct;

  @NonNull
  public final RelativeLayout rlSetcount;

  @NonNull
  public final RelativeLayout rlSingleProduct;

  @NonNull
  public final RelativeLayout rlYouhuiPrice;

  /**
   * Only the RecyclerView reference is stored. No adapter or layout manager is attached here, and
   * a RecyclerView with no layout manager lays out no items, so the caller must set both.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvAddressReceiveNamePhone;

  @NonNull
  public final TextView tvAllPriceValue;

  @NonNull
  public final TextView tvAllProductCount;

  @NonNull
  public final TextView tvInvoiceInfo;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductInfoPriceAvlue;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTaxprice;

  @NonNull
  public final TextView tvProductTransPrice;

  @NonNull
  public final TextView tvProductType1;

  @NonNull
  public final TextView tvProductVipPriceAvlue;

  @NonNull
  public final TextView tvProductVipPriceKey;

  @NonNull
  public final TextView tvUserAddressInfo;

  @NonNull
  public final TextView tvVipDiscountPriceValue;

  @NonNull
  public final TextView tvYouhuiPrice;

  /**
   * Parameter order matches the single call in bind. Many parameters share the TextView type, so
   * swapping two would still compile but bind the wrong views; the order must be kept in step with
   * that call.
   */
  private CommitOrderLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProduct, @NonNull IncludeSetCountLayoutBinding includeSetCount, @NonNull RadioButton radioHqzf, @NonNull RadioButton radioPayOffline, @NonNull RadioButton radioPayOnline, @NonNull RadioButton radioYhzf, @NonNull RelativeLayout rlManyProduct, @NonNull RelativeLayout rlSetcount, @NonNull RelativeLayout rlSingleProduct, @NonNull RelativeLayout rlYouhuiPrice, @NonNull RecyclerView rvProduct, @NonNull TextView tvAddressReceiveNamePhone, @NonNull TextView tvAllPriceValue, @NonNull TextView tvAllProductCount, @NonNull TextView tvInvoiceInfo, @NonNull TextView tvProductCount, @NonNull TextView tvProductInfoPriceAvlue, @NonNull TextView tvProductName, @NonNull TextView tvProductPrice, @NonNull TextView tvProductTaxprice, @NonNull TextView tvProductTransPrice, @NonNull TextView tvProductType1, @NonNull TextView tvProductVipPriceAvlue, @NonNull TextView tvProductVipPriceKey, @NonNull TextView tvUserAddressInfo, @NonNull TextView tvVipDiscountPriceValue, @NonNull TextView tvYouhuiPrice) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.includeSetCount = includeSetCount;
    this.radioHqzf = radioHqzf;
    this.radioPayOffline = radioPayOffline;
    this.radioPayOnline = radioPayOnline;
    this.radioYhzf = radioYhzf;
    this.rlManyProduct = rlManyProduct;
    this.rlSetcount = rlSetcount;
    this.rlSingleProduct = rlSingleProduct;
    this.rlYouhuiPrice = rlYouhuiPrice;
    this.rvProduct = rvProduct;
    this.tvAddressReceiveNamePhone = tvAddressReceiveNamePhone;
    this.tvAllPriceValue = tvAllPriceValue;
    this.tvAllProductCount = tvAllProductCount;
    this.tvInvoiceInfo = tvInvoiceInfo;
    this.tvProductCount = tvProductCount;
    this.tvProductInfoPriceAvlue = tvProductInfoPriceAvlue;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTaxprice = tvProductTaxprice;
    this.tvProductTransPrice = tvProductTransPrice;
    this.tvProductType1 = tvProductType1;
    this.tvProductVipPriceAvlue = tvProductVipPriceAvlue;
    this.tvProductVipPriceKey = tvProductVipPriceKey;
    this.tvUserAddressInfo = tvUserAddressInfo;
    this.tvVipDiscountPriceValue = tvVipDiscountPriceValue;
    this.tvYouhuiPrice = tvYouhuiPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not applied
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Attaching,
    // when asked, is done with addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.commit_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitOrderLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the code after it can still read the id that failed.
    int id;
    // Each lookup below breaks out of this block on null. A tree missing both rv_product and
    // tv_youhui_price reports only rv_product, because it is reached first.
    missingId: {
      id = R.id.img_product;
      ImageView imgProduct = (ImageView) rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.include_set_count;
      // Searched as a plain View because the field keeps the nested binding, not the view; the
      // null check must come before bind is called on it.
      View includeSetCount = rootView.findViewById(id);
      if (includeSetCount == null) {
        break missingId;
      }
      // Built before the later lookups run, so if a later id is missing, this nested binding goes
      // out of scope along with the other partial results.
      IncludeSetCountLayoutBinding binding_includeSetCount = IncludeSetCountLayoutBinding.bind(includeSetCount);

      id = R.id.radio_hqzf;
      // If a view with this id exists but is of another type, the cast throws ClassCastException
      // rather than reaching the missing-id path.
      RadioButton radioHqzf = (RadioButton) rootView.findViewById(id);
      if (radioHqzf == null) {
        break missingId;
      }

      id = R.id.radio_pay_offline;
      RadioButton radioPayOffline = (RadioButton) rootView.findViewById(id);
      if (radioPayOffline == null) {
        break missingId;
      }

      id = R.id.radio_pay_online;
      RadioButton radioPayOnline = (RadioButton) rootView.findViewById(id);
      if (radioPayOnline == null) {
        break missingId;
      }

      id = R.id.radio_yhzf;
      RadioButton radioYhzf = (RadioButton) rootView.findViewById(id);
      if (radioYhzf == null) {
        break missingId;
      }

      id = R.id.rl_many_product;
      RelativeLayout rlManyProduct = (RelativeLayout) rootView.findViewById(id);
      if (rlManyProduct == null) {
        break missingId;
      }

      id = R.id.rl_setcount;
      RelativeLayout rlSetcount = (RelativeLayout) rootView.findViewById(id);
      if (rlSetcount == null) {
        break missingId;
      }

      id = R.id.rl_single_product;
      RelativeLayout rlSingleProduct = (RelativeLayout) rootView.findViewById(id);
      if (rlSingleProduct == null) {
        break missingId;
      }

      id = R.id.rl_youhui_price;
      RelativeLayout rlYouhuiPrice = (RelativeLayout) rootView.findViewById(id);
      if (rlYouhuiPrice == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = (RecyclerView) rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_address_receive_name_phone;
      TextView tvAddressReceiveNamePhone = (TextView) rootView.findViewById(id);
      if (tvAddressReceiveNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_all_price_value;
      TextView tvAllPriceValue = (TextView) rootView.findViewById(id);
      if (tvAllPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_all_product_count;
      TextView tvAllProductCount = (TextView) rootView.findViewById(id);
      if (tvAllProductCount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_info;
      TextView tvInvoiceInfo = (TextView) rootView.findViewById(id);
      if (tvInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = (TextView) rootView.findViewById(id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_info_price_avlue;
      TextView tvProductInfoPriceAvlue = (TextView) rootView.findViewById(id);
      if (tvProductInfoPriceAvlue == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = (TextView) rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_taxprice;
      TextView tvProductTaxprice = (TextView) rootView.findViewById(id);
      if (tvProductTaxprice == null) {
        break missingId;
      }

      id = R.id.tv_product_trans_price;
      TextView tvProductTransPrice = (TextView) rootView.findViewById(id);
      if (tvProductTransPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_type1;
      TextView tvProductType1 = (TextView) rootView.findViewById(id);
      if (tvProductType1 == null) {
        break missingId;
      }

      id = R.id.tv_product_vip_price_avlue;
      TextView tvProductVipPriceAvlue = (TextView) rootView.findViewById(id);
      if (tvProductVipPriceAvlue == null) {
        break missingId;
      }

      id = R.id.tv_product_vip_price_key;
      TextView tvProductVipPriceKey = (TextView) rootView.findViewById(id);
      if (tvProductVipPriceKey == null) {
        break missingId;
      }

      id = R.id.tv_user_address_info;
      TextView tvUserAddressInfo = (TextView) rootView.findViewById(id);
      if (tvUserAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount_price_value;
      TextView tvVipDiscountPriceValue = (TextView) rootView.findViewById(id);
      if (tvVipDiscountPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_youhui_price;
      TextView tvYouhuiPrice = (TextView) rootView.findViewById(id);
      if (tvYouhuiPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null, which is what makes the
      // @NonNull annotations on the fields hold.
      return new CommitOrderLayoutBinding((LinearLayout) rootView, imgProduct, binding_includeSetCount, radioHqzf, radioPayOffline, radioPayOnline, radioYhzf, rlManyProduct, rlSetcount, rlSingleProduct, rlYouhuiPrice, rvProduct, tvAddressReceiveNamePhone, tvAllPriceValue, tvAllProductCount, tvInvoiceInfo, tvProductCount, tvProductInfoPriceAvlue, tvProductName, tvProductPrice, tvProductTaxprice, tvProductTransPrice, tvProductType1, tvProductVipPriceAvlue, tvProductVipPriceKey, tvUserAddressInfo, tvVipDiscountPriceValue, tvYouhuiPrice);
    }
    // getResourceName maps the saved id back to a name such as <package>:id/tv_product_name, so
    // the message points at the view's XML id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Apart from cast failures, this throw is bind's only exit other than returning a complete
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
