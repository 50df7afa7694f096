/*
 * Gives typed fields for the six views of setting_change_phone_layout, whose root is itself a
 * LinearLayout: two EditTexts, an included title bar, a LinearLayout and two TextViews. inflate
 * builds the tree and forwards its root to bind. bind resolves the ids in a fixed order and
 * returns an instance with all fields set, or throws NullPointerException naming the first id
 * absent from the tree.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for setting_change_phone_layout.
 */
public final class SettingChangePhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edNewphoneInput;

  /**
   * Nested binding made from the include_title view; only this binding is kept.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final LinearLayout linearNewPhone;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private: bind is the only caller and has checked each argument.
   */
  private SettingChangePhoneLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edCode, @NonNull EditText edNewphoneInput, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull LinearLayout linearNewPhone, @NonNull TextView tvGetCode, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.edNewphoneInput = edNewphoneInput;
    this.includeTitle = includeTitle;
    this.linearNewPhone = linearNewPhone;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingChangePhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingChangePhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so bind receives the layout root. Attachment is done afterwards by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.setting_change_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingChangePhoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each findViewById lets the code after this block report which lookup
    // failed.
    missingId: {
      id = R.id.ed_code;
      EditText edCode = (EditText) rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_newphone_input;
      // A view under this id that is not an EditText makes the cast throw ClassCastException.
      EditText edNewphoneInput = (EditText) rootView.findViewById(id);
      if (edNewphoneInput == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.linear_new_phone;
      LinearLayout linearNewPhone = (LinearLayout) rootView.findViewById(id);
      if (linearNewPhone == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the root must be a LinearLayout.
      return new SettingChangePhoneLayoutBinding((LinearLayout) rootView, edCode, edNewphoneInput, binding_includeTitle, linearNewPhone, tvGetCode, tvPhone);
    }
    // If, say, linear_new_phone is missing, id is R.id.linear_new_phone and the message gives its
    // package:id/linear_new_phone name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
