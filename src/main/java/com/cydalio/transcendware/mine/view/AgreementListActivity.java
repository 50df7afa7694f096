/*
 * Builds a list of agreements by requesting one agreement type at a time from MinePresenter.
 * initData seeds typeList with types 0 and 1, starts the first request, and attaches an adapter
 * over mAgreementList. Each getAgreementDataSuccess call appends its results, advances mTypeIndex
 * and schedules the next request 100 ms later. Once the index reaches typeList.size(), the adapter
 * is refreshed and item taps open the detail screen with the tapped entity. getRequestFail only
 * shows a toast; the other MineContract.MineView callbacks are empty here.
 */
package com.cydalio.transcendware.mine.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.custom.DividerItemDecoration;
import com.cydalio.transcendware.databinding.AgreemenListLayoutBinding;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.main.entity.CheckVersionEntity;
import com.cydalio.transcendware.mine.adapter.AgreementListAdapter;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.MinePresenter;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgreementListActivity extends BaseActivity<AgreemenListLayoutBinding, MinePresenter> implements MineContract.MineView {
    /**
     * Agreement type codes, requested strictly in list order.
     */
    private List<Integer> typeList = new ArrayList<>();
    private AgreementListAdapter mAdapter;
    /**
     * Accumulates the results of all types in arrival order; the same list instance is handed to
     * the adapter and indexed on item click.
     */
    private List<AgreementEntity> mAgreementList = new ArrayList<>();
    /**
     * Index of the next type to request, which also equals the number of successful responses so
     * far.
     */
    private int mTypeIndex = 0;
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper; it runs
     * the delayed follow-up requests.
     */
    private Handler handler = new Handler();


    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(new MineImpl());
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("关于示例应用");
        typeList.add(0);
        typeList.add(1);
        // Starts the request chain with typeList[0]; each later request is triggered from the
        // success callback.
        executeRequests();

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext.getResources().getColor(R.color.color_F6F6F6), 1);
        viewBinding.rvAgreemenList.addItemDecoration(dividerItemDecoration);
        mAdapter = new AgreementListAdapter(R.layout.agreement_item, mAgreementList);
        viewBinding.rvAgreemenList.setAdapter(mAdapter);

        viewBinding.includeTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void executeRequests() {
        // Stops the chain once every type has been requested. After the second response,
        // mTypeIndex is 2, so the delayed call finds 2 < 2 false and sends nothing.
        if (mTypeIndex < typeList.size()) {
            int type = typeList.get(mTypeIndex);
            mPresenter.getAreementDatas(type);
        }
    }

    @Override
    public void getAgreementDataSuccess(List<AgreementEntity> response, int flag) {
        // Traced with two types: the first response moves the index 0→1 and schedules type 1; the
        // second moves it 1→2, which matches size() and triggers display.
        mTypeIndex++;
        mAgreementList.addAll(response);
        // Posted before the completion check, so the last response also schedules a runnable; the
        // guard in executeRequests turns that into a no-op.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                executeRequests();
            }
        }, 100);

        // all agreement types loaded
        if (mTypeIndex == typeList.size()) {
            mAdapter.setNewData(mAgreementList);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bd = new Bundle();
                    // Adapter positions match mAgreementList indices because the same list backs
                    // the adapter. The cast is needed because putSerializable takes a
                    // Serializable. The key matches the one AgreementDetailActivity reads.
                    bd.putSerializable("agreement_entity", (Serializable) mAgreementList.get(position));
                    goToWihoutNoPresent(mContext, AgreementDetailActivity.class, bd);
                }
            });
        }
    }

    @Override
    public void getAppVersionSuccess(CheckVersionEntity response) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void getCodeSuccess(String response) {

    }

    @Override
    public void vaildOldPhoneSuccess(BaseBean loginout) {

    }

    @Override
    public void upDateBindPhoneSuccess(BaseBean response) {

    }

    @Override
    public void updateUserInfoSuccess() {

    }

    @Override
    public void checkScanOnlyIdExpireSuccess(BaseBean response, String info) {

    }

    @Override
    public void checkForgetCodeSuccess(BaseBean response) {

    }

    @Override
    public void resetPsdSuccess(BaseBean response) {

    }

    @Override
    public void getUserInfoSuccess(UserInfoEntity response) {

    }

    @Override
    public void getFileSignSuccess(BaseBean response) {

    }

    @Override
    public void userUploadOssSuccess() {

    }

    @Override
    public void userUploadAvatarNameSuccess(UserUploadFileEntity response) {

    }

    @Override
    public void getDictDataByDictSuccess(List<DictTypeEntity> response) {

    }

    @Override
    public void loginLost(BaseBean loginout) {

    }

    @Override
    public void logoutSuccess(BaseBean loginout) {

    }

    @Override
    public void logOut(BaseBean loginout) {

    }

    @Override
    public void getRequestFail(String errorMsg) {
        // The index is not advanced here, so after a failure no further types are requested and
        // the list is never populated.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getBrandDictSuccess(List<DictTypeEntity> response) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus change, so the status bar background is restored whenever the
        // window regains focus.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The controller can be null, so the light-status-bar appearance is applied only when one
        // is available.
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
    }
}
