/*
 * Binds pay_online_layout, exposing an included title bar, three RadioButtons and two TextViews as
 * typed fields. Both inflate overloads end in bind, which resolves every child once in a fixed
 * order. The private constructor runs only after all lookups succeed. On the first missing child,
 * bind throws a NullPointerException naming its resource id instead of returning.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for pay_online_layout.
 */
public final class PayOnlineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  /**
   * Each of the three radio buttons is resolved by its own id; bind neither groups them nor reads
   * or sets their checked state.
   */
  @NonNull
  public final RadioButton radioWeixin;

  @NonNull
  public final RadioButton radioYinilian;

  @NonNull
  public final RadioButton radioZdb;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private so instances exist only after bind has confirmed every view is present.
   */
  private PayOnlineLayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull RadioButton radioWeixin, @NonNull RadioButton radioYinilian, @NonNull RadioButton radioZdb, @NonNull TextView tvPrice, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.radioWeixin = radioWeixin;
    this.radioYinilian = radioYinilian;
    this.radioZdb = radioZdb;
    this.tvPrice = tvPrice;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, which bind requires; a
    // caller asking to attach must give a non-null parent.
    View root = inflater.inflate(R.layout.pay_online_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayOnlineLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here, leaving id set to the view not found; lookups after it are
    // skipped.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title layout gets its own binding only once its view is known to exist.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.radio_weixin;
      RadioButton radioWeixin = (RadioButton) rootView.findViewById(id);
      if (radioWeixin == null) {
        break missingId;
      }

      id = R.id.radio_yinilian;
      RadioButton radioYinilian = (RadioButton) rootView.findViewById(id);
      if (radioYinilian == null) {
        break missingId;
      }

      id = R.id.radio_zdb;
      RadioButton radioZdb = (RadioButton) rootView.findViewById(id);
      if (radioZdb == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = (TextView) rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; another root type throws ClassCastException at this
      // point.
      return new PayOnlineLayoutBinding((LinearLayout) rootView, binding_includeTitle, radioWeixin, radioYinilian, radioZdb, tvPrice, tvTimer);
    }
    // Runs only after a break; the numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
