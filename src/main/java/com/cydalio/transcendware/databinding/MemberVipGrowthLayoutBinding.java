/*
 * Binds the growth list screen layout into one object whose public fields give typed access to its
 * views: a title bar, loading and no-more footers, an empty-result panel, a swipe refresh
 * container, a scroll container and a recycler list. Callers get an instance from inflate, which
 * inflates member_vip_growth_layout and delegates to bind, or by calling bind on a root that is
 * already inflated. bind finds each child by id and wraps the four included layouts in their own
 * binding classes. It throws on the first id it cannot find, so a returned instance never holds a
 * view whose lookup failed. The fields are final and are set only by the private constructor.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

public final class MemberVipGrowthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the next three hold nested bindings built from the roots of included layouts,
   * so those layouts' children are reached through the nested objects' fields.
   */
  @NonNull
  public final IncludeNoResultLayoutBinding includeNoresult;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final LayoutLoadingBinding layLoading;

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
   * The parameter order matches the call at the end of bind. Adding a view means updating the
   * field, this parameter, its assignment and the lookup together.
   */
  private MemberVipGrowthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeNoResultLayoutBinding includeNoresult,
      @NonNull IncludeActivityBackLayoutBinding includeTitle,
      @NonNull LayoutLoadingBinding layLoading, @NonNull LayoutNoMoreBinding layNoMore,
      @NonNull SwipeRefreshLayout refresh, @NonNull RelativeLayout relativeNoresult,
      @NonNull RecyclerView rvList, @NonNull NestedScrollView scrollLayout) {
    this.rootView = rootView;
    this.includeNoresult = includeNoresult;
    this.includeTitle = includeTitle;
    this.layLoading = layLoading;
    this.layNoMore = layNoMore;
    this.refresh = refresh;
    this.relativeNoresult = relativeNoresult;
    this.rvList = rvList;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberVipGrowthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberVipGrowthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params but never attached by the inflater.
    // The addView below does the attaching, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.member_vip_growth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberVipGrowthLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, with
    // both rv_list and scrollLayout absent, the break happens at rv_list, so the message names
    // rv_list.
    missingId: {
      id = R.id.include_noresult;
      View includeNoresult = rootView.findViewById(id);
      if (includeNoresult == null) {
        break missingId;
      }
      // Each nested binding is built right after its include root is found, before the next
      // lookup, and is given only that included subtree.
      IncludeNoResultLayoutBinding binding_includeNoresult = IncludeNoResultLayoutBinding.bind(includeNoresult);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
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
      // The casts require the layout to give this id, and the ids that follow, the widget types
      // used here. A mismatched type raises ClassCastException rather than the missing-view
      // exception.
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

      // The root is cast to LinearLayout, so a root of another type fails here, and only after
      // every lookup has succeeded.
      return new MemberVipGrowthLayoutBinding((LinearLayout) rootView, binding_includeNoresult,
          binding_includeTitle, binding_layLoading, binding_layNoMore, refresh, relativeNoresult,
          rvList, scrollLayout);
    }
    // id still holds the value assigned just before the break, which is the lookup that failed.
    // getResourceName turns it into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
