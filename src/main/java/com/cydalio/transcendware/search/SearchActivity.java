/*
 * Runs the product search screen, where a query can be typed, picked from saved history or spoken,
 * and each query opens ProductSearchResultActivity with the text under "search_product_content".
 * History is one '#'-separated string in shared preferences under "search_history". It is stored
 * oldest first and reversed before display, so the newest query shows first. Pressing the mic icon
 * checks the RECORD_AUDIO permission. If it is granted, the keyboard is hidden, a
 * SearchSpeechDialog is shown and the cloud recognizer starts listening. Otherwise an explanation
 * dialog leads to a permission request or to the app settings page. Recognized text segments build
 * up until the last one arrives, and the result then goes through the same save-and-open path as a
 * typed query.
 */
package com.cydalio.transcendware.search;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.adapter.SearchAdapter;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.base.BaseFragment;
import com.cydalio.transcendware.databinding.SearchActivityLayoutBinding;
import com.cydalio.transcendware.dialog.SearchSpeechDialog;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.activity.ProductSearchResultActivity;
import com.cydalio.transcendware.search.contract.SearchContract;
import com.cydalio.transcendware.search.entity.DictationResult;
import com.cydalio.transcendware.search.impl.SearchModelImpl;
import com.cydalio.transcendware.search.presenter.SearchPresenter;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SearchActivity extends BaseActivity<SearchActivityLayoutBinding, SearchPresenter>
        implements SearchContract.View , EasyPermissions.PermissionCallbacks {

    /**
     * Request code that links the EasyPermissions request to the granted and denied callbacks,
     * which only act when the code matches.
     */
    private static final int RC_MIC_PERMISSION = 123;
    /**
     * Created in initData with mInitListener, configured and started in initSpeechNoUI, stopped
     * when the speech dialog closes or a non-empty result arrives, and cancelled and destroyed in
     * onDestroy.
     */
    SpeechRecognizer mIat;
    private RecognizerDialog mIatDialog;

    private SearchAdapter mAdapter;
    private String mSearchHistory = "";
    /**
     * Display order of history, newest first; item clicks read from this list by position, so it
     * has to stay in the same order as the list given to the adapter.
     */
    private List<String> mHistoryList = new ArrayList<>();
    private String mSearchContent = "";
    private SearchSpeechDialog mSpeechDialog;
    /**
     * Joins the partial text segments of one dictation session; it is emptied when a session
     * starts and after the final segment is used.
     */
    private StringBuilder mSpeechText = new StringBuilder();

    private String TAG = "cydalio_xunfei";
    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(new SearchModelImpl());
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarMode(this,true,R.color.color_1a72ff);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before destroy drops any active recording session before the recognizer is
        // released.
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 语音识别
        mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);

        viewBinding.includeTitle.tvTitle.setVisibility(View.GONE);
        viewBinding.includeTitle.imgRightIcon.setImageDrawable(mContext.getDrawable(R.mipmap.img_search_white_icon));
        viewBinding.includeTitle.imgRightIcon.setVisibility(View.GONE);
        viewBinding.includeTitle.imgRightIcon.setVisibility(View.GONE);
        viewBinding.includeTitle.includeSearch.relativeSearch.setVisibility(View.VISIBLE);

        // The stored value looks like "a#b#c#"; String.split drops the trailing empty piece,
        // giving [a, b, c], and reversing gives [c, b, a] so the latest search is listed first.
        mSearchHistory = SharePreUtil.getString("cydalio_pre",mContext,"search_history");
        if (!TextUtils.isEmpty(mSearchHistory)){
            String[] from = mSearchHistory.split("#");
            mHistoryList = Arrays.asList(from);
            Collections.reverse(mHistoryList);
        }
        // Lays the history entries out left to right and wraps them onto new rows when a row is
        // full.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        viewBinding.rvSearchHistory.setLayoutManager(manager);
        mAdapter = new SearchAdapter(mContext,R.layout.search_history_item,mHistoryList);
        viewBinding.rvSearchHistory.setAdapter(mAdapter);
        //设置历史记录点击事件
        setOnAdapterClick();
        //搜索事件
        setSearchEvent();

        viewBinding.includeTitle.includeSearch.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the caret at the end after every change, including text set by speech or
                // by the clear icon; the clear icon shows only while there is text.
                viewBinding.includeTitle.includeSearch.etSearch.setSelection(s.length());
                if (!TextUtils.isEmpty(s.toString())) {
                    viewBinding.includeTitle.includeSearch.imgClear.setVisibility(View.VISIBLE);
                }else{
                    viewBinding.includeTitle.includeSearch.imgClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        //清空搜索框
        viewBinding.includeTitle.includeSearch.imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.includeTitle.includeSearch.etSearch.setText("");
            }
        });
        // The mic icon is shown only while the search field has focus.
        viewBinding.includeTitle.includeSearch.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewBinding.imgSpeech.setVisibility(View.VISIBLE);
                }else {
                    viewBinding.imgSpeech.setVisibility(View.GONE);
                }
            }
        });
        // Only ACTION_DOWN starts anything, and returning true consumes every touch event on the
        // icon. Each press builds a new SearchSpeechDialog.
        viewBinding.imgSpeech.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                //处理手指按下的动作
                String[] perms = {Manifest.permission.RECORD_AUDIO};
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    //已有该权限，隐藏键盘后开始语音
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Hiding the keyboard needs a window token, so it is skipped when no view has
                    // focus.
                    if (inputManager != null && getCurrentFocus() != null) {
                        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
                    }
                    //语音
                    mSpeechDialog = new SearchSpeechDialog(mContext,R.layout.speech_search_dialog);
                    mSpeechDialog.show();
                    mSpeechDialog.setOnDialogListener(new SearchSpeechDialog.DialogListener() {
                        @Override
                        public void closeCallback() {
                            //关闭录音
                            if (mIat != null) {
                                mIat.stopListening();
                            }
                        }
                    });
                    //开始录音
                    initSpeechNoUI();
                } else {
                    //没有权限，申请权限
                    showLocationPermisson();
                }



            }
            return true;
        });
    }


    /**
     * Shows an explanation dialog first; on confirm it takes one of three routes. Example: on the
     * first try the rationale check is false and the saved flag is false, so the permission is
     * requested directly. After one denial the rationale check is true, so it is requested again
     * with an explanation. After a permanent denial the rationale check is false and the flag is
     * true, so the settings dialog opens.
     */
    private void showLocationPermisson() {
        // 录音权限申请
        showDialogtext(mContext.getResources().getDrawable(R.mipmap.img_speech_icon), true, false, "访问麦克风授权", "使用语音搜索，需要您授权超越仓的麦克风权限",
                "不允许", "允许", new BaseFragment.OnDialogClick() {
                    @Override
                    public void onConfirmClick() {
                        // This flag is only ever set to true in onRequestPermissionsResult, so
                        // false here means no request has been made through this screen yet.
                        boolean isFirstRequest = SharePreUtil.getBoolean("cydalio_pre",mContext,"user_request_record_audio_permission");
                        //之前被拒绝过则说明后再次申请；从未申请过则直接申请；否则引导到设置页
                        if (ActivityCompat.shouldShowRequestPermissionRationale(mContext,
                                Manifest.permission.RECORD_AUDIO)) {
                            showPermissionDialog(mContext.getResources().getDrawable(R.mipmap.img_permission_file), true, "录音权限使用说明",
                                    "使用语音搜索，需要您授权超越仓的录音权限");
                            // The explanation dialog stays up during the system prompt and is
                            // hidden by onRequestPermissionsResult.
                            EasyPermissions.requestPermissions(mContext, "应用需要获取录音授权", RC_MIC_PERMISSION, Manifest.permission.RECORD_AUDIO);
                        } else {
                            if (!isFirstRequest) {
                                //第一次申请
                                EasyPermissions.requestPermissions(mContext, "", RC_MIC_PERMISSION, Manifest.permission.RECORD_AUDIO);
                                showPermissionDialog(mContext.getResources().getDrawable(R.mipmap.img_location_mine), true, "录音权限使用说明",
                                        "使用语音搜索，需要您授权超越仓的录音权限");
                            } else {
                                //不是第一次申请，弹出去设置的弹窗
                                showPermissionDeniedDialog();
                            }
                        }
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    /**
     * Used once the system will no longer show the prompt; "去设置" opens this app's details page,
     * built from a package URI.
     */
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("权限申请说明")
                .setMessage("当前您已经拒绝了超越仓的录音权限，请在设置中手动开启。")
                .setPositiveButton("去设置",(dialog,which) -> {
                    hidePermissionDialog();
                    //跳转到应用详情设置页面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package",getPackageName(),null);
                    intent.setData(uri);
                    startActivityForResult(intent,1);
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hidePermissionDialog();
                    }
                }).show();

    }

    /**
     * Parameters must be set before startListening. Grammar and subject are cleared first so that
     * no earlier values apply to plain cloud dictation. Results come back as JSON, which
     * mRecoListener parses.
     */
    private void initSpeechNoUI() {
        mIat.setParameter(SpeechConstant.CLOUD_GRAMMAR, null);
        mIat.setParameter(SpeechConstant.SUBJECT, null);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, "cloud");
        // 设置听写语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理 单位：ms
        mIat.setParameter(SpeechConstant.VAD_BOS, "10000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音 单位：ms
        mIat.setParameter(SpeechConstant.VAD_EOS, "1000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "0");
        // Clears text left over from an earlier session that never reached its last segment, so it
        // cannot be added to the front of the new query.
        mSpeechText.setLength(0);
        // Recording starts here; results, errors and volume updates all arrive at mRecoListener.
        mIat.startListening(mRecoListener);

    }

    /**
     * Wires up the search button, the back arrow and the clear-history icon.
     */
    private void setSearchEvent() {

        viewBinding.includeTitle.includeSearch.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //执行搜索
                mSearchContent = viewBinding.includeTitle.includeSearch.etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(mSearchContent)) {
                    ToastUtil.showShort(mContext,"请填写搜索内容");
                } else {
                    //保存搜索记录
                    setSearchContents(mSearchContent);
                    Bundle bundle = new Bundle();
                    bundle.putString("search_product_content",mSearchContent);
                    goTo(mContext, ProductSearchResultActivity.class,bundle);

                    mSearchHistory = SharePreUtil.getString("cydalio_pre",mContext,"search_history");
                    if (!TextUtils.isEmpty(mSearchHistory)){
                        String[] from = mSearchHistory.split("#");
                        mHistoryList = Arrays.asList(from);
                        Collections.reverse(mHistoryList);
                        mAdapter.setNewData(mHistoryList);
                    }
                }

            }
        });

        viewBinding.includeTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewBinding.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string makes the next setSearchContents call take its else branch and
                // start a new list.
                SharePreUtil.putString("cydalio_pre",mContext,"search_history","");
                List<String> mLists = new ArrayList<>();
                mAdapter.setNewData(mLists);
            }
        });
    }

    /**
     * 以#分隔存储搜索记录
     * @param searchContents
     */
    private void setSearchContents(String searchContents) {

        // Adds the query to the end of the stored list unless the exact same string is already
        // there, and then writes the list back. Example: with "a#b#" stored, searching "c" writes
        // "a#b#c#", while searching "a" writes "a#b#" unchanged. A repeated query therefore keeps
        // its old place instead of moving to the front.
        String contents = "";
        String search_history = SharePreUtil.getString("cydalio_pre",mContext,"search_history");
        if (!TextUtils.isEmpty(search_history)){
            String[] from = search_history.split("#");
            List<String> arrayList = Arrays.asList(from);
            List<String> arrayList1 = new ArrayList<>();
            arrayList1.addAll(arrayList);
            // contains compares whole strings exactly, so "Tea" and "tea" are kept as separate
            // entries.
            if (!arrayList1.contains(searchContents)) {
                arrayList1.add(searchContents);
            }
            // Each entry is followed by '#', so the stored string always ends with the separator,
            // the same as the single-entry form below.
            for (String item : arrayList1) {
                contents += item + "#";
            }
            String[] split = contents.split("#");
            List<String> arrayList2 = Arrays.asList(from);
            SharePreUtil.putString("cydalio_pre",mContext,"search_history",contents);
        }else{
            SharePreUtil.putString("cydalio_pre",mContext,"search_history", searchContents + "#");
        }
    }

    /**
     * Must run after mAdapter is created; each click opens the result page with the entry at that
     * position in mHistoryList, and does not save it to history again.
     */
    private void setOnAdapterClick() {
        if (mAdapter != null){
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mSearchContent = mHistoryList.get(position);
                    //跳转到搜索页面
                    Bundle bundle = new Bundle();
                    bundle.putString("search_product_content",mSearchContent);
                    goTo(mContext, ProductSearchResultActivity.class,bundle);
                }
            });
        }
    }

    /**
     * Contract callbacks with empty bodies, so presenter errors and logout events are not shown on
     * this screen.
     */
    @Override
    public void showError(String error) {

    }

    @Override
    public void logOut(BaseBean baseBean) {

    }

    /**
     * Once the permission is granted, recording starts at once, without the speech dialog that the
     * touch path shows.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == RC_MIC_PERMISSION) {
            initSpeechNoUI();
            hidePermissionDialog();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == RC_MIC_PERMISSION) {
            ToastUtil.showShort(mContext,"申请权限被拒");
            hidePermissionDialog();
        }
    }

    /**
     * EasyPermissions passes the result on to onPermissionsGranted or onPermissionsDenied. Setting
     * the flag afterwards, for any request code, lets showLocationPermisson tell a first request
     * from later ones.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
        hidePermissionDialog();
        SharePreUtil.putBoolean("cydalio_pre",mContext,"user_request_record_audio_permission",true);
    }

    /**
     * Handles results from recording started in initSpeechNoUI. Result segments are joined, and
     * once the last arrives a non-empty query is saved to history and opens the result page.
     */
    private RecognizerListener mRecoListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        //开始录音
        @Override
        public void onBeginOfSpeech() {
        }

        //结束录音
        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onError(SpeechError error) {
            // Errors are only logged; nothing here closes the speech dialog.
            Log.d(TAG, "error:" + error.getPlainDescription(true));
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = results.getResultString();
            if (!TextUtils.isEmpty(text)) {
                //关闭dialog
                if (mSpeechDialog != null && mSpeechDialog.isDialogShowing()) {
                    mSpeechDialog.dismiss();
                    if (mIat != null) {
                        mIat.stopListening();
                    }
                }

                // Each segment is parsed as one DictationResult. ws holds words, each with
                // candidates in cw, and only the first candidate of each word is used. Example: ws
                // [{cw:[{w:"red"}]},{cw:[{w:"tea"}]}] gives "redtea".
                DictationResult dictationResult = new Gson().fromJson(text, DictationResult.class);
                if (dictationResult != null){

                    String temp = "";
                    // Index of the last word in this segment, or -1 when the segment has no words.
                    int lastIndexs = -1;
                    //有结果的时候才获取
                    if (dictationResult.getWs().size() > 0){
                        lastIndexs = dictationResult.getWs().size() - 1;
                    }

                    for (DictationResult.Words container : dictationResult.getWs()) {
                        temp += container.getCw().get(0).getW();
                    }
                    mSpeechText.append(temp);
                    // Segments before the last one are only buffered; returning here also skips
                    // the history reload below.
                    if (!isLast) {
                        return;
                    }
                    // Takes the whole utterance and empties the buffer so the next session starts
                    // with no text.
                    temp = mSpeechText.toString();
                    mSpeechText.setLength(0);
                    String lastText = "";


                    if (lastIndexs >= 0) {
                        lastText = dictationResult.getWs().get(lastIndexs).getCw().get(0).getW();
                    }
                    if (!TextUtils.isEmpty(temp)) {

                        // Spoken queries go into history the same way typed ones do.
                        setSearchContents(temp);

                        viewBinding.includeTitle.includeSearch.etSearch.setText("");
                        // Shows the recognized text in the field, so a new session or a typed edit
                        // starts from it.
                        viewBinding.includeTitle.includeSearch.etSearch.setText(temp);
                        //跳转到搜索页面
                        Bundle bundle = new Bundle();
                        bundle.putString("search_product_content",temp);
                        // Tells the result page that the query came from speech input.
                        bundle.putBoolean("is_from_speech",true);
                        goTo(mContext, ProductSearchResultActivity.class,bundle);
                    }
                    // History is reloaded even when the utterance was empty, so the list always
                    // matches what is stored.
                    mSearchHistory = SharePreUtil.getString("cydalio_pre",mContext,"search_history");
                    if (!TextUtils.isEmpty(mSearchHistory)){
                        String[] from = mSearchHistory.split("#");
                        mHistoryList = Arrays.asList(from);
                        Collections.reverse(mHistoryList);
                        mAdapter.setNewData(mHistoryList);
                    }

                }
            }

        }
    };





    /**
     * Handles results from the SDK's own dialog. On the final result it parses the JSON as a list
     * of DictationResult and joins toString of every element except the last. It then puts that
     * text in the search field with focus and the caret at the end.
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            if (b) {
                //解析语音
                Gson gson = new Gson();
                List<DictationResult> result = gson.fromJson(recognizerResult.getResultString(), new TypeToken<List<DictationResult>>() {
                }.getType());

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < result.size() - 1; i++) {
                    sb.append(result.get(i).toString());
                }

                viewBinding.includeTitle.includeSearch.etSearch.setText(sb.toString());
                viewBinding.includeTitle.includeSearch.etSearch.requestFocus();
                viewBinding.includeTitle.includeSearch.etSearch.setSelection(sb.toString().length());
            }
        }

        @Override
        public void onError(SpeechError speechError) {

        }
    };

    /**
     * Logs the result code of recognizer initialization and shows it in a toast when it is not
     * ErrorCode.SUCCESS.
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                ToastUtil.showShort(mContext,"初始化失败，错误码：" + code);
            }
        }
    };

}
