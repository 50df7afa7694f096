/*
 * Gives typed access to include_order_list_bottom_layout: two LinearLayout sections, a
 * RadioButton, a RelativeLayout and six TextViews. inflate creates the tree and passes its root to
 * bind. bind looks up the ten ids in a fixed order, casting each to its declared type, and throws
 * a NullPointerException naming the first id it cannot find. This class only stores references;
 * text, visibility and click handling belong to whoever holds the binding.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for include_order_list_bottom_layout.
 */
public final class IncludeOrderListBottomLayoutBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot, narrowed to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearInvoiceReceive;

  @NonNull
  public final LinearLayout linearSelectInvoice;

  /**
   * The only RadioButton here. The cast in bind requires the view with id radio_choose to be a
   * RadioButton or a subclass; otherwise a ClassCastException is thrown instead of the missing-id
   * message.
   */
  @NonNull
  public final RadioButton radioChoose;

  @NonNull
  public final RelativeLayout rlPriceTongji;

  @NonNull
  public final TextView tvConfirmReceive;

  @NonNull
  public final TextView tvInvoiceDo;

  @NonNull
  public final TextView tvPriceInquiryValue;

  @NonNull
  public final TextView tvSelectAllInvoice;

  @NonNull
  public final TextView tvSelectInvoiceCount;

  @NonNull
  public final TextView tvSettlement;

  /**
   * Private, so every instance comes from bind with all ten references non-null. With six TextView
   * parameters in a row, a swapped pair compiles but exposes each view under the other's field.
   */
  private IncludeOrderListBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearInvoiceReceive, @NonNull LinearLayout linearSelectInvoice, @NonNull RadioButton radioChoose, @NonNull RelativeLayout rlPriceTongji, @NonNull TextView tvConfirmReceive, @NonNull TextView tvInvoiceDo, @NonNull TextView tvPriceInquiryValue, @NonNull TextView tvSelectAllInvoice, @NonNull TextView tvSelectInvoiceCount, @NonNull TextView tvSettlement) {
    this.rootView = rootView;
    this.linearInvoiceReceive = linearInvoiceReceive;
    this.linearSelectInvoice = linearSelectInvoice;
    this.radioChoose = radioChoose;
    this.rlPriceTongji = rlPriceTongji;
    this.tvConfirmReceive = tvConfirmReceive;
    this.tvInvoiceDo = tvInvoiceDo;
    this.tvPriceInquiryValue = tvPriceInquiryValue;
    this.tvSelectAllInvoice = tvSelectAllInvoice;
    this.tvSelectInvoiceCount = tvSelectInvoiceCount;
    this.tvSettlement = tvSettlement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderListBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the layout_ attributes on the XML root, and layout
    // params come only when a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderListBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root rather than parent, so bind receives the view
    // it casts to LinearLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_order_list_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderListBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds that
    // lookup's id. For example, a layout lacking tv_settlement, the last id, passes nine checks
    // and then reports id/tv_settlement.
    missingId: {
      id = R.id.linear_invoice_receive;
      LinearLayout linearInvoiceReceive = (LinearLayout) rootView.findViewById(id);
      if (linearInvoiceReceive == null) {
        break missingId;
      }

      id = R.id.linear_select_invoice;
      LinearLayout linearSelectInvoice = (LinearLayout) rootView.findViewById(id);
      if (linearSelectInvoice == null) {
        break missingId;
      }

      id = R.id.radio_choose;
      RadioButton radioChoose = (RadioButton) rootView.findViewById(id);
      if (radioChoose == null) {
        break missingId;
      }

      id = R.id.rl_price_tongji;
      RelativeLayout rlPriceTongji = (RelativeLayout) rootView.findViewById(id);
      if (rlPriceTongji == null) {
        break missingId;
      }

      id = R.id.tv_confirm_receive;
      TextView tvConfirmReceive = (TextView) rootView.findViewById(id);
      if (tvConfirmReceive == null) {
        break missingId;
      }

      id = R.id.tv_invoice_do;
      TextView tvInvoiceDo = (TextView) rootView.findViewById(id);
      if (tvInvoiceDo == null) {
        break missingId;
      }

      id = R.id.tv_price_inquiry_value;
      TextView tvPriceInquiryValue = (TextView) rootView.findViewById(id);
      if (tvPriceInquiryValue == null) {
        break missingId;
      }

      id = R.id.tv_select_all_invoice;
      TextView tvSelectAllInvoice = (TextView) rootView.findViewById(id);
      if (tvSelectAllInvoice == null) {
        break missingId;
      }

      id = R.id.tv_select_invoice_count;
      TextView tvSelectInvoiceCount = (TextView) rootView.findViewById(id);
      if (tvSelectInvoiceCount == null) {
        break missingId;
      }

      id = R.id.tv_settlement;
      TextView tvSettlement = (TextView) rootView.findViewById(id);
      if (tvSettlement == null) {
        break missingId;
      }

      return new IncludeOrderListBottomLayoutBinding((LinearLayout) rootView, linearInvoiceReceive, linearSelectInvoice, radioChoose, rlPriceTongji, tvConfirmReceive, tvInvoiceDo, tvPriceInquiryValue, tvSelectAllInvoice, tvSelectInvoiceCount, tvSettlement);
    }
    // getResourceName turns the int id into its package-qualified name. The local shares the
    // label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
