/*
 * A bottom-sheet dialog lets the user fill in company invoice details, then submits them to create
 * a new invoice record or update an existing one. The constructors inflate the layout and store
 * the optional existing invoice, the add/edit flag and an optional order id. onCreate sizes the
 * window and calls initViews, which wires every clickable view to onClick and prefills fields from
 * the entity. Submitting validates the required fields, builds a JSON body and calls either
 * addNewInvoiceDatas or updaInvoiceDatas depending on whether an entity was supplied. On a zero
 * result code the dialog closes and posts a "fapiao_add_success" EventBus message, carrying the
 * order id when one was given.
 */
package com.cydalio.transcendware.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.custom.view.DottedRoundRectDrawable_blue;
import com.cydalio.transcendware.custom.view.DottedRoundRectDrawable_gray;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.view.CompanyVipQuanyiActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.CreatOrderContract;
import com.cydalio.transcendware.order.CreatOrderImpl;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.utils.show.ToastUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dialog is its own click listener, so every registered view is routed through the single
 * onClick switch keyed on view id.
 */
public class AddInvoiceInfoDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private View layoutView;
    private RadioButton radioButton;
    private LinearLayout linearSetDefaul, linearAuth;
    private TextView tvTitle, tvCancel, tvConfirm, tvFapiaoTips, tvOrdinary, tvSpecial, tvSetDefaul,tvTobeAuth;
    private ImageView imgClose, imgClearProName, imgClearComCode, imgClearBankName, imgClearBankCode, imgClearRegisterAdd,
            imgClearRegisterTel, imgClearEmail, imgClearReceiveName, imgClearReceivePhone;
    private EditText etCompanyName, etCode, etBankName, etBankCode, etAddress, etRgTel, etEmail, etMemberName, etMemberPhone;
    private Animation animUp, animDown;
    private DialogListener mListener;//接口
    /**
     * 100 means the invoice will be marked as default and 200 means it will not; it starts at 200,
     * so a new invoice is non-default unless the user toggles it or a prefilled entity says
     * otherwise.
     */
    private int SET_INVOICE_DEFAUL_CODE = 200;
    /**
     * Only the title reads this: 100 shows the add title and any other value shows the edit title,
     * while the submit path is chosen by whether mInvEntity is null.
     */
    private int addOrEdit = -1;
    /**
     * Null means a new invoice is created; when non-null its values prefill the form and its id is
     * sent so the server updates that record.
     */
    private InvoiceListEntity mInvEntity;
    /**
     * -1 means the dialog is not tied to an order; any other value is attached to the success
     * event so listeners can tell which order it belongs to.
     */
    private int mOrderID = -1;
    /**
     * The two drawables are created once in initViews and swapped between the ordinary and special
     * tabs to show which one is selected.
     */
    private DottedRoundRectDrawable_blue drawableBlue;
    private DottedRoundRectDrawable_gray drawableGray;

    /**
     * The layout resource v is inflated here with no parent, so the view tree exists before
     * show(), but its children are not looked up until onCreate runs; mOrderID stays at -1.
     */
    public AddInvoiceInfoDialog(Context mContext, int v, InvoiceListEntity entity, int addOrEdit) {
        super(mContext, R.style.BottomDialog);
        layoutView = LayoutInflater.from(mContext).inflate(v, null);
        this.mContext = mContext;
        this.mInvEntity = entity;
        this.addOrEdit = addOrEdit;
    }

    /**
     * Same as the other constructor, but also records the order id that is later attached to the
     * success event.
     */
    public AddInvoiceInfoDialog(Context mContext, int v, InvoiceListEntity entity, int addOrEdit, int orderId) {
        super(mContext, R.style.BottomDialog);
        layoutView = LayoutInflater.from(mContext).inflate(v, null);
        this.mContext = mContext;
        this.mInvEntity = entity;
        this.addOrEdit = addOrEdit;
        this.mOrderID = orderId;
    }

    //回调接口
    public interface DialogListener {
        /**
         * Callback type that receives an area node entity; it is stored through
         * setOnDialogListener.
         */
        void callBackDatas(GlobalAreaEntity.Nodes entity);
    }

    //设置回调
    public void setOnDialogListener(DialogListener listener) {
        // Replaces any listener set earlier.
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, because initViews finds children in
        // layoutView and the window attributes apply to this content.
        setContentView(layoutView);
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);

        // A failure to start the entry animation is only printed, so the dialog still shows
        // without it.
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Full width, content height and bottom gravity make the dialog act as a bottom sheet
        // whatever size the theme would give it.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        //加载控件
        initViews();
    }

    /**
     * 加载控件
     */
    private void initViews() {
        // Runs from onCreate, which happens on the first show(), so listeners set on these ids
        // earlier through setOnClickListener are replaced by this dialog's own below.
        linearSetDefaul = layoutView.findViewById(R.id.linea_defaul);
        tvFapiaoTips = layoutView.findViewById(R.id.tv_fapiao_tips);
        tvTitle = layoutView.findViewById(R.id.tv_title);
        tvCancel = layoutView.findViewById(R.id.btnLeft);
        tvConfirm = layoutView.findViewById(R.id.btnRight);
        tvOrdinary = layoutView.findViewById(R.id.tv_ordinary_tips);
        tvSpecial = layoutView.findViewById(R.id.tv_special_tips);
        tvTobeAuth = layoutView.findViewById(R.id.tv_tobe_vip_tips);

        linearAuth = layoutView.findViewById(R.id.linear_auth);
        radioButton = layoutView.findViewById(R.id.radio_defaul);
        imgClose = layoutView.findViewById(R.id.img_close);

        etCompanyName = layoutView.findViewById(R.id.et_companyname);
        etCode = layoutView.findViewById(R.id.et_code);
        etBankName = layoutView.findViewById(R.id.et_bankname);
        etBankCode = layoutView.findViewById(R.id.et_bankcode);
        etAddress = layoutView.findViewById(R.id.et_address);
        etRgTel = layoutView.findViewById(R.id.et_tel);
        etEmail = layoutView.findViewById(R.id.et_email);
        etMemberName = layoutView.findViewById(R.id.et_membername);
        etMemberPhone = layoutView.findViewById(R.id.et_member_phone);

        imgClearProName = layoutView.findViewById(R.id.img_clear_proname);
        imgClearComCode = layoutView.findViewById(R.id.img_clear_pro_code);
        imgClearBankName = layoutView.findViewById(R.id.img_clear_kaihuhang);
        imgClearBankCode = layoutView.findViewById(R.id.img_clear_bank_code);
        imgClearRegisterAdd = layoutView.findViewById(R.id.img_clear_register_add);
        imgClearRegisterTel = layoutView.findViewById(R.id.img_clear_register_phone);
        imgClearEmail = layoutView.findViewById(R.id.img_clear_email);
        imgClearReceiveName = layoutView.findViewById(R.id.img_clear_receive_name);
        imgClearReceivePhone = layoutView.findViewById(R.id.img_clear_receive_phone);

        // Every view registered here is handled in onClick, so a newly added clickable view needs
        // both a registration here and a case there.
        linearSetDefaul.setOnClickListener(this);
        tvFapiaoTips.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        imgClearProName.setOnClickListener(this);
        imgClearComCode.setOnClickListener(this);
        imgClearBankName.setOnClickListener(this);
        imgClearBankCode.setOnClickListener(this);
        imgClearRegisterAdd.setOnClickListener(this);
        imgClearRegisterTel.setOnClickListener(this);
        imgClearEmail.setOnClickListener(this);
        imgClearReceiveName.setOnClickListener(this);
        imgClearReceivePhone.setOnClickListener(this);

        tvOrdinary.setOnClickListener(this);
        tvSpecial.setOnClickListener(this);
        tvTobeAuth.setOnClickListener(this);

        // Both borders get 2 * 2.0 dp converted to pixels; for example at density 3.0 the value
        // passed is 2 * 2.0 * 3.0 = 12.0.
        float d = mContext.getResources().getDisplayMetrics().density;
        drawableBlue = new DottedRoundRectDrawable_blue(2 * 2.0f * d);
        // The ordinary tab starts highlighted with the blue border and special starts gray,
        // matching what a tap on the ordinary tab sets.
        tvOrdinary.setBackgroundDrawable(drawableBlue);

        drawableGray = new DottedRoundRectDrawable_gray(2 * 2.0f * d);
        tvSpecial.setBackgroundDrawable(drawableGray);

        //是否是会员(判断专票)
        if (AppConfig.USER_VIP) {
            linearAuth.setVisibility(View.GONE);
        } else {
            linearAuth.setVisibility(View.VISIBLE);
        }
        // Prefill happens only when an entity was passed; with null every field starts empty and
        // every clear icon keeps its layout visibility.
        if (mInvEntity != null) {
            etCompanyName.setText(mInvEntity.getCompanyName());
            etCode.setText(mInvEntity.getTaxpayerId());
            etBankName.setText(mInvEntity.getBankName());
            etBankCode.setText(mInvEntity.getBankAccount());
            etAddress.setText(mInvEntity.getRegistrationAddress());
            etRgTel.setText(mInvEntity.getRegisteredPhone());
            etEmail.setText(mInvEntity.getPayeeEmail());
            etMemberName.setText(mInvEntity.getPayeeName());
            // The payee phone is numeric, and 0 is treated as "no phone", so the field stays empty
            // instead of showing "0"; any other value is turned into text by concatenation.
            if (mInvEntity.getPayeePhoneNumber() != 0) {
                etMemberPhone.setText(mInvEntity.getPayeePhoneNumber() + "");
            }
            // The entity uses 0 for the default invoice, which maps to the dialog's 100 state and
            // a checked radio button; any other value maps to 200 and unchecked.
            if (mInvEntity.getDefaultInvoice() == 0) {
                //默认发票
                SET_INVOICE_DEFAUL_CODE = 100;
                radioButton.setChecked(true);
            } else {
                SET_INVOICE_DEFAUL_CODE = 200;
                radioButton.setChecked(false);
            }

            // Clear icons for prefilled fields are shown by hand because the text watchers are
            // attached only after this block, so the setText calls above do not trigger them.
            if (!TextUtils.isEmpty(mInvEntity.getCompanyName())) {
                imgClearProName.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mInvEntity.getTaxpayerId())) {
                imgClearComCode.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mInvEntity.getBankName())) {
                imgClearBankName.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mInvEntity.getBankAccount())) {
                imgClearBankCode.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mInvEntity.getRegistrationAddress())) {
                imgClearRegisterAdd.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mInvEntity.getRegisteredPhone())) {
                imgClearRegisterTel.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mInvEntity.getPayeeEmail())) {
                imgClearEmail.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mInvEntity.getPayeeName())) {
                imgClearReceiveName.setVisibility(View.VISIBLE);
            }
            if (mInvEntity.getPayeePhoneNumber() != 0) {
                imgClearReceivePhone.setVisibility(View.VISIBLE);
            }
        }

        // Only the title depends on addOrEdit; for example a value of 200 with a null entity shows
        // the edit title but still creates a new invoice.
        if (addOrEdit == 100) {
            tvTitle.setText("添加发票");
        } else {
            tvTitle.setText("修改发票");
        }

        // Each watcher below shows its field's clear icon when the text is non-empty and sets it
        // INVISIBLE when empty, which keeps the icon's space in the layout so the row does not
        // shift.
        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    imgClearProName.setVisibility(View.VISIBLE);
                } else {
                    imgClearProName.setVisibility(View.INVISIBLE);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    imgClearComCode.setVisibility(View.VISIBLE);
                } else {
                    imgClearComCode.setVisibility(View.INVISIBLE);
                }
            }
        });
        etBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    imgClearBankName.setVisibility(View.VISIBLE);
                } else {
                    imgClearBankName.setVisibility(View.INVISIBLE);
                }
            }
        });
        etBankCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    imgClearBankCode.setVisibility(View.VISIBLE);
                } else {
                    imgClearBankCode.setVisibility(View.INVISIBLE);
                }
            }
        });
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    imgClearRegisterAdd.setVisibility(View.VISIBLE);
                } else {
                    imgClearRegisterAdd.setVisibility(View.INVISIBLE);
                }
            }
        });
        etRgTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    imgClearRegisterTel.setVisibility(View.VISIBLE);
                } else {
                    imgClearRegisterTel.setVisibility(View.INVISIBLE);
                }
            }
        });
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    imgClearEmail.setVisibility(View.VISIBLE);
                } else {
                    imgClearEmail.setVisibility(View.INVISIBLE);
                }
            }
        });
        etMemberName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    imgClearReceiveName.setVisibility(View.VISIBLE);
                } else {
                    imgClearReceiveName.setVisibility(View.INVISIBLE);
                }
            }
        });

        etMemberPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    imgClearReceivePhone.setVisibility(View.VISIBLE);
                } else {
                    imgClearReceivePhone.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Branches on the id of the tapped view; ids not listed here fall through with no effect.
        switch (view.getId()) {
            // Closing or cancelling dismisses without saving anything or posting an event.
            case R.id.img_close:
            case R.id.btnLeft:
                this.dismiss();
                break;
            // Flips between 100 and 200 and keeps the radio button in step; the radio button
            // itself is not registered for clicks, so only the row toggles the state.
            case R.id.linea_defaul:
                //是否设置默认发票(选中------0为默认)
                if (SET_INVOICE_DEFAUL_CODE == 100) {
                    SET_INVOICE_DEFAUL_CODE = 200;
                    radioButton.setChecked(false);
                } else {
                    SET_INVOICE_DEFAUL_CODE = 100;
                    radioButton.setChecked(true);
                }
                break;
            // Shows the invoice explanation text from resources in a confirm dialog whose two
            // callbacks do nothing, so it is only informational.
            case R.id.tv_fapiao_tips:
                String cotentFapiao = mContext.getResources().getString(R.string.fapiao_content);
                new GlobalConfirmDialog(mContext,
                        "", cotentFapiao
                        , "", "我知道了", new GlobalConfirmDialog.DialogListener() {
                    @Override
                    public void cancelCallback() {

                    }

                    @Override
                    public void confirmCallback() {

                    }
                }, true, true).show();
                break;
            // Inputs are trimmed first, so text made only of spaces counts as empty.
            case R.id.btnRight:
                //提交
                String proName = etCompanyName.getText().toString().trim();
                String proCode = etCode.getText().toString().trim();
                String bankName = etBankName.getText().toString().trim();
                String bankCode = etBankCode.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                String tel = etRgTel.getText().toString().trim();
                String email = etEmail.getText().toString().trim();
                String name = etMemberName.getText().toString().trim();
                String phone = etMemberPhone.getText().toString().trim();
                // Checks run in order and stop at the first empty field with a toast; company
                // name, taxpayer id, bank name, bank account and email are required, while
                // address, registered phone, payee name and payee phone may be empty.
                if (TextUtils.isEmpty(proName)) {
                    ToastUtil.showShort(mContext, "请填写单位名称");
                    return;
                }
                if (TextUtils.isEmpty(proCode)) {
                    ToastUtil.showShort(mContext, "请填写纳税人识别码");
                    return;
                }
                if (TextUtils.isEmpty(bankName)) {
                    ToastUtil.showShort(mContext, "请填写开户行名称");
                    return;
                }
                if (TextUtils.isEmpty(bankCode)) {
                    ToastUtil.showShort(mContext, "请填写银行账号");
                    return;
                }
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.showShort(mContext, "请填写收票人邮箱");
                    return;
                }

                // The id is added only when editing, so the server can tell an update from a
                // create; all other values are sent as the trimmed strings typed, including empty
                // ones.
                JSONObject mInvParm = new JSONObject();
                try {
                    if (mInvEntity != null) {
                        mInvParm.put("id", mInvEntity.getId());
                    }
                    mInvParm.put("companyName", proName);
                    mInvParm.put("taxpayerId", proCode);
                    mInvParm.put("registrationAddress", address);
                    mInvParm.put("registeredPhone", tel);
                    mInvParm.put("bankName", bankName);
                    mInvParm.put("bankAccount", bankCode);
                    mInvParm.put("payeeEmail", email);
                    mInvParm.put("payeeName", name);
                    // The phone goes out as a string even though the entity holds it as a number,
                    // so an empty field is sent as an empty string.
                    mInvParm.put("payeePhoneNumber", phone);
                    // Converts the dialog's 100/200 state back to the entity's encoding, 0 for
                    // default and 1 otherwise.
                    if (SET_INVOICE_DEFAUL_CODE == 100) {
                        mInvParm.put("defaultInvoice", 0);
                    } else {
                        mInvParm.put("defaultInvoice", 1);
                    }
                    // The request is chosen by the presence of the entity, not by addOrEdit.
                    if (mInvEntity == null) {
                        //添加
                        addNewInvoiceDatas(mInvParm);
                    } else {
                        //修改
                        updaInvoiceDatas(mInvParm);
                    }
                } catch (JSONException e) {
                    // JSONObject.put throws only for a null key or a non-finite number, neither of
                    // which occurs here, so this path should not be reached; if it were, the
                    // unchecked exception would end the click handler with a crash.
                    throw new RuntimeException(e);
                }
                break;

            case R.id.img_clear_proname:
                // Clearing the text fires that field's watcher, which hides the matching clear
                // icon.
                etCompanyName.setText("");
                break;
            case R.id.img_clear_pro_code:
                etCode.setText("");
                break;
            case R.id.img_clear_kaihuhang:
                etBankName.setText("");
                break;
            case R.id.img_clear_bank_code:
                etBankCode.setText("");
                break;
            case R.id.img_clear_register_add:
                etAddress.setText("");
                break;
            case R.id.img_clear_register_phone:
                etRgTel.setText("");
                break;
            case R.id.img_clear_email:
                etEmail.setText("");
                break;
            case R.id.img_clear_receive_name:
                etMemberName.setText("");
                break;
            case R.id.img_clear_receive_phone:
                etMemberPhone.setText("");
                break;
            // Changes only the borders and text colours of the two tabs; nothing in the JSON body
            // depends on which tab is highlighted.
            case R.id.tv_ordinary_tips:
                tvOrdinary.setBackgroundDrawable(drawableBlue);
                tvSpecial.setBackgroundDrawable(drawableGray);
                tvOrdinary.setTextColor(mContext.getColor(R.color.color_zhu));
                tvSpecial.setTextColor(mContext.getColor(R.color.color_ff999999));
                break;
            case R.id.tv_special_tips:
                // Non-VIP users get a toast and the early return leaves both tabs as they were.
                if(!AppConfig.USER_VIP){
                    ToastUtil.showShort(mContext, "个人会员暂不支持添加专票");
                    return;
                }
                tvOrdinary.setBackgroundDrawable(drawableGray);
                tvSpecial.setBackgroundDrawable(drawableBlue);
                tvOrdinary.setTextColor(mContext.getColor(R.color.color_ff999999));
                tvSpecial.setTextColor(mContext.getColor(R.color.color_zhu));
                break;
            case R.id.tv_tobe_vip_tips:
                // Opens the membership activity with from_flag set to 200 so that screen can tell
                // it was reached from this dialog; the dialog stays open underneath.
                Intent to_vip = new Intent(mContext, CompanyVipQuanyiActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("from_flag", 200);
                to_vip.putExtras(bundle);
                mContext.startActivity(to_vip);
                break;
        }
    }

    /**
     * 更新发票信息
     */
    private void updaInvoiceDatas(JSONObject mParm) {
        // Sends the edited invoice through MineImpl. Only a zero result code closes the dialog and
        // notifies listeners; a non-zero code leaves the dialog open with no message. Transport
        // failures show the error text, and a lost login is ignored here.
        new MineImpl().updateInvoice(mParm, new MineContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean) throws JSONException {
                if (bean.getCode() == 0) {
                    AddInvoiceInfoDialog.this.dismiss();
                    ToastUtil.showShort(mContext, "更新成功");
                    // Without an order id the plain event is posted; otherwise the order id
                    // travels with the same event name, so subscribers can refresh the invoice
                    // list or that order's invoice.
                    if (mOrderID == -1) {
                        EventBus.getDefault().post(new EventMessage("fapiao_add_success"));
                    } else {
                        EventBus.getDefault().post(new EventMessage(mOrderID, "fapiao_add_success"));
                    }
                }
            }

            @Override
            public void fail(String err) {
                ToastUtil.showShort(mContext, err);
            }

            @Override
            public void loginLost(BaseBean errEntity) {

            }
        });
    }

    /**
     * 添加发票信息
     */
    private void addNewInvoiceDatas(JSONObject mParm) {
        // Creates the invoice through CreatOrderImpl with the same result handling as the update:
        // a zero code dismisses the dialog, shows a toast and posts the event, and a failure shows
        // the error text.
        new CreatOrderImpl().addInvoice(mParm, new CreatOrderContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                if (bean.getCode() == 0) {
                    AddInvoiceInfoDialog.this.dismiss();
                    ToastUtil.showShort(mContext, "添加成功");
                    if (mOrderID == -1) {
                        EventBus.getDefault().post(new EventMessage("fapiao_add_success"));
                    } else {
                        EventBus.getDefault().post(new EventMessage(mOrderID, "fapiao_add_success"));
                    }
                }
            }

            @Override
            public void fail(String err) {
                ToastUtil.showShort(mContext, err);
            }

            @Override
            public void loginLost(BaseBean errEntity) {

            }
        });
    }

    /**
     * Lets a caller attach a listener to any view in the inflated layout and returns this for
     * chaining. An id missing from the layout makes findViewById return null and the call throw a
     * NullPointerException. For ids that initViews registers, a listener set before the first
     * show() is overwritten when onCreate runs.
     */
    public AddInvoiceInfoDialog setOnClickListener(int viewId, View.OnClickListener click) {
        layoutView.findViewById(viewId).setOnClickListener(click);
        return this;
    }
    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the caller assigns the result, not inside this method; a missing id returns null.
     */
    public <T extends View> T getView(int viewId) {
        return (T) layoutView.findViewById(viewId);
    }
}
