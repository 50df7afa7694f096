package com.cydalio.transcendware.supplier.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.base.BaseFragment;
import com.cydalio.transcendware.custom.view.PhotoViewActivity;
import com.cydalio.transcendware.custom.view.SimpleSpinner;
import com.cydalio.transcendware.databinding.SupplierAddLayoutBinding;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.dialog.SupplierProductListDialog;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.view.AgreementDetailActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order_period.entity.ContractEntity;
import com.cydalio.transcendware.order_period.entity.ImageOcrEntity;
import com.cydalio.transcendware.supplier.SupplierContract;
import com.cydalio.transcendware.supplier.SupplierImpl;
import com.cydalio.transcendware.supplier.SupplierPresenter;
import com.cydalio.transcendware.supplier.adapter.CompanyImgAdapter;
import com.cydalio.transcendware.supplier.adapter.SelectLeimuAdapter;
import com.cydalio.transcendware.supplier.entity.SupplierCommitInfoEntity;
import com.cydalio.transcendware.utils.LubanCompressUtil;
import com.cydalio.transcendware.utils.datautil.FileUtil;
import com.cydalio.transcendware.utils.datautil.PhonePatternUtil;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class SupplierAddActivity extends BaseActivity<SupplierAddLayoutBinding, SupplierPresenter> implements SupplierContract.SupplierView, EasyPermissions.PermissionCallbacks {


    /**
     * Each flag turns true once its field's trimmed text differs from the OCR value or is emptied,
     * and false again when the text matches the OCR value; setJsonDatas copies the name and code
     * flags into locals.
     */
    private boolean OCR_RESULT_CHANGEFLAG_YYZZ_NAME = false;//用户是否改变过识别后的结果
    private boolean OCR_RESULT_CHANGEFLAG_YYZZ_CODE = false;//用户是否改变过识别后的结果
    private boolean OCR_RESULT_CHANGEFLAG_YYZZ_ADDRESS = false;//用户是否改变过识别后的结果

    /**
     * Shows mOtherImgList as a grid of thumbnails plus an add cell; setAdapterClick wires its
     * delete and picture taps.
     */
    private CompanyImgAdapter mCompanyAdapter;
    /**
     * Result of the most recent upload, set in userUploadOssSuccess; getFileOcrDataSuccess takes
     * the licence URL and local preview path from it.
     */
    private UserUploadFileEntity mSignEntity;
    /**
     * Filled only when licence OCR returns; checkItemOptions refuses to continue while it is
     * empty, so a licence upload is the first requirement.
     */
    private String mYingZZPicUrl = ""; //图片地址
    /**
     * mAreaList, mCityList and mCountyList are parallel: index i of each belongs to the same
     * province, and index j inside mCityList.get(i) matches mCountyList.get(i).get(j), which the
     * three-column picker relies on.
     */
    private List<GlobalAreaEntity> mAreaList = new ArrayList<>();
    private List<List<GlobalAreaEntity.Nodes>> mCityList = new ArrayList<>();
    private List<List<List<GlobalAreaEntity.Nodes>>> mCountyList = new ArrayList<>();
    /**
     * The three IDs and three names are all written together by the area picker; the province name
     * is what validation checks, and the county ID and names go into the submitted JSON.
     */
    private String mProID;
    private String mSelProvince;
    private String mCityID;
    private String mSelCity;
    private String mCountyID;
    private String mSelCounty;
    /**
     * -1 means nothing chosen yet. 100 and 200 are set by the delivery spinner. Being static, the
     * value lives beyond this activity instance, so initData resets it for each new instance.
     */
    private static int IS_DELIVERY_CODE = -1; //是否需要配送 100 是 200 否
    /**
     * Mirrors the agreement checkbox; it is flipped on each tap and pushed back into the checkbox,
     * while validation reads the checkbox itself.
     */
    private boolean mUserReadFinish;
    private String mCardName;
    private String mCardCode;
    private String mOcrCompanyName;
    private String mOcrCompanyCode;
    private String mOcrCompanyAddress;
    /**
     * Latest licence OCR result; the three text watchers compare against it, and setJsonDatas
     * reads its uuid as the registering user ID.
     */
    private ImageOcrEntity mYyzzOcrEntity;
    private ImageOcrEntity mIdCardOcrEntity;
    private String mStartTime;
    private String mEndTime;
    /**
     * Local paths of the extra images, followed by one "" entry that the adapter shows as the add
     * cell; when nine images are present the "" slot is replaced instead of kept.
     */
    private List<String> mOtherImgList = new ArrayList<>();
    /**
     * The batch returned by the picker for request 200; its entries are compressed and uploaded
     * one at a time, indexed by mImgPickIndex.
     */
    private List<Image> mOtherImgBeanList = new ArrayList<>();
    /**
     * Index of the next image in mOtherImgBeanList to upload; it goes up by one per successful
     * upload and goes back to 0 when the batch ends, when a new batch starts from a cell tap, or
     * when compression fails.
     */
    private int mImgPickIndex = 0;
    /**
     * Created with the looper of the thread that constructs the activity, the main thread, so
     * posted steps run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Full category tree whose check flags are rebuilt from mLeimuList before each dialog opens,
     * so the dialog shows the current selection.
     */
    private List<IndexProjectEntity.EnginTypeList> mProList = new ArrayList<>(); //所有经营类目
    /**
     * Exactly the list the category dialog hands back; its IDs become productCategory in the
     * submit JSON.
     */
    private List<IndexProjectEntity.EnginTypeList> mLeimuList = new ArrayList<>(); //所有选中的经营类目
    private SelectLeimuAdapter mLeimuAdapter;
    private SupplierProductListDialog mProListDialog;
    private boolean isSpinnerOpened;
    /**
     * Turns a tap on the chosen-category chips into reopening the category dialog.
     */
    private GestureDetector gestureDetector;
    private List<AgreementEntity> mAgreementList = new ArrayList<>();




    /**
     * Counts down 60 seconds in 1-second ticks after a code is sent; getCodeSuccess starts it and
     * onDestroy cancels it.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //设置不可点击
            viewBinding.tvGetPhoneCode.setText("(" + millisUntilFinished / 1000 + ")秒后重发");
            viewBinding.tvGetPhoneCode.setSelected(true);
            viewBinding.tvGetPhoneCode.setClickable(false);
            viewBinding.tvGetPhoneCode.setTextColor(mContext.getResources().getColor(R.color.color_gray1));
            viewBinding.tvGetPhoneCode.setBackground(getResources().getDrawable(R.drawable.shape_login_radius8_huise_bg));
        }

        @Override
        public void onFinish() {
            //重新给Button设置文字
            viewBinding.tvGetPhoneCode.setText("重新发送");
            viewBinding.tvGetPhoneCode.setSelected(false);
            //设置可点击
            viewBinding.tvGetPhoneCode.setClickable(true);
            viewBinding.tvGetPhoneCode.setTextColor(mContext.getResources().getColor(R.color.white));
            viewBinding.tvGetPhoneCode.setBackground(getResources().getDrawable(R.drawable.shape_login_radius8_jb_bg));
        }
    };

    /**
     * Makes the status bar transparent and paints the window with a left-to-right three-stop
     * gradient, so the gradient shows behind the status bar; the system-bar-backgrounds flag is
     * what lets setStatusBarColor take effect.
     */
    private void setStatusBarColor() {
        //修改半透明状态栏颜色
        if (mContext != null){
            Window window = mContext.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int[] colors = { Color.parseColor("#DCEBFE"), Color.parseColor("#DEF1FB"), Color.parseColor("#E9FAFA") }; // 渐变色
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            window.setBackgroundDrawable(gradientDrawable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the gradient bar is back after returning from another
        // screen.
        setStatusBarColor();

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown so its callbacks no longer write to the view binding
        // of a destroyed activity.
        cdTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public SupplierPresenter createPresenter() {
        // Binds the presenter to its SupplierImpl model; every mPresenter call in this class goes
        // through it, and its results come back through the SupplierView callbacks below.
        return new SupplierPresenter(new SupplierImpl());
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        //设置状态栏文字颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
            if (windowInsetsController != null) {
                windowInsetsController.setAppearanceLightStatusBars(true);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        viewBinding.includeTitle.tvTitle.setText("供应商入驻");
        // Reset here because the field is static and would otherwise carry a choice over from an
        // earlier screen.
        IS_DELIVERY_CODE = -1;

        //获取所有三级地址信息
        mPresenter.getAllAreaDatas();
        //获取供应商合同
        mPresenter.getSupplierAgreement(2);

        //其他图片上传
        mOtherImgList.add("");
        mCompanyAdapter = new CompanyImgAdapter(mContext, R.layout.supplier_upload_pic_item, mOtherImgList);
        viewBinding.rvCompanyImgs.setAdapter(mCompanyAdapter);
        setAdapterClick();
        //名片上传
        viewBinding.includeCardFront.imgDelete.setVisibility(View.GONE);
        viewBinding.includeCardBack.imgDelete.setVisibility(View.GONE);

        //获取经营类目
        mPresenter.getProductLevelList();

        // Chosen categories are laid out as chips that wrap into new rows from the left.
        FlexboxLayoutManager layout_flex = new FlexboxLayoutManager(mContext);
        layout_flex.setFlexWrap(FlexWrap.WRAP);
        layout_flex.setFlexDirection(FlexDirection.ROW);
        layout_flex.setJustifyContent(JustifyContent.FLEX_START);
        viewBinding.rvChooseLeimuList.setLayoutManager(layout_flex);

        //合同回调
        viewBinding.webview.addJavascriptInterface(new JsInterface(), "android");
        viewBinding.webview.getSettings().setJavaScriptEnabled(true);
        viewBinding.webview.getSettings().setUseWideViewPort(true);
        viewBinding.webview.getSettings().setLoadWithOverviewMode(true);
        viewBinding.webview.setHapticFeedbackEnabled(false);

        viewBinding.webview.getSettings().setSupportZoom(true);
        viewBinding.webview.getSettings().setAllowUniversalAccessFromFileURLs(true);

        viewBinding.webview.getSettings().setDomStorageEnabled(true);
        viewBinding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        viewBinding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // The loading dialog shown at submit stays up through the contract-number and page-URL
        // requests and is closed only when the contract page finishes loading.
        viewBinding.webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideDialogLoading();
            }
        });
        viewBinding.webview.setNestedScrollingEnabled(true);
        viewBinding.webview.setWebChromeClient(new MyWebChromeClient());


        //推荐码校验
        viewBinding.edTuijianCode.setFilters(new InputFilter[]{mInputFilter});
        // Checks a non-empty referral code when the keyboard action fires; type 100 marks this as
        // the keyboard check, which only warns, unlike the submit check with type 200. Returning
        // false leaves the default editor action in place.
        viewBinding.edTuijianCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String mRefferalCode = viewBinding.edTuijianCode.getText().toString();
                if (!TextUtils.isEmpty(mRefferalCode)){
                    mPresenter.checkReferralCode(mRefferalCode, 100);
                }
                return false;
            }
        });


        //输入框文字监听
        viewBinding.edProName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tracks whether the user changed the OCR name: e.g. OCR gives "ABC Co", typing
                // "ABC Co2" sets the flag, deleting back to "ABC Co" clears it, and emptying the
                // field sets it. Before any OCR result, non-empty text leaves the flag unchanged.
                if (s != null) {
                    String mSearchKey = s.toString().trim();
                    if (!TextUtils.isEmpty(mSearchKey)) {
                        if (mYyzzOcrEntity != null) {
                            if (!mSearchKey.equals(mYyzzOcrEntity.getCompanyName())) {
                                OCR_RESULT_CHANGEFLAG_YYZZ_NAME = true;
                            } else {
                                OCR_RESULT_CHANGEFLAG_YYZZ_NAME = false;
                            }
                        }
                    } else {
                        OCR_RESULT_CHANGEFLAG_YYZZ_NAME = true;
                    }
                }
                // The clear icon tests the untrimmed text, so a field holding only spaces still
                // shows it.
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.imgClear.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.imgClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        //输入框文字监听
        viewBinding.edCompanyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same change tracking as the name field, compared against the OCR credit code.
                if (s != null) {
                    String mSearchKey = s.toString().trim();
                    if (!TextUtils.isEmpty(mSearchKey)) {
                        if (mYyzzOcrEntity != null) {
                            if (!mSearchKey.equals(mYyzzOcrEntity.getCreditCode())) {
                                OCR_RESULT_CHANGEFLAG_YYZZ_CODE = true;
                            } else {
                                OCR_RESULT_CHANGEFLAG_YYZZ_CODE = false;
                            }
                        }
                    } else {
                        OCR_RESULT_CHANGEFLAG_YYZZ_CODE = true;
                    }
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.imgClearCompanyCode.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.imgClearCompanyCode.setVisibility(View.INVISIBLE);
                }
            }
        });

        //输入框文字监听
        viewBinding.edCompanyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same change tracking, compared against the OCR business address.
                if (s != null) {
                    String mSearchKey = s.toString().trim();
                    if (!TextUtils.isEmpty(mSearchKey)) {
                        if (mYyzzOcrEntity != null) {
                            if (!mSearchKey.equals(mYyzzOcrEntity.getBusinessAddress())) {
                                OCR_RESULT_CHANGEFLAG_YYZZ_ADDRESS = true;
                            } else {
                                OCR_RESULT_CHANGEFLAG_YYZZ_ADDRESS = false;
                            }
                        }
                    } else {
                        OCR_RESULT_CHANGEFLAG_YYZZ_ADDRESS = true;
                    }
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.imgClearCompanyAddress.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.imgClearCompanyAddress.setVisibility(View.INVISIBLE);
                }
            }
        });


        viewBinding.edPersonNameValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewBinding.edPersonCodeValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewBinding.edContractNameValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher and the ones after it only show the field's clear icon while the
                // field holds any text and hide it when the field is empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.imgClearContractName.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.imgClearContractName.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewBinding.edContractPhoneValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.imgClearContractPhone.setVisibility(View.VISIBLE);

                } else {
                    viewBinding.imgClearContractPhone.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewBinding.edKaihuhangValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.imgClearKaihuhang.setVisibility(View.VISIBLE);

                } else {
                    viewBinding.imgClearKaihuhang.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewBinding.edBankCodeValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.imgClearBankCode.setVisibility(View.VISIBLE);

                } else {
                    viewBinding.imgClearBankCode.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewBinding.edEmailValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.imgClearEmail.setVisibility(View.VISIBLE);

                } else {
                    viewBinding.imgClearEmail.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewBinding.edReceiveNameValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.imgClearReceiveName.setVisibility(View.VISIBLE);

                } else {
                    viewBinding.imgClearReceiveName.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewBinding.edReceivePhoneValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.imgClearReceivePhone.setVisibility(View.VISIBLE);

                } else {
                    viewBinding.imgClearReceivePhone.setVisibility(View.INVISIBLE);
                }
            }
        });

        // 创建 GestureDetector，并传入 OnGestureListener
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                List<IndexProjectEntity.EnginTypeList> tempDatas = new ArrayList<>(); //选中的数据
                mProList = clearCheckDatas(mProList, false);

                for (IndexProjectEntity.EnginTypeList mTemp : mLeimuList) {
                    mProList = modifyDatas(mProList, mTemp.getId(), mTemp.isCheck());
                }

                for (IndexProjectEntity.EnginTypeList mFirstParentBean : mProList){
                    // Top-level entries must have a non-null children list here, since size() is
                    // called on it directly.
                    if (mFirstParentBean.getChildren().size() != 0) {
                        if (updateIsCheck(mFirstParentBean)) {
                            mFirstParentBean.setCheck(true);
                        } else {
                            mFirstParentBean.setCheck(false);
                        }
                    }
                }

                // The dialog gets clones of the top-level entries, and only its callback replaces
                // mLeimuList.
                for (IndexProjectEntity.EnginTypeList mBean : mProList) {
                    tempDatas.add(mBean.clone());
                }
                mProListDialog = new SupplierProductListDialog(mContext, R.layout.supplier_choose_pro_dialog, tempDatas);
                mProListDialog.show();
                mProListDialog.setOnDialogListener(new SupplierProductListDialog.DialogListener() {
                    @Override
                    public void callBackDatas(List<IndexProjectEntity.EnginTypeList> datas) {
                        mProListDialog.dismiss();
                        mLeimuList = datas;
                        setChooseLeimuShow(datas);
                    }
                });
                // Returning true marks the tap as handled.
                return true;
            }


        });

        // The list's touch events are fed to the detector; its result decides whether the event
        // counts as consumed.
        viewBinding.rvChooseLeimuList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });


        //是否配送
        ArrayList<String> mDeliveryList = new ArrayList<>();
        mDeliveryList.add("是");
        mDeliveryList.add("否");
        // Two choices under a "please choose" placeholder; until the user picks one,
        // IS_DELIVERY_CODE stays -1 and setJsonDatas leaves isSelfSupplied out.
        viewBinding.spinnerDeliveryType.setContent(mDeliveryList);
        viewBinding.spinnerDeliveryType.setDefaultContent("请选择");

        viewBinding.spinnerDeliveryType.setOnItemSelectedListener(new SimpleSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id, String selectedValue) {
                // "是" maps to 100 and any other value to 200; setJsonDatas turns these into
                // isSelfSupplied 0 and 1.
                if (selectedValue.equals("是")) {
                    IS_DELIVERY_CODE = 100;
                } else {
                    IS_DELIVERY_CODE = 200;
                }
            }
        });

        // Swaps the arrow icon to point up while the spinner is open and down when it closes.
        viewBinding.spinnerDeliveryType.setOnSpinnerEventsListener(new SimpleSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened() {
                viewBinding.imgPointDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_point_up));
            }

            @Override
            public void onSpinnerClosed() {
                viewBinding.imgPointDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_point_down_gray));

            }
        });


    }


    /**
     * Handles the extra-image grid: the delete icon removes a picture, and the picture cell either
     * opens the picker or opens a full-screen preview.
     */
    private void setAdapterClick() {
        if (mCompanyAdapter != null) {
            //item子类点击事件
            mCompanyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.img_delete:
                            // Deletion runs only while more than one entry exists, so the list
                            // keeps at least one entry. The size and last-entry checks that follow
                            // read mOtherImgList, so they see the removal only when the adapter's
                            // data is this same list.
                            if (mOtherImgList.size() > 1) {
                                mCompanyAdapter.remove(position);
                                // Brings back the add slot after a delete from a full grid, e.g.
                                // nine images with no slot drop to eight, the last entry is a
                                // path, so "" is appended.
                                if (mOtherImgList.size() < 9) {
                                    if (!mOtherImgList.get(mOtherImgList.size() - 1).equals("")) {
                                        mOtherImgList.add(mOtherImgList.size(), "");
                                        mCompanyAdapter.notifyItemInserted(mOtherImgList.size() - 1);
                                    }
                                }
                            }
                            break;
                        case R.id.img_pic:
                            // A new batch always starts from the first picked image.
                            mImgPickIndex = 0; //重置为0
                            if (mOtherImgList.size() == 10) {
                                ToastUtil.showShort(mContext, "最多支持9张图片");
                            } else {
                                // Only the last cell opens the picker, and only while it is the ""
                                // add slot. Any other cell opens the preview.
                                if (position == (mOtherImgList.size() - 1) && mOtherImgList.get(position).equals("")) {
                                    if (mOtherImgList.get(mOtherImgList.size() - 1).equals("")) {
                                        // Number of images still allowed, out of nine; e.g. three
                                        // images plus the slot give size 4, so up to 6 more may be
                                        // picked.
                                        int mMaxSize = 10 - mOtherImgList.size();
                                        showPermissionTopDialog(mMaxSize, 200);
                                    }
                                } else {
                                    //预览
                                    Bundle mBundle = new Bundle();
                                    // Only real paths go to the preview; because the "" slot is
                                    // only ever last, the tapped position also indexes this
                                    // filtered list.
                                    List<String> mPathList = new ArrayList<>();
                                    for (String onBean : mOtherImgList) {
                                        if (!TextUtils.isEmpty(onBean)) {
                                            mPathList.add(onBean);
                                        }
                                    }
                                    mBundle.putSerializable("img_urls", (Serializable) mPathList);
                                    mBundle.putSerializable("img_url", (Serializable) mOtherImgList.get(position));
                                    mBundle.putInt("img_item", position);
                                    goToWihoutNoBase(mContext, PhotoViewActivity.class, mBundle);
                                }
                            }


                            break;
                    }
                }
            });
        }
    }

    /**
     * 显示上传文件框提示权限框
     */
    private void showPermissionTopDialog(int mMaxSize, int type) {

        // If storage permissions are already granted, the picker opens straight away; otherwise an
        // explanation dialog comes first. In both cases type is the request code that later
        // selects the picker and the upload path.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            imagePicker(mMaxSize, type);
        } else {
            //没有文件访问权限
            showDialogtext(mContext.getResources().getDrawable(R.mipmap.img_location), false, false,
                    "文件访问权限", "示例应用需要您的授权，访问文件存储权限",
                    "不允许", "允许", new BaseFragment.OnDialogClick() {
                        @Override
                        public void onConfirmClick() {
                            // True once a permission request has finished here, as recorded in
                            // onRequestPermissionsResult.
                            boolean isAlrRequest = SharePreUtil.getBoolean("cydalio_pre", mContext, "user_request_read_write_permission");
                            // If the system wants a rationale, the user has denied before, so the
                            // usage note is shown and permission is requested again.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {

                                showPermissionDialog(mContext.getResources().getDrawable(R.mipmap.img_permission_file), true,
                                        "文件访问权限使用说明", "示例应用需要您的授权，访问文件存储权限");

                                EasyPermissions.requestPermissions(mContext, "应用需要获相册授权", type, perms);
                            } else {
                                // No rationale and no earlier request means this is the first ask;
                                // no rationale after an earlier request means further prompts will
                                // not appear, so the user is sent to settings instead.
                                if (!isAlrRequest) {
                                    //还没有申请过
                                    EasyPermissions.requestPermissions(mContext, "", type, perms);
                                    showPermissionDialog(mContext.getResources().getDrawable(R.mipmap.img_location_mine), true,
                                            "文件访问权限使用说明", "示例应用需要您的授权，访问文件存储权限");
                                } else {
                                    showPermissionDeniedDialog();
                                }

                            }
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });

        }
    }

    //定制提示框
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("权限申请说明")
                .setMessage("当前您已经拒绝了示例应用文件读写权限，请在设置中手动开启。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    hidePermissionDialog();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 1);
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hidePermissionDialog();
                    }
                }).show();
    }

    /**
     * ButterKnife sends every listed view's click here, and the switch picks the action by view
     * ID.
     */
    @OnClick({R.id.img_back, R.id.rl_service, R.id.checkbox_read, R.id.tv_commit, R.id.rl_card_back, R.id.rl_card_front, R.id.img_yyzz_pic, R.id.img_clear, R.id.img_clear_person_code, R.id.img_clear_person_name, R.id.tv_company_area_value, R.id.img_clear_contract_name, R.id.img_clear_contract_phone, R.id.img_clear_kaihuhang, R.id.img_clear_bank_code, R.id.img_clear_email, R.id.img_clear_receive_name, R.id.img_clear_receive_phone, R.id.img_clear_company_code, R.id.img_clear_company_address,R.id.tv_leimu_value,R.id.tv_get_phone_code,R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                //进入合同详情
                Bundle mMuBundle = new Bundle();
                // Opens the agreement detail only after the agreement list has loaded with at
                // least one entry, passing the first one.
                if (mAgreementList != null && !mAgreementList.isEmpty()) {
                    mMuBundle.putSerializable("agreement_entity",(Serializable) mAgreementList.get(0));
                    goToWihoutNoPresent(mContext, AgreementDetailActivity.class,mMuBundle);
                }

                break;
            case R.id.tv_get_phone_code:
                // The phone must be non-empty and match the pattern before a code is requested;
                // the loading dialog is then closed by getCodeSuccess or showError.
                if (TextUtils.isEmpty(viewBinding.edContractPhoneValue.getText().toString())) {
                    ToastUtil.showShort(mContext, "请输入手机号");
                    return;
                } else if (!PhonePatternUtil.phoneReg(viewBinding.edContractPhoneValue.getText().toString())) {
                    ToastUtil.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                showLoadingDialog();
                mPresenter.getPhoneCode(viewBinding.edContractPhoneValue.getText().toString().trim(), 7);

                break;
            case R.id.tv_leimu_value:
                //选择类目
                selectLeimuDialogShow();
                break;
            case R.id.img_clear_company_code:
                viewBinding.edCompanyCode.setText("");
                break;
            case R.id.img_clear_company_address:
                viewBinding.edCompanyAddress.setText("");
                break;
            case R.id.img_clear:
                viewBinding.edProName.setText("");
                break;
            case R.id.img_clear_person_code:
                viewBinding.edPersonCodeValue.setText("");
                break;
            case R.id.img_clear_person_name:
                viewBinding.edPersonNameValue.setText("");
                break;
            case R.id.img_clear_contract_name:
                viewBinding.edContractNameValue.setText("");
                break;
            case R.id.img_clear_contract_phone:
                viewBinding.edContractPhoneValue.setText("");
                break;
            case R.id.img_clear_kaihuhang:
                viewBinding.edKaihuhangValue.setText("");
                break;
            case R.id.img_clear_bank_code:
                viewBinding.edBankCodeValue.setText("");
                break;
            case R.id.img_clear_email:
                viewBinding.edEmailValue.setText("");
                break;
            case R.id.img_clear_receive_name:
                viewBinding.edReceiveNameValue.setText("");
                break;
            case R.id.img_clear_receive_phone:
                viewBinding.edReceivePhoneValue.setText("");
                break;
            case R.id.img_yyzz_pic:
                //选择图片
                showPermissionTopDialog(1, 100);
                break;
            case R.id.rl_card_front:
                //身份证正面
                showPermissionTopDialog(1, 300);
                break;
            case R.id.rl_card_back:
                //身份证反面
                showPermissionTopDialog(1, 400);
                break;
            case R.id.tv_commit:
                //提交
                String mRefferalCode = viewBinding.edTuijianCode.getText().toString();
                if (!TextUtils.isEmpty(mRefferalCode)){
                    mPresenter.checkReferralCode(mRefferalCode, 200);
                }else {
                    checkItemOptions();
                }
                break;
            case R.id.checkbox_read:
                //服务协议
                if (mUserReadFinish) {
                    mUserReadFinish = false;
                } else {
                    mUserReadFinish = true;
                }
                viewBinding.checkboxRead.setChecked(mUserReadFinish);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_service:
                // The confirm button opens the dialer with the service number prefilled.
                showDialogtext(mContext.getResources().getDrawable(R.mipmap.img_index_service_dialog2), true, false, "4001234567", "",
                        "不允许", "联系客服", new BaseFragment.OnDialogClick() {
                            @Override
                            public void onConfirmClick() {
                                String mServiceNum = "4001234567";
                                Intent phoneIntent = new Intent("android.intent.action.DIAL");
                                phoneIntent.setData(Uri.parse("tel:" + mServiceNum));
                                startActivity(phoneIntent);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                break;
            case R.id.tv_company_area_value:
                //选择公司所在地区
                initOptionPicker();
                break;
        }
    }


    /**
     * Used from the placeholder text, which shows only while no categories are chosen, so every
     * flag is cleared and the dialog opens with nothing selected.
     */
    private void selectLeimuDialogShow(){
        List<IndexProjectEntity.EnginTypeList> tempDatas = new ArrayList<>();
        mProList = clearCheckDatas(mProList, false);

        // Clones are taken right after the clear, so the dialog gets the fully cleared tree.
        for (IndexProjectEntity.EnginTypeList mBean : mProList) {
            tempDatas.add(mBean.clone());
        }


        for (IndexProjectEntity.EnginTypeList mFirstParentBean : mProList){
            if (mFirstParentBean.getChildren().size() != 0) {
                if (updateIsCheck(mFirstParentBean)) {
                    mFirstParentBean.setCheck(true);
                } else {
                    mFirstParentBean.setCheck(false);
                }
            }
        }

        List<IndexProjectEntity.EnginTypeList> tempDatas2 = new ArrayList<>(mProList);
        mProListDialog = new SupplierProductListDialog(mContext, R.layout.supplier_choose_pro_dialog, tempDatas);
        mProListDialog.show();
        mProListDialog.setOnDialogListener(new SupplierProductListDialog.DialogListener() {
            @Override
            public void callBackDatas(List<IndexProjectEntity.EnginTypeList> datas) {
                mProListDialog.dismiss();
                // The dialog's result becomes the chosen list and is drawn as chips.
                mLeimuList = datas;
                setChooseLeimuShow(datas);
            }
        });

    }

    /**
     * Checks the form in display order and stops at the first problem with a toast. Invoice name
     * and phone, delivery choice and referral code are not required here.
     */
    private void checkItemOptions() {

        if (TextUtils.isEmpty(mYingZZPicUrl)) {
            ToastUtil.showShort(mContext, "请上传营业执照");
            return;
        }

        if (TextUtils.isEmpty(viewBinding.edProName.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写公司名称");
            return;
        }

        if (TextUtils.isEmpty(viewBinding.edCompanyCode.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写统一社会信用代码");
            return;
        }
        if (TextUtils.isEmpty(viewBinding.edCompanyAddress.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写注册地址");
            return;
        }

        // A province is stored only together with city and county in the picker callback, so
        // checking the province name covers the whole region.
        if (TextUtils.isEmpty(mSelProvince)) {
            ToastUtil.showShort(mContext, "请选择经营所在地");
            return;
        }

        if (TextUtils.isEmpty(viewBinding.edContractNameValue.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写联系人姓名");
            return;
        }


        if (TextUtils.isEmpty(viewBinding.edContractPhoneValue.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写手机号码");
            return;
        }
        
        if (!PhonePatternUtil.phoneReg(viewBinding.edContractPhoneValue.getText().toString().trim())){
            ToastUtil.showShort(mContext, "请输入正确的手机号");
            return;
        }
        
        if (TextUtils.isEmpty(viewBinding.edPhoneCodeValue.getText().toString().trim())){
            ToastUtil.showShort(mContext, "请填写验证码");
            return;
        }
        
        // The code must have at least six characters; the non-empty check before it runs on
        // trimmed text.
        if (viewBinding.edPhoneCodeValue.getText().length() < 6){
            ToastUtil.showShort(mContext, "验证码至少6位数字");
            return;
        }

        if (mLeimuList.size() == 0){
            ToastUtil.showShort(mContext, "请选择经营类目");
            return;
        }

        if (TextUtils.isEmpty(viewBinding.edKaihuhangValue.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写开户行");
            return;
        }

        if (TextUtils.isEmpty(viewBinding.edBankCodeValue.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写银行账户号");
            return;
        }
        if (TextUtils.isEmpty(viewBinding.edEmailValue.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写收票人邮箱");
            return;
        }

        if (!viewBinding.checkboxRead.isChecked()) {
            ToastUtil.showShort(mContext, "请勾选服务协议");
            return;
        }

        // Shows the three OCR-backed fields for a last check; only the confirm button goes on to
        // build and send the request.
        new GlobalConfirmDialog(mContext,"请确认您的信息","公司名称："+viewBinding.edProName.getText().toString()+"\n统一社会信用代码:"+viewBinding.edCompanyCode.getText().toString()+"\n注册地址:"+viewBinding.edCompanyAddress.getText().toString(), "返回修改", "确认无误", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void confirmCallback() {
                setJsonDatas();
            }

            @Override
            public void cancelCallback() {

            }
        }, false,true).show();


    }


    /**
     * Collects the form into one JSON object for commitInfo. A JSONException is rethrown
     * unchecked, so a build failure ends the submit instead of sending partial data.
     */
    private void setJsonDatas() {
        //创建参数
        try {
            JSONObject json = new JSONObject();
            JSONArray addressList = new JSONArray();
            JSONObject address = new JSONObject();
            json.put("companyName", viewBinding.edProName.getText().toString());
            json.put("creditCode", viewBinding.edCompanyCode.getText().toString());
            json.put("businessLicense", mYingZZPicUrl);
            // Reads the OCR entity stored with the licence; validation required the licence URL,
            // which is set in the same callback.
            json.put("registerUserUuId",mYyzzOcrEntity.getUuid());

            // businessAddress carries the picked county ID, while registeredAddress carries the
            // typed address text.
            json.put("businessAddress", mCountyID);
            json.put("registeredAddress", viewBinding.edCompanyAddress.getText().toString());


            address.put("provinceCode", mProID);
            address.put("cityCode", mCityID);
            address.put("countyCode", mCountyID);
            // The names are joined with no separator, e.g. province "P", city "C", county "D" give
            // "PCD".
            address.put("address", mSelProvince + mSelCity + mSelCounty);
            addressList.put(address);
            json.put("addressList", addressList);

            // The referral code is sent only when present; by this point a non-empty code has
            // already passed the server check.
            if (!TextUtils.isEmpty(viewBinding.edTuijianCode.getText().toString())) {
                json.put("referralCode", viewBinding.edTuijianCode.getText().toString());
            }

            json.put("name", viewBinding.edContractNameValue.getText().toString());
            json.put("tel", viewBinding.edContractPhoneValue.getText().toString());
            json.put("code", viewBinding.edPhoneCodeValue.getText().toString());

            //经营类目
            JSONArray mCategoryId = new JSONArray();
            // Sends only the IDs of the chips, in the order the dialog returned them.
            for (IndexProjectEntity.EnginTypeList mData : mLeimuList) {
                mCategoryId.put(mData.getId());
            }
            json.put("productCategory", mCategoryId);

            json.put("openBank", viewBinding.edKaihuhangValue.getText().toString());
            json.put("bankAccount", viewBinding.edBankCodeValue.getText().toString());
            json.put("invoiceEmail", viewBinding.edEmailValue.getText().toString());
            json.put("invoiceName", viewBinding.edReceiveNameValue.getText().toString());
            json.put("invoiceTel", viewBinding.edReceivePhoneValue.getText().toString());

            // Delivery "yes" (100) is sent as 0 and "no" (200) as 1; with no choice (-1) the key
            // is omitted.
            if (IS_DELIVERY_CODE == 100) {
                json.put("isSelfSupplied", 0);
            } else if (IS_DELIVERY_CODE == 200) {
                json.put("isSelfSupplied", 1);
            }


            boolean mOcrNameFlag = false; //名字是否变化
            boolean mOcrCodeFlag = false; //code是否变化


            if (OCR_RESULT_CHANGEFLAG_YYZZ_NAME) {
                mOcrNameFlag = true;
            }
            if (OCR_RESULT_CHANGEFLAG_YYZZ_CODE) {
                mOcrCodeFlag = true;
            }


            json.put("source", 2); //系统来源



            //其他图片
            JSONArray mImgExamples = new JSONArray();
            // Skips the "" add slot so only real image paths are sent.
            for (String onBean : mOtherImgList) {
                if (!TextUtils.isEmpty(onBean)) {
                    mImgExamples.put(onBean);
                }
            }
            json.put("otherImg", mImgExamples);

            // This dialog stays up until commitInfoSuccess closes it or, on status 1, until the
            // contract page finishes loading.
            showLoadingDialog();
            mPresenter.commitInfo(json);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


    }


    /**
     * Replaces the placeholder with a chip list backed by mLeimuList, built with a new adapter
     * each time. Deleting a chip unchecks that ID in the tree and puts the placeholder back when
     * none remain; tapping a chip name reopens the dialog already filled in.
     */
    private void setChooseLeimuShow(List<IndexProjectEntity.EnginTypeList> datas) {

        viewBinding.tvLeimuValue.setVisibility(View.GONE);
        viewBinding.rvChooseLeimuList.setVisibility(View.VISIBLE);

        mLeimuAdapter = new SelectLeimuAdapter(R.layout.supplier_choose_leimu_list_item, mLeimuList);
        viewBinding.rvChooseLeimuList.setAdapter(mLeimuAdapter);

        //设置添加点击事件
        mLeimuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_delete:
                        // The ID is read before removal because the position no longer points at
                        // that entry afterwards.
                        int mDeleteId = mLeimuList.get(position).getId();
                        mLeimuList.remove(position);
                        for (IndexProjectEntity.EnginTypeList mBean : mProList) {
                            // Unchecks every node with that ID, at any depth, so the next dialog
                            // opens without it.
                            mProList = modifyDatas(mProList, mDeleteId, false);
                        }
                        if (mLeimuList.size() == 0){
                            viewBinding.tvLeimuValue.setVisibility(View.VISIBLE);
                            viewBinding.rvChooseLeimuList.setVisibility(View.GONE);
                        }
                        mLeimuAdapter.notifyItemRemoved(position);
                        break;
                    case R.id.tv_leimu_name:
                        //重新选择
                        List<IndexProjectEntity.EnginTypeList> tempDatas = new ArrayList<>(); //选中的数据
                        // Same rebuild as the tap gesture: clear, mark each chip's ID, derive the
                        // top-level flags, then clone for the dialog.
                        mProList = clearCheckDatas(mProList, false);

                        for (IndexProjectEntity.EnginTypeList mTemp : mLeimuList) {
                            mProList = modifyDatas(mProList, mTemp.getId(), mTemp.isCheck());
                        }

                        for (IndexProjectEntity.EnginTypeList mFirstParentBean : mProList){
                            if (mFirstParentBean.getChildren().size() != 0) {
                                if (updateIsCheck(mFirstParentBean)) {
                                    mFirstParentBean.setCheck(true);
                                } else {
                                    mFirstParentBean.setCheck(false);
                                }
                            }
                        }


                        for (IndexProjectEntity.EnginTypeList mBean : mProList) {
                            tempDatas.add(mBean.clone());
                        }
                        mProListDialog = new SupplierProductListDialog(mContext, R.layout.supplier_choose_pro_dialog, tempDatas);
                        mProListDialog.show();
                        mProListDialog.setOnDialogListener(new SupplierProductListDialog.DialogListener() {
                            @Override
                            public void callBackDatas(List<IndexProjectEntity.EnginTypeList> datas) {
                                mProListDialog.dismiss();
                                mLeimuList = datas;
                                setChooseLeimuShow(datas);
                            }
                        });
                        break;
                }
            }
        });

    }


    /**
     * Works bottom-up: every child is visited, so all descendants are updated, then a node is
     * marked if it was marked or any child returned true. E.g. parent off, child B off, grandchild
     * B1 on gives B on and parent on. Flags are only ever set, never cleared.
     */
    private static boolean updateIsCheck(IndexProjectEntity.EnginTypeList mFirstParentBean) {
        boolean isChildAllCheck = false;
        if (mFirstParentBean.getChildren() != null && !mFirstParentBean.getChildren().isEmpty()) {
            for (IndexProjectEntity.EnginTypeList mSecondParentBean : mFirstParentBean.getChildren()) {
                if (updateIsCheck(mSecondParentBean)) {
                    //有选中 父类选中
                    isChildAllCheck = true;
                }
            }
        }
        mFirstParentBean.setCheck(mFirstParentBean.isCheck() || isChildAllCheck);
        return mFirstParentBean.isCheck();
    }

    private boolean checkChildIsSelAll(List<IndexProjectEntity.EnginTypeList> myGoodsDatas) {
        boolean mIsChecked = false;
        for (IndexProjectEntity.EnginTypeList mFirstCatagroyBean : myGoodsDatas) {
            if (mFirstCatagroyBean.isCheck()) {
                mFirstCatagroyBean.setCheck(true);
                mIsChecked = true;
            } else {
                if (mFirstCatagroyBean.getChildren() != null) {
                    if (mFirstCatagroyBean.getChildren().size() != 0) {
                        checkChildIsSelAll(mFirstCatagroyBean.getChildren());
                    }
                }
            }
            if (mIsChecked) {
                break;
            }
        }
        return mIsChecked;
    }

    /**
     * Walks the tree depth-first and sets the flag on every node whose ID matches; a matching
     * node's own children are not searched. The same list comes back after being changed in place,
     * so assigning the result keeps the reference.
     */
    private List<IndexProjectEntity.EnginTypeList> modifyDatas(List<IndexProjectEntity.EnginTypeList> list, int id, boolean set) {
        for (IndexProjectEntity.EnginTypeList item : list) {
            if (item.getId() == id) {
                item.setCheck(set);
            } else {
                List<IndexProjectEntity.EnginTypeList> child = item.getChildren();
                if (child != null && child.size() != 0) {
                    modifyDatas(child, id, set);
                }
            }
        }
        return list;
    }



    /**
     * Sets every node at every depth to the given flag.
     */
    private List<IndexProjectEntity.EnginTypeList> clearCheckDatas(List<IndexProjectEntity.EnginTypeList> list, boolean set) {
        for (IndexProjectEntity.EnginTypeList item : list) {
            item.setCheck(set);
            List<IndexProjectEntity.EnginTypeList> child = item.getChildren();
            if (child != null && child.size() != 0) {
                clearCheckDatas(child, set);
            }
        }
        return list;
    }


    private void initOptionPicker() {//条件选择器初始化
        try {
            // The three indices pick one entry from each parallel list, e.g. (2, 0, 5) gives
            // province mAreaList[2], city mCityList[2][0] and county mCountyList[2][0][5]; the
            // label and all six region fields are set from that choice.
            OptionsPickerView pvOptions = new OptionsPickerBuilder(SupplierAddActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String tx = mAreaList.get(options1).getAreaName()
                            + "  " + mCityList.get(options1).get(options2).getAreaName()
                            + "  " + mCountyList.get(options1).get(options2).get(options3).getAreaName();
                    viewBinding.tvCompanyAreaValue.setText(tx);

                    //设置第一个要传的地址信息
                    mSelProvince = mAreaList.get(options1).getAreaName();
                    mSelCity = mCityList.get(options1).get(options2).getAreaName();
                    mSelCounty = mCountyList.get(options1).get(options2).get(options3).getAreaName();

                    mProID = String.valueOf(mAreaList.get(options1).getId());
                    mCityID = String.valueOf(mCityList.get(options1).get(options2).getId());
                    mCountyID = String.valueOf(mCountyList.get(options1).get(options2).get(options3).getId());

                }
            }).setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText("地区选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(mContext.getResources().getColor(R.color.color_1a72ff))
                    .setOutSideCancelable(true)
                    .setContentTextSize(20)
                    .isRestoreItem(true) //刷新，
                    .build();
            if (mAreaList.size() != 0 && mCityList.size() != 0 && mCountyList.size() != 0) {

                pvOptions.setPicker(mAreaList, mCityList, mCountyList);
                pvOptions.show();
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes custom-view show and hide to the defaults and ignores load progress.
     */
    class MyWebChromeClient extends WebChromeClient {
        private View myView = null;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    }

    public class JsInterface {

    }

    @Override
    public void getFileSignSuccess(UserUploadFileEntity entity, int pickImageRequest) {

    }

    @Override
    public void getFileOcrDataSuccess(ImageOcrEntity entity) {
        // The entity is stored before the fields are filled, so the watchers fired by setText
        // compare against the new values and clear the change flags; an empty OCR value lands in
        // the empty branch and sets its flag instead.
        hideDialogLoading();
        mYyzzOcrEntity = entity;

        // The licence URL comes from the upload just finished, which userUploadOssSuccess stored
        // before this callback.
        mYingZZPicUrl = mSignEntity.getUrl();
        //营业执照照片上传成功，需要ocr返回识别后的内容
        if (mYyzzOcrEntity != null) {
            // Image loading is posted to the UI thread, while the text fields are set directly on
            // the thread running this callback.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mSignEntity != null) {
                        Glide.with(mContext).load(mSignEntity.getLocalPath()).into(viewBinding.imgYyzzPic);
                    }
                }
            });
            viewBinding.edProName.setText(entity.getCompanyName());
            viewBinding.edCompanyCode.setText(entity.getCreditCode());
            viewBinding.edCompanyAddress.setText(entity.getBusinessAddress());

            mOcrCompanyName = entity.getCompanyName();
            mOcrCompanyCode = entity.getCreditCode();
            mOcrCompanyAddress = entity.getBusinessAddress();

        }
    }

    /**
     * For single uploads the loading dialog closes and the entity is kept for the OCR step that
     * follows. For batch uploads (200) each success adds its thumbnail and starts the next image,
     * and the loading dialog stays until the whole batch is done.
     */
    @Override
    public void userUploadOssSuccess(UserUploadFileEntity signEntity, int pickImageRequest) {

        if (pickImageRequest != 200) {
            hideDialogLoading();
        }
        mSignEntity = signEntity;
        if (pickImageRequest == 200) {
            mImgPickIndex++;
            // Because the next step is posted instead of called, the completion check below still
            // sees the incremented count before compressAndUpload resets it to 0 at the end of the
            // batch.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //压缩上传
                    compressAndUpload(mOtherImgBeanList, pickImageRequest);
                }
            }, 10);

            // At size 9 the "" slot itself is replaced, e.g. eight images plus the slot become
            // nine images with no slot; below that the path goes in just before the slot, e.g.
            // three images plus the slot become four plus the slot.
            if (mOtherImgList.size() == 9) {
                mOtherImgList.set(mOtherImgList.size() - 1, signEntity.getLocalPath());
            } else {
                mOtherImgList.add(mOtherImgList.size() - 1, signEntity.getLocalPath());
            }

            // When the count equals the batch size every image is done, so the grid is refreshed
            // and the loading dialog closed.
            if (mImgPickIndex == mOtherImgBeanList.size()) {
                if (mCompanyAdapter != null) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCompanyAdapter.setNewData(mOtherImgList);
                            setAdapterClick();
                            hideDialogLoading();
                        }
                    });

                }
            }

        }
    }

    @Override
    public void getProvinceDatasSuccess(List<GlobalAreaEntity> list) {
        // Builds the city and county lists alongside the provinces; a city with no child list gets
        // an empty county list so the indices of all three lists stay aligned.
        mAreaList = list;
        for (int i = 0; i < mAreaList.size(); i++) {//遍历省份
            List<GlobalAreaEntity.Nodes> CityList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<GlobalAreaEntity.Nodes>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int m = 0; m < mAreaList.get(i).getNodes().size(); m++) {//遍历该省份的所有城市
                GlobalAreaEntity.Nodes myCity = mAreaList.get(i).getNodes().get(m);
                CityList.add(myCity);//添加城市
                if (myCity.getNodes() != null) {
                    List<GlobalAreaEntity.Nodes> el3 = new ArrayList<>();
                    for (int j = 0; j < myCity.getNodes().size(); j++) {
                        el3.add(myCity.getNodes().get(j));
                    }
                    Province_AreaList.add(el3);
                } else {
                    Province_AreaList.add(new ArrayList<>());
                }

            }
            mCityList.add(CityList);
            mCountyList.add(Province_AreaList);
        }
    }

    @Override
    public void getIDCardOcrResultSuccess(ImageOcrEntity ocrEntity, int pickIdImageRequest) {
        // Card OCR results are not used beyond closing the loading dialog.
        hideDialogLoading();


    }


    @Override
    public void getCodeSuccess(String s) {
        hideDialogLoading();
        ToastUtil.showShort(mContext,"验证码已发送");
        // The countdown starts only after the server confirms a code was sent.
        cdTimer.start();
    }

    @Override
    public void getAllProductListSuccess(IndexProjectEntity mLeimuEntity) {
        // A null result leaves the current tree in place, initially empty, so the category dialog
        // would open with nothing in it.
        if (mLeimuEntity != null) {
            //经营类目数据
            mProList = mLeimuEntity.getProductTypeList();
        }
    }

    @Override
    public void commitInfoSuccess(SupplierCommitInfoEntity mData) {
        // Status 1 swaps the form for the contract view and starts the contract chain with loading
        // still shown; status 2 means the application is under review and closes the screen once
        // acknowledged; status 3 means the licence was rejected and keeps the form open for a new
        // upload; any other status only closes loading.
        if (mData.getQualificationStatus() == 1) {
            //入仓资质中审核通过  去完成预签合同
            ToastUtil.showShort(mContext, "信息提交成功，正为您跳转至签署合同");
            viewBinding.linearCommitInfo.setVisibility(View.GONE);
            viewBinding.linearWebview.setVisibility(View.VISIBLE);
            //1.获取合同编号
            mPresenter.getContractNo(mData.getId());

            // Scrolls to the top so the newly shown contract section starts in view.
            viewBinding.scrollView.smoothScrollTo(0, 0);

        } else if (mData.getQualificationStatus() == 2) {
            hideDialogLoading();
            showTipsDialog("请耐心等待审核结果，审核的结果会发送到您的手机上。", true);
        } else if (mData.getQualificationStatus() == 3) {
            hideDialogLoading();
            showTipsDialog("该营业执照异常，请重新上传", false);
        } else {
            hideDialogLoading();
        }


    }

    @Override
    public void getContractNoSuccess(BaseBean mData, String mSupplierId) {
        // Only a response with code 0 and non-null data goes on to request the contract page, with
        // the data cast to the contract number string.
        if (mData.getCode() == 0) {
            if (mData.getData() != null) {
                String mContractNo = (String) mData.getData();
                //2.创建合同签署
                mPresenter.getContractH5Url(mContractNo, mSupplierId);
            }
        }
    }

    @Override
    public void creatContractSuccess(ContractEntity mData) {
        // Marks the second step as reached, then loads the contract page.
        viewBinding.imgStep2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_step_blue));
        String pageUrl = mData.getPageUrl();
        viewBinding.webview.loadUrl(pageUrl);

        // After each layout change of the content, the scroll view jumps to the bottom 100 ms
        // later, so the page stays in view as it grows.
        viewBinding.content.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final int height = viewBinding.content.getHeight();
                viewBinding.scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewBinding.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, 100);
            }
        });

    }

    @Override
    public void getSupplierExistSuccess(BaseBean mData) {
        // The data is parsed as a number, so "1" and "1.0" are both treated as 1, which means an
        // account exists; 2 means a review is pending, and both close the screen once
        // acknowledged.
        if (Double.parseDouble(mData.getData().toString()) == 1) {
            showTipsDialog("您已有供应商账号，请直接登录", true);
        } else if (Double.parseDouble(mData.getData().toString()) == 2) {
            showTipsDialog("当前营业执照正处于审核中，请耐心等待", true);
        }
    }

    @Override
    public void checkReferralCodeKeyBord(BaseBean mData) {//键盘收回来之后验证推荐码
        // Boolean.valueOf is true only for "true" in any letter case, so any other value, such as
        // "1", is reported as an unknown code.
        if (!Boolean.valueOf(mData.getData().toString())){
            showTipsDialog("当前推荐码不存在", false);
        }
    }

    @Override
    public void checkReferralCodeCommitInfo(BaseBean mData) {//点击按钮提交前校验推荐码
        // Only a confirmed code goes on to form validation; otherwise the user sees the warning
        // and stays on the form.
        if (!Boolean.valueOf(mData.getData().toString())){
            showTipsDialog("当前推荐码不存在", false);
        }else {
            checkItemOptions();
        }
    }

    @Override
    public void getAgreementDataSuccess(List<AgreementEntity> list) {
        // The first agreement supplies the title; an empty list leaves it unset.
        mAgreementList = list;
        if (list.isEmpty()) {
            return;
        }
        viewBinding.tvAgreement.setText("《"+mAgreementList.get(0).getName()+"》");
    }

    /**
     * Single-button notice; when isFinishActivity is set, confirming also closes this screen.
     */
    private void showTipsDialog(String tips, boolean isFinishActivity) {
        new GlobalConfirmDialog(mContext, "提示", tips, "", "我知道了", new GlobalConfirmDialog.DialogListener() {
            @Override
            public void confirmCallback() {
                if (isFinishActivity) {
                    finish();
                }
            }

            @Override
            public void cancelCallback() {

            }
        }, true).show();
    }


    @Override
    public void logOut(BaseBean mData) {

    }

    @Override
    public void showError(String message) {
        // Closes any loading dialog and shows the message, so a failed request does not leave the
        // screen blocked.
        hideDialogLoading();
        ToastUtil.showShort(mContext, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed pick is handled, and the loading dialog is shown before the request
        // code is examined.
        if (resultCode == Activity.RESULT_OK) {
            showLoadingDialog();
            List<Image> mImgPathList;
            switch (requestCode) {
                // Licence and card pickers use only the first image; the OCR-filled fields lose
                // focus so the cursor is not left in them while the new values arrive.
                case 100:
                    //营业执照上传
                    mImgPathList = ImagePicker.getImages(data);
                    if (mImgPathList != null) {
                        if (!mImgPathList.isEmpty()) {
                            Image result = mImgPathList.get(0);
                            File imgFile = new File(result.getPath());
                            getCompressFile(imgFile, 100);
                        }
                    }

                    viewBinding.edProName.clearFocus();
                    viewBinding.edCompanyCode.clearFocus();
                    viewBinding.edCompanyAddress.clearFocus();

                    break;
                case 300:
                    //身份证正面
                    mImgPathList = ImagePicker.getImages(data);
                    if (mImgPathList != null) {
                        if (mImgPathList.size() != 0) {
                            Image result = mImgPathList.get(0);
                            File imgFile = new File(result.getPath());
                            getCompressFile(imgFile, 300);
                        }
                    }

                    viewBinding.edPersonNameValue.clearFocus();
                    viewBinding.edPersonCodeValue.clearFocus();

                    break;
                case 400:
                    //身份证反面
                    mImgPathList = ImagePicker.getImages(data);
                    if (mImgPathList != null) {
                        if (mImgPathList.size() != 0) {
                            Image result = mImgPathList.get(0);
                            File imgFile = new File(result.getPath());
                            getCompressFile(imgFile, 400);
                        }
                    }
                    break;
                // The whole batch is kept and uploading starts at mImgPickIndex, which the cell
                // tap reset to 0.
                case 200:
                    showLoadingDialog();
                    mImgPathList = ImagePicker.getImages(data);
                    if (mImgPathList != null) {
                        if (!mImgPathList.isEmpty()) {
                            mOtherImgBeanList = mImgPathList;
                            //压缩上传
                            compressAndUpload(mImgPathList, requestCode);
                        }
                    }
                    break;
            }

        }


    }

    //压缩
    private void compressAndUpload(List<Image> paths, int requestCode) {
        if (mImgPickIndex < paths.size()) {
            //压缩上传
            File imgFile = new File(paths.get(mImgPickIndex).getPath());
            getCompressFile(imgFile, requestCode);
        }else if (mImgPickIndex == paths.size()){
            mImgPickIndex = 0; //图片压缩完毕了 初始化
        }
    }

    /**
     * Compresses the file, then rejects it if it is too large or has the wrong extension, and
     * otherwise starts the upload. The request code goes with the upload so the callbacks, which
     * get it back as pickImageRequest, can tell the kinds of upload apart.
     */
    private void getCompressFile(File file, int pickImageRequest) {
        LubanCompressUtil.getInstance().getCompressFile(mContext, file, new LubanCompressUtil.CompressCallback() {
            @Override
            public void success(File file) {
                if (file != null) {
                    if (file.exists()) {
                        // The size is compared in bytes, so files over 5 MB (5242880 bytes) are
                        // rejected.
                        long fileSize = file.length();
                        String name = file.getName();
                        if (fileSize > 5L * 1024 * 1024) {
                            hideDialogLoading();
                            ToastUtil.showShort(mContext, "文件大小超出5M");
                            return;
                        }
                        // The extension check ignores case, so "IMG.JPG" passes while ".webp" is
                        // refused.
                        if (!name.toLowerCase().endsWith(".png") &&
                                !name.toLowerCase().endsWith(".jpg") &&
                                !name.toLowerCase().endsWith(".jpeg")) {
                            ToastUtil.showShort(mContext, "文件格式不正确");
                            hideDialogLoading();
                            return;
                        }

                        UserUploadFileEntity mUploadFileEntity = new UserUploadFileEntity();
                        mUploadFileEntity.setFileName(file.getName());
                        mUploadFileEntity.setFileSize(file.length());
                        mUploadFileEntity.setFileType(FileUtil.getFileExtensionName(file.getName()));
                        mUploadFileEntity.setFilePath(file.getPath());
                        // Batch uploads keep the one loading dialog opened in onActivityResult
                        // instead of showing a new one for each file.
                        if (pickImageRequest != 200) {
                            showLoadingDialog();
                        }
                        mPresenter.getUploadFileSign(file, pickImageRequest);
                    } else {
                        ToastUtil.showShort(mContext, "文件不存在");
                    }
                }
            }

            @Override
            public void fail(String errorMsg) {
                // Runs on the UI thread because it touches views; on a batch failure the index is
                // reset and the grid redrawn with the images already uploaded.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDialogLoading();
                        ToastUtil.showShort(mContext, errorMsg);
                        if (pickImageRequest == 200 && mCompanyAdapter != null) {
                            mImgPickIndex = 0;
                            mCompanyAdapter.setNewData(mOtherImgList);
                        }
                    }
                });
            }
        });
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        hidePermissionDialog();
        switch (requestCode) {
            case 100:
                //营业执照上传
                imagePicker(1, requestCode);
                break;
            case 200:
                //其他资质上传
                imagePicker(9, requestCode);
                break;
            case 300:
                //身份证正面
                imagePicker(1, requestCode);
                break;
            case 400:
                //身份证反面
                imagePicker(1, requestCode);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        hidePermissionDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions sends the outcome to onPermissionsGranted or onPermissionsDenied, and
        // the flag stored afterwards makes a later denial without a rationale lead to the settings
        // dialog.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        SharePreUtil.putBoolean("cydalio_pre", mContext, "user_request_read_write_permission", true); //权限申请过
    }

}
