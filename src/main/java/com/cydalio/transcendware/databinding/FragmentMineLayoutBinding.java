/*
 * Holds direct references to the views of the fragment_mine_layout layout, so callers read fields
 * instead of searching the view tree themselves. Control runs from inflate to bind to the private
 * constructor. inflate builds the tree from the layout resource and can attach it to a parent,
 * then bind looks up each required view by ID under the given root. bind calls the constructor
 * only when every lookup succeeds, and the constructor stores the views in final fields that never
 * change afterwards. If a layout edit removes or renames an ID, bind throws a NullPointerException
 * naming the first absent ID, so the failure shows up at bind time rather than at the field's
 * first use.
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
import androidx.viewbinding.ViewBinding;

import com.cydalio.transcendware.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements the ViewBinding contract by exposing the layout's top view through getRoot. The
 * NonNull promise on each public field rests entirely on bind, which refuses to construct an
 * instance while any lookup has returned null. An instance holds strong references to every bound
 * view, so keeping it after its layout is discarded keeps all of those views reachable.
 */
public final class FragmentMineLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot; bind casts the view it
   * was given to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image views matched to their img_ IDs. findViewById checks the root and then its children in
   * order, descending into each before moving to the next. If the layout repeats an ID, the field
   * therefore holds the first match in that walk, not necessarily the one the layout author meant.
   */
  @NonNull
  public final ImageView imgBaojiazhong;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgDaifahuo;

  @NonNull
  public final ImageView imgDaishouhuo;

  @NonNull
  public final ImageView imgDaizhifu;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgFapiao;

  @NonNull
  public final ImageView imgHelpCenter;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgLocationcg;

  @NonNull
  public final ImageView imgPointRight;

  @NonNull
  public final ImageView imgPrivilege;

  @NonNull
  public final ImageView imgQuanbu;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgShouhou;

  @NonNull
  public final ImageView imgTobeVip;

  /**
   * The one field typed with the RoundedImageView library class instead of a platform widget. bind
   * requires the view with img_user_photo to be that class or a subclass; a plain ImageView under
   * that ID makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgUserPhoto;

  @NonNull
  public final ImageView imgXjAll;

  @NonNull
  public final ImageView imgYibaojia;

  @NonNull
  public final ImageView imgYichexiao;

  @NonNull
  public final ImageView imgZqBffh;

  @NonNull
  public final ImageView imgZqChulizhong;

  @NonNull
  public final ImageView imgZqDaiquren;

  @NonNull
  public final ImageView imgZqDaishouhuo;

  @NonNull
  public final ImageView imgZqJiesuanzhong;

  @NonNull
  public final ImageView imgZqWeifahuo;

  /**
   * The only bound child typed as LinearLayout; the root shares that type but is held separately
   * in rootView.
   */
  @NonNull
  public final LinearLayout linearVipInfos;

  /**
   * RelativeLayout containers found under their relative_ IDs. If a layout edit changes one of
   * these elements to another container type without changing the field type, bind fails with
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final RelativeLayout relativeBaojiazhong;

  @NonNull
  public final RelativeLayout relativeCollect;

  @NonNull
  public final RelativeLayout relativeDaifahuo;

  @NonNull
  public final RelativeLayout relativeDaishouhuo;

  @NonNull
  public final RelativeLayout relativeDaizhifu;

  @NonNull
  public final RelativeLayout relativeQuanbu;

  @NonNull
  public final RelativeLayout relativeShouhou;

  @NonNull
  public final RelativeLayout relativeXjAllOrder;

  @NonNull
  public final RelativeLayout relativeYibaojia;

  @NonNull
  public final RelativeLayout relativeYichexiao;

  /**
   * RelativeLayout containers found under their rl_ IDs, bound on the same all-or-nothing terms as
   * every other field.
   */
  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlCompanyReview;

  @NonNull
  public final RelativeLayout rlHelpCenter;

  @NonNull
  public final RelativeLayout rlOftenBuy;

  @NonNull
  public final RelativeLayout rlOrderInvoice;

  @NonNull
  public final RelativeLayout rlOrderRecycle;

  @NonNull
  public final RelativeLayout rlVipPrivilege;

  @NonNull
  public final RelativeLayout rlZqBufenfahuo;

  @NonNull
  public final RelativeLayout rlZqChulizhong;

  @NonNull
  public final RelativeLayout rlZqDaiqueren;

  @NonNull
  public final RelativeLayout rlZqDaishouhuo;

  @NonNull
  public final RelativeLayout rlZqJiesuanzhong;

  @NonNull
  public final RelativeLayout rlZqWeifahuo;

  /**
   * Text views found under their tv_ IDs. Like every field here they are fixed at construction, so
   * text is changed on the view itself, never by replacing the reference.
   */
  @NonNull
  public final TextView tvAllOrders;

  @NonNull
  public final TextView tvCompanyReviewstatus;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGrowthValue;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvMyAskOrder;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvMyTimeOrder;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVipPoints;

  /**
   * Private so that bind is the only way to obtain an instance, which keeps the NonNull guarantee
   * on every field. Many parameters share a type, so swapping two positions here or in the call in
   * bind would still compile but wire the wrong view into a field; the parameter order must match
   * the argument order in bind exactly.
   */
  private FragmentMineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBaojiazhong, @NonNull ImageView imgCollect,
      @NonNull ImageView imgDaifahuo, @NonNull ImageView imgDaishouhuo,
      @NonNull ImageView imgDaizhifu, @NonNull ImageView imgDelete, @NonNull ImageView imgFapiao,
      @NonNull ImageView imgHelpCenter, @NonNull ImageView imgLocation,
      @NonNull ImageView imgLocationcg, @NonNull ImageView imgPointRight,
      @NonNull ImageView imgPrivilege, @NonNull ImageView imgQuanbu, @NonNull ImageView imgScan,
      @NonNull ImageView imgSetting, @NonNull ImageView imgShouhou, @NonNull ImageView imgTobeVip,
      @NonNull RoundedImageView imgUserPhoto, @NonNull ImageView imgXjAll,
      @NonNull ImageView imgYibaojia, @NonNull ImageView imgYichexiao, @NonNull ImageView imgZqBffh,
      @NonNull ImageView imgZqChulizhong, @NonNull ImageView imgZqDaiquren,
      @NonNull ImageView imgZqDaishouhuo, @NonNull ImageView imgZqJiesuanzhong,
      @NonNull ImageView imgZqWeifahuo, @NonNull LinearLayout linearVipInfos,
      @NonNull RelativeLayout relativeBaojiazhong, @NonNull RelativeLayout relativeCollect,
      @NonNull RelativeLayout relativeDaifahuo, @NonNull RelativeLayout relativeDaishouhuo,
      @NonNull RelativeLayout relativeDaizhifu, @NonNull RelativeLayout relativeQuanbu,
      @NonNull RelativeLayout relativeShouhou, @NonNull RelativeLayout relativeXjAllOrder,
      @NonNull RelativeLayout relativeYibaojia, @NonNull RelativeLayout relativeYichexiao,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlCompanyReview,
      @NonNull RelativeLayout rlHelpCenter, @NonNull RelativeLayout rlOftenBuy,
      @NonNull RelativeLayout rlOrderInvoice, @NonNull RelativeLayout rlOrderRecycle,
      @NonNull RelativeLayout rlVipPrivilege, @NonNull RelativeLayout rlZqBufenfahuo,
      @NonNull RelativeLayout rlZqChulizhong, @NonNull RelativeLayout rlZqDaiqueren,
      @NonNull RelativeLayout rlZqDaishouhuo, @NonNull RelativeLayout rlZqJiesuanzhong,
      @NonNull RelativeLayout rlZqWeifahuo, @NonNull TextView tvAllOrders,
      @NonNull TextView tvCompanyReviewstatus, @NonNull TextView tvCoupon,
      @NonNull TextView tvGrowthValue, @NonNull TextView tvMineTitle,
      @NonNull TextView tvMyAskOrder, @NonNull TextView tvMyOrder, @NonNull TextView tvMyTimeOrder,
      @NonNull TextView tvUserName, @NonNull TextView tvVersion, @NonNull TextView tvVipPoints) {
    // Plain assignments with no null checks: by the time this runs, bind has already rejected
    // every null lookup.
    this.rootView = rootView;
    this.imgBaojiazhong = imgBaojiazhong;
    this.imgCollect = imgCollect;
    this.imgDaifahuo = imgDaifahuo;
    this.imgDaishouhuo = imgDaishouhuo;
    this.imgDaizhifu = imgDaizhifu;
    this.imgDelete = imgDelete;
    this.imgFapiao = imgFapiao;
    this.imgHelpCenter = imgHelpCenter;
    this.imgLocation = imgLocation;
    this.imgLocationcg = imgLocationcg;
    this.imgPointRight = imgPointRight;
    this.imgPrivilege = imgPrivilege;
    this.imgQuanbu = imgQuanbu;
    this.imgScan = imgScan;
    this.imgSetting = imgSetting;
    this.imgShouhou = imgShouhou;
    this.imgTobeVip = imgTobeVip;
    this.imgUserPhoto = imgUserPhoto;
    this.imgXjAll = imgXjAll;
    this.imgYibaojia = imgYibaojia;
    this.imgYichexiao = imgYichexiao;
    this.imgZqBffh = imgZqBffh;
    this.imgZqChulizhong = imgZqChulizhong;
    this.imgZqDaiquren = imgZqDaiquren;
    this.imgZqDaishouhuo = imgZqDaishouhuo;
    this.imgZqJiesuanzhong = imgZqJiesuanzhong;
    this.imgZqWeifahuo = imgZqWeifahuo;
    this.linearVipInfos = linearVipInfos;
    this.relativeBaojiazhong = relativeBaojiazhong;
    this.relativeCollect = relativeCollect;
    this.relativeDaifahuo = relativeDaifahuo;
    this.relativeDaishouhuo = relativeDaishouhuo;
    this.relativeDaizhifu = relativeDaizhifu;
    this.relativeQuanbu = relativeQuanbu;
    this.relativeShouhou = relativeShouhou;
    this.relativeXjAllOrder = relativeXjAllOrder;
    this.relativeYibaojia = relativeYibaojia;
    this.relativeYichexiao = relativeYichexiao;
    this.rlAddress = rlAddress;
    this.rlCompanyReview = rlCompanyReview;
    this.rlHelpCenter = rlHelpCenter;
    this.rlOftenBuy = rlOftenBuy;
    this.rlOrderInvoice = rlOrderInvoice;
    this.rlOrderRecycle = rlOrderRecycle;
    this.rlVipPrivilege = rlVipPrivilege;
    this.rlZqBufenfahuo = rlZqBufenfahuo;
    this.rlZqChulizhong = rlZqChulizhong;
    this.rlZqDaiqueren = rlZqDaiqueren;
    this.rlZqDaishouhuo = rlZqDaishouhuo;
    this.rlZqJiesuanzhong = rlZqJiesuanzhong;
    this.rlZqWeifahuo = rlZqWeifahuo;
    this.tvAllOrders = tvAllOrders;
    this.tvCompanyReviewstatus = tvCompanyReviewstatus;
    this.tvCoupon = tvCoupon;
    this.tvGrowthValue = tvGrowthValue;
    this.tvMineTitle = tvMineTitle;
    this.tvMyAskOrder = tvMyAskOrder;
    this.tvMyOrder = tvMyOrder;
    this.tvMyTimeOrder = tvMyTimeOrder;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.tvVipPoints = tvVipPoints;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast
   * to use container methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, which is also the view inflate produced.
    return rootView;
  }

  /**
   * Inflates without a parent. With no parent, LayoutInflater builds no LayoutParams for the root,
   * so the root's XML layout_width and layout_height are dropped. Whatever adds the view later
   * then decides its size.
   */
  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is allowed here only because attachToParent is false, so the addView branch in
    // the three-argument overload never runs.
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when the root should take layout parameters from a container, for example
   * the container a fragment supplies for its view.
   */
  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can turn the root's layout_ attributes into LayoutParams
    // suited to that parent, but attachToRoot is always false. With true, LayoutInflater returns
    // the parent instead of the inflated root. bind would then search and cast the wrong view, and
    // the cast to LinearLayout fails for any other parent type.
    View root = inflater.inflate(R.layout.fragment_mine_layout, parent, false);
    // Attaching is done by hand after inflating, so the value handed to bind is always the
    // layout's own root. Calling with attachToParent true and a null parent is not allowed,
    // because addView is invoked on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens whether or not the root was attached, so the returned object is the same in
    // both cases.
    return bind(root);
  }

  /**
   * Accepts any view already holding this layout, for example one inflated elsewhere, as long as
   * it is a LinearLayout and contains every required ID. Otherwise the method throws:
   * ClassCastException for a wrong type, NullPointerException for a missing ID.
   */
  @NonNull
  public static FragmentMineLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the ID of the failed lookup after
    // a break leaves the block.
    int id;
    // Each lookup stores its resource ID in id before searching, and the first null result breaks
    // out of this block. The success path returns from inside the block, so code after it runs
    // only for a missing view. The label shares the name of the later String variable, which Java
    // allows because labels have their own namespace.
    missingId: {
      // Lookups run in the order of the field names. When several IDs are missing, only the first
      // in this order is reported: with both img_baojiazhong and tv_version absent, the error
      // names img_baojiazhong.
      id = R.id.img_baojiazhong;
      ImageView imgBaojiazhong = rootView.findViewById(id);
      if (imgBaojiazhong == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_daifahuo;
      ImageView imgDaifahuo = rootView.findViewById(id);
      if (imgDaifahuo == null) {
        break missingId;
      }

      id = R.id.img_daishouhuo;
      ImageView imgDaishouhuo = rootView.findViewById(id);
      if (imgDaishouhuo == null) {
        break missingId;
      }

      id = R.id.img_daizhifu;
      ImageView imgDaizhifu = rootView.findViewById(id);
      if (imgDaizhifu == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_fapiao;
      ImageView imgFapiao = rootView.findViewById(id);
      if (imgFapiao == null) {
        break missingId;
      }

      id = R.id.img_help_center;
      ImageView imgHelpCenter = rootView.findViewById(id);
      if (imgHelpCenter == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_locationcg;
      ImageView imgLocationcg = rootView.findViewById(id);
      if (imgLocationcg == null) {
        break missingId;
      }

      id = R.id.img_point_right;
      ImageView imgPointRight = rootView.findViewById(id);
      if (imgPointRight == null) {
        break missingId;
      }

      id = R.id.img_privilege;
      ImageView imgPrivilege = rootView.findViewById(id);
      if (imgPrivilege == null) {
        break missingId;
      }

      id = R.id.img_quanbu;
      ImageView imgQuanbu = rootView.findViewById(id);
      if (imgQuanbu == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = rootView.findViewById(id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_shouhou;
      ImageView imgShouhou = rootView.findViewById(id);
      if (imgShouhou == null) {
        break missingId;
      }

      id = R.id.img_tobe_vip;
      ImageView imgTobeVip = rootView.findViewById(id);
      if (imgTobeVip == null) {
        break missingId;
      }

      // findViewById is generic, so the check that the found view is a RoundedImageView happens at
      // this assignment and throws ClassCastException for another view type. A missing view still
      // yields null and takes the break below.
      id = R.id.img_user_photo;
      RoundedImageView imgUserPhoto = rootView.findViewById(id);
      if (imgUserPhoto == null) {
        break missingId;
      }

      id = R.id.img_xj_all;
      ImageView imgXjAll = rootView.findViewById(id);
      if (imgXjAll == null) {
        break missingId;
      }

      id = R.id.img_yibaojia;
      ImageView imgYibaojia = rootView.findViewById(id);
      if (imgYibaojia == null) {
        break missingId;
      }

      id = R.id.img_yichexiao;
      ImageView imgYichexiao = rootView.findViewById(id);
      if (imgYichexiao == null) {
        break missingId;
      }

      id = R.id.img_zq_bffh;
      ImageView imgZqBffh = rootView.findViewById(id);
      if (imgZqBffh == null) {
        break missingId;
      }

      id = R.id.img_zq_chulizhong;
      ImageView imgZqChulizhong = rootView.findViewById(id);
      if (imgZqChulizhong == null) {
        break missingId;
      }

      id = R.id.img_zq_daiquren;
      ImageView imgZqDaiquren = rootView.findViewById(id);
      if (imgZqDaiquren == null) {
        break missingId;
      }

      id = R.id.img_zq_daishouhuo;
      ImageView imgZqDaishouhuo = rootView.findViewById(id);
      if (imgZqDaishouhuo == null) {
        break missingId;
      }

      id = R.id.img_zq_jiesuanzhong;
      ImageView imgZqJiesuanzhong = rootView.findViewById(id);
      if (imgZqJiesuanzhong == null) {
        break missingId;
      }

      id = R.id.img_zq_weifahuo;
      ImageView imgZqWeifahuo = rootView.findViewById(id);
      if (imgZqWeifahuo == null) {
        break missingId;
      }

      // From here the lookups switch from image views to containers and text views. A found view
      // is not checked for visibility, so a view hidden in the layout still binds.
      id = R.id.linear_vip_infos;
      LinearLayout linearVipInfos = rootView.findViewById(id);
      if (linearVipInfos == null) {
        break missingId;
      }

      id = R.id.relative_baojiazhong;
      RelativeLayout relativeBaojiazhong = rootView.findViewById(id);
      if (relativeBaojiazhong == null) {
        break missingId;
      }

      id = R.id.relative_collect;
      RelativeLayout relativeCollect = rootView.findViewById(id);
      if (relativeCollect == null) {
        break missingId;
      }

      id = R.id.relative_daifahuo;
      RelativeLayout relativeDaifahuo = rootView.findViewById(id);
      if (relativeDaifahuo == null) {
        break missingId;
      }

      id = R.id.relative_daishouhuo;
      RelativeLayout relativeDaishouhuo = rootView.findViewById(id);
      if (relativeDaishouhuo == null) {
        break missingId;
      }

      id = R.id.relative_daizhifu;
      RelativeLayout relativeDaizhifu = rootView.findViewById(id);
      if (relativeDaizhifu == null) {
        break missingId;
      }

      id = R.id.relative_quanbu;
      RelativeLayout relativeQuanbu = rootView.findViewById(id);
      if (relativeQuanbu == null) {
        break missingId;
      }

      id = R.id.relative_shouhou;
      RelativeLayout relativeShouhou = rootView.findViewById(id);
      if (relativeShouhou == null) {
        break missingId;
      }

      id = R.id.relative_xj_all_order;
      RelativeLayout relativeXjAllOrder = rootView.findViewById(id);
      if (relativeXjAllOrder == null) {
        break missingId;
      }

      id = R.id.relative_yibaojia;
      RelativeLayout relativeYibaojia = rootView.findViewById(id);
      if (relativeYibaojia == null) {
        break missingId;
      }

      id = R.id.relative_yichexiao;
      RelativeLayout relativeYichexiao = rootView.findViewById(id);
      if (relativeYichexiao == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_company_review;
      RelativeLayout rlCompanyReview = rootView.findViewById(id);
      if (rlCompanyReview == null) {
        break missingId;
      }

      id = R.id.rl_help_center;
      RelativeLayout rlHelpCenter = rootView.findViewById(id);
      if (rlHelpCenter == null) {
        break missingId;
      }

      id = R.id.rl_often_buy;
      RelativeLayout rlOftenBuy = rootView.findViewById(id);
      if (rlOftenBuy == null) {
        break missingId;
      }

      id = R.id.rl_order_invoice;
      RelativeLayout rlOrderInvoice = rootView.findViewById(id);
      if (rlOrderInvoice == null) {
        break missingId;
      }

      id = R.id.rl_order_recycle;
      RelativeLayout rlOrderRecycle = rootView.findViewById(id);
      if (rlOrderRecycle == null) {
        break missingId;
      }

      id = R.id.rl_vip_privilege;
      RelativeLayout rlVipPrivilege = rootView.findViewById(id);
      if (rlVipPrivilege == null) {
        break missingId;
      }

      id = R.id.rl_zq_bufenfahuo;
      RelativeLayout rlZqBufenfahuo = rootView.findViewById(id);
      if (rlZqBufenfahuo == null) {
        break missingId;
      }

      id = R.id.rl_zq_chulizhong;
      RelativeLayout rlZqChulizhong = rootView.findViewById(id);
      if (rlZqChulizhong == null) {
        break missingId;
      }

      id = R.id.rl_zq_daiqueren;
      RelativeLayout rlZqDaiqueren = rootView.findViewById(id);
      if (rlZqDaiqueren == null) {
        break missingId;
      }

      id = R.id.rl_zq_daishouhuo;
      RelativeLayout rlZqDaishouhuo = rootView.findViewById(id);
      if (rlZqDaishouhuo == null) {
        break missingId;
      }

      id = R.id.rl_zq_jiesuanzhong;
      RelativeLayout rlZqJiesuanzhong = rootView.findViewById(id);
      if (rlZqJiesuanzhong == null) {
        break missingId;
      }

      id = R.id.rl_zq_weifahuo;
      RelativeLayout rlZqWeifahuo = rootView.findViewById(id);
      if (rlZqWeifahuo == null) {
        break missingId;
      }

      // Text view lookups close the sequence; if tv_vip_points is absent, every earlier lookup has
      // already succeeded and that ID alone is reported.
      id = R.id.tv_all_orders;
      TextView tvAllOrders = rootView.findViewById(id);
      if (tvAllOrders == null) {
        break missingId;
      }

      id = R.id.tv_company_reviewstatus;
      TextView tvCompanyReviewstatus = rootView.findViewById(id);
      if (tvCompanyReviewstatus == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_growth_value;
      TextView tvGrowthValue = rootView.findViewById(id);
      if (tvGrowthValue == null) {
        break missingId;
      }

      id = R.id.tv_mine_title;
      TextView tvMineTitle = rootView.findViewById(id);
      if (tvMineTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_ask_order;
      TextView tvMyAskOrder = rootView.findViewById(id);
      if (tvMyAskOrder == null) {
        break missingId;
      }

      id = R.id.tv_my_order;
      TextView tvMyOrder = rootView.findViewById(id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tv_my_time_order;
      TextView tvMyTimeOrder = rootView.findViewById(id);
      if (tvMyTimeOrder == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_vip_points;
      TextView tvVipPoints = rootView.findViewById(id);
      if (tvVipPoints == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast to LinearLayout throws
      // ClassCastException if the root is some other view type. The argument order must match the
      // constructor's parameter order one for one.
      return new FragmentMineLayoutBinding((LinearLayout) rootView, imgBaojiazhong, imgCollect,
          imgDaifahuo, imgDaishouhuo, imgDaizhifu, imgDelete, imgFapiao, imgHelpCenter,
          imgLocation, imgLocationcg, imgPointRight, imgPrivilege, imgQuanbu, imgScan, imgSetting,
          imgShouhou, imgTobeVip, imgUserPhoto, imgXjAll, imgYibaojia, imgYichexiao, imgZqBffh,
          imgZqChulizhong, imgZqDaiquren, imgZqDaishouhuo, imgZqJiesuanzhong, imgZqWeifahuo,
          linearVipInfos, relativeBaojiazhong, relativeCollect, relativeDaifahuo,
          relativeDaishouhuo, relativeDaizhifu, relativeQuanbu, relativeShouhou,
          relativeXjAllOrder, relativeYibaojia, relativeYichexiao, rlAddress, rlCompanyReview,
          rlHelpCenter, rlOftenBuy, rlOrderInvoice, rlOrderRecycle, rlVipPrivilege,
          rlZqBufenfahuo, rlZqChulizhong, rlZqDaiqueren, rlZqDaishouhuo, rlZqJiesuanzhong,
          rlZqWeifahuo, tvAllOrders, tvCompanyReviewstatus, tvCoupon, tvGrowthValue, tvMineTitle,
          tvMyAskOrder, tvMyOrder, tvMyTimeOrder, tvUserName, tvVersion, tvVipPoints);
    }
    // Turns the failed numeric ID into its readable package:type/entry resource name for the
    // message; for a missing tv_coupon, the message ends in id/tv_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object; the
    // exception carries the name of the first ID that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
