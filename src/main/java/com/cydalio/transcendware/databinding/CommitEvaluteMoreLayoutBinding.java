/*
 * Binds commit_evalute_more_layout: the included title, the RecyclerView rv_list and the TextView
 * tv_commit. bind finds them in that order, wrapping include_title in
 * IncludeActivityBackLayoutBinding, and throws a NullPointerException naming the first missing id.
 * inflate only inflates the layout, optionally adds it to a parent, and calls bind.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Instances exist only through bind, so every public field is set and non-null once a caller holds
 * one.
 */
public final class CommitEvaluteMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Exposed as found; what a tap on it does is set by the caller.
   */
  @NonNull
  public final TextView tvCommit;

  private CommitEvaluteMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeActivityBackLayoutBinding includeTitle,
      @NonNull RecyclerView rvList,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rvList = rvList;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitEvaluteMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitEvaluteMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when asked, after inflating without attaching; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.commit_evalute_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitEvaluteMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is passed on whole, and IncludeActivityBackLayoutBinding.bind resolves
      // the views inside it.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // Argument order must follow the constructor: root, title binding, list, then the commit
      // text.
      return new CommitEvaluteMoreLayoutBinding((LinearLayout) rootView, binding_includeTitle, rvList, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the id of the view that was missing, in full package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
