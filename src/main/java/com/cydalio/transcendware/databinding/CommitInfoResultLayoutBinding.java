/*
 * Binds the views of commit_info_result_layout: a title include plus three text views. inflate
 * creates the tree from the layout and hands its root to bind. bind finds each required id under
 * that root and either returns a fully populated binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Instances exist only through bind, so every public field is non-null once a caller holds one.
 */
public final class CommitInfoResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final TextView tvBackIndex;

  @NonNull
  public final TextView tvResultContent;

  @NonNull
  public final TextView tvResultTitle;

  private CommitInfoResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeActivityBackLayoutBinding includeTitle,
      @NonNull TextView tvBackIndex,
      @NonNull TextView tvResultContent,
      @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvBackIndex = tvBackIndex;
    this.tvResultContent = tvResultContent;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitInfoResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitInfoResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commit_info_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitInfoResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title is wrapped in its own binding before the remaining lookups, so a
      // missing include_title stops the pass before any text view is searched.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.tv_back_index;
      TextView tvBackIndex = (TextView) rootView.findViewById(id);
      if (tvBackIndex == null) {
        break missingId;
      }

      id = R.id.tv_result_content;
      TextView tvResultContent = (TextView) rootView.findViewById(id);
      if (tvResultContent == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = (TextView) rootView.findViewById(id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a view that merely contains these ids
      // fails with ClassCastException unless that view is a LinearLayout.
      return new CommitInfoResultLayoutBinding((LinearLayout) rootView, binding_includeTitle, tvBackIndex, tvResultContent, tvResultTitle);
    }
    // id still holds the last value assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
