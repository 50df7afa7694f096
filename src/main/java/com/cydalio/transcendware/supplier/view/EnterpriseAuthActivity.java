/*
 * Runs enterprise member authentication. On start it reads AppConfig.USER_ENTERPRISE_AUTH_CODE and
 * either shows a status panel (pending face authorisation, in review, rejected or passed) or
 * leaves the input form visible, and it also loads the company types and the agreement. mAuthCode
 * holds the form mode: 100 and 200 share the company form and 300 uses the project form. A picked
 * image passes a permission check, a size check and compression, then goes through upload, file
 * record, signing and optional OCR, and requestCode 100, 200 or 300 travels through the callbacks
 * to pick the business licence, ID card or authorisation letter slot. Submit validates the fields
 * for the current mode and sends the JSON through the presenter.
 */
package com.cydalio.transcendware.supplier.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.zxing.client.android.utils.ZXingUtils;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.base.BaseFragment;
import com.cydalio.transcendware.custom.view.PhotoViewActivity;
import com.cydalio.transcendware.databinding.EnterpriseAuthLayoutBinding;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.dialog.SelectCompanyTypeDialog;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.MineInvoicePresenter;
import com.cydalio.transcendware.mine.view.AgreementDetailActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.BaseBooleanBean;
import com.cydalio.transcendware.order_period.entity.ImageOcrEntity;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.supplier.EnterpriseAuthImpl;
import com.cydalio.transcendware.supplier.EnterpriseAuthPresenter;
import com.cydalio.transcendware.supplier.SupplierContract;
import com.cydalio.transcendware.supplier.entity.RealNameInfoEntity;
import com.cydalio.transcendware.utils.IDCardValidate;
import com.cydalio.transcendware.utils.LubanCompressUtil;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;
import com.cydalio.transcendware.utils.datautil.PhonePatternUtil;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.manager.ActivityManager;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.time.TimeTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 企业会员实名认证
 */
public class EnterpriseAuthActivity extends BaseActivity<EnterpriseAuthLayoutBinding, EnterpriseAuthPresenter> implements SupplierContract.EnterPriseAuthView, EasyPermissions.PermissionCallbacks {
    /**
     * Filled by getCompanyTypeSuccess with entries whose dict type is "company_type". It is passed
     * to SelectCompanyTypeDialog and searched when a rejected application is refilled. If the list
     * is still empty when the failure details arrive, the refill loop matches nothing and the type
     * label keeps its layout text.
     */
    private List<DictTypeEntity> mCompanyTypeList = new ArrayList<>();
    /**
     * Flipped by the agreement checkbox handler. Submit in modes 100 and 200 refuses while it is
     * false. Mode 300 never reads it, and authProject hides the agreement row.
     */
    private boolean mUserReadFinish;
    /**
     * Set by a licence OCR result in modes 100/200 or by signing without OCR, and set back to null
     * by the licence delete button. Submit requires it, and creatJsonContent reads its signed URL
     * or its request URL plus path for comBusinessLicenseUrl.
     */
    private UserUploadFileEntity mYyzzFileEntity;//营业执照的文件对象
    private ImageOcrEntity mYyzzOcrResult;//营业执照识别结果对象

    /**
     * The project form's licence slot. It is filled when a code-100 OCR result arrives while
     * mAuthCode is 300, or by the refill path. creatProjectJsonContent sends its file URL as
     * creditCodeUrl only when it is non-null.
     */
    private UserUploadFileEntity mYyzzFileEntityProject;//营业执照的文件对象
    private ImageOcrEntity mYyzzOcrResultProject;//营业执照识别结果对象
    /**
     * Holds the ID card image once OCR reports a side other than "BACK", or after signing without
     * OCR. Submit in modes 100/200 needs it, and creatJsonContent reads its URLs for
     * comIdentityCardUrl.
     */
    private UserUploadFileEntity mIdCardOcrFileEntity;
    /**
     * Reference values for the legal-person name and ID watchers. It is null until OCR or refill
     * sets it, and the watchers skip their comparison while it is null.
     */
    private ImageOcrEntity mIdCardOcrResult;
    /**
     * The authorisation letter image, request code 300. It never goes through OCR. Submit requires
     * it only while mAuthorizeCode is 200, where it becomes comPaperAuthUrl.
     */
    private UserUploadFileEntity mAuthUploadFileEntity;
    /**
     * Form mode: 100 legal person, 200 legal-person authorisation, 300 project. It picks the
     * visible form, the validation branch at submit, the JSON builder, and which licence slot
     * receives a code-100 OCR result.
     */
    private int mAuthCode = 300;//默认是项目认证
    /**
     * Authorisation method for modes 100/200: 100 is face scan, 200 is the paper letter.
     * checkOcrResultChanged forces 200, and creatJsonContent turns the value into mode FACE_AUTH
     * or PAPER_AUTH.
     */
    private int mAuthorizeCode = 100;//默认是法人在线授权
    /**
     * Stays null until a type is picked in the dialog or set by the refill path. Submit stops with
     * a toast while it is null, so both JSON builders can call getValue on it.
     */
    private DictTypeEntity mSelectDictEntity;

    /**
     * Each change flag is true when the trimmed text of its field differs from the stored OCR
     * value, or when the field is empty while an OCR result exists. The watchers update a flag
     * only while the matching OCR result is non-null.
     */
    private boolean OCR_RESULT_CHANGEFLAG_YYZZ_NAME = false;
    private boolean OCR_RESULT_CHANGEFLAG_YYZZ_CODE = false;

    private boolean OCR_RESULT_CHANGEFLAG_IDCARD_NAME = false;
    private boolean OCR_RESULT_CHANGEFLAG_IDCARD_CODE = false;
    /**
     * Combined result written by checkOcrResultChanged. While it is true, tapping the face
     * authorisation option shows a tip instead of selecting it.
     */
    private boolean OCR_RESULT_CHANGE_FLAG = false;

    /**
     * Result of the server credit-code check. It starts true, so nothing is restricted before a
     * check runs. Deleting the licence sets it back to true. While it is false,
     * checkOcrResultChanged forces paper authorisation.
     */
    private boolean mCreditCodeStatus = true;
    /**
     * Replaced wholesale by getAgreementDataSuccess. Only the first entry is used, both for the
     * checkbox label and for the detail page opened from it.
     */
    private List<AgreementEntity> mAgreementList = new ArrayList<>();

    @Override
    public EnterpriseAuthPresenter createPresenter() {
        return new EnterpriseAuthPresenter(new EnterpriseAuthImpl());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The branches below choose the status panel. A value matching none of them falls through
        // every branch, so the scroll form stays visible for a new application.
        if (AppConfig.USER_ENTERPRISE_AUTH_CODE == 2.0) {//待法人授权
            viewBinding.scrollView.setVisibility(View.GONE);
            viewBinding.includeApproveResult.realtiveReviewFace.setVisibility(View.VISIBLE);
            // The reply comes back through getAuthFaceUrlSuccess, which draws the face
            // authorisation address as a QR code on the panel shown here.
            mPresenter.getFaceAuthUrl();
        } else if (AppConfig.USER_ENTERPRISE_AUTH_CODE == 3.0) {//企业认证审核中
            viewBinding.scrollView.setVisibility(View.GONE);
            viewBinding.includeApproveResult.realtiveInreview.setVisibility(View.VISIBLE);
        } else if (AppConfig.USER_ENTERPRISE_AUTH_CODE == 1.0) {//审批失败
            viewBinding.scrollView.setVisibility(View.GONE);
            viewBinding.includeApproveResult.realtivePassFail.setVisibility(View.VISIBLE);
            viewBinding.includeApproveResult.tvFailReason.setVisibility(View.VISIBLE);
            // The reason label is set only when a reason exists. With no reason it is still made
            // visible but keeps its layout text.
            if (!TextUtils.isEmpty(AppConfig.AUTH_FAIL_REASON)) {
                viewBinding.includeApproveResult.tvFailReason.setText("不通过原因：" + AppConfig.AUTH_FAIL_REASON);
            }
        } else if (AppConfig.USER_ENTERPRISE_AUTH_CODE == 0 || AppConfig.USER_ENTERPRISE_AUTH_CODE == 4) {//已认证
            viewBinding.scrollView.setVisibility(View.GONE);
            // PROJECT_APP_STATUS equal to -1 picks the enterprise success panel and any other
            // value picks the project one. getCommitRealNameInfo uses the same test to decide
            // which text views to fill.
            if (AppConfig.PROJECT_APP_STATUS != -1) {//项目认证待入驻
                viewBinding.includeApproveResult.realtivePassSuccess.setVisibility(View.GONE);
                viewBinding.includeApproveResult.realtivePassSuccessProject.setVisibility(View.VISIBLE);
            } else {
                viewBinding.includeApproveResult.realtivePassSuccess.setVisibility(View.VISIBLE);
                viewBinding.includeApproveResult.realtivePassSuccessProject.setVisibility(View.GONE);
            }
            mPresenter.getRealCompanyInfo();
        }
        viewBinding.includeTitle.tvTitle.setText("企业会员认证");
        // Every delete icon starts hidden because no image is loaded yet. The upload and signing
        // callbacks make them visible once a slot holds a file.
        viewBinding.includeInputInfo.includeYyzz.imgDelete.setVisibility(View.GONE);
        viewBinding.includeInputProjectInfo.includeYyzz.imgDelete.setVisibility(View.GONE);
        viewBinding.includeInputInfo.includeCardFront.imgDelete.setVisibility(View.GONE);
        viewBinding.includeInputInfo.includeAuthFile.imgDelete.setVisibility(View.GONE);
        // Pre-fills the phone row from shared preferences. When nothing is stored, the layout text
        // stays.
        String phoneNumber = SharePreUtil.getString("cydalio_pre", mContext, "user_info_phone_number");
        if (!TextUtils.isEmpty(phoneNumber)) {
            viewBinding.tvAuthPhoneNumValue.setText(phoneNumber);
        }
        // Both requests run on every start, even when a status panel hides the form. This way the
        // type list and the agreement are already loaded if the user taps reapply.
        mPresenter.getCompanyTypeDatas();
        mPresenter.getSupplierAgreement(3);
        // The starting UI matches the default mAuthCode of 300: the submit label and the hidden
        // agreement row are the same as authProject sets.
        viewBinding.tvCommit.setText("提交认证");
        viewBinding.realtiveReadFinish.setVisibility(View.GONE);
        setOnclick();
        //扩大协议勾选框的点击区域
        View parent = (View) viewBinding.checkboxRead.getParent();
        // getHitRect gives real bounds only after layout, so the enlargement is posted to run once
        // the parent has been laid out.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();

                viewBinding.checkboxRead.getHitRect(bounds);
                // Grows the checkbox hit area by 50 px on each side. For example, a hit rect of
                // (100, 200, 140, 240) becomes (50, 150, 190, 290), and touches inside it on the
                // parent are forwarded to the checkbox.
                bounds.top -= 50;
                bounds.bottom += 50;
                bounds.left -= 50;
                bounds.right += 50;
                TouchDelegate touchDelegate = new TouchDelegate(bounds, viewBinding.checkboxRead);

                if (View.class.isInstance(parent)) {
                    // A view holds one TouchDelegate, so this replaces any delegate the parent
                    // already had.
                    parent.setTouchDelegate(touchDelegate);
                }
            }
        });

    }

    /**
     * 添加点击事件
     */
    private void setOnclick() {
        //营业执照上传或查看
        viewBinding.includeInputInfo.includeYyzz.imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored OCR result means an image is present, so the tap opens the signed image
                // full-screen. Without one it starts the permission and picker flow with request
                // code 100, which routes the chosen image back to the licence slot.
                if (mYyzzOcrResult == null) {
                    showPermissionTopDialog(100);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("img_url", mYyzzFileEntity.getSignImgUrl());
                    bundle.putInt("img_item", 0);
                    goToWihoutNoBase(mContext, PhotoViewActivity.class, bundle);
                }
            }
        });
        //营业执照删除
        viewBinding.includeInputInfo.includeYyzz.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OCR result is cleared before the fields are emptied. Because the watchers
                // skip their comparison when the result is null, emptying the fields below does
                // not set the licence change flags again.
                mYyzzOcrResult = null;
                mYyzzFileEntity = null;
                OCR_RESULT_CHANGEFLAG_YYZZ_NAME = false;
                OCR_RESULT_CHANGEFLAG_YYZZ_CODE = false;
                // Removing the licence also drops a previous abnormal credit-code result, so the
                // next licence starts unrestricted.
                mCreditCodeStatus = true;
                viewBinding.includeInputInfo.linearYyzzOcrInfo.setVisibility(View.GONE);
                viewBinding.includeInputInfo.edProName.setText("");
                viewBinding.includeInputInfo.edCompanyCode.setText("");
                viewBinding.includeInputInfo.includeYyzz.imgDelete.setVisibility(View.GONE);
                // Loads the add-image placeholder back into the slot so it looks empty and the
                // next tap opens the picker.
                Glide.with(mContext).load(mContext.getResources().getDrawable(com.cydalio.transcendware.R.mipmap.img_add_product_list)).into(viewBinding.includeInputInfo.includeYyzz.imgPic);
            }
        });
        //身份证正面上传或查看
        viewBinding.includeInputInfo.includeCardFront.imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the licence slot, using request code 200 for the ID card front.
                if (mIdCardOcrResult == null) {
                    showPermissionTopDialog(200);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("img_url", mIdCardOcrFileEntity.getSignImgUrl());
                    bundle.putInt("img_item", 0);
                    goToWihoutNoBase(mContext, PhotoViewActivity.class, bundle);
                }
            }
        });
        //身份证正面删除
        viewBinding.includeInputInfo.includeCardFront.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the licence, the OCR result is set to null before the fields are
                // emptied, so the watchers leave the ID change flags false.
                mIdCardOcrResult = null;
                mIdCardOcrFileEntity = null;
                OCR_RESULT_CHANGEFLAG_IDCARD_NAME = false;
                OCR_RESULT_CHANGEFLAG_IDCARD_CODE = false;
                viewBinding.includeInputInfo.linearIdcardOcrInfo.setVisibility(View.GONE);
                viewBinding.includeInputInfo.edPersonNameValue.setText("");
                viewBinding.includeInputInfo.edPersonCodeValue.setText("");
                viewBinding.includeInputInfo.includeCardFront.imgDelete.setVisibility(View.GONE);
                Glide.with(mContext).load(mContext.getResources().getDrawable(com.cydalio.transcendware.R.mipmap.img_add_product_list)).into(viewBinding.includeInputInfo.includeCardFront.imgPic);
            }
        });
        //授权书上传或查看
        viewBinding.includeInputInfo.includeAuthFile.imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The letter has no OCR step, so the file entity itself decides between picking
                // and viewing.
                if (mAuthUploadFileEntity == null) {
                    showPermissionTopDialog(300);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("img_url", mAuthUploadFileEntity.getSignImgUrl());
                    bundle.putInt("img_item", 0);
                    goToWihoutNoBase(mContext, PhotoViewActivity.class, bundle);
                }
            }
        });
        //授权书删除
        viewBinding.includeInputInfo.includeAuthFile.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The letter slot has no OCR state or change flags, so only the file and the icon
                // are reset.
                mAuthUploadFileEntity = null;
                viewBinding.includeInputInfo.includeAuthFile.imgDelete.setVisibility(View.GONE);
                Glide.with(mContext).load(mContext.getResources().getDrawable(com.cydalio.transcendware.R.mipmap.img_add_product_list)).into(viewBinding.includeInputInfo.includeAuthFile.imgPic);
            }
        });
        //企业名称输入框
        viewBinding.includeInputInfo.edProName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares the trimmed text with the OCR company name. For example, with the OCR
                // name "ABC Co", typing "ABC Co " keeps the flag false, "ABC" sets it true, and an
                // empty field sets it true. Filling the field from an OCR result also passes
                // through here with equal text, which clears the flag.
                if (s != null) {
                    if (mYyzzOcrResult != null) {
                        String proName = s.toString().trim();
                        if (!TextUtils.isEmpty(proName)) {
                            if (!proName.equals(mYyzzOcrResult.getCompanyName())) {
                                OCR_RESULT_CHANGEFLAG_YYZZ_NAME = true;
                            } else {
                                OCR_RESULT_CHANGEFLAG_YYZZ_NAME = false;
                            }
                        } else {
                            if (mYyzzOcrResult != null) {
                                OCR_RESULT_CHANGEFLAG_YYZZ_NAME = true;
                            }
                        }
                        // Re-evaluates the combined state after every compared edit, so a single
                        // differing character can switch the form to paper authorisation.
                        checkOcrResultChanged();
                    }
                }
                // Uses the untrimmed text, so spaces alone still show the clear icon. INVISIBLE
                // keeps the icon's layout space so the field does not shift.
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.includeInputInfo.imgClearProName.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.includeInputInfo.imgClearProName.setVisibility(View.INVISIBLE);
                }
            }
        });
        //统一社会信用代码
        viewBinding.includeInputInfo.edCompanyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Same rule as the name watcher, compared against the OCR unified credit code
                    // and driving the licence code flag.
                    if (mYyzzOcrResult != null) {
                        String proName = s.toString().trim();
                        if (!TextUtils.isEmpty(proName)) {
                            if (!proName.equals(mYyzzOcrResult.getCompanyUnifiedCreditCode())) {
                                OCR_RESULT_CHANGEFLAG_YYZZ_CODE = true;
                            } else {
                                OCR_RESULT_CHANGEFLAG_YYZZ_CODE = false;
                            }
                        } else {
                            if (mYyzzOcrResult != null) {
                                OCR_RESULT_CHANGEFLAG_YYZZ_CODE = true;
                            }
                        }
                        checkOcrResultChanged();
                    }
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.includeInputInfo.imgClearCompanyCode.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.includeInputInfo.imgClearCompanyCode.setVisibility(View.INVISIBLE);
                }
            }
        });
        //法人姓名
        viewBinding.includeInputInfo.edPersonNameValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Compared against the OCR name on the ID card. Clearing the field while an
                    // OCR result exists counts as a change.
                    if (mIdCardOcrResult != null) {
                        String name = s.toString().trim();
                        if (!TextUtils.isEmpty(name)) {
                            if (!name.equals(mIdCardOcrResult.getName())) {
                                OCR_RESULT_CHANGEFLAG_IDCARD_NAME = true;
                            } else {
                                OCR_RESULT_CHANGEFLAG_IDCARD_NAME = false;
                            }
                        } else {
                            if (mIdCardOcrResult != null) {
                                OCR_RESULT_CHANGEFLAG_IDCARD_NAME = true;
                            }
                        }
                        checkOcrResultChanged();
                    }
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.includeInputInfo.imgClearPersonName.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.includeInputInfo.imgClearPersonName.setVisibility(View.INVISIBLE);
                }
            }
        });
        //身份证号
        viewBinding.includeInputInfo.edPersonCodeValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Compared against the OCR ID number. The value is only compared with OCR
                    // here; its format is checked at submit.
                    if (mIdCardOcrResult != null) {
                        String name = s.toString().trim();
                        if (!TextUtils.isEmpty(name)) {
                            if (!name.equals(mIdCardOcrResult.getIdNumber())) {
                                OCR_RESULT_CHANGEFLAG_IDCARD_CODE = true;
                            } else {
                                OCR_RESULT_CHANGEFLAG_IDCARD_CODE = false;
                            }
                        } else {
                            if (mIdCardOcrResult != null) {
                                OCR_RESULT_CHANGEFLAG_IDCARD_CODE = true;
                            }
                        }
                        checkOcrResultChanged();
                    }
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.includeInputInfo.imgClearPersonCode.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.includeInputInfo.imgClearPersonCode.setVisibility(View.INVISIBLE);
                }
            }
        });
        //项目认证部分
        //项目名称
        viewBinding.includeInputProjectInfo.edProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The project form has no OCR comparison, so its watchers only toggle the clear
                // icons.
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.includeInputProjectInfo.imgClearProjectName.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.includeInputProjectInfo.imgClearProjectName.setVisibility(View.INVISIBLE);
                }
            }
        });
        //公司名称
        viewBinding.includeInputProjectInfo.edProName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.includeInputProjectInfo.imgClearCompanyName.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.includeInputProjectInfo.imgClearCompanyName.setVisibility(View.INVISIBLE);
                }
            }
        });
        //公司统一社会信用代码
        viewBinding.includeInputProjectInfo.edCompanyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.includeInputProjectInfo.imgClearCompanyCodeProject.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.includeInputProjectInfo.imgClearCompanyCodeProject.setVisibility(View.INVISIBLE);
                }
            }
        });
        //下料人姓名
        viewBinding.includeInputProjectInfo.edPersonName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.includeInputProjectInfo.imgClearPersonNameProject.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.includeInputProjectInfo.imgClearPersonNameProject.setVisibility(View.INVISIBLE);
                }
            }
        });
        //下料人电话
        viewBinding.includeInputProjectInfo.edContractPhoneValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.includeInputProjectInfo.imgClearPersonPhoneProject.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.includeInputProjectInfo.imgClearPersonPhoneProject.setVisibility(View.INVISIBLE);
                }
            }
        });
        //项目营业执照
        viewBinding.includeInputProjectInfo.includeYyzz.imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The project licence shares request code 100 with the company licence.
                // getBusinessOcrResultSuccess picks the slot from mAuthCode when the OCR result
                // arrives, so switching modes while an upload is running sends the result to the
                // other form.
                if (mYyzzOcrResultProject == null) {
                    showPermissionTopDialog(100);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("img_url", mYyzzFileEntityProject.getSignImgUrl());
                    bundle.putInt("img_item", 0);
                    goToWihoutNoBase(mContext, PhotoViewActivity.class, bundle);
                }
            }
        });
        //营业执照删除
        viewBinding.includeInputProjectInfo.includeYyzz.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the file, the OCR result and the fields are reset here, because the project
                // form keeps no change flags.
                mYyzzOcrResultProject = null;
                mYyzzFileEntityProject = null;
                viewBinding.includeInputProjectInfo.edProName.setText("");
                viewBinding.includeInputProjectInfo.edCompanyCode.setText("");
                viewBinding.includeInputProjectInfo.includeYyzz.imgDelete.setVisibility(View.GONE);
                Glide.with(mContext).load(mContext.getResources().getDrawable(com.cydalio.transcendware.R.mipmap.img_add_product_list)).into(viewBinding.includeInputProjectInfo.includeYyzz.imgPic);
            }
        });

        //只允许输入字母和数字
        InputFilter mInputFilter = new InputFilter() {
            // Checks the whole inserted chunk against ASCII letters and digits. Returning "" drops
            // the chunk and returning null accepts it unchanged. For example, pasting "AB-12"
            // inserts nothing, while "AB12" is kept.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String regex = "[a-zA-Z0-9]*";
                if (source != null && !source.toString().matches(regex)) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        // setFilters replaces the field's whole filter array, so after this these two fields carry
        // this filter alone.
        viewBinding.includeInputProjectInfo.edCompanyCode.setFilters(new InputFilter[]{mInputFilter});
        viewBinding.includeInputProjectInfo.edTuijianCode.setFilters(new InputFilter[]{mInputFilter});

        viewBinding.includeInputProjectInfo.edTuijianCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                TextUtils.isEmpty(viewBinding.includeInputProjectInfo.edTuijianCode.getText().toString());
                // Returning false leaves the IME action to its default handling.
                return false;
            }
        });
    }

    /**
     * 存储权限弹框
     */
    private void showPermissionTopDialog(int requestCode) {
        //检查权限
        String[] permis = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The same request code goes to the picker and to the permission request, so
        // onPermissionsGranted can reopen the picker for the same slot.
        if (EasyPermissions.hasPermissions(mContext, permis)) {
            imagePicker(1, requestCode);
        } else {
            showDialogtext(mContext.getResources().getDrawable(R.mipmap.img_location), false, false, "文件访问权限", "超越仓需要您的授权，访问文件存储权限", "不允许", "允许", new BaseFragment.OnDialogClick() {
                @Override
                public void onCancelClick() {

                }

                @Override
                public void onConfirmClick() {
                    // onRequestPermissionsResult stores true after any permission result, so
                    // despite the local name, true here means the app has already asked at least
                    // once.
                    boolean isFirst = (boolean) SharePreUtil.getBoolean("cydalio_pre", mContext, "user_request_read_write_permission");
                    // The rationale is true after a plain denial. In that case the usage
                    // explanation is shown and permission is requested again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        showPermissionDialog(mContext.getResources().getDrawable(R.mipmap.img_permission_file), true, "文件访问权限使用说明", "超越仓需要您的授权，访问文件存储权限");
                        EasyPermissions.requestPermissions(mContext, "应用需要获相册授权", requestCode, permis);
                    } else {//拒绝不在询问和第一次弹框
                        // With no rationale, a flag still false means the first request, so the
                        // system prompt is shown. A flag already true means the user chose not to
                        // be asked again, so only the settings route is left.
                        if (!isFirst) {
                            EasyPermissions.requestPermissions(mContext, "", requestCode, permis);
                            showPermissionDialog(mContext.getResources().getDrawable(R.mipmap.img_location_mine), true, "文件访问权限使用说明", "超越仓需要您的授权，访问文件存储权限");
                        } else {
                            showPermissionDeniedDialog();
                        }
                    }
                }
            });
        }
    }

    /**
     * 未允许权限
     */
    private void showPermissionDeniedDialog() {
        // Opens this app's system settings page. onActivityResult handles only codes 100, 200 and
        // 300, so coming back with code 1 does nothing, and the user taps the slot again to retry.
        new AlertDialog.Builder(mContext).setTitle("权限申请说明").setMessage("当前您已经拒绝了超越仓文件读写权限，请在设置中手动开启。").setPositiveButton("去设置", (dialog, which) -> {
            hidePermissionDialog();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 1);
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hidePermissionDialog();
            }
        }).show();
    }

    /**
     * 只要营业执照识别发生改变，则取消法人在线授权
     */
    private void checkOcrResultChanged() {
        // Any edited OCR field or an abnormal credit code forces paper authorisation and shows the
        // letter section. When all conditions clear again, only the combined flag is reset and
        // paper stays selected. For example, editing the legal name sets paper, and restoring the
        // OCR text lets the user pick face scan again by hand.
        if (OCR_RESULT_CHANGEFLAG_YYZZ_NAME || OCR_RESULT_CHANGEFLAG_YYZZ_CODE || OCR_RESULT_CHANGEFLAG_IDCARD_NAME || OCR_RESULT_CHANGEFLAG_IDCARD_CODE || !mCreditCodeStatus) {
            mAuthorizeCode = 200;
            OCR_RESULT_CHANGE_FLAG = true;
            viewBinding.includeInputInfo.checkboxFace.setChecked(false);
            viewBinding.includeInputInfo.tvLegalPersonScan.setTextColor(mContext.getColor(R.color.color_ff999999));
            viewBinding.includeInputInfo.checkboxFileAuth.setChecked(true);
            viewBinding.includeInputInfo.tvFileAuth.setTextColor(mContext.getColor(R.color.color_zhu));
            viewBinding.includeInputInfo.linearAuthFileInfo.setVisibility(View.VISIBLE);
        } else {
            OCR_RESULT_CHANGE_FLAG = false;
        }
    }

    /**
     * One handler for every listed id from the main layout and its included layouts. Paths that
     * return instead of break skip nothing after the switch, because the switch ends the method.
     */
    @OnClick({R.id.tv_goto_index, R.id.checkbox_read, R.id.tv_agreement, R.id.tv_commit, R.id.tv_enterprise_type_value, R.id.img_back, R.id.tv_get_phone_code_project, R.id.img_tip_idcard, R.id.realtive_legal_face, R.id.tv_apply_agin, R.id.realtive_file_auth, R.id.img_tip_auth_file_upload, R.id.tv_auth_file_down_value, R.id.img_tip_auth_file_down, R.id.img_tip_yyzz, R.id.img_tip_auth_type, R.id.realtive_legal_person, R.id.realtive_legal_person_auth, R.id.realtive_project_auth, R.id.img_clear_company_name, R.id.img_clear_person_code, R.id.img_clear_person_name, R.id.img_clear_pro_name, R.id.img_clear_project_name, R.id.img_clear_company_code, R.id.img_clear_person_name_project, R.id.img_tip_yyzz_project, R.id.img_clear_person_phone_project, R.id.img_clear_company_code_project, R.id.tv_goto_index_project})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goto_index:
            case R.id.tv_goto_index_project:
                // Opens MainActivity on the home tab, then closes the tracked activities and this
                // one, so back does not return to the form.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_from_flag", "index_fragment");
                startActivity(intent);
                ActivityManager.removeAllActivity();
                finish();
                break;
            // The flag is flipped and the checkbox set from it, so the field and the widget agree
            // even when the click arrives through the enlarged touch area.
            case R.id.checkbox_read:
                if (mUserReadFinish) {
                    mUserReadFinish = false;
                } else {
                    mUserReadFinish = true;
                }
                viewBinding.checkboxRead.setChecked(mUserReadFinish);
                break;
            // Clearing an OCR-filled field fires its watcher, which marks the field as changed and
            // can force paper authorisation.
            case R.id.img_clear_pro_name://实名认证的公司名称
                viewBinding.includeInputInfo.edProName.setText("");
                break;
            case R.id.img_clear_company_code://实名统一社会信用代码
                viewBinding.includeInputInfo.edCompanyCode.setText("");
                break;
            case R.id.img_clear_person_name://法人姓名
                viewBinding.includeInputInfo.edPersonNameValue.setText("");
                break;
            case R.id.img_clear_person_code://法人身份证号
                viewBinding.includeInputInfo.edPersonCodeValue.setText("");
                break;
            case R.id.img_clear_project_name://项目名称
                viewBinding.includeInputProjectInfo.edProjectName.setText("");
                break;
            case R.id.img_clear_company_name://项目的公司名称
                viewBinding.includeInputProjectInfo.edProName.setText("");
                break;
            case R.id.img_clear_company_code_project://项目的统一社会信用代码
                viewBinding.includeInputProjectInfo.edCompanyCode.setText("");
                break;
            case R.id.img_clear_person_name_project://联系人姓名
                viewBinding.includeInputProjectInfo.edPersonName.setText("");
                break;
            case R.id.img_clear_person_phone_project://联系人电话
                viewBinding.includeInputProjectInfo.edContractPhoneValue.setText("");
                break;
            case R.id.tv_agreement://点击协议
                Bundle bundle = new Bundle();
                // With no agreement loaded, the tap does nothing.
                if (mAgreementList.isEmpty()) {
                    break;
                }
                bundle.putSerializable("agreement_entity", mAgreementList.get(0));
                goToWihoutNoPresent(mContext, AgreementDetailActivity.class, bundle);
                break;
            case R.id.tv_apply_agin://重新申请审批
                // Shows the form again and asks for the rejected application.
                // getApproveFailInfoSuccess refills the form from the reply.
                viewBinding.scrollView.setVisibility(View.VISIBLE);
                viewBinding.includeApproveResult.realtivePassFail.setVisibility(View.GONE);
                mPresenter.getApproveFailInfo();
                break;
            case R.id.tv_auth_file_down_value:
                String[] permis = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // With storage permission a confirm dialog offers the template download. Without
                // it the base class permission request runs instead.
                if (EasyPermissions.hasPermissions(mContext, permis)) {
                    showDownloadDialog("将下载授权模板书至手机中");
                } else {
                    hasWritePermission(permis);
                }
                break;
            case R.id.tv_commit://提交信息
                // The company type is checked first in every mode, since both JSON builders read
                // it.
                if (mSelectDictEntity == null) {
                    ToastUtil.showShort(mContext, "请选择企业类型");
                    return;
                }
                JSONObject mJson = new JSONObject();
                // Modes 100 and 200 share one validation chain: licence file, company name, credit
                // code, ID image, name, ID number, ID validity, the letter when paper is chosen,
                // then the agreement. The first failure shows a toast and returns before any
                // request or loading dialog.
                switch (mAuthCode) {
                    case 100:
                    case 200:
                        if (mYyzzFileEntity == null) {
                            ToastUtil.showShort(mContext, "请上传营业执照");
                            return;
                        }
                        if (TextUtils.isEmpty(viewBinding.includeInputInfo.edProName.getText().toString())) {
                            ToastUtil.showShort(mContext, "请填写公司名称");
                            return;
                        }
                        if (TextUtils.isEmpty(viewBinding.includeInputInfo.edCompanyCode.getText().toString())) {
                            ToastUtil.showShort(mContext, "请填写统一社会信用代码");
                            return;
                        }
                        if (mIdCardOcrFileEntity == null) {
                            ToastUtil.showShort(mContext, "请上传法人身份证照片");
                            return;
                        }
                        if (TextUtils.isEmpty(viewBinding.includeInputInfo.edPersonNameValue.getText().toString())) {
                            ToastUtil.showShort(mContext, "请填写法人姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(viewBinding.includeInputInfo.edPersonCodeValue.getText().toString())) {
                            ToastUtil.showShort(mContext, "请填写法人身份证号");
                            return;
                        }
                        if (!IDCardValidate.validate_effective(viewBinding.includeInputInfo.edPersonCodeValue.getText().toString())) {
                            ToastUtil.showShort(mContext, "身份证号不正确");
                            return;
                        }

                        // The letter is required only for paper authorisation, and face
                        // authorisation skips it.
                        if (mAuthorizeCode == 200) {
                            if (mAuthUploadFileEntity == null) {
                                ToastUtil.showShort(mContext, "请上传授权书");
                                return;
                            }
                        }
                        if (!mUserReadFinish) {
                            ToastUtil.showShort(mContext, "请勾选服务协议");
                            return;
                        }
                        mJson = creatJsonContent();
                        mPresenter.commitInfo(mJson);
                        break;
                    case 300:
                        // Mode 300 checks the project fields, SMS code and referral code. It does
                        // not require a licence image or the agreement.
                        if (TextUtils.isEmpty(viewBinding.includeInputProjectInfo.edProjectName.getText().toString())) {
                            ToastUtil.showShort(mContext, "请填写项目名称");
                            return;
                        }
                        if (TextUtils.isEmpty(viewBinding.includeInputProjectInfo.edProName.getText().toString())) {
                            ToastUtil.showShort(mContext, "请填写公司名称");
                            return;
                        }
                        if (TextUtils.isEmpty(viewBinding.includeInputProjectInfo.edCompanyCode.getText().toString())) {
                            ToastUtil.showShort(mContext, "请填写公司社会信用代码");
                            return;
                        }
                        if (TextUtils.isEmpty(viewBinding.includeInputProjectInfo.edPersonName.getText().toString())) {
                            ToastUtil.showShort(mContext, "请填写下料人姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(viewBinding.includeInputProjectInfo.edContractPhoneValue.getText().toString())) {
                            ToastUtil.showShort(mContext, "请填写下料人联系方式");
                            return;
                        }
                        if (TextUtils.isEmpty(viewBinding.includeInputProjectInfo.edPhoneCodeValue.getText().toString())) {
                            ToastUtil.showShort(mContext, "请填写短信验证码");
                            return;
                        }
                        if (TextUtils.isEmpty(viewBinding.includeInputProjectInfo.edTuijianCode.getText().toString())) {
                            ToastUtil.showShort(mContext, "请填写推荐码");
                            return;
                        }
                        mJson = creatProjectJsonContent();
                        mPresenter.commitInfoMroProjectAuth(mJson);
                        break;
                }
                // Reached only after a branch has sent a request, because every failed check
                // returns before this point.
                showLoadingDialog();
                break;
            case R.id.tv_get_phone_code_project:
                // The phone must be non-empty and pass PhonePatternUtil.phoneReg before a code is
                // requested. getCodeSuccess starts the countdown that blocks repeat taps.
                if (TextUtils.isEmpty(viewBinding.includeInputProjectInfo.edContractPhoneValue.getText().toString())) {
                    ToastUtil.showShort(mContext, "请填写下料人联系方式");
                    return;
                } else {
                    if (!PhonePatternUtil.phoneReg(viewBinding.includeInputProjectInfo.edContractPhoneValue.getText().toString())) {
                        ToastUtil.showShort(mContext, "手机格式不正确");
                        return;
                    }
                }
                showLoadingDialog();
                mPresenter.getPhoneCode(viewBinding.includeInputProjectInfo.edContractPhoneValue.getText().toString().trim(), 13);
                break;
            case R.id.tv_enterprise_type_value:
                // A new dialog is built on each tap with the current type list. A null selection
                // leaves the previous choice in place.
                SelectCompanyTypeDialog selectCompanyTypeDialog = new SelectCompanyTypeDialog(mContext, com.cydalio.transcendware.R.layout.select_company_type_dialog, mCompanyTypeList);
                selectCompanyTypeDialog.show();
                selectCompanyTypeDialog.setOnDialogListener(new SelectCompanyTypeDialog.DialogListener() {
                    @Override
                    public void callBackDatas(DictTypeEntity dictTypeEntity) {
                        if (dictTypeEntity != null) {
                            mSelectDictEntity = dictTypeEntity;
                            viewBinding.tvEnterpriseTypeValue.setText(dictTypeEntity.getLabel());
                        }
                    }
                });
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.realtive_file_auth://纸质授权
                // Paper authorisation can be chosen at any time. Face scan below has conditions.
                mAuthorizeCode = 200;
                viewBinding.includeInputInfo.checkboxFace.setChecked(false);
                viewBinding.includeInputInfo.tvLegalPersonScan.setTextColor(mContext.getColor(R.color.color_ff999999));
                viewBinding.includeInputInfo.checkboxFileAuth.setChecked(true);
                viewBinding.includeInputInfo.tvFileAuth.setTextColor(mContext.getColor(R.color.color_zhu));
                viewBinding.includeInputInfo.linearAuthFileInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.realtive_legal_face://法人在线授权
                // The change check runs before the credit check, so when both apply only the
                // content-changed tip appears and the choice stays on paper.
                if (OCR_RESULT_CHANGE_FLAG) {
                    showTipsDialog("检测到当前扫描内容发生了变动，暂不支持法人在线扫脸");
                } else {
                    if (!mCreditCodeStatus) {
                        showTipsDialog("检测到当前上传的营业执照经营异常，暂不支持法人在线扫脸");
                    } else {
                        mAuthorizeCode = 100;
                        viewBinding.includeInputInfo.checkboxFace.setChecked(true);
                        viewBinding.includeInputInfo.tvLegalPersonScan.setTextColor(mContext.getColor(R.color.color_zhu));
                        viewBinding.includeInputInfo.checkboxFileAuth.setChecked(false);
                        viewBinding.includeInputInfo.tvFileAuth.setTextColor(mContext.getColor(R.color.color_ff999999));
                        viewBinding.includeInputInfo.linearAuthFileInfo.setVisibility(View.GONE);
                    }
                }

                break;
            case R.id.img_tip_auth_file_down:
                showTipsDialog("授权委托书内，已将需填写的信息回填至模板内。所以请不要更改授权书模板，您只需完成信息确认并签字盖章， 再拍照上传即可。若更改授权书模板，会导致审核不通过。");
                break;
            case R.id.img_tip_auth_type:
                showTipsDialog("法定代表人在线扫脸授权 （法定代表人证件类型必须是「身份证」；审核时效：即时完成）\n纸质授权（需等待审核，预计3个工作日完成）");
                break;
            case R.id.img_tip_auth_file_upload:
                showTipsDialog("图片大小不超过10M，图片支持jpg、jpeg、png格式");
                break;
            case R.id.realtive_legal_person://法人认证
                authPerson();
                break;
            case R.id.realtive_legal_person_auth://法人授权
                authPersonAuth();
                break;
            case R.id.realtive_project_auth://项目认证
                authProject();
                break;
            case R.id.img_tip_idcard:
                showTipsDialog("上传法人身份证照片：请上传身份证人像面。\n图片大小不超过5M，图片支持jpg、jpeg、png格式");
                break;
            case R.id.img_tip_yyzz:
            case R.id.img_tip_yyzz_project:
                showTipsDialog("若营业执照副本是复印件时，请加盖公章后，再拍照上传。\n图片大小不超过2M，图片支持jpg、jpeg、png格式");
                break;
        }
    }

    /**
     * 项目认证
     */
    private void authProject() {
        // Turns the three options into a single choice by unchecking the other two, swaps to the
        // project form and hides the agreement row, which matches mode 300 skipping the agreement
        // at submit.
        mAuthCode = 300;
        viewBinding.checkbox1.setChecked(false);
        viewBinding.tvLegalPerson.setTextColor(mContext.getColor(R.color.color_ff999999));
        viewBinding.checkbox2.setChecked(false);
        viewBinding.tvLegalPersonAuth.setTextColor(mContext.getColor(R.color.color_ff999999));
        viewBinding.checkbox3.setChecked(true);
        viewBinding.tvProjectAuth.setTextColor(mContext.getColor(R.color.color_zhu));
        viewBinding.linearPersonAuth.setVisibility(View.GONE);
        viewBinding.linearProjectAuth.setVisibility(View.VISIBLE);
        viewBinding.tvCommit.setText("提交认证");
        viewBinding.realtiveReadFinish.setVisibility(View.GONE);
    }

    /**
     * 法人授权认证
     */
    private void authPersonAuth() {
        // Differs from authPerson only in the mode value and which option is highlighted. Both
        // show the company form and the agreement row.
        mAuthCode = 200;
        viewBinding.checkbox1.setChecked(false);
        viewBinding.tvLegalPerson.setTextColor(mContext.getColor(R.color.color_ff999999));
        viewBinding.checkbox3.setChecked(false);
        viewBinding.tvProjectAuth.setTextColor(mContext.getColor(R.color.color_ff999999));
        viewBinding.checkbox2.setChecked(true);
        viewBinding.tvLegalPersonAuth.setTextColor(mContext.getColor(R.color.color_zhu));
        viewBinding.linearPersonAuth.setVisibility(View.VISIBLE);
        viewBinding.linearProjectAuth.setVisibility(View.GONE);
        viewBinding.tvCommit.setText("提交实名认证");
        viewBinding.realtiveReadFinish.setVisibility(View.VISIBLE);
    }

    /**
     * 法人认证
     */
    private void authPerson() {
        mAuthCode = 100;
        viewBinding.checkbox1.setChecked(true);
        viewBinding.tvLegalPerson.setTextColor(mContext.getColor(R.color.color_zhu));
        viewBinding.checkbox2.setChecked(false);
        viewBinding.tvLegalPersonAuth.setTextColor(mContext.getColor(R.color.color_ff999999));
        viewBinding.checkbox3.setChecked(false);
        viewBinding.tvProjectAuth.setTextColor(mContext.getColor(R.color.color_ff999999));
        viewBinding.linearPersonAuth.setVisibility(View.VISIBLE);
        viewBinding.linearProjectAuth.setVisibility(View.GONE);
        viewBinding.tvCommit.setText("提交实名认证");
        viewBinding.realtiveReadFinish.setVisibility(View.VISIBLE);
    }

    /**
     * 构建项目认证的Json
     * name	联系人姓名
     * code	验证码
     * mobile	联系方式
     */
    private JSONObject creatProjectJsonContent() {
        // Reads the raw field text. By the time this is called, submit has already checked that
        // the fields are non-empty and that a company type is chosen. Any exception while building
        // is rethrown unchecked, so no partly built object is sent.
        JSONObject mJson = null;
        try {
            mJson = new JSONObject();
            mJson.put("code", viewBinding.includeInputProjectInfo.edPhoneCodeValue.getText().toString());
            mJson.put("mobile", viewBinding.includeInputProjectInfo.edContractPhoneValue.getText().toString());
            mJson.put("name", viewBinding.includeInputProjectInfo.edPersonName.getText().toString());
            mJson.put("companyName", viewBinding.includeInputProjectInfo.edProName.getText().toString());
            mJson.put("creditCode", viewBinding.includeInputProjectInfo.edCompanyCode.getText().toString());
            mJson.put("referralCode", viewBinding.includeInputProjectInfo.edTuijianCode.getText().toString());
            mJson.put("comType", mSelectDictEntity.getValue());
            mJson.put("source", 2);
            mJson.put("projectName", viewBinding.includeInputProjectInfo.edProjectName.getText().toString());
            // The project licence is optional, so creditCodeUrl is sent only when an image was
            // uploaded or refilled.
            if (mYyzzFileEntityProject != null) {
                mJson.put("creditCodeUrl", mYyzzFileEntityProject.getFileUrl());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return mJson;
    }

    /**
     * 构建认证的Json
     */
    private JSONObject creatJsonContent() {
        JSONObject mJson = null;
        try {
            mJson = new JSONObject();
            // Modes 100 and 200 both send type COMPANY_AUTH, so the server tells them apart only
            // by the authorisation mode below.
            if (mAuthCode == 100) {
                mJson.put("type", "COMPANY_AUTH");
            } else if (mAuthCode == 200) {
                mJson.put("type", "COMPANY_AUTH");
            }
            if (mAuthorizeCode == 100) {//法人授权
                mJson.put("mode", "FACE_AUTH");
            } else {//纸质授权
                mJson.put("mode", "PAPER_AUTH");
                // A signed URL has its query part cut off before sending. For example,
                // "a/b.jpg?x=1" becomes "a/b.jpg". With no signed URL, the request URL and the
                // path are joined instead.
                if (mAuthUploadFileEntity != null) {
                    if (!TextUtils.isEmpty(mAuthUploadFileEntity.getSignImgUrl())) {
                        String signUrl = mAuthUploadFileEntity.getSignImgUrl();
                        int xIndex = signUrl.indexOf('?');
                        if (xIndex != -1) {
                            signUrl = signUrl.substring(0, xIndex);
                        } else {
                            signUrl = "";
                        }
                        mJson.put("comPaperAuthUrl", signUrl);
                    } else {
                        mJson.put("comPaperAuthUrl", mAuthUploadFileEntity.getReqUrl() + mAuthUploadFileEntity.getUrl());
                    }
                }
            }
            mJson.put("comType", mSelectDictEntity.getValue());
            // Submit validation guarantees the licence and ID entities are non-null here, so their
            // getters can be called without checks.
            if (!TextUtils.isEmpty(mYyzzFileEntity.getSignImgUrl())) {
                String signUrl = mYyzzFileEntity.getSignImgUrl();
                int xIndex = signUrl.indexOf('?');
                if (xIndex != -1) {
                    signUrl = signUrl.substring(0, xIndex);
                } else {
                    signUrl = "";
                }
                mJson.put("comBusinessLicenseUrl", signUrl);
            } else {
                mJson.put("comBusinessLicenseUrl", mYyzzFileEntity.getReqUrl() + mYyzzFileEntity.getUrl());
            }
            mJson.put("comName", viewBinding.includeInputInfo.edProName.getText().toString());
            mJson.put("comInifiedSocialCreditIdentifier", viewBinding.includeInputInfo.edCompanyCode.getText().toString());
            if (!TextUtils.isEmpty(mIdCardOcrFileEntity.getSignImgUrl())) {
                String signUrl = mIdCardOcrFileEntity.getSignImgUrl();
                int xIndex = signUrl.indexOf('?');
                if (xIndex != -1) {
                    signUrl = signUrl.substring(0, xIndex);
                } else {
                    signUrl = "";
                }
                mJson.put("comIdentityCardUrl", signUrl);
            } else {
                mJson.put("comIdentityCardUrl", mIdCardOcrFileEntity.getReqUrl() + mIdCardOcrFileEntity.getUrl());
            }
            mJson.put("comCompellation", viewBinding.includeInputInfo.edPersonNameValue.getText().toString());
            mJson.put("comIdentityCardNum", viewBinding.includeInputInfo.edPersonCodeValue.getText().toString());
            mJson.put("platForm", 1);
            mJson.put("source", 2);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return mJson;
    }


    @Override
    public void getCompanyTypeSuccess(List<DictTypeEntity> datas) {
        // Appends without clearing, so a second reply would add duplicate entries to the dialog
        // list.
        if (datas != null && datas.size() != 0) {
            for (DictTypeEntity mDictTypeEntity : datas) {
                if (mDictTypeEntity.getDictType().equals("company_type")) {
                    mCompanyTypeList.add(mDictTypeEntity);
                }
            }
        }
    }

    @Override
    public void userUploadOssSuccess(UserUploadFileEntity mUserUploadFileEntity, int requestCode) {
        // The request code is passed on unchanged at each step of the upload chain, so the final
        // callback knows which slot the file belongs to.
        mPresenter.creatFile(mUserUploadFileEntity, requestCode);
    }

    @Override
    public void creatFileSuccess(UserUploadFileEntity mUserUploadFileEntity, int requestCode) {
        mPresenter.getFileSign(mUserUploadFileEntity, requestCode);
    }

    @Override
    public void fileSignSuccess(UserUploadFileEntity mUserUploadFileEntity, BaseBean mBaseBean, int requestCode) {
        // Licence and ID card images go on to OCR with the loading dialog still showing. The
        // letter stops here, so the dialog is hidden and the image stored at once.
        switch (requestCode) {
            case 100:
                //营业执照图片签名成功后，调ocr识别接口，获取企业名称和统一社会信用代码
                mPresenter.getBussOcrResult(mUserUploadFileEntity, mBaseBean, requestCode);
                break;
            case 200:
                mPresenter.getBussOcrResult(mUserUploadFileEntity, mBaseBean, requestCode);
                break;
            case 300:
                hideDialogLoading();
                mAuthUploadFileEntity = mUserUploadFileEntity;
                viewBinding.includeInputInfo.includeAuthFile.imgDelete.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mUserUploadFileEntity.getSignImgUrl()).into(viewBinding.includeInputInfo.includeAuthFile.imgPic);
                break;
        }
    }

    @Override
    public void getBusinessOcrResultSuccess(ImageOcrEntity mImageOcrEntity, UserUploadFileEntity mUserUploadFileEntity, int imgCode) {
        // Hides the loading dialog shown before the upload, whichever slot the result is for.
        hideDialogLoading();
        switch (imgCode) {
            case 100:
                // The licence slot is chosen from the current mode, not from the request code,
                // since both licence slots use 100.
                switch (mAuthCode) {
                    case 100:
                    case 200:
                        // The result is stored before the fields are filled, so the watchers
                        // compare the filled text with these same values and clear the name and
                        // code flags.
                        mYyzzOcrResult = mImageOcrEntity;
                        mYyzzFileEntity = mUserUploadFileEntity;
                        viewBinding.includeInputInfo.linearYyzzOcrInfo.setVisibility(View.VISIBLE);
                        viewBinding.includeInputInfo.edProName.setText(mImageOcrEntity.getCompanyName());
                        viewBinding.includeInputInfo.edCompanyCode.setText(mImageOcrEntity.getCompanyUnifiedCreditCode());
                        viewBinding.includeInputInfo.includeYyzz.imgDelete.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(mUserUploadFileEntity.getSignImgUrl()).into(viewBinding.includeInputInfo.includeYyzz.imgPic);
                        // Checks the recognised credit code with the server.
                        // checkCreditCodeSuccess stores the outcome and may force paper
                        // authorisation.
                        mPresenter.checkCreditCode(mImageOcrEntity, mUserUploadFileEntity, imgCode);//验证统一社会信用代码
                        break;
                    case 300:
                        mYyzzOcrResultProject = mImageOcrEntity;
                        mYyzzFileEntityProject = mUserUploadFileEntity;
                        viewBinding.includeInputProjectInfo.edProName.setText(mImageOcrEntity.getCompanyName());
                        viewBinding.includeInputProjectInfo.edCompanyCode.setText(mImageOcrEntity.getCompanyUnifiedCreditCode());
                        viewBinding.includeInputProjectInfo.includeYyzz.imgDelete.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(mUserUploadFileEntity.getSignImgUrl()).into(viewBinding.includeInputProjectInfo.includeYyzz.imgPic);
                        break;
                }
                break;
            case 200:
                // A back-side image is rejected with a toast. Nothing is stored, so the slot stays
                // empty.
                if (mImageOcrEntity.getSide().equals("BACK")) {
                    ToastUtil.showShort(mContext, "请上传身份证人像面");
                    return;
                } else {
                    mIdCardOcrResult = mImageOcrEntity;
                    mIdCardOcrFileEntity = mUserUploadFileEntity;
                    viewBinding.includeInputInfo.linearIdcardOcrInfo.setVisibility(View.VISIBLE);
                    viewBinding.includeInputInfo.edPersonNameValue.setText(mImageOcrEntity.getName());
                    viewBinding.includeInputInfo.edPersonCodeValue.setText(mImageOcrEntity.getIdNumber());
                    viewBinding.includeInputInfo.includeCardFront.imgDelete.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(mUserUploadFileEntity.getSignImgUrl()).into(viewBinding.includeInputInfo.includeCardFront.imgPic);
                }
                break;
        }

    }

    @Override
    public void downLoadSuccess() {
        // Posts the toast to the main thread so it works whichever thread reports the download.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(mContext, "成功下载至Download文件目录中");
            }
        });
    }

    @Override
    public void commitInfoSuccess(BaseBean mBaseBean) {
        // The data value chooses the panel. Text containing "http" is treated as the face
        // authorisation address and drawn as a QR code, while empty or other text shows the
        // in-review panel.
        hideDialogLoading();
        String authUrl = mBaseBean.getData().toString();
        if (TextUtils.isEmpty(authUrl)) {
            viewBinding.scrollView.setVisibility(View.GONE);
            viewBinding.includeApproveResult.realtiveInreview.setVisibility(View.VISIBLE);
        } else {
            if (authUrl.contains("http")) {//法人在线授权 需扫码
                viewBinding.scrollView.setVisibility(View.GONE);
                viewBinding.includeApproveResult.realtiveReviewFace.setVisibility(View.VISIBLE);
                authUrlToQrcode(authUrl);
            } else {
                viewBinding.scrollView.setVisibility(View.GONE);
                viewBinding.includeApproveResult.realtiveInreview.setVisibility(View.VISIBLE);
            }
        }
        // Refreshes the user info after submitting.
        mPresenter.getUserInfo();
    }

    //生成授权二维码
    private void authUrlToQrcode(String faceUrl) {
        try {
            // Encodes the address as a QR bitmap on the pending panel. Any failure is rethrown
            // unchecked.
            Bitmap mBitmap = ZXingUtils.createQRCodeImage(faceUrl);
            viewBinding.includeApproveResult.imgQrcode.setImageBitmap(mBitmap);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void getCommitRealNameInfo(RealNameInfoEntity mRealNameInfoEntity) {
        if (mRealNameInfoEntity != null) {
            // The same PROJECT_APP_STATUS test used in initData picks which panel's text views are
            // filled.
            if (AppConfig.PROJECT_APP_STATUS == -1) {//企业认证待入驻
                viewBinding.includeApproveResult.tvCompanyNameAuth.setText("企业名称: " + mRealNameInfoEntity.getComName());
                viewBinding.includeApproveResult.tvCompanyAuthCode.setText("统一社会信用代码: " + mRealNameInfoEntity.getComInifiedSocialCreditIdentifier());
                viewBinding.includeApproveResult.tvCompanyFrName.setText("法人姓名: " + mRealNameInfoEntity.getComCompellation());
                viewBinding.includeApproveResult.tvCompanyFrCardNum.setText("法人证件号码: " + mRealNameInfoEntity.getComIdentityCardNum());
                // The type label is written only for the expected type string. Otherwise it keeps
                // its layout text.
                if (mRealNameInfoEntity.getType().equals("COMPANY_AUTH")) {
                    viewBinding.includeApproveResult.tvCompanyAuthType.setText("认证类型: 企业认证");
                }
                viewBinding.includeApproveResult.tvCompanyAuthTime.setText("认证时间: " + TimeTools.Date2String(mRealNameInfoEntity.getCreateTime()));
            }else{//项目认证待入驻
                viewBinding.includeApproveResult.tvCompanyNameAuthProject.setText("企业名称: " + mRealNameInfoEntity.getComName());
                viewBinding.includeApproveResult.tvCompanyAuthCodeProject.setText("统一社会信用代码: " + mRealNameInfoEntity.getComInifiedSocialCreditIdentifier());
                viewBinding.includeApproveResult.tvOrderProjectName.setText("项目名称: " + mRealNameInfoEntity.getProjectName());
                viewBinding.includeApproveResult.tvCompanyFrCardNum.setText("法人证件号码: " + mRealNameInfoEntity.getComIdentityCardNum());
                if (mRealNameInfoEntity.getType().equals("PROJECT_AUTH")) {
                    viewBinding.includeApproveResult.tvCompanyAuthTypeProject.setText("认证类型: 项目认证");
                }
                viewBinding.includeApproveResult.tvCompanyAuthTimeProject.setText("认证时间: " + TimeTools.Date2String(mRealNameInfoEntity.getCreateTime()));
            }
        }
    }

    @Override
    public void getAuthFaceUrlSuccess(BaseBean mBaseBean) {
        hideDialogLoading();
        String authUrl = mBaseBean.getData().toString();
        // An empty address leaves the QR image unchanged.
        if (!TextUtils.isEmpty(authUrl)) {
            authUrlToQrcode(authUrl);
        }
    }

    @Override
    public void checkCreditCodeSuccess(BaseBooleanBean mBaseBooleanBean, ImageOcrEntity mImageOcrEntity, UserUploadFileEntity mUserUploadFileEntity, int imgCode) {
        // A false data value marks the licence as abnormal. The change check below then switches
        // to paper authorisation, and a true value clears that restriction.
        if (!mBaseBooleanBean.isData()) {//营业执照经营异常
            showTipsDialog("检测到当前上传的营业执照经营异常，请核对识别结果是否正确");
            mCreditCodeStatus = false;
        } else {//正常状态
            mCreditCodeStatus = true;
        }
        checkOcrResultChanged();
    }

    @Override
    public void fileSignNoOcrSuccess(UserUploadFileEntity mUserUploadFileEntity, BaseBean mBaseBean, int imgCode) {
        // Stores the file and shows the signed image with no OCR step. Unlike the OCR path, it
        // does not hide the loading dialog.
        switch (imgCode) {
            case 100:
                mYyzzFileEntity = mUserUploadFileEntity;
                Glide.with(mContext).load(mUserUploadFileEntity.getSignImgUrl()).into(viewBinding.includeInputInfo.includeYyzz.imgPic);
                viewBinding.includeInputInfo.includeYyzz.imgDelete.setVisibility(View.VISIBLE);
                break;
            case 200:
                mIdCardOcrFileEntity = mUserUploadFileEntity;
                Glide.with(mContext).load(mUserUploadFileEntity.getSignImgUrl()).into(viewBinding.includeInputInfo.includeCardFront.imgPic);
                viewBinding.includeInputInfo.includeCardFront.imgDelete.setVisibility(View.VISIBLE);
                break;
            case 300:
                mAuthUploadFileEntity = mUserUploadFileEntity;
                Glide.with(mContext).load(mUserUploadFileEntity.getSignImgUrl()).into(viewBinding.includeInputInfo.includeAuthFile.imgPic);
                viewBinding.includeInputInfo.includeAuthFile.imgDelete.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void getApproveFailInfoSuccess(RealNameInfoEntity mRealNameInfoEntity) {
        //重新认证，数据回填
        if (mRealNameInfoEntity != null) {
            // Rebuilds the form from the rejected application. Project applications refill the
            // project form, and the other types refill the company form together with its OCR
            // reference values.
            if (mRealNameInfoEntity.getType().equals("PROJECT_AUTH")) {//是项目认证
                authProject();
                mAuthCode = 300;
                DictTypeEntity mDictTypeEntity = new DictTypeEntity();
                // Looks up the label for the stored type value. When several entries match, the
                // last one wins.
                for (DictTypeEntity enterpriseType : mCompanyTypeList) {
                    if (enterpriseType.getValue().equals(mRealNameInfoEntity.getComType())) {//企业类型
                        viewBinding.tvEnterpriseTypeValue.setText(enterpriseType.getLabel());
                        mDictTypeEntity.setDictType(mRealNameInfoEntity.getComType());
                        mDictTypeEntity.setLabel(enterpriseType.getLabel());
                        mDictTypeEntity.setValue(enterpriseType.getValue());
                    }
                }
                // The project licence gets an entity holding only the stored pre-sign address.
                // mYyzzOcrResultProject stays null, so tapping the refilled image opens the picker
                // instead of the viewer.
                UserUploadFileEntity mUserUploadFileEntity = new UserUploadFileEntity();
                mUserUploadFileEntity.setBeforeSignImgUrl(mRealNameInfoEntity.getComBusinessLicenseUrl());
                mYyzzFileEntityProject = mUserUploadFileEntity;
                mSelectDictEntity = mDictTypeEntity;
                String mSignUrl = mRealNameInfoEntity.getComBusinessLicenseUrl();
                if (!TextUtils.isEmpty(mSignUrl)) {
                    // A separate MineInvoicePresenter signs the stored address and loads the
                    // image. On failure the slot keeps its placeholder and no message is shown.
                    MineInvoicePresenter mMineInvoicePresenter = new MineInvoicePresenter(new MineImpl());
                    mMineInvoicePresenter.getFileSign(mSignUrl, new MineInvoicePresenter.DownCallback() {
                        @Override
                        public void downSignFile(String fileSignUrl) {
                            Glide.with(mContext).load(fileSignUrl).into(viewBinding.includeInputProjectInfo.includeYyzz.imgPic);//营业执照
                            viewBinding.includeInputProjectInfo.includeYyzz.imgDelete.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void signFileFail(String msg) {

                        }
                    });
                }
                // The SMS code is not refilled, so a new code must be requested before
                // resubmitting.
                viewBinding.includeInputProjectInfo.edProjectName.setText(mRealNameInfoEntity.getProjectName());
                viewBinding.includeInputProjectInfo.edProName.setText(mRealNameInfoEntity.getComName());
                viewBinding.includeInputProjectInfo.edCompanyCode.setText(mRealNameInfoEntity.getComInifiedSocialCreditIdentifier());

                viewBinding.includeInputProjectInfo.edPersonName.setText(mRealNameInfoEntity.getName());
                viewBinding.includeInputProjectInfo.edContractPhoneValue.setText(mRealNameInfoEntity.getMobile());

                viewBinding.includeInputProjectInfo.edTuijianCode.setText(mRealNameInfoEntity.getReferralCode());
            } else {
                // COMPANY_AUTH selects mode 100 and PERSONAL_AUTH selects mode 200. Any other type
                // leaves the current mode and form unchanged.
                if (mRealNameInfoEntity.getType().equals("COMPANY_AUTH")) {//公司认证
                    authPerson();
                } else if (mRealNameInfoEntity.getType().equals("PERSONAL_AUTH")) {
                    authPersonAuth();
                }
                DictTypeEntity mDictTypeEntity = new DictTypeEntity();
                for (DictTypeEntity enterpriseType : mCompanyTypeList) {
                    if (enterpriseType.getValue().equals(mRealNameInfoEntity.getComType())) {//企业类型
                        viewBinding.tvEnterpriseTypeValue.setText(enterpriseType.getLabel());
                        mDictTypeEntity.setDictType(mRealNameInfoEntity.getComType());
                        mDictTypeEntity.setLabel(enterpriseType.getLabel());
                        mDictTypeEntity.setValue(enterpriseType.getValue());
                    }
                }
                mSelectDictEntity = mDictTypeEntity;

                UserUploadFileEntity mUserUploadFileEntity = new UserUploadFileEntity();
                mUserUploadFileEntity.setBeforeSignImgUrl(mRealNameInfoEntity.getComBusinessLicenseUrl());
                // Signs the stored licence address under request code 100, so the signing
                // callbacks restore the licence slot's image and file entity.
                mPresenter.getFileSign(mUserUploadFileEntity, 100);
                viewBinding.includeInputInfo.edProName.setText(mRealNameInfoEntity.getComName());
                viewBinding.includeInputInfo.edCompanyCode.setText(mRealNameInfoEntity.getComInifiedSocialCreditIdentifier());
                viewBinding.includeInputInfo.linearYyzzOcrInfo.setVisibility(View.VISIBLE);
                ImageOcrEntity mYyzzOcrResult = new ImageOcrEntity();
                mYyzzOcrResult.setCompanyName(mRealNameInfoEntity.getComName());
                mYyzzOcrResult.setCompanyUnifiedCreditCode(mRealNameInfoEntity.getComInifiedSocialCreditIdentifier());
                // Assigned after the fields were filled, so those setText calls compared against
                // the earlier result or skipped when it was null. Later edits compare against
                // these refilled values.
                this.mYyzzOcrResult = mYyzzOcrResult;


                UserUploadFileEntity idCardOcrFileEntity = new UserUploadFileEntity();
                idCardOcrFileEntity.setBeforeSignImgUrl(mRealNameInfoEntity.getComIdentityCardUrl());
                // Same approach for the ID image under code 200, so its slot is restored through
                // the signing callbacks.
                mPresenter.getFileSign(idCardOcrFileEntity, 200);

                viewBinding.includeInputInfo.edPersonNameValue.setText(mRealNameInfoEntity.getComCompellation());
                viewBinding.includeInputInfo.edPersonCodeValue.setText(mRealNameInfoEntity.getComIdentityCardNum());
                viewBinding.includeInputInfo.linearIdcardOcrInfo.setVisibility(View.VISIBLE);
                ImageOcrEntity mIdCardOcrResult = new ImageOcrEntity();
                mIdCardOcrResult.setName(mRealNameInfoEntity.getComCompellation());
                mIdCardOcrResult.setIdNumber(mRealNameInfoEntity.getComIdentityCardNum());
                this.mIdCardOcrResult = mIdCardOcrResult;
                // An empty mode leaves mAuthorizeCode at its current value, which is face scan
                // unless changed earlier.
                if (!TextUtils.isEmpty(mRealNameInfoEntity.getMode())) {
                    if (mRealNameInfoEntity.getMode().equals("PAPER_AUTH")) {//纸质
                        viewBinding.includeInputInfo.checkboxFileAuth.setChecked(true);
                        viewBinding.includeInputInfo.checkboxFace.setChecked(false);
                        mAuthorizeCode = 200;
                        viewBinding.includeInputInfo.linearAuthFileInfo.setVisibility(View.VISIBLE);
                        UserUploadFileEntity staffAuthFileEntity = new UserUploadFileEntity();
                        staffAuthFileEntity.setBeforeSignImgUrl(mRealNameInfoEntity.getComPaperAuthUrl());
                        // The stored letter is signed under code 300, which fills the letter slot
                        // so paper submission has its file.
                        mPresenter.getFileSign(staffAuthFileEntity, 300);
                        viewBinding.includeInputInfo.tvLegalPersonScan.setTextColor(mContext.getColor(R.color.color_ff999999));
                        viewBinding.includeInputInfo.tvFileAuth.setTextColor(mContext.getColor(R.color.color_zhu));
                    } else {//人脸
                        viewBinding.includeInputInfo.checkboxFileAuth.setChecked(false);
                        viewBinding.includeInputInfo.checkboxFace.setChecked(true);
                        mAuthorizeCode = 100;
                        viewBinding.includeInputInfo.linearAuthFileInfo.setVisibility(View.GONE);
                        viewBinding.includeInputInfo.tvLegalPersonScan.setTextColor(mContext.getColor(R.color.color_zhu));
                        viewBinding.includeInputInfo.tvFileAuth.setTextColor(mContext.getColor(R.color.color_ff999999));
                    }
                }
                ImageOcrEntity mEntity = new ImageOcrEntity();
                mEntity.setCompanyUnifiedCreditCode(mRealNameInfoEntity.getComInifiedSocialCreditIdentifier());
                // Runs the credit check again on the stored code. It passes a blank file entity
                // because checkCreditCodeSuccess ignores that argument. The result can force paper
                // authorisation.
                mPresenter.checkCreditCode(mEntity, new UserUploadFileEntity(), 100);//验证统一社会信用代码

            }
        }
    }

    @Override
    public void getAgreementDataSuccess(List<AgreementEntity> mAgreementEntityList) {
        // The list is replaced even when empty, so tapping the agreement then does nothing.
        mAgreementList = mAgreementEntityList;
        if (mAgreementEntityList.isEmpty()) {
            return;
        }
        String readFinish = "我已经阅读并同意《" + mAgreementEntityList.get(0).getName() + "》";
        SpannableString mSpannableString = new SpannableString(readFinish);
        // The span covers the first eight characters, which is exactly the "我已经阅读并同意" prefix, so
        // the bracket and the agreement name keep the view's default colour.
        int mEnd = 8;
        int mStart = 0;
        ForegroundColorSpan mColorSpan = new ForegroundColorSpan(Color.GRAY);
        mSpannableString.setSpan(mColorSpan, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.tvAgreement.setText(mSpannableString);
    }

    @Override
    public void getCodeSuccess(String mCode) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, "验证码已发送");
        // Starts the 60-second lock on the send-code button.
        cdTimer.start();
    }

    /**
     * 倒计时
     */
    private CountDownTimer cdTimer = new CountDownTimer(1000 * 60, 1000) {
        @SuppressLint("ResourceAsColor")
        @Override
        public void onTick(long l) {
            viewBinding.includeInputProjectInfo.tvGetPhoneCodeProject.setText("(" + l / 1000 + ")秒后重发");
            viewBinding.includeInputProjectInfo.tvGetPhoneCodeProject.setSelected(true);
            viewBinding.includeInputProjectInfo.tvGetPhoneCodeProject.setClickable(false);
            viewBinding.includeInputProjectInfo.tvGetPhoneCodeProject.setTextColor(mContext.getResources().getColor(R.color.color_gray1));
            viewBinding.includeInputProjectInfo.tvGetPhoneCodeProject.setBackground(getResources().getDrawable(R.drawable.shape_login_radius8_huise_bg));
        }

        @Override
        public void onFinish() {
            viewBinding.includeInputProjectInfo.tvGetPhoneCodeProject.setText("重新发送");
            viewBinding.includeInputProjectInfo.tvGetPhoneCodeProject.setSelected(false);
            viewBinding.includeInputProjectInfo.tvGetPhoneCodeProject.setClickable(true);
            viewBinding.includeInputProjectInfo.tvGetPhoneCodeProject.setTextColor(mContext.getResources().getColor(R.color.white));
            viewBinding.includeInputProjectInfo.tvGetPhoneCodeProject.setBackground(getResources().getDrawable(R.drawable.shape_login_radius8_jb_bg));
        }
    };

    @Override
    public void showError(String error) {
        hideDialogLoading();
        ToastUtil.showShort(mContext, error);
    }

    @Override
    public void logOut(BaseBean mBaseBean) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops ticks from touching views after the activity is torn down.
        cdTimer.cancel();
        super.onDestroy();
    }


    //温馨提示dialog
    private void showTipsDialog(String tipsTitle) {
        // A single close button with empty callbacks, used for the various help and warning tips.
        GlobalConfirmDialog mDialog = new GlobalConfirmDialog(mContext, "提示", tipsTitle, "", "关闭", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void cancelCallback() {

            }

            @Override
            public void confirmCallback() {

            }
        }, true, true);
        mDialog.show();
    }


    //下载模板文件
    private void showDownloadDialog(String fileType) {
        GlobalConfirmDialog mDialog = new GlobalConfirmDialog(mContext, "提示", fileType, "", "下载", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void cancelCallback() {

            }

            @Override
            public void confirmCallback() {
                // Downloads the fixed template path under AppConfig.TEMPLATE_URL. downLoadSuccess
                // reports completion.
                mPresenter.downloadFile(AppConfig.TEMPLATE_URL + "/templates/auth_template.jpg", mContext);
            }
        }, true);
        mDialog.show();
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and the settings return are ignored. Only the first picked image is
        // used.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100://营业执照
                    List<Image> mImages1 = ImagePicker.getImages(data);
                    if (mImages1 != null && mImages1.size() != 0) {
                        Image mImage1 = mImages1.get(0);
                        String photoPath1 = mImage1.getPath();//路径
                        File uploadFile1 = new File(photoPath1);
                        // The size limits are 2 MB for the licence, 5 MB for the ID card and 10 MB
                        // for the letter, matching the tip dialogs.
                        getCompressFile(uploadFile1, 100, 2);
                    }
                    break;
                case 200://身份证
                    List<Image> mImages2 = ImagePicker.getImages(data);
                    if (mImages2 != null && mImages2.size() != 0) {
                        Image mImage2 = mImages2.get(0);
                        String photoPath2 = mImage2.getPath();//路径
                        File uploadFile2 = new File(photoPath2);
                        getCompressFile(uploadFile2, 200, 5);
                    }
                    break;
                case 300://授权书
                    List<Image> mImages3 = ImagePicker.getImages(data);
                    if (mImages3 != null && mImages3.size() != 0) {
                        Image mImage32 = mImages3.get(0);
                        String photoPath3 = mImage32.getPath();//路径
                        File uploadFile3 = new File(photoPath3);
                        getCompressFile(uploadFile3, 300, 10);
                    }
                    break;
            }
        }
    }

    /**
     * 拍照或相册选择的文件压缩
     *
     * @param uploadFile  选择的文件
     * @param requestCode 请求码
     * @param sizeMb      允许的最大大小，单位MB
     */
    private void getCompressFile(File uploadFile, int requestCode, int sizeMb) {
        // The original file is checked before compression: its byte length is converted to MB and
        // passed through DoubleTrans.fromatDoubleTwo. For example, 2,200,000 bytes is about 2.10
        // MB, which exceeds the 2 MB licence limit and stops here.
        double actualLength = uploadFile.length() / 1024.0 / 1024.0;//文件实际大小 单位MB
        //判断图片大小不超过上限
        double sizeLength = DoubleTrans.fromatDoubleTwo(actualLength);
        if (sizeLength > sizeMb) {//文件超出上限
            hideDialogLoading();
            ToastUtil.showShort(mContext, "文件大小超出" + sizeMb + "M");
            return;
        } else {
            LubanCompressUtil.getInstance().getCompressFile(mContext, uploadFile, new LubanCompressUtil.CompressCallback() {
                @Override
                public void success(File file) {
                    if (file != null) {
                        if (file.exists()) {//文件存在
                            long fileLength = file.length();
                            String fileName = file.getName();
                            // The compressed file is checked again in bytes. For a 2 MB limit that
                            // is 2,097,152 bytes.
                            if (fileLength > sizeMb * 1024L * 1024) {//文件超出上限
                                hideDialogLoading();
                                ToastUtil.showShort(mContext, "文件大小超出" + sizeMb + "M");
                                return;
                            } else {//文件大小合适
                                // The extension test is case-insensitive and accepts png, jpg and
                                // jpeg, judged on the compressed file's name.
                                if (fileName.toLowerCase().endsWith(".png") || fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".jpeg")) {
                                    // The loading dialog stays up through upload, signing and OCR
                                    // until a later callback or showError hides it.
                                    showLoadingDialog();//图片大小合适，继续后面操作
                                    mPresenter.getUploadFileSign(file, requestCode);
                                } else {
                                    ToastUtil.showShort(mContext, "文件格式不正确");
                                    hideDialogLoading();
                                    return;
                                }
                            }
                        } else {
                            ToastUtil.showShort(mContext, "文件不存在");
                        }
                    }
                }

                @Override
                public void fail(String error) {
                    hideDialogLoading();
                    ToastUtil.showShort(mContext, "图片压缩失败");
                }
            });
        }
    }


    /**
     * 设置浅色状态栏（深色字体）
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        // API 30 and above use the insets controller for dark status bar icons. API 23 to 29 set
        // the light status bar flag, which replaces the other system UI flags. Older versions are
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // android 11(30)
            final WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
            if (windowInsetsController == null) {
                return;
            }
            windowInsetsController.setAppearanceLightStatusBars(true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // android 6(23)
            final View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so the transparent bar and the gradient come back after other
        // screens.
        setStatusBarColor();
    }

    /**
     * 状态栏透明，并设置渐变的窗口背景
     */
    private void setStatusBarColor() {
        if (mContext != null) {
            Window mWindow = mContext.getWindow();
            // The flag is needed for setStatusBarColor to take effect. The transparent bar then
            // shows the window's three-stop left-to-right gradient behind it.
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.setStatusBarColor(Color.TRANSPARENT);

            //以下属性设置渐变
            GradientDrawable mDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#DCEBFE"), Color.parseColor("#DEF1FB"), Color.parseColor("#E9FAFA")});
            mWindow.setBackgroundDrawable(mDrawable);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        hidePermissionDialog();
        // Reopens the picker for the slot whose request code started the permission request, so
        // the user goes straight on after granting.
        switch (requestCode) {
            case 100:
                imagePicker(1, 100);
                break;
            case 200:
                imagePicker(1, 200);
                break;
            case 300:
                imagePicker(1, 300);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the explanation dialog is closed. The next tap on a slot runs the permission flow
        // again.
        hidePermissionDialog();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied
        // above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Marks that at least one request has happened. showPermissionTopDialog reads this to tell
        // a first request from a permanent denial.
        SharePreUtil.putBoolean("cydalio_pre", mContext, "user_request_read_write_permission", true);
    }
}
