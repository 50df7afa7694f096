/*
 * Holds references to the views of user_collect_layout: a search header, loading and no-more
 * footers, a pull-to-refresh container, the collect list, a selection row with a RadioButton, an
 * empty-result panel and several count and action labels. As in the other binding classes, inflate
 * builds the tree and then calls bind. bind finds each view by ID, binds the three included
 * sub-layouts through their own classes, and either returns a fully populated instance or throws.
 * Showing, hiding and filling these views is left to the caller; the binding only stores them.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for user_collect_layout.
 */
public final class UserCollectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the search include. Its own bind runs first in this class's bind, so a
   * view missing inside the search header is the first failure reported.
   */
  @NonNull
  public final IncludeSearchLayoutBinding includeSearch;

  /**
   * A nested binding for the loading include. It is built from the include's root, which carries
   * the lay_loading ID.
   */
  @NonNull
  public final LayoutLoadingBinding layLoading;

  /**
   * A nested binding for the no-more include, built the same way as layLoading.
   */
  @NonNull
  public final LayoutNoMoreBinding layNoMore;

  @NonNull
  public final RadioButton radioChoose;

  /**
   * The field name follows the layout ID realtive_shop_car exactly as it is spelled. Renaming the
   * ID in the layout changes this field's name too.
   */
  @NonNull
  public final RelativeLayout realtiveShopCar;

  /**
   * The cast in bind requires this ID to be the androidx SwipeRefreshLayout or a subclass. Refresh
   * listeners and the spinner state are left to callers.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout relativeChoose;

  /**
   * Located only. Nothing here switches between this panel and the list.
   */
  @NonNull
  public final RelativeLayout relativeNoresult;

  @NonNull
  public final RecyclerView rvCollect;

  /**
   * Its layout ID is written scrollLayout in camel case rather than with underscores, which is why
   * this field name matches the ID as written.
   */
  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvShopcarCount;

  /**
   * Private, so bind is the only way to build an instance. The three nested bindings arrive
   * already built.
   */
  private UserCollectLayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeSearchLayoutBinding includeSearch, @NonNull LayoutLoadingBinding layLoading, @NonNull LayoutNoMoreBinding layNoMore, @NonNull RadioButton radioChoose, @NonNull RelativeLayout realtiveShopCar, @NonNull SwipeRefreshLayout refresh, @NonNull RelativeLayout relativeChoose, @NonNull RelativeLayout relativeNoresult, @NonNull RecyclerView rvCollect, @NonNull NestedScrollView scrollLayout, @NonNull TextView tvCollectCount, @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvShopcarCount) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.layLoading = layLoading;
    this.layNoMore = layNoMore;
    this.radioChoose = radioChoose;
    this.realtiveShopCar = realtiveShopCar;
    this.refresh = refresh;
    this.relativeChoose = relativeChoose;
    this.relativeNoresult = relativeNoresult;
    this.rvCollect = rvCollect;
    this.scrollLayout = scrollLayout;
    this.tvCollectCount = tvCollectCount;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvShopcarCount = tvShopcarCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_* attributes are not resolved, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater returns the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.user_collect_layout, parent, false);
    // If this flag is true and parent is null, the addView call below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCollectLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so that after a break the error message names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.include_search;
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      // The nested bind searches only inside the search include. If a view inside it is missing,
      // the nested bind throws with that inner ID before any later lookup here.
      IncludeSearchLayoutBinding binding_includeSearch = IncludeSearchLayoutBinding.bind(includeSearch);

      id = R.id.lay_loading;
      View layLoading = rootView.findViewById(id);
      if (layLoading == null) {
        break missingId;
      }
      // Same pattern as the search include: the view found here is the included layout's root.
      LayoutLoadingBinding binding_layLoading = LayoutLoadingBinding.bind(layLoading);

      id = R.id.lay_no_more;
      View layNoMore = rootView.findViewById(id);
      if (layNoMore == null) {
        break missingId;
      }
      LayoutNoMoreBinding binding_layNoMore = LayoutNoMoreBinding.bind(layNoMore);

      id = R.id.radio_choose;
      RadioButton radioChoose = (RadioButton) rootView.findViewById(id);
      if (radioChoose == null) {
        break missingId;
      }

      id = R.id.realtive_shop_car;
      RelativeLayout realtiveShopCar = (RelativeLayout) rootView.findViewById(id);
      if (realtiveShopCar == null) {
        break missingId;
      }

      id = R.id.refresh;
      // If this ID belongs to a view of another class, the cast throws ClassCastException instead
      // of reaching the missing-ID error below.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.relative_choose;
      RelativeLayout relativeChoose = (RelativeLayout) rootView.findViewById(id);
      if (relativeChoose == null) {
        break missingId;
      }

      id = R.id.relative_noresult;
      RelativeLayout relativeNoresult = (RelativeLayout) rootView.findViewById(id);
      if (relativeNoresult == null) {
        break missingId;
      }

      id = R.id.rv_collect;
      RecyclerView rvCollect = (RecyclerView) rootView.findViewById(id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = (NestedScrollView) rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView tvCollectCount = (TextView) rootView.findViewById(id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_shopcar_count;
      TextView tvShopcarCount = (TextView) rootView.findViewById(id);
      if (tvShopcarCount == null) {
        break missingId;
      }

      // rootView is cast here, after every lookup. A root that is not a LinearLayout throws
      // ClassCastException even when every ID was found.
      return new UserCollectLayoutBinding((LinearLayout) rootView, binding_includeSearch, binding_layLoading, binding_layNoMore, radioChoose, realtiveShopCar, refresh, relativeChoose, relativeNoresult, rvCollect, scrollLayout, tvCollectCount, tvDelete, tvEdit, tvShopcarCount);
    }
    // Reached only through a break. The full resource name of the failing ID is built for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
