/*
 * Binds the three views of scan_login_layout under a LinearLayout root: a RadioButton, an included
 * title bar and a TextView. inflate creates the tree and passes it to bind. bind resolves each id
 * in turn and either returns an instance with every field set or throws, naming the first id it
 * could not find.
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
 * Binding for scan_login_layout.
 */
public final class ScanLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a RadioButton in the layout, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RadioButton checkboxRead;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final TextView tvContent;

  private ScanLoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton checkboxRead, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.checkboxRead = checkboxRead;
    this.includeTitle = includeTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.scan_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break identifies the missing view.
    missingId: {
      id = R.id.checkbox_read;
      RadioButton checkboxRead = (RadioButton) rootView.findViewById(id);
      if (checkboxRead == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout for this cast.
      return new ScanLoginLayoutBinding((LinearLayout) rootView, checkboxRead, binding_includeTitle, tvContent);
    }
    // If tv_content is absent, id is R.id.tv_content and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
