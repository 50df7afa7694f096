/*
 * Wraps the views of search_activity_layout under a LinearLayout root: two ImageViews, an included
 * title bar and a RecyclerView. Inflation through either inflate overload ends in bind. bind looks
 * up the four ids in order and builds an instance only when every one is present; otherwise it
 * throws a NullPointerException whose message names the first missing id.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for search_activity_layout.
 */
public final class SearchActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgSpeech;

  /**
   * Binding produced from the view with id include_title, rather than the view itself.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final RecyclerView rvSearchHistory;

  private SearchActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete, @NonNull ImageView imgSpeech, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull RecyclerView rvSearchHistory) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgSpeech = imgSpeech;
    this.includeTitle = includeTitle;
    this.rvSearchHistory = rvSearchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind expects.
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failure breaks to the code after this block, with id still set to the view being
    // sought.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = (ImageView) rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_speech;
      ImageView imgSpeech = (ImageView) rootView.findViewById(id);
      if (imgSpeech == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = (RecyclerView) rootView.findViewById(id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      return new SearchActivityLayoutBinding((LinearLayout) rootView, imgDelete, imgSpeech, binding_includeTitle, rvSearchHistory);
    }
    // Example: a missing img_speech leaves id as R.id.img_speech, and its package:id/img_speech
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
