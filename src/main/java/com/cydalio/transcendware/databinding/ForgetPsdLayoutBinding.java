/*
 * Binds the views of forget_psd_layout to final fields: four EditTexts, five ImageViews, two
 * RelativeLayout sections, three TextViews and one included title layout. inflate builds the view
 * tree and passes its root to bind. bind resolves fifteen IDs in a fixed order and calls the
 * private constructor only when all of them are found. getRoot then returns that same root
 * LinearLayout, and no field changes after construction.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for forget_psd_layout.
 */
public final class ForgetPsdLayoutBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so that view must be a LinearLayout, or
   * construction fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhoneInput;

  @NonNull
  public final EditText edPsd1Input;

  @NonNull
  public final EditText edPsd2Input;

  @NonNull
  public final ImageView imgClearPhone;

  @NonNull
  public final ImageView imgClearPsd1;

  @NonNull
  public final ImageView imgClearPsd2;

  @NonNull
  public final ImageView imgPsd1ShowOrHide;

  @NonNull
  public final ImageView imgPsd2ShowOrHide;

  /**
   * Same nested binding class that EnterpriseAuthLayoutBinding uses for its title include. It is
   * built from the view with ID include_title, and the views inside the include are reached
   * through this object rather than through this class.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final RelativeLayout rlConfirmPhone;

  @NonNull
  public final RelativeLayout rlSetNewPsd;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so instances only come from bind, after every argument has been checked for null.
   */
  private ForgetPsdLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edCode, @NonNull EditText edPhoneInput, @NonNull EditText edPsd1Input, @NonNull EditText edPsd2Input, @NonNull ImageView imgClearPhone, @NonNull ImageView imgClearPsd1, @NonNull ImageView imgClearPsd2, @NonNull ImageView imgPsd1ShowOrHide, @NonNull ImageView imgPsd2ShowOrHide, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull RelativeLayout rlConfirmPhone, @NonNull RelativeLayout rlSetNewPsd, @NonNull TextView tvFinish, @NonNull TextView tvGetCode, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.edPhoneInput = edPhoneInput;
    this.edPsd1Input = edPsd1Input;
    this.edPsd2Input = edPsd2Input;
    this.imgClearPhone = imgClearPhone;
    this.imgClearPsd1 = imgClearPsd1;
    this.imgClearPsd2 = imgClearPsd2;
    this.imgPsd1ShowOrHide = imgPsd1ShowOrHide;
    this.imgPsd2ShowOrHide = imgPsd2ShowOrHide;
    this.includeTitle = includeTitle;
    this.rlConfirmPhone = rlConfirmPhone;
    this.rlSetNewPsd = rlSetNewPsd;
    this.tvFinish = tvFinish;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment; the caller must place getRoot
   * into a container itself.
   */
  @NonNull
  public static ForgetPsdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, because false is always passed. When
   * attachToParent is true, addView does the attaching, and parent must then be non-null.
   */
  @NonNull
  public static ForgetPsdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forget_psd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each ID in turn and leaves the labelled block at the first one not found under
   * rootView. A view that exists but has a different class fails its cast with ClassCastException
   * instead.
   */
  @NonNull
  public static ForgetPsdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, the break leaves it on the failing view's ID. For
    // example, if ed_code and ed_phone_input exist but ed_psd1_input does not, the error names
    // ed_psd1_input, and the eleven IDs after it are never searched.
    missingId: {
      id = R.id.ed_code;
      EditText edCode = (EditText) rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_phone_input;
      EditText edPhoneInput = (EditText) rootView.findViewById(id);
      if (edPhoneInput == null) {
        break missingId;
      }

      id = R.id.ed_psd1_input;
      EditText edPsd1Input = (EditText) rootView.findViewById(id);
      if (edPsd1Input == null) {
        break missingId;
      }

      id = R.id.ed_psd2_input;
      EditText edPsd2Input = (EditText) rootView.findViewById(id);
      if (edPsd2Input == null) {
        break missingId;
      }

      id = R.id.img_clear_phone;
      ImageView imgClearPhone = (ImageView) rootView.findViewById(id);
      if (imgClearPhone == null) {
        break missingId;
      }

      id = R.id.img_clear_psd1;
      ImageView imgClearPsd1 = (ImageView) rootView.findViewById(id);
      if (imgClearPsd1 == null) {
        break missingId;
      }

      id = R.id.img_clear_psd2;
      ImageView imgClearPsd2 = (ImageView) rootView.findViewById(id);
      if (imgClearPsd2 == null) {
        break missingId;
      }

      id = R.id.img_psd1_show_or_hide;
      ImageView imgPsd1ShowOrHide = (ImageView) rootView.findViewById(id);
      if (imgPsd1ShowOrHide == null) {
        break missingId;
      }

      id = R.id.img_psd2_show_or_hide;
      ImageView imgPsd2ShowOrHide = (ImageView) rootView.findViewById(id);
      if (imgPsd2ShowOrHide == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs the nested bind right away, so a view missing inside the title include throws from
      // that class before rl_confirm_phone and the later IDs are checked.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.rl_confirm_phone;
      RelativeLayout rlConfirmPhone = (RelativeLayout) rootView.findViewById(id);
      if (rlConfirmPhone == null) {
        break missingId;
      }

      id = R.id.rl_set_new_psd;
      RelativeLayout rlSetNewPsd = (RelativeLayout) rootView.findViewById(id);
      if (rlSetNewPsd == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = (TextView) rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have succeeded. The root cast here is the final
      // check.
      return new ForgetPsdLayoutBinding((LinearLayout) rootView, edCode, edPhoneInput, edPsd1Input, edPsd2Input, imgClearPhone, imgClearPsd1, imgClearPsd2, imgPsd1ShowOrHide, imgPsd2ShowOrHide, binding_includeTitle, rlConfirmPhone, rlSetNewPsd, tvFinish, tvGetCode, tvNext);
    }
    // Converts the failing numeric ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's NonNull return true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
