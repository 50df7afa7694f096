/*
 * Binds the six views of setting_psd_layout under a LinearLayout root: two EditTexts, an
 * ImageView, an included title bar and two TextViews. Both inflate overloads end in bind. bind
 * finds each id in turn and constructs an instance only when all are present; otherwise it throws
 * a NullPointerException carrying the first missing id's resource name.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for setting_psd_layout.
 */
public final class SettingPsdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPsdInput;

  @NonNull
  public final ImageView imgPsdShowOrHide;

  /**
   * Binding built from the include_title view by IncludeActivityBackLayoutBinding.bind.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Called only from bind, so every argument is a found, non-null view.
   */
  private SettingPsdLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edCode, @NonNull EditText edPsdInput, @NonNull ImageView imgPsdShowOrHide, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull TextView tvGetCode, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.edPsdInput = edPsdInput;
    this.imgPsdShowOrHide = imgPsdShowOrHide;
    this.includeTitle = includeTitle;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPsdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without LayoutParams from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPsdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater's return value the layout root for bind; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.setting_psd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPsdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break out of this block carries the failed id to the
    // error below.
    missingId: {
      id = R.id.ed_code;
      EditText edCode = (EditText) rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_psd_input;
      EditText edPsdInput = (EditText) rootView.findViewById(id);
      if (edPsdInput == null) {
        break missingId;
      }

      id = R.id.img_psd_show_or_hide;
      // The cast requires an ImageView under this id, or ClassCastException is thrown.
      ImageView imgPsdShowOrHide = (ImageView) rootView.findViewById(id);
      if (imgPsdShowOrHide == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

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

      return new SettingPsdLayoutBinding((LinearLayout) rootView, edCode, edPsdInput, imgPsdShowOrHide, binding_includeTitle, tvGetCode, tvPhone);
    }
    // For example, a layout without ed_psd_input stops at that lookup, and the message ends with
    // the resource name for R.id.ed_psd_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
