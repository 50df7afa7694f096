/*
 * Binds the views of the order-detail layout zq_order_detail_layout to typed final fields, so
 * screens reach them without lookups of their own. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds all twenty-six required views in a fixed order and passes them
 * to the private constructor. The included title bar is wrapped in
 * IncludeActivityBackLayoutBinding instead of being kept as a raw view. If any lookup returns
 * null, bind resolves that id's resource name and throws, so a layout that has lost an id fails as
 * soon as it is bound rather than later on first use.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for zq_order_detail_layout.
 */
public final class ZqOrderDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts its argument to LinearLayout, so the
   * layout's top element must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPointRight;

  /**
   * A binding object rather than a View: the title layout's children are reached through its
   * fields.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final LinearLayout linearJiesuanInfo;

  @NonNull
  public final RelativeLayout rlChangeAddress;

  @NonNull
  public final RelativeLayout rlInvoice;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBuyagin;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeAddress;

  @NonNull
  public final TextView tvConfirmReceive;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvCreatTimeValue;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvGoodsList;

  @NonNull
  public final TextView tvInvoiceCtrl;

  @NonNull
  public final TextView tvInvoiceTypeValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNumberValueOnline;

  @NonNull
  public final TextView tvPayTypeValue;

  @NonNull
  public final TextView tvPaymentList;

  @NonNull
  public final TextView tvRemarkValue;

  @NonNull
  public final TextView tvTaxAmountValue;

  @NonNull
  public final TextView tvTransValue;

  /**
   * Filled from R.id.tvtv_untax_value, so the layout must keep that exact id or bind throws.
   */
  @NonNull
  public final TextView tvtvUntaxValue;

  /**
   * Takes the root plus the twenty-six found views in the same order that bind looks them up; only
   * bind calls it, so every argument has already been checked for null.
   */
  private ZqOrderDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPointRight, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull LinearLayout linearJiesuanInfo, @NonNull RelativeLayout rlChangeAddress, @NonNull RelativeLayout rlInvoice, @NonNull RecyclerView rvOrderList, @NonNull TextView tvAddress, @NonNull TextView tvBuyagin, @NonNull TextView tvCancel, @NonNull TextView tvChangeAddress, @NonNull TextView tvConfirmReceive, @NonNull TextView tvContract, @NonNull TextView tvCountValue, @NonNull TextView tvCreatTimeValue, @NonNull TextView tvDeleteOrder, @NonNull TextView tvGoodsList, @NonNull TextView tvInvoiceCtrl, @NonNull TextView tvInvoiceTypeValue, @NonNull TextView tvName, @NonNull TextView tvOrderNumberValueOnline, @NonNull TextView tvPayTypeValue, @NonNull TextView tvPaymentList, @NonNull TextView tvRemarkValue, @NonNull TextView tvTaxAmountValue, @NonNull TextView tvTransValue, @NonNull TextView tvtvUntaxValue) {
    this.rootView = rootView;
    this.imgPointRight = imgPointRight;
    this.includeTitle = includeTitle;
    this.linearJiesuanInfo = linearJiesuanInfo;
    this.rlChangeAddress = rlChangeAddress;
    this.rlInvoice = rlInvoice;
    this.rvOrderList = rvOrderList;
    this.tvAddress = tvAddress;
    this.tvBuyagin = tvBuyagin;
    this.tvCancel = tvCancel;
    this.tvChangeAddress = tvChangeAddress;
    this.tvConfirmReceive = tvConfirmReceive;
    this.tvContract = tvContract;
    this.tvCountValue = tvCountValue;
    this.tvCreatTimeValue = tvCreatTimeValue;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvGoodsList = tvGoodsList;
    this.tvInvoiceCtrl = tvInvoiceCtrl;
    this.tvInvoiceTypeValue = tvInvoiceTypeValue;
    this.tvName = tvName;
    this.tvOrderNumberValueOnline = tvOrderNumberValueOnline;
    this.tvPayTypeValue = tvPayTypeValue;
    this.tvPaymentList = tvPaymentList;
    this.tvRemarkValue = tvRemarkValue;
    this.tvTaxAmountValue = tvTaxAmountValue;
    this.tvTransValue = tvTransValue;
    this.tvtvUntaxValue = tvtvUntaxValue;
  }

  /**
   * Returns the root that bind was given, which is the view a screen passes to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout params are not resolved against any container.
   */
  @NonNull
  public static ZqOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null and
   * throws.
   */
  @NonNull
  public static ZqOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root and not the
    // parent, which is the view that bind needs.
    View root = inflater.inflate(R.layout.zq_order_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZqOrderDetailLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break out of the block it still holds the id that
    // failed.
    int id;
    // Each lookup either continues to the next or breaks out of this block; the block ends in a
    // return, so the code after it runs only on a failed lookup.
    missingId: {
      id = R.id.img_point_right;
      // The cast requires the view with this id to be an ImageView; a view of another type throws
      // ClassCastException instead of the missing-view error.
      ImageView imgPointRight = (ImageView) rootView.findViewById(id);
      if (imgPointRight == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Found as a plain View because it is handed straight to the included layout's bind and is
      // never stored as a View here.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included binding checks the title layout's own required children, so a missing child
      // there fails inside this call.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.linear_jiesuan_info;
      LinearLayout linearJiesuanInfo = (LinearLayout) rootView.findViewById(id);
      if (linearJiesuanInfo == null) {
        break missingId;
      }

      id = R.id.rl_change_address;
      RelativeLayout rlChangeAddress = (RelativeLayout) rootView.findViewById(id);
      if (rlChangeAddress == null) {
        break missingId;
      }

      id = R.id.rl_invoice;
      RelativeLayout rlInvoice = (RelativeLayout) rootView.findViewById(id);
      if (rlInvoice == null) {
        break missingId;
      }

      id = R.id.rv_order_list;
      // Cast to RecyclerView, so the list in the layout must be that class or a subclass of it.
      RecyclerView rvOrderList = (RecyclerView) rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_buyagin;
      TextView tvBuyagin = (TextView) rootView.findViewById(id);
      if (tvBuyagin == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_address;
      TextView tvChangeAddress = (TextView) rootView.findViewById(id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tv_confirm_receive;
      TextView tvConfirmReceive = (TextView) rootView.findViewById(id);
      if (tvConfirmReceive == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = (TextView) rootView.findViewById(id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      TextView tvCountValue = (TextView) rootView.findViewById(id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tv_creat_time_value;
      TextView tvCreatTimeValue = (TextView) rootView.findViewById(id);
      if (tvCreatTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_delete_order;
      TextView tvDeleteOrder = (TextView) rootView.findViewById(id);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tv_goods_list;
      TextView tvGoodsList = (TextView) rootView.findViewById(id);
      if (tvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_invoice_ctrl;
      TextView tvInvoiceCtrl = (TextView) rootView.findViewById(id);
      if (tvInvoiceCtrl == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type_value;
      TextView tvInvoiceTypeValue = (TextView) rootView.findViewById(id);
      if (tvInvoiceTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_number_value_online;
      TextView tvOrderNumberValueOnline = (TextView) rootView.findViewById(id);
      if (tvOrderNumberValueOnline == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_value;
      TextView tvPayTypeValue = (TextView) rootView.findViewById(id);
      if (tvPayTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_payment_list;
      TextView tvPaymentList = (TextView) rootView.findViewById(id);
      if (tvPaymentList == null) {
        break missingId;
      }

      id = R.id.tv_remark_value;
      TextView tvRemarkValue = (TextView) rootView.findViewById(id);
      if (tvRemarkValue == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount_value;
      TextView tvTaxAmountValue = (TextView) rootView.findViewById(id);
      if (tvTaxAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_trans_value;
      TextView tvTransValue = (TextView) rootView.findViewById(id);
      if (tvTransValue == null) {
        break missingId;
      }

      id = R.id.tvtv_untax_value;
      TextView tvtvUntaxValue = (TextView) rootView.findViewById(id);
      if (tvtvUntaxValue == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null views.
      return new ZqOrderDetailLayoutBinding((LinearLayout) rootView, imgPointRight, binding_includeTitle, linearJiesuanInfo, rlChangeAddress, rlInvoice, rvOrderList, tvAddress, tvBuyagin, tvCancel, tvChangeAddress, tvConfirmReceive, tvContract, tvCountValue, tvCreatTimeValue, tvDeleteOrder, tvGoodsList, tvInvoiceCtrl, tvInvoiceTypeValue, tvName, tvOrderNumberValueOnline, tvPayTypeValue, tvPaymentList, tvRemarkValue, tvTaxAmountValue, tvTransValue, tvtvUntaxValue);
    }
    // For example, if both tv_cancel and tv_name are missing, only tv_cancel is reported, because
    // it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text to the resource name, in the form package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
