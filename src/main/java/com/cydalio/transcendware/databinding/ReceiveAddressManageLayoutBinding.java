/*
 * Gives typed access to the views of receive_address_manage_layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, and bind can also be called on a tree inflated elsewhere.
 * bind finds each view by id and builds an instance only when all eight are present; otherwise it
 * throws, naming the first id not found. A returned binding therefore never holds a null field.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for receive_address_manage_layout.
 */
public final class ReceiveAddressManageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view with id include_title, not that view itself.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final RadioButton radioChoose;

  @NonNull
  public final RelativeLayout relativeChoose;

  @NonNull
  public final RelativeLayout rlNoresult;

  @NonNull
  public final RecyclerView rvAddressDatas;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvRemove;

  /**
   * Private, so instances come only from bind, after each argument was checked non-null.
   */
  private ReceiveAddressManageLayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull RadioButton radioChoose, @NonNull RelativeLayout relativeChoose, @NonNull RelativeLayout rlNoresult, @NonNull RecyclerView rvAddressDatas, @NonNull TextView tvAddAddress, @NonNull TextView tvManage, @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.radioChoose = radioChoose;
    this.relativeChoose = relativeChoose;
    this.rlNoresult = rlNoresult;
    this.rvAddressDatas = rvAddressDatas;
    this.tvAddAddress = tvAddAddress;
    this.tvManage = tvManage;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveAddressManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveAddressManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout's own root rather than parent.
    // parent only supplies LayoutParams, and it must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.receive_address_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveAddressManageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labeled block leaves id
    // naming the view that was missing.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.radio_choose;
      // A view with this id that is not a RadioButton fails here with ClassCastException rather
      // than the missing-id error.
      RadioButton radioChoose = (RadioButton) rootView.findViewById(id);
      if (radioChoose == null) {
        break missingId;
      }

      id = R.id.relative_choose;
      RelativeLayout relativeChoose = (RelativeLayout) rootView.findViewById(id);
      if (relativeChoose == null) {
        break missingId;
      }

      id = R.id.rl_noresult;
      RelativeLayout rlNoresult = (RelativeLayout) rootView.findViewById(id);
      if (rlNoresult == null) {
        break missingId;
      }

      id = R.id.rv_address_datas;
      RecyclerView rvAddressDatas = (RecyclerView) rootView.findViewById(id);
      if (rvAddressDatas == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = (TextView) rootView.findViewById(id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = (TextView) rootView.findViewById(id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = (TextView) rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout.
      return new ReceiveAddressManageLayoutBinding((LinearLayout) rootView, binding_includeTitle, radioChoose, relativeChoose, rlNoresult, rvAddressDatas, tvAddAddress, tvManage, tvRemove);
    }
    // If, say, tv_manage is absent, id still equals R.id.tv_manage here and the message ends with
    // its full resource name in package:id/tv_manage form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
