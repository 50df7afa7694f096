/*
 * Binds pay_offline_layoput, exposing an included title bar and five TextViews as typed fields.
 * Callers inflate through either overload or call bind on an existing tree. bind looks up each
 * child in order, stopping at the first one not found. It then throws a NullPointerException
 * naming that view's resource; otherwise it passes everything to the private constructor.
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

/**
 * Binding for pay_offline_layoput.
 */
public final class PayOfflineLayoputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Included title bar, stored as its own binding rather than a bare view.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final TextView tvBankRemarkValue;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPayAmountValue;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTimer;

  /**
   * Only bind calls this, so each argument has already been checked against null.
   */
  private PayOfflineLayoputBinding(@NonNull LinearLayout rootView, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull TextView tvBankRemarkValue, @NonNull TextView tvOrderNumber, @NonNull TextView tvPayAmountValue, @NonNull TextView tvPayType, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvBankRemarkValue = tvBankRemarkValue;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPayAmountValue = tvPayAmountValue;
    this.tvPayType = tvPayType;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayOfflineLayoputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayOfflineLayoputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root rather than
    // parent, which is what bind needs; manual attachment follows when requested.
    View root = inflater.inflate(R.layout.pay_offline_layoput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayOfflineLayoputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order; the first one missing breaks out with id still naming it, and the
    // rest are never tried.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built only after the null check above has passed.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.tv_bank_remark_value;
      TextView tvBankRemarkValue = (TextView) rootView.findViewById(id);
      if (tvBankRemarkValue == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = (TextView) rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_value;
      TextView tvPayAmountValue = (TextView) rootView.findViewById(id);
      if (tvPayAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = (TextView) rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = (TextView) rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // Assumes the root of the layout is a LinearLayout; the cast throws ClassCastException
      // otherwise.
      return new PayOfflineLayoputBinding((LinearLayout) rootView, binding_includeTitle, tvBankRemarkValue, tvOrderNumber, tvPayAmountValue, tvPayType, tvTimer);
    }
    // Reached only via a break; the resource name of the failed id makes the exception name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
