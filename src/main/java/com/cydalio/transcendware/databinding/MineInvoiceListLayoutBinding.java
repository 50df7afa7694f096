/*
 * Binds mine_invoice_list_layout, a LinearLayout root with an included title, a no-result
 * container, a RecyclerView of entries and an add label. Both inflate methods end in bind. bind
 * checks include_title, rl_noresult, rv_datas and tv_add in that order, and builds the nested
 * title binding as soon as its view is found.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for mine_invoice_list_layout.
 */
public final class MineInvoiceListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  /**
   * The no-result container and the list below are separate views; which one is visible is not set
   * here.
   */
  @NonNull
  public final RelativeLayout rlNoresult;

  @NonNull
  public final RecyclerView rvDatas;

  @NonNull
  public final TextView tvAdd;

  private MineInvoiceListLayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull RelativeLayout rlNoresult, @NonNull RecyclerView rvDatas, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rlNoresult = rlNoresult;
    this.rvDatas = rvDatas;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineInvoiceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineInvoiceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only gives the root suitable layout params; adding it
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_invoice_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInvoiceListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      // The include view is fetched as a plain View and then handed to the included layout's own
      // bind.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any child missing from the included title layout throws inside this call, before
      // rl_noresult is checked.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.rl_noresult;
      RelativeLayout rlNoresult = (RelativeLayout) rootView.findViewById(id);
      if (rlNoresult == null) {
        break missingId;
      }

      id = R.id.rv_datas;
      RecyclerView rvDatas = (RecyclerView) rootView.findViewById(id);
      if (rvDatas == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed, so every public field of the result is
      // non-null.
      return new MineInvoiceListLayoutBinding((LinearLayout) rootView, binding_includeTitle, rlNoresult, rvDatas, tvAdd);
    }
    // Reached only via a break; id still names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
