/*
 * Binds bind_phone_layout, whose five required views are a RadioButton, two EditTexts and two
 * TextViews, with no included layout. bind looks up checkbox_read, ed_code_input, ed_phone_input,
 * tv_get_code and tv_title in that order and builds the binding only if all are found. The first
 * miss ends the search with a NullPointerException naming that id.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for bind_phone_layout.
 */
public final class BindPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under checkbox_read must be a RadioButton or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RadioButton checkboxRead;

  @NonNull
  public final EditText edCodeInput;

  @NonNull
  public final EditText edPhoneInput;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given; the order of the arguments must match the call in bind, since the
   * two EditTexts and the two TextViews share a type and a swap would still compile.
   */
  private BindPhoneLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton checkboxRead, @NonNull EditText edCodeInput, @NonNull EditText edPhoneInput, @NonNull TextView tvGetCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkboxRead = checkboxRead;
    this.edCodeInput = edCodeInput;
    this.edPhoneInput = edPhoneInput;
    this.tvGetCode = tvGetCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bind_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves the failing id in place for the
      // error message.
      id = R.id.checkbox_read;
      RadioButton checkboxRead = (RadioButton) rootView.findViewById(id);
      if (checkboxRead == null) {
        break missingId;
      }

      id = R.id.ed_code_input;
      EditText edCodeInput = (EditText) rootView.findViewById(id);
      if (edCodeInput == null) {
        break missingId;
      }

      id = R.id.ed_phone_input;
      EditText edPhoneInput = (EditText) rootView.findViewById(id);
      if (edPhoneInput == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five views were found.
      return new BindPhoneLayoutBinding((LinearLayout) rootView, checkboxRead, edCodeInput, edPhoneInput, tvGetCode, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tv_get_code the message names that id even if tv_title is also absent, because
    // the search stops at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
