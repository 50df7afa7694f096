/*
 * Binds order_detail_layout: a LinearLayout root carrying one included title bar, three
 * LinearLayout sections, ten RelativeLayout rows, one RecyclerView, one ImageView and thirty
 * TextViews. Instances come only from bind, reached either directly or through inflate. bind looks
 * up all 46 ids in alphabetical id order, turns the include_title view into a nested binding, and
 * returns the finished object only when every view is present. Otherwise the first missing id
 * aborts the whole bind with a NullPointerException carrying that id's resource name.
 */
package com.cydalio.transcendware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;

/**
 * Binding for order_detail_layout.
 */
public final class OrderDetailLayoutBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * img_point_right sorts first among the ids, so bind looks it up before anything else and
   * reports it first when absent.
   */
  @NonNull
  public final ImageView imgPointRight;

  /**
   * A binding object, not a view, built from the include_title view; its own fields give access to
   * the included layout's children.
   */
  @NonNull
  public final IncludeActivityBackLayoutBinding includeTitle;

  /**
   * Three LinearLayout sections follow: linear_jiesuan_info, linear_pay_info and
   * linear_pay_online_info. Their fields keep the LinearLayout type, so LinearLayout methods need
   * no cast.
   */
  @NonNull
  public final LinearLayout linearJiesuanInfo;

  @NonNull
  public final LinearLayout linearPayInfo;

  @NonNull
  public final LinearLayout linearPayOnlineInfo;

  /**
   * Ten RelativeLayout rows run from rl_bottom to rl_youhui_price. Each is required by bind, so
   * removing any of these ids from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlChangeAddress;

  @NonNull
  public final RelativeLayout rlInvoice;

  @NonNull
  public final RelativeLayout rlOfflineRemark;

  @NonNull
  public final RelativeLayout rlOnlineInvoice;

  @NonNull
  public final RelativeLayout rlOnlineRemark;

  @NonNull
  public final RelativeLayout rlOrderPayTime;

  @NonNull
  public final RelativeLayout rlSplitOrderTimeOl;

  @NonNull
  public final RelativeLayout rlSplitReasonOl;

  @NonNull
  public final RelativeLayout rlYouhuiPrice;

  /**
   * Only located here; adapter and layout manager setup happen elsewhere.
   */
  @NonNull
  public final RecyclerView rvDatas;

  /**
   * The thirty TextView fields from here down are sorted by id name, the same order bind checks
   * them in.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBankRemarkValue;

  @NonNull
  public final TextView tvBuyagin;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeAddress;

  @NonNull
  public final TextView tvConfirmReceive;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvCreatTimeOfflineValue;

  @NonNull
  public final TextView tvCreatTimeSplitOrderValueOl;

  @NonNull
  public final TextView tvCreatTimeValue;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvInvoiceCtrl;

  @NonNull
  public final TextView tvInvoiceTypeValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNumberValue;

  /**
   * Separate from tvOrderNumberValue; both ids must exist, since bind requires each one.
   */
  @NonNull
  public final TextView tvOrderNumberValueOnline;

  @NonNull
  public final TextView tvOrderPayTimeValue;

  @NonNull
  public final TextView tvOrderPayTypeValue;

  @NonNull
  public final TextView tvPayGo;

  @NonNull
  public final TextView tvPayTypeValue;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRemarkOfflineValue;

  @NonNull
  public final TextView tvRemarkValue;

  @NonNull
  public final TextView tvShowTrans;

  @NonNull
  public final TextView tvTaxAmountValue;

  @NonNull
  public final TextView tvTransValue;

  @NonNull
  public final TextView tvVipDiscountValue;

  @NonNull
  public final TextView tvYingfuValue;

  @NonNull
  public final TextView tvYouhuiValue;

  /**
   * Its id, tvtv_untax_value, sorts after every tv_ id, so it is checked last. When only this view
   * is absent, every other lookup has already succeeded.
   */
  @NonNull
  public final TextView tvtvUntaxValue;

  /**
   * Takes 47 references positionally, in field order with root first. Adding or removing a view
   * means changing this signature and the call at the end of bind together.
   */
  private OrderDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPointRight, @NonNull IncludeActivityBackLayoutBinding includeTitle, @NonNull LinearLayout linearJiesuanInfo, @NonNull LinearLayout linearPayInfo, @NonNull LinearLayout linearPayOnlineInfo, @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlChangeAddress, @NonNull RelativeLayout rlInvoice, @NonNull RelativeLayout rlOfflineRemark, @NonNull RelativeLayout rlOnlineInvoice, @NonNull RelativeLayout rlOnlineRemark, @NonNull RelativeLayout rlOrderPayTime, @NonNull RelativeLayout rlSplitOrderTimeOl, @NonNull RelativeLayout rlSplitReasonOl, @NonNull RelativeLayout rlYouhuiPrice, @NonNull RecyclerView rvDatas, @NonNull TextView tvAddress, @NonNull TextView tvBankRemarkValue, @NonNull TextView tvBuyagin, @NonNull TextView tvCancel, @NonNull TextView tvChangeAddress, @NonNull TextView tvConfirmReceive, @NonNull TextView tvCountValue, @NonNull TextView tvCreatTimeOfflineValue, @NonNull TextView tvCreatTimeSplitOrderValueOl, @NonNull TextView tvCreatTimeValue, @NonNull TextView tvDeleteOrder, @NonNull TextView tvInvoiceCtrl, @NonNull TextView tvInvoiceTypeValue, @NonNull TextView tvName, @NonNull TextView tvOrderNumberValue, @NonNull TextView tvOrderNumberValueOnline, @NonNull TextView tvOrderPayTimeValue, @NonNull TextView tvOrderPayTypeValue, @NonNull TextView tvPayGo, @NonNull TextView tvPayTypeValue, @NonNull TextView tvRefund, @NonNull TextView tvRemarkOfflineValue, @NonNull TextView tvRemarkValue, @NonNull TextView tvShowTrans, @NonNull TextView tvTaxAmountValue, @NonNull TextView tvTransValue, @NonNull TextView tvVipDiscountValue, @NonNull TextView tvYingfuValue, @NonNull TextView tvYouhuiValue, @NonNull TextView tvtvUntaxValue) {
    this.rootView = rootView;
    this.imgPointRight = imgPointRight;
    this.includeTitle = includeTitle;
    this.linearJiesuanInfo = linearJiesuanInfo;
    this.linearPayInfo = linearPayInfo;
    this.linearPayOnlineInfo = linearPayOnlineInfo;
    this.rlBottom = rlBottom;
    this.rlChangeAddress = rlChangeAddress;
    this.rlInvoice = rlInvoice;
    this.rlOfflineRemark = rlOfflineRemark;
    this.rlOnlineInvoice = rlOnlineInvoice;
    this.rlOnlineRemark = rlOnlineRemark;
    this.rlOrderPayTime = rlOrderPayTime;
    this.rlSplitOrderTimeOl = rlSplitOrderTimeOl;
    this.rlSplitReasonOl = rlSplitReasonOl;
    this.rlYouhuiPrice = rlYouhuiPrice;
    this.rvDatas = rvDatas;
    this.tvAddress = tvAddress;
    this.tvBankRemarkValue = tvBankRemarkValue;
    this.tvBuyagin = tvBuyagin;
    this.tvCancel = tvCancel;
    this.tvChangeAddress = tvChangeAddress;
    this.tvConfirmReceive = tvConfirmReceive;
    this.tvCountValue = tvCountValue;
    this.tvCreatTimeOfflineValue = tvCreatTimeOfflineValue;
    this.tvCreatTimeSplitOrderValueOl = tvCreatTimeSplitOrderValueOl;
    this.tvCreatTimeValue = tvCreatTimeValue;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvInvoiceCtrl = tvInvoiceCtrl;
    this.tvInvoiceTypeValue = tvInvoiceTypeValue;
    this.tvName = tvName;
    this.tvOrderNumberValue = tvOrderNumberValue;
    this.tvOrderNumberValueOnline = tvOrderNumberValueOnline;
    this.tvOrderPayTimeValue = tvOrderPayTimeValue;
    this.tvOrderPayTypeValue = tvOrderPayTypeValue;
    this.tvPayGo = tvPayGo;
    this.tvPayTypeValue = tvPayTypeValue;
    this.tvRefund = tvRefund;
    this.tvRemarkOfflineValue = tvRemarkOfflineValue;
    this.tvRemarkValue = tvRemarkValue;
    this.tvShowTrans = tvShowTrans;
    this.tvTaxAmountValue = tvTaxAmountValue;
    this.tvTransValue = tvTransValue;
    this.tvVipDiscountValue = tvVipDiscountValue;
    this.tvYingfuValue = tvYingfuValue;
    this.tvYouhuiValue = tvYouhuiValue;
    // After this, every field is set and final, so the binding never changes which views it points
    // to.
    this.tvtvUntaxValue = tvtvUntaxValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent
    // without adding the root. The manual addView below then needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.order_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so at any break it names exactly the view that was not
    // found.
    int id;
    // All 46 checks share this labeled block. The first null breaks to the throw below, and later
    // ids are never looked up, so only one missing view is reported per call.
    missingId: {
      id = R.id.img_point_right;
      // findViewById searches rootView and all of its descendants, not just its direct children.
      ImageView imgPointRight = (ImageView) rootView.findViewById(id);
      if (imgPointRight == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Fetched as a plain View because the id sits on the include entry; the included layout's
      // root decides its real type.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining 44 lookups, so a child missing from the title
      // layout is reported ahead of any missing view here.
      IncludeActivityBackLayoutBinding binding_includeTitle = IncludeActivityBackLayoutBinding.bind(includeTitle);

      id = R.id.linear_jiesuan_info;
      // A view with this id but another type fails the cast with ClassCastException, not the
      // missing-view exception.
      LinearLayout linearJiesuanInfo = (LinearLayout) rootView.findViewById(id);
      if (linearJiesuanInfo == null) {
        break missingId;
      }

      id = R.id.linear_pay_info;
      LinearLayout linearPayInfo = (LinearLayout) rootView.findViewById(id);
      if (linearPayInfo == null) {
        break missingId;
      }

      id = R.id.linear_pay_online_info;
      LinearLayout linearPayOnlineInfo = (LinearLayout) rootView.findViewById(id);
      if (linearPayOnlineInfo == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      // rl_bottom starts the ten RelativeLayout checks, which run in id order through
      // rl_youhui_price.
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_change_address;
      RelativeLayout rlChangeAddress = (RelativeLayout) rootView.findViewById(id);
      if (rlChangeAddress == null) {
        break missingId;
      }

      id = R.id.rl_invoice;
      RelativeLayout rlInvoice = (RelativeLayout) rootView.findViewById(id);
      if (rlInvoice == null) {
        break missingId;
      }

      id = R.id.rl_offline_remark;
      RelativeLayout rlOfflineRemark = (RelativeLayout) rootView.findViewById(id);
      if (rlOfflineRemark == null) {
        break missingId;
      }

      id = R.id.rl_online_invoice;
      RelativeLayout rlOnlineInvoice = (RelativeLayout) rootView.findViewById(id);
      if (rlOnlineInvoice == null) {
        break missingId;
      }

      id = R.id.rl_online_remark;
      RelativeLayout rlOnlineRemark = (RelativeLayout) rootView.findViewById(id);
      if (rlOnlineRemark == null) {
        break missingId;
      }

      id = R.id.rl_order_pay_time;
      RelativeLayout rlOrderPayTime = (RelativeLayout) rootView.findViewById(id);
      if (rlOrderPayTime == null) {
        break missingId;
      }

      id = R.id.rl_split_order_time_ol;
      RelativeLayout rlSplitOrderTimeOl = (RelativeLayout) rootView.findViewById(id);
      if (rlSplitOrderTimeOl == null) {
        break missingId;
      }

      id = R.id.rl_split_reason_ol;
      RelativeLayout rlSplitReasonOl = (RelativeLayout) rootView.findViewById(id);
      if (rlSplitReasonOl == null) {
        break missingId;
      }

      id = R.id.rl_youhui_price;
      RelativeLayout rlYouhuiPrice = (RelativeLayout) rootView.findViewById(id);
      if (rlYouhuiPrice == null) {
        break missingId;
      }

      id = R.id.rv_datas;
      // The RecyclerView lookup sits between the rl_ ids and the tv_ ids because rv_ sorts between
      // them.
      RecyclerView rvDatas = (RecyclerView) rootView.findViewById(id);
      if (rvDatas == null) {
        break missingId;
      }

      id = R.id.tv_address;
      // Start of the thirty TextView lookups. For example, if tv_cancel is missing, tv_address,
      // tv_bank_remark_value and tv_buyagin are found first, and the throw names tv_cancel.
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bank_remark_value;
      TextView tvBankRemarkValue = (TextView) rootView.findViewById(id);
      if (tvBankRemarkValue == null) {
        break missingId;
      }

      id = R.id.tv_buyagin;
      TextView tvBuyagin = (TextView) rootView.findViewById(id);
      if (tvBuyagin == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_address;
      TextView tvChangeAddress = (TextView) rootView.findViewById(id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tv_confirm_receive;
      TextView tvConfirmReceive = (TextView) rootView.findViewById(id);
      if (tvConfirmReceive == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      TextView tvCountValue = (TextView) rootView.findViewById(id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tv_creat_time_offline_value;
      // Three ids share the tv_creat_time_ prefix and are checked as offline, then
      // split_order_value_ol, then value; each must be present.
      TextView tvCreatTimeOfflineValue = (TextView) rootView.findViewById(id);
      if (tvCreatTimeOfflineValue == null) {
        break missingId;
      }

      id = R.id.tv_creat_time_split_order_value_ol;
      TextView tvCreatTimeSplitOrderValueOl = (TextView) rootView.findViewById(id);
      if (tvCreatTimeSplitOrderValueOl == null) {
        break missingId;
      }

      id = R.id.tv_creat_time_value;
      TextView tvCreatTimeValue = (TextView) rootView.findViewById(id);
      if (tvCreatTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_delete_order;
      TextView tvDeleteOrder = (TextView) rootView.findViewById(id);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tv_invoice_ctrl;
      TextView tvInvoiceCtrl = (TextView) rootView.findViewById(id);
      if (tvInvoiceCtrl == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type_value;
      TextView tvInvoiceTypeValue = (TextView) rootView.findViewById(id);
      if (tvInvoiceTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_number_value;
      TextView tvOrderNumberValue = (TextView) rootView.findViewById(id);
      if (tvOrderNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_order_number_value_online;
      // tv_order_number_value_online follows tv_order_number_value because a shorter name sorts
      // before a longer name that starts with it.
      TextView tvOrderNumberValueOnline = (TextView) rootView.findViewById(id);
      if (tvOrderNumberValueOnline == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_time_value;
      TextView tvOrderPayTimeValue = (TextView) rootView.findViewById(id);
      if (tvOrderPayTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_type_value;
      TextView tvOrderPayTypeValue = (TextView) rootView.findViewById(id);
      if (tvOrderPayTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_go;
      TextView tvPayGo = (TextView) rootView.findViewById(id);
      if (tvPayGo == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_value;
      TextView tvPayTypeValue = (TextView) rootView.findViewById(id);
      if (tvPayTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = (TextView) rootView.findViewById(id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_remark_offline_value;
      // tv_remark_offline_value and tv_remark_value are distinct required views, checked in that
      // order.
      TextView tvRemarkOfflineValue = (TextView) rootView.findViewById(id);
      if (tvRemarkOfflineValue == null) {
        break missingId;
      }

      id = R.id.tv_remark_value;
      TextView tvRemarkValue = (TextView) rootView.findViewById(id);
      if (tvRemarkValue == null) {
        break missingId;
      }

      id = R.id.tv_show_trans;
      TextView tvShowTrans = (TextView) rootView.findViewById(id);
      if (tvShowTrans == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount_value;
      TextView tvTaxAmountValue = (TextView) rootView.findViewById(id);
      if (tvTaxAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_trans_value;
      TextView tvTransValue = (TextView) rootView.findViewById(id);
      if (tvTransValue == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount_value;
      TextView tvVipDiscountValue = (TextView) rootView.findViewById(id);
      if (tvVipDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_yingfu_value;
      TextView tvYingfuValue = (TextView) rootView.findViewById(id);
      if (tvYingfuValue == null) {
        break missingId;
      }

      id = R.id.tv_youhui_value;
      TextView tvYouhuiValue = (TextView) rootView.findViewById(id);
      if (tvYouhuiValue == null) {
        break missingId;
      }

      id = R.id.tvtv_untax_value;
      // Last lookup; a null here still breaks out with id set to tvtv_untax_value.
      TextView tvtvUntaxValue = (TextView) rootView.findViewById(id);
      if (tvtvUntaxValue == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Since every parameter is
      // a view or binding type, a swap between two parameters of the same type would compile but
      // put the wrong view into a field.
      return new OrderDetailLayoutBinding((LinearLayout) rootView, imgPointRight, binding_includeTitle, linearJiesuanInfo, linearPayInfo, linearPayOnlineInfo, rlBottom, rlChangeAddress, rlInvoice, rlOfflineRemark, rlOnlineInvoice, rlOnlineRemark, rlOrderPayTime, rlSplitOrderTimeOl, rlSplitReasonOl, rlYouhuiPrice, rvDatas, tvAddress, tvBankRemarkValue, tvBuyagin, tvCancel, tvChangeAddress, tvConfirmReceive, tvCountValue, tvCreatTimeOfflineValue, tvCreatTimeSplitOrderValueOl, tvCreatTimeValue, tvDeleteOrder, tvInvoiceCtrl, tvInvoiceTypeValue, tvName, tvOrderNumberValue, tvOrderNumberValueOnline, tvOrderPayTimeValue, tvOrderPayTypeValue, tvPayGo, tvPayTypeValue, tvRefund, tvRemarkOfflineValue, tvRemarkValue, tvShowTrans, tvTaxAmountValue, tvTransValue, tvVipDiscountValue, tvYingfuValue, tvYouhuiValue, tvtvUntaxValue);
    }
    // Reached only through a break. getResourceName formats the id as package:type/entry, so a
    // missing tv_pay_go yields a message ending in id/tv_pay_go.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, is what lets bind and both inflate methods keep
    // their @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
