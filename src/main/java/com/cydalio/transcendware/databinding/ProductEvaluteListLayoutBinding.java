/*
 * Binds the product_evalute_list_layout tree: a LinearLayout root holding the include_title,
 * lay_loading and lay_no_more sub-layouts, a SwipeRefreshLayout, a RelativeLayout, a RecyclerView,
 * a NestedScrollView and a Spinner. inflate feeds the new root to bind, which resolves each id in
 * field order, wraps included sub-layouts in their own bindings, and constructs the object only
 * when everything was found. An absent id ends the lookups with a NullPointerException carrying
 * its resource name.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for product_evalute_list_layout.
 */
public final class ProductEvaluteListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final LayoutLoadingBinding layLoading;

  /**
   * Nested binding for the lay_no_more sub-layout. Its inner views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final LayoutNoMoreBinding layNoMore;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout relativeNoresult;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollLayout;

  /**
   * bind only finds the Spinner; no adapter or selection listener is attached here.
   */
  @NonNull
  public final Spinner spinner;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private ProductEvaluteListLayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull LayoutLoadingBinding layLoading, @NonNull LayoutNoMoreBinding layNoMore, @NonNull SwipeRefreshLayout refresh, @NonNull RelativeLayout relativeNoresult, @NonNull RecyclerView rvList, @NonNull NestedScrollView scrollLayout, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.layLoading = layLoading;
    this.layNoMore = layNoMore;
    this.refresh = refresh;
    this.relativeNoresult = relativeNoresult;
    this.rvList = rvList;
    this.scrollLayout = scrollLayout;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductEvaluteListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductEvaluteListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts to
    // LinearLayout. addView then attaches it and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.product_evalute_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductEvaluteListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that came back null.
    // The throw after the block runs only on such a break.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is bound right away, so any exception from
      // IncludeActivityBackLayoutBinding.bind stops everything before lay_loading is looked up.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.lay_loading;
      View layLoading = rootView.findViewById(id);
      if (layLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_layLoading = LayoutLoadingBinding.bind(layLoading);

      id = R.id.lay_no_more;
      View layNoMore = rootView.findViewById(id);
      if (layNoMore == null) {
        break missingId;
      }
      LayoutNoMoreBinding binding_layNoMore = LayoutNoMoreBinding.bind(layNoMore);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.relative_noresult;
      RelativeLayout relativeNoresult = (RelativeLayout) rootView.findViewById(id);
      if (relativeNoresult == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = (NestedScrollView) rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ProductEvaluteListLayoutBinding((LinearLayout) rootView, binding_includeTitle, binding_layLoading, binding_layNoMore, refresh, relativeNoresult, rvList, scrollLayout, spinner);
    }
    // Example: with everything present but spinner, all earlier lookups pass and id holds
    // spinner's id, so the message ends in id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
