/*
 * Binds add_user_address_layout, giving one field per required view found under the root
 * LinearLayout. bind checks seven ids in a fixed order, casts each to its widget type, and builds
 * the binding only when all are present; otherwise it throws a NullPointerException naming the
 * first one missing. Both inflate overloads end in bind, and the one-argument form inflates with
 * no parent.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for add_user_address_layout.
 */
public final class AddUserAddressLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that all the lookups searched.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton dxQian;

  @NonNull
  public final EditText edAutoInput;

  @NonNull
  public final EditText edUserAddressInfo;

  @NonNull
  public final EditText edUserName;

  @NonNull
  public final EditText edUserPhone;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final TextView tvUserAreaChoose;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AddUserAddressLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton dxQian, @NonNull EditText edAutoInput, @NonNull EditText edUserAddressInfo, @NonNull EditText edUserName, @NonNull EditText edUserPhone, @NonNull ImageView imgLocation, @NonNull TextView tvUserAreaChoose) {
    this.rootView = rootView;
    this.dxQian = dxQian;
    this.edAutoInput = edAutoInput;
    this.edUserAddressInfo = edUserAddressInfo;
    this.edUserName = edUserName;
    this.edUserPhone = edUserPhone;
    this.imgLocation = imgLocation;
    this.tvUserAreaChoose = tvUserAreaChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddUserAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddUserAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater build the root's layout params
    // for that parent type.
    View root = inflater.inflate(R.layout.add_user_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddUserAddressLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.dx_qian;
      // findViewById searches the root and all its descendants; if this id belongs to another
      // widget type the cast throws ClassCastException instead.
      RadioButton dxQian = (RadioButton) rootView.findViewById(id);
      if (dxQian == null) {
        // A break skips every later lookup, so if ed_auto_input and img_location were both absent
        // only ed_auto_input would be reported.
        break missingId;
      }

      id = R.id.ed_auto_input;
      EditText edAutoInput = (EditText) rootView.findViewById(id);
      if (edAutoInput == null) {
        break missingId;
      }

      id = R.id.ed_user_address_info;
      EditText edUserAddressInfo = (EditText) rootView.findViewById(id);
      if (edUserAddressInfo == null) {
        break missingId;
      }

      id = R.id.ed_user_name;
      EditText edUserName = (EditText) rootView.findViewById(id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.ed_user_phone;
      EditText edUserPhone = (EditText) rootView.findViewById(id);
      if (edUserPhone == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = (ImageView) rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.tv_user_area_choose;
      TextView tvUserAreaChoose = (TextView) rootView.findViewById(id);
      if (tvUserAreaChoose == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded.
      return new AddUserAddressLayoutBinding((LinearLayout) rootView, dxQian, edAutoInput, edUserAddressInfo, edUserName, edUserPhone, imgLocation, tvUserAreaChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null makes a layout that is out of step with this class
    // fail at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
