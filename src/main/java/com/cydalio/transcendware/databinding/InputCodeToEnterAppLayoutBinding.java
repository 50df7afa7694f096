/*
 * Binds input_code_to_enter_app_layout, exposing its LinearLayout root, two buttons and one text
 * input as final fields. inflate builds the view tree and hands it to bind. bind checks btnLeft,
 * btnRight and et_input in that order and constructs the binding only when all three exist.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for input_code_to_enter_app_layout.
 */
public final class InputCodeToEnterAppLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final EditText etInput;

  /**
   * Private, so every instance comes from bind, which has already confirmed that all four
   * references are non-null.
   */
  private InputCodeToEnterAppLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft, @NonNull Button btnRight, @NonNull EditText etInput) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputCodeToEnterAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputCodeToEnterAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout params; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.input_code_to_enter_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputCodeToEnterAppLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit for every missing view. For example, a layout
    // lacking btnRight breaks out with id equal to R.id.btnRight, and btnLeft is never named
    // because it was found first.
    missingId: {
      id = R.id.btnLeft;
      Button btnLeft = (Button) rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      Button btnRight = (Button) rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = (EditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      return new InputCodeToEnterAppLayoutBinding((LinearLayout) rootView, btnLeft, btnRight, etInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
