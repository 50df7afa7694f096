/*
 * Binds the launch_activity_layout resource to a RelativeLayout root plus one FrameLayout, one
 * ImageView and two TextViews. inflate builds the tree and hands its root to bind, which looks up
 * the four ids in order. bind throws a NullPointerException naming the first id not found, and
 * otherwise builds the binding through the private constructor. Each public field of a returned
 * binding is therefore non-null.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

public final class LaunchActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLaunch;

  @NonNull
  public final ImageView imgLaunch;

  @NonNull
  public final TextView tvAppExplanationLaunch;

  @NonNull
  public final TextView tvAppNameLaunch;

  private LaunchActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLaunch, @NonNull ImageView imgLaunch,
      @NonNull TextView tvAppExplanationLaunch, @NonNull TextView tvAppNameLaunch) {
    this.rootView = rootView;
    this.frameLaunch = frameLaunch;
    this.imgLaunch = imgLaunch;
    this.tvAppExplanationLaunch = tvAppExplanationLaunch;
    this.tvAppNameLaunch = tvAppNameLaunch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so placing getRoot() in a container
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Getting back the layout's own root, not parent, is what lets bind cast it to RelativeLayout.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.launch_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchActivityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame_launch;
      FrameLayout frameLaunch = (FrameLayout) rootView.findViewById(id);
      if (frameLaunch == null) {
        break missingId;
      }

      id = R.id.img_launch;
      ImageView imgLaunch = (ImageView) rootView.findViewById(id);
      if (imgLaunch == null) {
        break missingId;
      }

      id = R.id.tv_app_explanation_launch;
      TextView tvAppExplanationLaunch = (TextView) rootView.findViewById(id);
      if (tvAppExplanationLaunch == null) {
        break missingId;
      }

      id = R.id.tv_app_name_launch;
      TextView tvAppNameLaunch = (TextView) rootView.findViewById(id);
      if (tvAppNameLaunch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a tree whose root is not a
      // RelativeLayout. This happens even when frame_launch, img_launch and both text ids are
      // present.
      return new LaunchActivityLayoutBinding((RelativeLayout) rootView, frameLaunch, imgLaunch,
          tvAppExplanationLaunch, tvAppNameLaunch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
