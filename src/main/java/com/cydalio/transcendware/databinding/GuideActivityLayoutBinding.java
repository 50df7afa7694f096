/*
 * Binds the four views of guide_activity_layout, a LinearLayout, two TextViews and a ViewPager, to
 * final fields. inflate builds the tree and passes its root to bind, which resolves the four IDs
 * in order and constructs the binding only if all are present.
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
import androidx.viewpager.widget.ViewPager;

import com.cydalio.transcendware.R;

/**
 * Binding for guide_activity_layout.
 */
public final class GuideActivityLayoutBinding implements ViewBinding {
  /**
   * Set by casting bind's argument, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearPoint;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final ViewPager viewpage;

  private GuideActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearPoint, @NonNull TextView tvSkip, @NonNull TextView tvStart, @NonNull ViewPager viewpage) {
    this.rootView = rootView;
    this.linearPoint = linearPoint;
    this.tvSkip = tvSkip;
    this.tvStart = tvStart;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Breaks out at the first ID missing under rootView. For example, if tv_skip is absent, id holds
   * R.id.tv_skip and neither tv_start nor viewpage is searched.
   */
  @NonNull
  public static GuideActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_point;
      LinearLayout linearPoint = (LinearLayout) rootView.findViewById(id);
      if (linearPoint == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager viewpage = (ViewPager) rootView.findViewById(id);
      if (viewpage == null) {
        break missingId;
      }

      // Reached only once all four views have been found. The ID name linear_point is also used by
      // FragmentIndexLayoutBinding, which causes no conflict because each bind searches only under
      // its own root.
      return new GuideActivityLayoutBinding((LinearLayout) rootView, linearPoint, tvSkip, tvStart, viewpage);
    }
    // Turns the failing ID into its resource name for the message, and the throw keeps the return
    // NonNull.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
