/*
 * Binds agreement_detail_layout, exposing the included title binding, the TextView tv_content and
 * the WebView webview. bind looks them up in that order and stops at the first one absent with a
 * NullPointerException carrying its resource name. inflate passes its result to bind.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for agreement_detail_layout.
 */
public final class AgreementDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * Exposed as found; no settings or content are applied to it here.
   */
  @NonNull
  public final WebView webview;

  private AgreementDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull TextView tvContent, @NonNull WebView webview) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvContent = tvContent;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agreement_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static AgreementDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order include_title, tv_content, webview decides which name the error reports
    // when several views are missing.
    missingId: {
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

      id = R.id.webview;
      // A view under this id that is not a WebView throws ClassCastException rather than the
      // missing-view error.
      WebView webview = (WebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new AgreementDetailLayoutBinding((LinearLayout) rootView, binding_includeTitle, tvContent, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example one ending in id/webview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
