/*
 * Binds the layout_loading resource to its LinearLayout root and the single ProgressBar under
 * loading_probar. inflate builds the tree and passes it to bind. bind returns a binding only if
 * that one lookup succeeds, and otherwise throws a NullPointerException naming the id.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingProbar;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadingProbar) {
    this.rootView = rootView;
    this.loadingProbar = loadingProbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root. When attachToParent is true,
    // addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loading_probar;
      // With a single required child, id is always loading_probar when the block breaks. A view of
      // another type under that id throws ClassCastException instead.
      ProgressBar loadingProbar = (ProgressBar) rootView.findViewById(id);
      if (loadingProbar == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((LinearLayout) rootView, loadingProbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
