/*
 * Binds the invoice_record_list_layout resource to typed references: a LinearLayout root and five
 * TextViews. Both inflate overloads build the tree and pass its root to bind. bind looks up each
 * child id in field order and calls the private constructor only when all five are found. The
 * first id that is not found ends binding with a NullPointerException. The resulting object keeps
 * only these view references.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

public final class InvoiceRecordListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvInvoiceComName;

  @NonNull
  public final TextView tvInvoiceDetail;

  @NonNull
  public final TextView tvInvoiceState;

  @NonNull
  public final TextView tvInvoiceTime;

  private InvoiceRecordListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInvoiceAmount, @NonNull TextView tvInvoiceComName,
      @NonNull TextView tvInvoiceDetail, @NonNull TextView tvInvoiceState,
      @NonNull TextView tvInvoiceTime) {
    this.rootView = rootView;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvInvoiceComName = tvInvoiceComName;
    this.tvInvoiceDetail = tvInvoiceDetail;
    this.tvInvoiceState = tvInvoiceState;
    this.tvInvoiceTime = tvInvoiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind, while parent
    // still supplies layout params. addView then attaches the root, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.invoice_record_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceRecordListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_invoice_amount;
      // A view under this id that is not a TextView fails the cast with ClassCastException instead
      // of being treated as missing.
      TextView tvInvoiceAmount = (TextView) rootView.findViewById(id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_com_name;
      TextView tvInvoiceComName = (TextView) rootView.findViewById(id);
      if (tvInvoiceComName == null) {
        break missingId;
      }

      id = R.id.tv_invoice_detail;
      TextView tvInvoiceDetail = (TextView) rootView.findViewById(id);
      if (tvInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_state;
      TextView tvInvoiceState = (TextView) rootView.findViewById(id);
      if (tvInvoiceState == null) {
        break missingId;
      }

      id = R.id.tv_invoice_time;
      TextView tvInvoiceTime = (TextView) rootView.findViewById(id);
      if (tvInvoiceTime == null) {
        break missingId;
      }

      return new InvoiceRecordListLayoutBinding((LinearLayout) rootView, tvInvoiceAmount,
          tvInvoiceComName, tvInvoiceDetail, tvInvoiceState, tvInvoiceTime);
    }
    // For example, with tv_invoice_detail absent, id still holds that id when the block breaks.
    // The state and time lookups never run, and the message names tv_invoice_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
