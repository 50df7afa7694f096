/*
 * Binds twenty-three clickable views of SupplierAddActivity to its single onClick method and
 * releases them on unbind. The constructor finds each id under the root, saves the view in a
 * field, and attaches a debouncing listener that passes the clicked view along. Because every view
 * shares onClick, it must branch on the view id. unbind runs once, after construction. It clears
 * target first, then each listener and field in the order they were set.
 */
package com.cydalio.transcendware.supplier.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class SupplierAddActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first by unbind. null marks the binding as released.
   */
  private SupplierAddActivity target;

  /**
   * These fields are written only by the constructor and unbind. They are kept so that each
   * listener can be removed later.
   */
  private View imgBack;
  private View rlService;
  private View checkboxRead;
  private View tvCommit;
  private View rlCardBack;
  private View rlCardFront;
  private View imgYyzzPic;
  private View imgClear;
  private View imgClearPersonCode;
  private View imgClearPersonName;
  private View tvCompanyAreaValue;
  private View imgClearContractName;
  private View imgClearContractPhone;
  private View imgClearKaihuhang;
  private View imgClearBankCode;
  private View imgClearEmail;
  private View imgClearReceiveName;
  private View imgClearReceivePhone;
  private View imgClearCompanyCode;
  private View imgClearCompanyAddress;
  private View tvLeimuValue;
  private View tvGetPhoneCode;
  private View tvAgreement;
  /**
   * Roots the lookups at the window's decor view. Call this only after the activity's layout is
   * set, or the first lookup throws IllegalStateException.
   */
  public SupplierAddActivity_ViewBinding(SupplierAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. A missing id throws IllegalStateException naming it, and the
   * constructor stops, leaving the earlier views wired.
   */
  public SupplierAddActivity_ViewBinding(final SupplierAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    // One static enabled flag is shared by every DebouncingOnClickListener. After any click here,
    // other debounced clicks are ignored until the main thread re-enables the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onClick'");
    rlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If checkbox_read is a CompoundButton, it flips its checked state before this listener runs.
    // onClick therefore reads the new value.
    view = Utils.findRequiredView(source, R.id.checkbox_read, "method 'onClick'");
    checkboxRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A double tap on tv_commit reaches onClick once, through the shared debounce flag. Any wait
    // longer than the posted re-enable has to be enforced in onClick.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_card_back and rl_card_front are separate views with separate listeners. onClick tells
    // them apart only by id.
    view = Utils.findRequiredView(source, R.id.rl_card_back, "method 'onClick'");
    rlCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_front, "method 'onClick'");
    rlCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_yyzz_pic, "method 'onClick'");
    imgYyzzPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_clear is an id distinct from the img_clear_* ids below, so onClick has to match the full
    // id.
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onClick'");
    imgClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_person_code, "method 'onClick'");
    imgClearPersonCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_person_name, "method 'onClick'");
    imgClearPersonName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_company_area_value is bound for clicks only. Whatever it displays is set elsewhere, not
    // by this binding.
    view = Utils.findRequiredView(source, R.id.tv_company_area_value, "method 'onClick'");
    tvCompanyAreaValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_contract_name, "method 'onClick'");
    imgClearContractName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_contract_phone, "method 'onClick'");
    imgClearContractPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_kaihuhang, "method 'onClick'");
    imgClearKaihuhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_bank_code, "method 'onClick'");
    imgClearBankCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_email, "method 'onClick'");
    imgClearEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_receive_name, "method 'onClick'");
    imgClearReceiveName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_receive_phone, "method 'onClick'");
    imgClearReceivePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_company_code, "method 'onClick'");
    imgClearCompanyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_company_address, "method 'onClick'");
    imgClearCompanyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leimu_value, "method 'onClick'");
    tvLeimuValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shared debounce drops only taps that arrive before the posted re-enable runs. Any longer
    // spacing between tv_get_phone_code requests has to come from onClick.
    view = Utils.findRequiredView(source, R.id.tv_get_phone_code, "method 'onClick'");
    tvGetPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind. The first call nulls target, so calling again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners captured the constructor's target parameter. Removing them, not just
    // nulling target, is what lets the views stop holding the activity.
    imgBack.setOnClickListener(null);
    imgBack = null;
    rlService.setOnClickListener(null);
    rlService = null;
    checkboxRead.setOnClickListener(null);
    checkboxRead = null;
    tvCommit.setOnClickListener(null);
    tvCommit = null;
    rlCardBack.setOnClickListener(null);
    rlCardBack = null;
    rlCardFront.setOnClickListener(null);
    rlCardFront = null;
    imgYyzzPic.setOnClickListener(null);
    imgYyzzPic = null;
    imgClear.setOnClickListener(null);
    imgClear = null;
    imgClearPersonCode.setOnClickListener(null);
    imgClearPersonCode = null;
    imgClearPersonName.setOnClickListener(null);
    imgClearPersonName = null;
    tvCompanyAreaValue.setOnClickListener(null);
    tvCompanyAreaValue = null;
    imgClearContractName.setOnClickListener(null);
    imgClearContractName = null;
    imgClearContractPhone.setOnClickListener(null);
    imgClearContractPhone = null;
    imgClearKaihuhang.setOnClickListener(null);
    imgClearKaihuhang = null;
    imgClearBankCode.setOnClickListener(null);
    imgClearBankCode = null;
    imgClearEmail.setOnClickListener(null);
    imgClearEmail = null;
    imgClearReceiveName.setOnClickListener(null);
    imgClearReceiveName = null;
    imgClearReceivePhone.setOnClickListener(null);
    imgClearReceivePhone = null;
    imgClearCompanyCode.setOnClickListener(null);
    imgClearCompanyCode = null;
    imgClearCompanyAddress.setOnClickListener(null);
    imgClearCompanyAddress = null;
    tvLeimuValue.setOnClickListener(null);
    tvLeimuValue = null;
    tvGetPhoneCode.setOnClickListener(null);
    tvGetPhoneCode = null;
    // The last release matches the last lookup. A field removed from the constructor but left here
    // would be null and make unbind throw NullPointerException.
    tvAgreement.setOnClickListener(null);
    tvAgreement = null;
  }
}
