/*
 * Binds pay_success_layout, exposing an included title bar and five TextViews as typed fields.
 * Callers use either inflate overload, which both hand the new tree to bind, or call bind on a
 * tree they already have. bind checks each child in order and builds the binding only when every
 * one is found. Otherwise it throws a NullPointerException naming the first missing view.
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
 * Implements ViewBinding, so getRoot is the single way to reach the root view from outside.
 */
public final class PaySuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final TextView tvBackIndex;

  @NonNull
  public final TextView tvLookOrder;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayTitle;

  /**
   * Private so construction goes only through bind, after all null checks.
   */
  private PaySuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeActivityBackLayoutBinding includeTitle,
      @NonNull TextView tvBackIndex,
      @NonNull TextView tvLookOrder,
      @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvBackIndex = tvBackIndex;
    this.tvLookOrder = tvLookOrder;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPayAmount = tvPayAmount;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unparented, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent; that root
    // is what bind expects, and attaching by hand requires a non-null parent.
    View root = inflater.inflate(R.layout.pay_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups break out here on the first missing child; id then still holds that child's id for
    // the error below.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built only after the null check succeeds.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.tv_back_index;
      TextView tvBackIndex = (TextView) rootView.findViewById(id);
      if (tvBackIndex == null) {
        break missingId;
      }

      id = R.id.tv_look_order;
      TextView tvLookOrder = (TextView) rootView.findViewById(id);
      if (tvLookOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = (TextView) rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = (TextView) rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = (TextView) rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new PaySuccessLayoutBinding((LinearLayout) rootView, binding_includeTitle, tvBackIndex, tvLookOrder, tvOrderNumber, tvPayAmount, tvPayTitle);
    }
    // Reached only through a break; getResourceName gives the readable name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
