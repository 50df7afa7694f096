/*
 * Binds commit_evalute_single_layout, the largest layout in this group: twelve required views,
 * including the included title and a MaterialRatingBar from the me.zhanghai library. bind looks
 * the ids up in alphabetical order of their names, casts each to its field's type, and builds the
 * binding only when all twelve are found. The first id that cannot be found stops the search with
 * a NullPointerException naming it. Both inflate overloads end in bind.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import com.cydalio.transcendware.R;

/**
 * Instances come only from bind, so each of the thirteen fields, root included, is non-null in any
 * binding a caller receives.
 */
public final class CommitEvaluteSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final EditText edOrderRemarkValue;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  /**
   * A widget from the me.zhanghai library; the layout must declare this exact class, or a
   * subclass, under ratingbar.
   */
  @NonNull
  public final MaterialRatingBar ratingbar;

  /**
   * Exposed as a plain RelativeLayout; any children inside it are not bound here.
   */
  @NonNull
  public final RelativeLayout realtiveAnonymous;

  @NonNull
  public final RecyclerView rvImgs;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvProModle;

  @NonNull
  public final TextView tvProTitle;

  @NonNull
  public final TextView tvUploadCount;

  /**
   * Parameters follow the field order; four TextViews sit side by side, so swapping two of them
   * would compile and bind the wrong view silently.
   */
  private CommitEvaluteSingleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton checkbox,
      @NonNull EditText edOrderRemarkValue,
      @NonNull ImageView imgProduct,
      @NonNull IncludeActivityBackLayoutBinding includeTitle,
      @NonNull MaterialRatingBar ratingbar,
      @NonNull RelativeLayout realtiveAnonymous,
      @NonNull RecyclerView rvImgs,
      @NonNull TextView tvCommit,
      @NonNull TextView tvInputCount,
      @NonNull TextView tvProModle,
      @NonNull TextView tvProTitle,
      @NonNull TextView tvUploadCount) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.edOrderRemarkValue = edOrderRemarkValue;
    this.imgProduct = imgProduct;
    this.includeTitle = includeTitle;
    this.ratingbar = ratingbar;
    this.realtiveAnonymous = realtiveAnonymous;
    this.rvImgs = rvImgs;
    this.tvCommit = tvCommit;
    this.tvInputCount = tvInputCount;
    this.tvProModle = tvProModle;
    this.tvProTitle = tvProTitle;
    this.tvUploadCount = tvUploadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitEvaluteSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes unapplied; pass a parent to
    // keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitEvaluteSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below, so bind sees the layout's own root
    // and never the parent.
    View root = inflater.inflate(R.layout.commit_evalute_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitEvaluteSingleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view under this id must be a RadioButton; any other widget type throws
      // ClassCastException rather than the missing-view error.
      id = R.id.checkbox;
      RadioButton checkbox = (RadioButton) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ed_order_remark_value;
      EditText edOrderRemarkValue = (EditText) rootView.findViewById(id);
      if (edOrderRemarkValue == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = (ImageView) rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      // include_title is fourth in the search, so a missing title is reported only if checkbox,
      // ed_order_remark_value and img_product were all found.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title binding is built here; if a later lookup fails, it is discarded along with the
      // other views found so far.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.ratingbar;
      // The cast is to the library class, so a platform RatingBar under this id would throw
      // ClassCastException.
      MaterialRatingBar ratingbar = (MaterialRatingBar) rootView.findViewById(id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.realtive_anonymous;
      RelativeLayout realtiveAnonymous = (RelativeLayout) rootView.findViewById(id);
      if (realtiveAnonymous == null) {
        break missingId;
      }

      id = R.id.rv_imgs;
      RecyclerView rvImgs = (RecyclerView) rootView.findViewById(id);
      if (rvImgs == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = (TextView) rootView.findViewById(id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_pro_modle;
      TextView tvProModle = (TextView) rootView.findViewById(id);
      if (tvProModle == null) {
        break missingId;
      }

      id = R.id.tv_pro_title;
      TextView tvProTitle = (TextView) rootView.findViewById(id);
      if (tvProTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_count;
      TextView tvUploadCount = (TextView) rootView.findViewById(id);
      if (tvUploadCount == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the argument order must mirror the
      // constructor exactly.
      return new CommitEvaluteSingleLayoutBinding((LinearLayout) rootView, checkbox, edOrderRemarkValue, imgProduct, binding_includeTitle, ratingbar, realtiveAnonymous, rvImgs, tvCommit, tvInputCount, tvProModle, tvProTitle, tvUploadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named; after the layout is corrected, a second missing view
    // surfaces on the next bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
