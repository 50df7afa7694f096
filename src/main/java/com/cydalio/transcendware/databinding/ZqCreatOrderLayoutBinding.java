/*
 * Binds the views of the order-creation layout zq_creat_order_layout to typed fields, so callers
 * reach them without looking each one up. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each required view by id in a fixed order. It either builds an
 * instance or throws on the first view it cannot find. The included title bar is bound through
 * IncludeActivityBackLayoutBinding, so its views are reached through includeTitle. Every field is
 * final and set once in the private constructor, so instances come only from bind.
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
 * An instance holds references into one inflated view tree and stays tied to that tree; it never
 * inflates again.
 */
public final class ZqCreatOrderLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout must keep a LinearLayout at its
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included title layout, not a View, so the title's own children are
   * reached through this object's fields.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  @NonNull
  public final LinearLayout rlAddress;

  @NonNull
  public final RelativeLayout rlFapiao;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tvAddressNamePhone;

  @NonNull
  public final TextView tvCommitOrder;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContractInfo;

  @NonNull
  public final TextView tvInvoiceInfo;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvReceiverTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUserAddressInfo;

  /**
   * Private so that only bind can build an instance, and only after every view has been found; the
   * arguments follow the same order as the lookups in bind.
   */
  private ZqCreatOrderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeActivityBackLayoutBinding includeTitle,
      @NonNull LinearLayout rlAddress,
      @NonNull RelativeLayout rlFapiao,
      @NonNull RecyclerView rvFiles,
      @NonNull TextView tvAddressNamePhone,
      @NonNull TextView tvCommitOrder,
      @NonNull TextView tvCompanyName,
      @NonNull TextView tvContractInfo,
      @NonNull TextView tvInvoiceInfo,
      @NonNull TextView tvProjectName,
      @NonNull TextView tvReceiverTime,
      @NonNull TextView tvRemark,
      @NonNull TextView tvUserAddressInfo) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rlAddress = rlAddress;
    this.rlFapiao = rlFapiao;
    this.rvFiles = rvFiles;
    this.tvAddressNamePhone = tvAddressNamePhone;
    this.tvCommitOrder = tvCommitOrder;
    this.tvCompanyName = tvCompanyName;
    this.tvContractInfo = tvContractInfo;
    this.tvInvoiceInfo = tvInvoiceInfo;
    this.tvProjectName = tvProjectName;
    this.tvReceiverTime = tvReceiverTime;
    this.tvRemark = tvRemark;
    this.tvUserAddressInfo = tvUserAddressInfo;
  }

  /**
   * Returns the root that bind received; this is the view to give to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ZqCreatOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
   * root itself when attachToParent is true. In that case parent must be non-null, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ZqCreatOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zq_creat_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZqCreatOrderLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails, the labelled block is left and
    // this value names the missing view in the error.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is handed to its own binding class, which checks the included layout's
      // children in turn.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.rl_address;
      // The cast means a view with this id but of another type throws ClassCastException here
      // instead of the missing-view error below.
      LinearLayout rlAddress = (LinearLayout) rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_fapiao;
      RelativeLayout rlFapiao = (RelativeLayout) rootView.findViewById(id);
      if (rlFapiao == null) {
        break missingId;
      }

      id = R.id.rv_files;
      RecyclerView rvFiles = (RecyclerView) rootView.findViewById(id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tv_address_name_phone;
      TextView tvAddressNamePhone = (TextView) rootView.findViewById(id);
      if (tvAddressNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_commit_order;
      TextView tvCommitOrder = (TextView) rootView.findViewById(id);
      if (tvCommitOrder == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = (TextView) rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_contract_info;
      TextView tvContractInfo = (TextView) rootView.findViewById(id);
      if (tvContractInfo == null) {
        break missingId;
      }

      id = R.id.tv_invoice_info;
      TextView tvInvoiceInfo = (TextView) rootView.findViewById(id);
      if (tvInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = (TextView) rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_time;
      TextView tvReceiverTime = (TextView) rootView.findViewById(id);
      if (tvReceiverTime == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_user_address_info;
      TextView tvUserAddressInfo = (TextView) rootView.findViewById(id);
      if (tvUserAddressInfo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast assumes that the root passed in
      // is this layout's top LinearLayout.
      return new ZqCreatOrderLayoutBinding((LinearLayout) rootView, binding_includeTitle, rlAddress, rlFapiao, rvFiles, tvAddressNamePhone, tvCommitOrder, tvCompanyName, tvContractInfo, tvInvoiceInfo, tvProjectName, tvReceiverTime, tvRemark, tvUserAddressInfo);
    }
    // Turns the numeric id into its resource name, so a missing rv_files is reported by name
    // rather than as a number. Only the first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
