/*
 * Binds the views of user_setting_layout: a title include, five tappable RelativeLayout rows, a
 * logout label and two value labels. inflate builds the tree and passes it to bind. bind resolves
 * every ID in turn, binding the title include through its own class, and then calls the private
 * constructor. Click handling and the label text are left to the code that holds the binding.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

public final class UserSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the title include. Its bind runs first, so a view missing inside the
   * title is reported before any row.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  /**
   * This field and the four RelativeLayout fields after it are stored without listeners. A row
   * only responds to taps once the caller registers a handler on it.
   */
  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlChangePhone;

  @NonNull
  public final RelativeLayout rlCheckVersion;

  @NonNull
  public final RelativeLayout rlSettingPsd;

  @NonNull
  public final TextView tvLogout;

  /**
   * The text starts as whatever the layout declares. This class never writes to it, and the same
   * holds for tvVersionValue.
   */
  @NonNull
  public final TextView tvPhoneValue;

  @NonNull
  public final TextView tvVersionValue;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null.
   */
  private UserSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeActivityBackLayoutBinding includeTitle,
      @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlAgreement,
      @NonNull RelativeLayout rlChangePhone,
      @NonNull RelativeLayout rlCheckVersion,
      @NonNull RelativeLayout rlSettingPsd,
      @NonNull TextView tvLogout,
      @NonNull TextView tvPhoneValue,
      @NonNull TextView tvVersionValue) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rlAbout = rlAbout;
    this.rlAgreement = rlAgreement;
    this.rlChangePhone = rlChangePhone;
    this.rlCheckVersion = rlCheckVersion;
    this.rlSettingPsd = rlSettingPsd;
    this.tvLogout = tvLogout;
    this.tvPhoneValue = tvPhoneValue;
    this.tvVersionValue = tvVersionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not resolved, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root. Attaching happens on the
    // next line, and only when requested.
    View root = inflater.inflate(R.layout.user_setting_layout, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind searches only the title's subtree. A view missing there throws from that
      // bind with the inner ID.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      // Example: if rl_about is missing, id holds R.id.rl_about when the break fires, and the
      // exception below names that ID.
      id = R.id.rl_about;
      RelativeLayout rlAbout = (RelativeLayout) rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = (RelativeLayout) rootView.findViewById(id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_change_phone;
      RelativeLayout rlChangePhone = (RelativeLayout) rootView.findViewById(id);
      if (rlChangePhone == null) {
        break missingId;
      }

      id = R.id.rl_check_version;
      RelativeLayout rlCheckVersion = (RelativeLayout) rootView.findViewById(id);
      if (rlCheckVersion == null) {
        break missingId;
      }

      id = R.id.rl_setting_psd;
      RelativeLayout rlSettingPsd = (RelativeLayout) rootView.findViewById(id);
      if (rlSettingPsd == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = (TextView) rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_phone_value;
      TextView tvPhoneValue = (TextView) rootView.findViewById(id);
      if (tvPhoneValue == null) {
        break missingId;
      }

      id = R.id.tv_version_value;
      TextView tvVersionValue = (TextView) rootView.findViewById(id);
      if (tvVersionValue == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all lookups, so a root of another type throws
      // ClassCastException here.
      return new UserSettingLayoutBinding((LinearLayout) rootView, binding_includeTitle, rlAbout, rlAgreement, rlChangePhone, rlCheckVersion, rlSettingPsd, tvLogout, tvPhoneValue, tvVersionValue);
    }
    // Reached only through a break. The ID left in id is converted to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
