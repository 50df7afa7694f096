/*
 * Binds often_buy_product_layout, whose LinearLayout root holds a search field and label, an
 * included title, a SwipeRefreshLayout, a RecyclerView and an empty-state label. Callers get an
 * instance from inflate or bind. bind looks up the six ids in order, wraps include_title in its
 * nested binding, and passes everything to the private constructor. A missing view stops the
 * process with a NullPointerException naming that view's id.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Each public field is final and non-null once built, so a binding can be kept for as long as its
 * root view is in use.
 */
public final class OftenBuyProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  /**
   * The SwipeRefreshLayout and the RecyclerView are separate fields; whether one contains the
   * other depends on the layout, not on this class.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters arrive in the same order bind finds them, with root first; a change to one list
   * must be mirrored in the other.
   */
  private OftenBuyProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch,
      @NonNull IncludeActivityBackLayoutBinding includeTitle,
      @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView rvList,
      @NonNull TextView tvNoData,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includeTitle = includeTitle;
    this.refresh = refresh;
    this.rvList = rvList;
    this.tvNoData = tvNoData;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OftenBuyProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OftenBuyProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.often_buy_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OftenBuyProductLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // et_search is checked first, so a layout without it is reported as missing et_search even
      // if other views are also absent.
      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a View because its id sits on the include entry.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs here, so a child missing from the included title is reported before
      // refresh or any later view is checked.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.refresh;
      // A view with this id but another type would fail the cast with ClassCastException instead
      // of the missing-view error.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = (TextView) rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // By this point all six lookups have returned non-null, which the @NonNull fields rely on.
      return new OftenBuyProductLayoutBinding((LinearLayout) rootView, etSearch, binding_includeTitle, refresh, rvList, tvNoData, tvSearch);
    }
    // id holds the first missing view's id, which becomes the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
