/*
 * Binds invoice_detail_layout: a LinearLayout root with an included title bar, a RecyclerView for
 * invoice images and four value TextViews. inflate creates the tree and delegates to bind. bind
 * finds each id in turn, turns the include_title view into its own nested binding, and returns the
 * finished object only when every required view exists. Otherwise it throws with the name of the
 * first missing id.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for invoice_detail_layout.
 */
public final class InvoiceDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object rather than a view; its fields expose the children of the included title
   * layout.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  /**
   * The RecyclerView is only located here; setting its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvInvoiceImg;

  /**
   * The four value fields below are plain TextViews, found by ids ending in _value.
   */
  @NonNull
  public final TextView tvCompanyNameValue;

  @NonNull
  public final TextView tvInvoiceContentValue;

  @NonNull
  public final TextView tvInvoiceTypeValue;

  @NonNull
  public final TextView tvOrderNumValue;

  private InvoiceDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull RecyclerView rvInvoiceImg, @NonNull TextView tvCompanyNameValue, @NonNull TextView tvInvoiceContentValue, @NonNull TextView tvInvoiceTypeValue, @NonNull TextView tvOrderNumValue) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rvInvoiceImg = rvInvoiceImg;
    this.tvCompanyNameValue = tvCompanyNameValue;
    this.tvInvoiceContentValue = tvInvoiceContentValue;
    this.tvInvoiceTypeValue = tvInvoiceTypeValue;
    this.tvOrderNumValue = tvOrderNumValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params for that
    // parent type. The manual addView below then requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.invoice_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      // include_title is looked up first, so an absent title is reported before any other missing
      // view.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind may throw on its own missing children before rv_invoice_img is even looked
      // up.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.rv_invoice_img;
      RecyclerView rvInvoiceImg = (RecyclerView) rootView.findViewById(id);
      if (rvInvoiceImg == null) {
        break missingId;
      }

      // The lookups run in id order; the first null stops the search, leaving id on the view that
      // failed.
      id = R.id.tv_company_name_value;
      TextView tvCompanyNameValue = (TextView) rootView.findViewById(id);
      if (tvCompanyNameValue == null) {
        break missingId;
      }

      id = R.id.tv_invoice_content_value;
      TextView tvInvoiceContentValue = (TextView) rootView.findViewById(id);
      if (tvInvoiceContentValue == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type_value;
      TextView tvInvoiceTypeValue = (TextView) rootView.findViewById(id);
      if (tvInvoiceTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_order_num_value;
      TextView tvOrderNumValue = (TextView) rootView.findViewById(id);
      if (tvOrderNumValue == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; binding a view of another type
      // throws ClassCastException here.
      return new InvoiceDetailLayoutBinding((LinearLayout) rootView, binding_includeTitle, rvInvoiceImg, tvCompanyNameValue, tvInvoiceContentValue, tvInvoiceTypeValue, tvOrderNumValue);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
