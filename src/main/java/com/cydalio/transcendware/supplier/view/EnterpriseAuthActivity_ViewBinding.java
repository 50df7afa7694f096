/*
 * Wires thirty clickable views in EnterpriseAuthActivity's window to its single onClick method,
 * and removes those links on unbind. Each lookup in the constructor stores the view in its field
 * and attaches a debouncing listener that forwards the clicked view. Because every view shares
 * onClick, that method branches on the view id. Several ids come in pairs, with and without a
 * _project suffix, and both members of a pair reach the same method. unbind runs once, after
 * construction, and releases every view in the order it was bound.
 */
package com.cydalio.transcendware.supplier.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class EnterpriseAuthActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. unbind checks it for null before doing anything else.
   */
  private EnterpriseAuthActivity target;

  /**
   * These fields are written only by the constructor and unbind. They exist so that unbind can
   * reach each view again.
   */
  private View tvGotoIndex;
  private View checkboxRead;
  private View tvAgreement;
  private View tvCommit;
  private View tvEnterpriseTypeValue;
  private View imgBack;
  private View tvGetPhoneCodeProject;
  private View imgTipIdcard;
  private View realtiveLegalFace;
  private View tvApplyAgin;
  private View realtiveFileAuth;
  private View imgTipAuthFileUpload;
  private View tvAuthFileDownValue;
  private View imgTipAuthFileDown;
  private View imgTipYyzz;
  private View imgTipAuthType;
  private View realtiveLegalPerson;
  private View realtiveLegalPersonAuth;
  private View realtiveProjectAuth;
  private View imgClearCompanyName;
  private View imgClearPersonCode;
  private View imgClearPersonName;
  private View imgClearProName;
  private View imgClearProjectName;
  private View imgClearCompanyCode;
  private View imgClearPersonNameProject;
  private View imgTipYyzzProject;
  private View imgClearPersonPhoneProject;
  private View imgClearCompanyCodeProject;
  private View tvGotoIndexProject;
  /**
   * Searches the window's decor view, so it must run after the layout is set. Otherwise the first
   * lookup throws IllegalStateException.
   */
  public EnterpriseAuthActivity_ViewBinding(EnterpriseAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order. If an id is absent, findRequiredView throws
   * IllegalStateException naming that id and 'method onClick'. The exception leaves this
   * constructor, and the views bound before it keep their listeners.
   */
  public EnterpriseAuthActivity_ViewBinding(final EnterpriseAuthActivity target, View source) {
    this.target = target;

    View view;
    // tv_goto_index here and tv_goto_index_project, bound last, forward to the same onClick. Only
    // their ids tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_goto_index, "method 'onClick'");
    tvGotoIndex = view;
    // All DebouncingOnClickListener instances share one static enabled flag. A click disables
    // every debounced view until a posted runnable re-enables them, so two rapid taps, even on
    // different views, reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If checkbox_read is a CompoundButton, it toggles before its click listener fires. onClick
    // therefore sees the new checked state.
    view = Utils.findRequiredView(source, R.id.checkbox_read, "method 'onClick'");
    checkboxRead = view;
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
    // A rapid second tap on tv_commit is dropped by the shared debounce flag only until the posted
    // re-enable runs. A longer guard against repeated submission has to live in onClick.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enterprise_type_value, "method 'onClick'");
    tvEnterpriseTypeValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back is routed through onClick like the rest. Leaving the screen from this icon
    // therefore depends on onClick having a branch for this id.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_phone_code_project, "method 'onClick'");
    tvGetPhoneCodeProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tip icons such as img_tip_idcard only forward the click. What each one shows is decided in
    // onClick.
    view = Utils.findRequiredView(source, R.id.img_tip_idcard, "method 'onClick'");
    imgTipIdcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // realtive_legal_face, like the other realtive_* ids, is bound as one view. A click on a child
    // that does not handle touches itself falls through to this listener.
    view = Utils.findRequiredView(source, R.id.realtive_legal_face, "method 'onClick'");
    realtiveLegalFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_agin, "method 'onClick'");
    tvApplyAgin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realtive_file_auth, "method 'onClick'");
    realtiveFileAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tip_auth_file_upload, "method 'onClick'");
    imgTipAuthFileUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_file_down_value, "method 'onClick'");
    tvAuthFileDownValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tip_auth_file_down, "method 'onClick'");
    imgTipAuthFileDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tip_yyzz, "method 'onClick'");
    imgTipYyzz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tip_auth_type, "method 'onClick'");
    imgTipAuthType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realtive_legal_person, "method 'onClick'");
    realtiveLegalPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realtive_legal_person_auth, "method 'onClick'");
    realtiveLegalPersonAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realtive_project_auth, "method 'onClick'");
    realtiveProjectAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The img_clear_* views start here. Each has its own listener instance. A new clear button
    // needs a field, a lookup in this constructor and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.img_clear_company_name, "method 'onClick'");
    imgClearCompanyName = view;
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
    view = Utils.findRequiredView(source, R.id.img_clear_pro_name, "method 'onClick'");
    imgClearProName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_project_name, "method 'onClick'");
    imgClearProjectName = view;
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
    view = Utils.findRequiredView(source, R.id.img_clear_person_name_project, "method 'onClick'");
    imgClearPersonNameProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_tip_yyzz_project is the _project counterpart of img_tip_yyzz. Both share onClick, so a
    // branch keyed on only one of the ids leaves the other without behavior.
    view = Utils.findRequiredView(source, R.id.img_tip_yyzz_project, "method 'onClick'");
    imgTipYyzzProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_person_phone_project, "method 'onClick'");
    imgClearPersonPhoneProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_company_code_project, "method 'onClick'");
    imgClearCompanyCodeProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_index_project, "method 'onClick'");
    tvGotoIndexProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The null check makes unbind one-shot. A second call throws IllegalStateException before any
    // view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captured the constructor's target parameter rather than the field.
    // Clearing the listeners, not just nulling target, is what releases the activity from these
    // views.
    tvGotoIndex.setOnClickListener(null);
    tvGotoIndex = null;
    checkboxRead.setOnClickListener(null);
    checkboxRead = null;
    tvAgreement.setOnClickListener(null);
    tvAgreement = null;
    tvCommit.setOnClickListener(null);
    tvCommit = null;
    tvEnterpriseTypeValue.setOnClickListener(null);
    tvEnterpriseTypeValue = null;
    imgBack.setOnClickListener(null);
    imgBack = null;
    tvGetPhoneCodeProject.setOnClickListener(null);
    tvGetPhoneCodeProject = null;
    imgTipIdcard.setOnClickListener(null);
    imgTipIdcard = null;
    realtiveLegalFace.setOnClickListener(null);
    realtiveLegalFace = null;
    tvApplyAgin.setOnClickListener(null);
    tvApplyAgin = null;
    realtiveFileAuth.setOnClickListener(null);
    realtiveFileAuth = null;
    imgTipAuthFileUpload.setOnClickListener(null);
    imgTipAuthFileUpload = null;
    tvAuthFileDownValue.setOnClickListener(null);
    tvAuthFileDownValue = null;
    imgTipAuthFileDown.setOnClickListener(null);
    imgTipAuthFileDown = null;
    imgTipYyzz.setOnClickListener(null);
    imgTipYyzz = null;
    imgTipAuthType.setOnClickListener(null);
    imgTipAuthType = null;
    realtiveLegalPerson.setOnClickListener(null);
    realtiveLegalPerson = null;
    realtiveLegalPersonAuth.setOnClickListener(null);
    realtiveLegalPersonAuth = null;
    realtiveProjectAuth.setOnClickListener(null);
    realtiveProjectAuth = null;
    imgClearCompanyName.setOnClickListener(null);
    imgClearCompanyName = null;
    imgClearPersonCode.setOnClickListener(null);
    imgClearPersonCode = null;
    imgClearPersonName.setOnClickListener(null);
    imgClearPersonName = null;
    imgClearProName.setOnClickListener(null);
    imgClearProName = null;
    imgClearProjectName.setOnClickListener(null);
    imgClearProjectName = null;
    imgClearCompanyCode.setOnClickListener(null);
    imgClearCompanyCode = null;
    imgClearPersonNameProject.setOnClickListener(null);
    imgClearPersonNameProject = null;
    imgTipYyzzProject.setOnClickListener(null);
    imgTipYyzzProject = null;
    imgClearPersonPhoneProject.setOnClickListener(null);
    imgClearPersonPhoneProject = null;
    imgClearCompanyCodeProject.setOnClickListener(null);
    imgClearCompanyCodeProject = null;
    // The last release mirrors the last lookup. Keep the constructor and this method in step: a
    // field listed here but no longer assigned would be null and make unbind throw
    // NullPointerException.
    tvGotoIndexProject.setOnClickListener(null);
    tvGotoIndexProject = null;
  }
}
