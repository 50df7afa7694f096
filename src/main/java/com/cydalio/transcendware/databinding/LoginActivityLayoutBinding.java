/*
 * Binds the login_activity_layout resource to a RelativeLayout root and thirty-nine child views.
 * These are three Buttons, a RadioButton, three EditTexts, eleven ImageViews, four LinearLayouts,
 * nine RelativeLayouts, five TextViews and three plain Views. The inflate overloads build the tree
 * and pass its root to bind, which checks each id in a fixed order and throws on the first one
 * absent. Only when all thirty-nine are found does bind call the private constructor, so every
 * public field of a returned binding is non-null.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Instances exist only through bind, because the constructor is private. The fields are final, so
 * a binding always points at the views of one tree, and a new tree needs a new binding.
 */
public final class LoginActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind fetches the fields in declaration order, grouped by view type, starting with btn1, btn2
   * and btn3. The order of checks, and so which missing id gets reported, follows this list rather
   * than the layout's nesting.
   */
  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  /**
   * Typed as RadioButton, so the view under checkbox_read must be a RadioButton or a subclass. A
   * CheckBox there would fail the cast in bind with ClassCastException.
   */
  @NonNull
  public final RadioButton checkboxRead;

  @NonNull
  public final EditText edCodeInput;

  @NonNull
  public final EditText edPhoneInput;

  @NonNull
  public final EditText edPsdInput;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgClearCode;

  @NonNull
  public final ImageView imgClearPsd;

  @NonNull
  public final ImageView imgCodeLeft;

  @NonNull
  public final ImageView imgDuanxinLogin;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPhoneLeft;

  @NonNull
  public final ImageView imgPsdLeft;

  @NonNull
  public final ImageView imgPsdLogin;

  @NonNull
  public final ImageView imgPsdShowOrHide;

  @NonNull
  public final ImageView imgWeixinLogin;

  @NonNull
  public final LinearLayout linearCode;

  @NonNull
  public final LinearLayout linearOtherLoginType;

  @NonNull
  public final LinearLayout linearPsd;

  @NonNull
  public final LinearLayout linearQuickLogin;

  @NonNull
  public final RelativeLayout realtiveOtherLogin;

  @NonNull
  public final RelativeLayout realtiveReadFinish;

  @NonNull
  public final RelativeLayout relativeCode;

  @NonNull
  public final RelativeLayout relativeDuanxinLogin;

  @NonNull
  public final RelativeLayout relativeLogo;

  @NonNull
  public final RelativeLayout relativePhone;

  @NonNull
  public final RelativeLayout relativePsd;

  @NonNull
  public final RelativeLayout relativePsdLogin;

  @NonNull
  public final RelativeLayout relativeWeixinLogin;

  @NonNull
  public final TextView tvForgetPsd;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginConfirm;

  @NonNull
  public final TextView tvOtherLoginTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Takes the root and the thirty-nine views in field order. Every argument comes from a
   * successful lookup in bind, so none is null when stored.
   */
  private LoginActivityLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull RadioButton checkboxRead,
      @NonNull EditText edCodeInput, @NonNull EditText edPhoneInput, @NonNull EditText edPsdInput,
      @NonNull ImageView imgClear, @NonNull ImageView imgClearCode, @NonNull ImageView imgClearPsd,
      @NonNull ImageView imgCodeLeft, @NonNull ImageView imgDuanxinLogin, @NonNull ImageView imgLogo,
      @NonNull ImageView imgPhoneLeft, @NonNull ImageView imgPsdLeft, @NonNull ImageView imgPsdLogin,
      @NonNull ImageView imgPsdShowOrHide, @NonNull ImageView imgWeixinLogin,
      @NonNull LinearLayout linearCode, @NonNull LinearLayout linearOtherLoginType,
      @NonNull LinearLayout linearPsd, @NonNull LinearLayout linearQuickLogin,
      @NonNull RelativeLayout realtiveOtherLogin, @NonNull RelativeLayout realtiveReadFinish,
      @NonNull RelativeLayout relativeCode, @NonNull RelativeLayout relativeDuanxinLogin,
      @NonNull RelativeLayout relativeLogo, @NonNull RelativeLayout relativePhone,
      @NonNull RelativeLayout relativePsd, @NonNull RelativeLayout relativePsdLogin,
      @NonNull RelativeLayout relativeWeixinLogin, @NonNull TextView tvForgetPsd,
      @NonNull TextView tvGetCode, @NonNull TextView tvLoginConfirm,
      @NonNull TextView tvOtherLoginTitle, @NonNull TextView tvTitle, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.checkboxRead = checkboxRead;
    this.edCodeInput = edCodeInput;
    this.edPhoneInput = edPhoneInput;
    this.edPsdInput = edPsdInput;
    this.imgClear = imgClear;
    this.imgClearCode = imgClearCode;
    this.imgClearPsd = imgClearPsd;
    this.imgCodeLeft = imgCodeLeft;
    this.imgDuanxinLogin = imgDuanxinLogin;
    this.imgLogo = imgLogo;
    this.imgPhoneLeft = imgPhoneLeft;
    this.imgPsdLeft = imgPsdLeft;
    this.imgPsdLogin = imgPsdLogin;
    this.imgPsdShowOrHide = imgPsdShowOrHide;
    this.imgWeixinLogin = imgWeixinLogin;
    this.linearCode = linearCode;
    this.linearOtherLoginType = linearOtherLoginType;
    this.linearPsd = linearPsd;
    this.linearQuickLogin = linearQuickLogin;
    this.realtiveOtherLogin = realtiveOtherLogin;
    this.realtiveReadFinish = realtiveReadFinish;
    this.relativeCode = relativeCode;
    this.relativeDuanxinLogin = relativeDuanxinLogin;
    this.relativeLogo = relativeLogo;
    this.relativePhone = relativePhone;
    this.relativePsd = relativePsd;
    this.relativePsdLogin = relativePsdLogin;
    this.relativeWeixinLogin = relativeWeixinLogin;
    this.tvForgetPsd = tvForgetPsd;
    this.tvGetCode = tvGetCode;
    this.tvLoginConfirm = tvLoginConfirm;
    this.tvOtherLoginTitle = tvOtherLoginTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received: the inflated root, or whatever tree a caller
    // passed to bind directly.
    return rootView;
  }

  @NonNull
  public static LoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it unattached. With no parent, the root's
    // parent-dependent layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which bind needs to cast to RelativeLayout. parent still supplies layout params, and a true
    // attachToParent then adds the root itself, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.login_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup. When a lookup returns null, the break therefore
      // leaves id naming exactly that view.
      id = R.id.btn1;
      Button btn1 = (Button) rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = (Button) rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = (Button) rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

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

      id = R.id.ed_psd_input;
      // A missing view here and in every later lookup is reported by its resource name, such as
      // "com.cydalio.transcendware:id/ed_psd_input", not its number.
      EditText edPsdInput = (EditText) rootView.findViewById(id);
      if (edPsdInput == null) {
        break missingId;
      }

      // Eleven ImageView lookups start here. For example, with img_logo absent, img_clear through
      // img_duanxin_login still succeed and img_logo breaks out. The five image lookups after it
      // and every later group are then skipped.
      id = R.id.img_clear;
      ImageView imgClear = (ImageView) rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_clear_code;
      ImageView imgClearCode = (ImageView) rootView.findViewById(id);
      if (imgClearCode == null) {
        break missingId;
      }

      id = R.id.img_clear_psd;
      ImageView imgClearPsd = (ImageView) rootView.findViewById(id);
      if (imgClearPsd == null) {
        break missingId;
      }

      id = R.id.img_code_left;
      ImageView imgCodeLeft = (ImageView) rootView.findViewById(id);
      if (imgCodeLeft == null) {
        break missingId;
      }

      id = R.id.img_duanxin_login;
      ImageView imgDuanxinLogin = (ImageView) rootView.findViewById(id);
      if (imgDuanxinLogin == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = (ImageView) rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_phone_left;
      ImageView imgPhoneLeft = (ImageView) rootView.findViewById(id);
      if (imgPhoneLeft == null) {
        break missingId;
      }

      id = R.id.img_psd_left;
      ImageView imgPsdLeft = (ImageView) rootView.findViewById(id);
      if (imgPsdLeft == null) {
        break missingId;
      }

      id = R.id.img_psd_login;
      ImageView imgPsdLogin = (ImageView) rootView.findViewById(id);
      if (imgPsdLogin == null) {
        break missingId;
      }

      id = R.id.img_psd_show_or_hide;
      ImageView imgPsdShowOrHide = (ImageView) rootView.findViewById(id);
      if (imgPsdShowOrHide == null) {
        break missingId;
      }

      id = R.id.img_weixin_login;
      ImageView imgWeixinLogin = (ImageView) rootView.findViewById(id);
      if (imgWeixinLogin == null) {
        break missingId;
      }

      // The four LinearLayout ids follow the images. A view under one of these ids that is another
      // ViewGroup type, such as a FrameLayout, fails the cast with ClassCastException instead of
      // being reported as missing.
      id = R.id.linear_code;
      LinearLayout linearCode = (LinearLayout) rootView.findViewById(id);
      if (linearCode == null) {
        break missingId;
      }

      id = R.id.linear_other_login_type;
      LinearLayout linearOtherLoginType = (LinearLayout) rootView.findViewById(id);
      if (linearOtherLoginType == null) {
        break missingId;
      }

      id = R.id.linear_psd;
      LinearLayout linearPsd = (LinearLayout) rootView.findViewById(id);
      if (linearPsd == null) {
        break missingId;
      }

      id = R.id.linear_quick_login;
      LinearLayout linearQuickLogin = (LinearLayout) rootView.findViewById(id);
      if (linearQuickLogin == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so the nine RelativeLayout ids may
      // sit at any depth of the tree.
      id = R.id.realtive_other_login;
      RelativeLayout realtiveOtherLogin = (RelativeLayout) rootView.findViewById(id);
      if (realtiveOtherLogin == null) {
        break missingId;
      }

      id = R.id.realtive_read_finish;
      RelativeLayout realtiveReadFinish = (RelativeLayout) rootView.findViewById(id);
      if (realtiveReadFinish == null) {
        break missingId;
      }

      id = R.id.relative_code;
      RelativeLayout relativeCode = (RelativeLayout) rootView.findViewById(id);
      if (relativeCode == null) {
        break missingId;
      }

      id = R.id.relative_duanxin_login;
      RelativeLayout relativeDuanxinLogin = (RelativeLayout) rootView.findViewById(id);
      if (relativeDuanxinLogin == null) {
        break missingId;
      }

      id = R.id.relative_logo;
      RelativeLayout relativeLogo = (RelativeLayout) rootView.findViewById(id);
      if (relativeLogo == null) {
        break missingId;
      }

      id = R.id.relative_phone;
      RelativeLayout relativePhone = (RelativeLayout) rootView.findViewById(id);
      if (relativePhone == null) {
        break missingId;
      }

      id = R.id.relative_psd;
      RelativeLayout relativePsd = (RelativeLayout) rootView.findViewById(id);
      if (relativePsd == null) {
        break missingId;
      }

      id = R.id.relative_psd_login;
      RelativeLayout relativePsdLogin = (RelativeLayout) rootView.findViewById(id);
      if (relativePsdLogin == null) {
        break missingId;
      }

      id = R.id.relative_weixin_login;
      RelativeLayout relativeWeixinLogin = (RelativeLayout) rootView.findViewById(id);
      if (relativeWeixinLogin == null) {
        break missingId;
      }

      // The five TextView lookups come next. An EditText or Button placed under one of these ids
      // still passes, since both extend TextView.
      id = R.id.tv_forget_psd;
      TextView tvForgetPsd = (TextView) rootView.findViewById(id);
      if (tvForgetPsd == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_confirm;
      TextView tvLoginConfirm = (TextView) rootView.findViewById(id);
      if (tvLoginConfirm == null) {
        break missingId;
      }

      id = R.id.tv_other_login_title;
      TextView tvOtherLoginTitle = (TextView) rootView.findViewById(id);
      if (tvOtherLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast here, so any view type under view_line, view_line2 and view_line3 is accepted;
      // only absence stops the binding.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only when all thirty-nine lookups succeeded. The root cast still throws
      // ClassCastException if bind was given a tree whose root is another type.
      return new LoginActivityLayoutBinding((RelativeLayout) rootView, btn1, btn2, btn3,
          checkboxRead, edCodeInput, edPhoneInput, edPsdInput, imgClear, imgClearCode, imgClearPsd,
          imgCodeLeft, imgDuanxinLogin, imgLogo, imgPhoneLeft, imgPsdLeft, imgPsdLogin,
          imgPsdShowOrHide, imgWeixinLogin, linearCode, linearOtherLoginType, linearPsd,
          linearQuickLogin, realtiveOtherLogin, realtiveReadFinish, relativeCode,
          relativeDuanxinLogin, relativeLogo, relativePhone, relativePsd, relativePsdLogin,
          relativeWeixinLogin, tvForgetPsd, tvGetCode, tvLoginConfirm, tvOtherLoginTitle, tvTitle,
          viewLine, viewLine2, viewLine3);
    }
    // If getResourceName cannot resolve the id in rootView's resources, it throws
    // Resources.NotFoundException instead. The NullPointerException below is only thrown when the
    // name resolves.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
