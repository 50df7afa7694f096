/*
 * Form screen that creates or edits one delivery address and submits it through AddressPresenter.
 * initData asks the presenter for the full area tree. When an address entity arrives in the intent
 * extras, initData also switches to edit mode and prefills the form. getProvinceDatasSuccess
 * flattens the area tree into the three parallel lists the option picker needs. The area names and
 * IDs are shared state written by the picker, the map screen result, the text-recognition reply
 * and the clear button, and read when confirm is pressed; a successful add or update posts an
 * EventBus message and closes the screen after a short delay.
 */
package com.cydalio.transcendware.address.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.AddressContract;
import com.cydalio.transcendware.address.AddressManageImpl;
import com.cydalio.transcendware.address.AddressPresenter;
import com.cydalio.transcendware.address.entity.FillinAddressEntity;
import com.cydalio.transcendware.address.entity.LocationAreaBean;
import com.cydalio.transcendware.address.entity.QueryProEntity;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.base.BaseFragment;
import com.cydalio.transcendware.databinding.AddUserAddressLayoutBinding;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.map.MapViewActivity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.utils.AppInfoUtil;
import com.cydalio.transcendware.utils.ClickUtils;
import com.cydalio.transcendware.utils.datautil.PhonePatternUtil;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加/编辑收货地址 - 包含地图获取地址功能
 * */
public class AddUserAddressActivity extends BaseActivity<AddUserAddressLayoutBinding,AddressPresenter> implements AddressContract.userAddressManageView, EasyPermissions.PermissionCallbacks {

    /**
     * Province list from the presenter; index p here must line up with index p of mCityList and
     * mCountyList, because the picker reads all three with the same option indexes.
     */
    private List<GlobalAreaEntity> mAreaList = new ArrayList<>();
    /**
     * Cities per province, built in getProvinceDatasSuccess: mCityList.get(p).get(c) is city c of
     * province p.
     */
    private List<List<GlobalAreaEntity.Nodes>> mCityList = new ArrayList<>();
    /**
     * Counties per city per province; mCountyList.get(p).get(c) is an empty list when that city
     * had no child nodes.
     */
    private List<List<List<GlobalAreaEntity.Nodes>>> mCountyList = new ArrayList<>();
    /**
     * Selected area names, concatenated without separators for the area label and the map screen
     * extra; an empty mSelProvince is what makes confirm stop with the area prompt.
     */
    private String mSelProvince = "",mSelCity = "",mSelCounty = "";
    private boolean isSetDefaul = false; //默认不设置默认地址
    /**
     * Confirm compares this with 100 to choose add; any other value chooses update. Only initData
     * sets it to 200, and only when an entity was passed, so update always has mAddressEntity for
     * its id.
     */
    private int mIsAddOrUpdate = 100; //默认添加地址 -100:添加，200：修改---> 所以如果是修改的话就带实体类进来
    private UserAddressEntity mAddressEntity;
    /**
     * Area IDs sent with the request. Picker and edit-mode values are numeric ids turned into
     * strings; map and recognition values are codes taken as given.
     */
    private String mProID,mCityID,mCountyID;
    /**
     * Handed back to the map screen as its starting selection, and cleared when the picker chooses
     * a different county.
     */
    private LocationAreaBean mMapAreaBean; //地图上选择的地址
    /**
     * Coordinates are set only from a map result and are 0.0 otherwise, including after the
     * county changes or the form is cleared.
     */
    private double mMapLocationLat;
    private double mMapLocationLng;

    /**
     * The callbacks further down are this screen's side of AddressContract.userAddressManageView.
     */
    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter(new AddressManageImpl());
    }

    /**
     * Runs on every focus change, so the status bar drawable is applied again each time the window
     * regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    /**
     * Dark status bar icons; the step is skipped when no insets controller is available.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        //状态栏使用深色图标
        WindowInsetsControllerCompat windInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windInsetsController != null) {
            windInsetsController.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    public int getLayoutResId(Bundle bundle) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //华为手机上隐藏定位按钮
        if (AppInfoUtil.isHuawei()) {
            viewBinding.imgLocation.setVisibility(View.GONE);
        }
        // The area request goes out before the extras are read; the picker cannot open until
        // getProvinceDatasSuccess has filled the lists.
        mPresenter.getAllAreaDatas(); //加载所有地区数据

        Bundle bundle = getIntent().getExtras();
        // Edit mode needs a UserAddressEntity under address_entity; without it the screen stays in
        // add mode with an empty form.
        if (bundle != null){
            mAddressEntity = (UserAddressEntity) bundle.getSerializable("address_entity"); //地址实体类
            if (mAddressEntity != null){
                mIsAddOrUpdate = 200;
                mSelProvince = mAddressEntity.getProvinceAreaName();
                mSelCity =mAddressEntity.getCityAreaName();
                mSelCounty = mAddressEntity.getCountyAreaName();
                // Entity ids are numeric and are turned into strings to match the picker's format,
                // e.g. id 12 becomes "12".
                mProID = String.valueOf(mAddressEntity.getProvinceAreaId());
                mCityID = String.valueOf(mAddressEntity.getCityAreaId());
                mCountyID = String.valueOf(mAddressEntity.getCountyAreaId());
                viewBinding.edUserName.setText(mAddressEntity.getName());
                viewBinding.edUserPhone.setText(mAddressEntity.getMobile());
                viewBinding.tvUserAreaChoose.setText(mAddressEntity.getProvinceAreaName()+mAddressEntity.getCityAreaName()+mAddressEntity.getCountyAreaName());
                viewBinding.edUserAddressInfo.setText(mAddressEntity.getDetailAddress());
                // The flag and the checkbox are set together so the toggle in onClick starts from
                // the matching state.
                if (mAddressEntity.getDefaultStatus()){
                    viewBinding.dxQian.setChecked(true);
                    isSetDefaul = true;
                }else {
                    viewBinding.dxQian.setChecked(false);
                    isSetDefaul = false;
                }
            }
        }
    }

    /**
     * One handler for seven views; the binding class wires each view to it through a debouncing
     * listener.
     */
    @OnClick({R.id.img_back, R.id.tv_user_area_choose,R.id.relative_check,R.id.tv_confirm,R.id.img_location,R.id.tv_commit,R.id.tv_clear})
    public void onClick(View voew) {
        switch (voew.getId()) {
            case R.id.img_back: //返回
                finish();
                break;
            case R.id.relative_check: //切换是否设为默认收货地址
                // isSetDefaul is what gets submitted; the checkbox only mirrors it, so both must
                // change together.
                if (isSetDefaul){
                    viewBinding.dxQian.setChecked(false);
                    isSetDefaul = false;
                }else {
                    viewBinding.dxQian.setChecked(true);
                    isSetDefaul = true;
                }
                break;
            case R.id.img_location://打开地图选择
                String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                // With fine location granted, privacy consent is recorded on the location client
                // before the map screen opens with request code 100; its reply is read in
                // onActivityResult.
                if(EasyPermissions.hasPermissions(mContext, permissions)){
                    AMapLocationClient.updatePrivacyShow(this,true,true);
                    AMapLocationClient.updatePrivacyAgree(this,true);
                    Bundle bundle = new Bundle();
                    // The area list is cast to Serializable for the bundle, so the list the
                    // presenter supplied must be serializable, as an ArrayList is.
                    bundle.putSerializable("area_list", (Serializable) mAreaList);
                    bundle.putString("select_area", mSelProvince + mSelCity + mSelCounty);  //已经选择的地区
                    bundle.putSerializable("area_entity", mMapAreaBean);     //已经选择的地址实体
                    goToForResult(mContext, MapViewActivity.class, 100, bundle);
                }else {
                    // Without the permission a rationale dialog appears. Confirming requests the
                    // permission with request code 1, and declining posts a location_refund event;
                    // neither path opens the map.
                    showDialogtext(mContext.getResources().getDrawable(R.mipmap.img_location), true,false,"请告诉我您在哪里", "开启定位权限后，可为您计算最优配送方案，提供准确发货日期。","不允许", "允许",
                            new BaseFragment.OnDialogClick() {
                                @Override
                                public void onConfirmClick() {
                                    EasyPermissions.requestPermissions(mContext, "应用需要获取地址授权", 1, Manifest.permission.ACCESS_FINE_LOCATION);
                                }

                                @Override
                                public void onCancelClick() {
                                    EventBus.getDefault().post(new EventMessage("location_refund"));
                                }
                            }
                    );
                }
                break;
            case R.id.tv_confirm: //确认添加地址
                // Checks run in order and stop at the first failure: name, non-empty phone, phone
                // format, area, then detail address. The area check looks at mSelProvince only.
                if (TextUtils.isEmpty(viewBinding.edUserName.getText().toString())){
                    ToastUtil.showShort(mContext, "请填写收件人姓名");return;
                }
                if (TextUtils.isEmpty(viewBinding.edUserPhone.getText().toString())){
                    ToastUtil.showShort(mContext, "手机号不能为空");return;
                }else if (!PhonePatternUtil.phoneReg(viewBinding.edUserPhone.getText().toString())){
                    ToastUtil.showShort(mContext, "请输入正确的手机号");return;
                }
                if (TextUtils.isEmpty(mSelProvince)){
                    ToastUtil.showShort(mContext, "请选择地区");return;
                }
                if (TextUtils.isEmpty(viewBinding.edUserAddressInfo.getText().toString())){
                    ToastUtil.showShort(mContext, "请填写详细地址");return;
                }
                showLoadingDialog();
                // The request is sent only when ClickUtils.onclickTimes returns true; the success
                // and failure callbacks hide the loading dialog again.
                if (ClickUtils.onclickTimes()){
                    // Add sends the names, IDs, default flag and coordinates. Update sends the
                    // same plus the id of the entity being edited.
                    if (mIsAddOrUpdate == 100){
                        mPresenter.addReceiverAddress(viewBinding.edUserName.getText().toString(), viewBinding.edUserPhone.getText().toString(),
                                viewBinding.edUserAddressInfo.getText().toString(), mSelProvince, mSelCity, mSelCounty,mProID,mCityID,mCountyID,isSetDefaul,mMapLocationLat,mMapLocationLng);
                    }else {//更新地址信息
                        mPresenter.updateReceiveAddress(viewBinding.edUserName.getText().toString(), viewBinding.edUserPhone.getText().toString(),
                                viewBinding.edUserAddressInfo.getText().toString(), mSelProvince, mSelCity, mSelCounty,mProID,mCityID,mCountyID,isSetDefaul, mAddressEntity.getId(),mMapLocationLat,mMapLocationLng);
                    }
                }
                break;
            case R.id.tv_user_area_choose: //添加地区信息
                initOptionPicker();
                break;
            case R.id.tv_commit: //点击提交 -即智能识别出地址信息
                // The trimmed free text goes to the presenter for recognition, and
                // getFillinAddressInfoSuccess copies back whatever fields it finds.
                if (TextUtils.isEmpty(viewBinding.edAutoInput.getText().toString().trim())){
                    ToastUtil.showShort(mContext, "请填写收货信息");return;
                }
                showLoadingDialog();
                mPresenter.getFillinAddressInfo(viewBinding.edAutoInput.getText().toString().trim());
                break;
            case R.id.tv_clear: //清空填写的信息
                // Resets the text fields, names, IDs and coordinates. The default flag, the
                // checkbox, mMapAreaBean and the add/update mode are kept.
                viewBinding.edAutoInput.setText("");
                viewBinding.edUserName.setText("");
                viewBinding.edUserPhone.setText("");
                viewBinding.tvUserAreaChoose.setText("");
                viewBinding.edUserAddressInfo.setText("");

                mProID = "";
                mCityID = "";
                mCountyID = "";
                mSelProvince = "";
                mSelCity = "";
                mSelCounty = "";
                mMapLocationLat = 0.0;
                mMapLocationLng = 0.0;
                break;
            default:
                break;
        }
    }

    /**
     * 选择省份信息
     * */
    private void initOptionPicker() {
        try {
            // Builds a fresh three-column picker on every tap, so it always reflects the current
            // area lists.
            OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {

                    // A new form has an empty mCountyID and skips this check. Otherwise, e.g.
                    // current "12" and chosen county id 15 clears the detail address and the map
                    // selection, because they belonged to the old county.
                    if (!TextUtils.isEmpty(mCountyID)){
                        if (!mCountyID.equals(String.valueOf(mCountyList.get(options1).get(options2).get(options3).getId()))){
                            //选择的区县与之前的不一致时，清空详细地址和地图选择的地址
                            viewBinding.edUserAddressInfo.setText("");
                            mMapAreaBean = null;
                            mMapLocationLat = 0.0;
                            mMapLocationLng = 0.0;
                        }
                    }

                    viewBinding.tvUserAreaChoose.setText(mAreaList.get(options1).getAreaName() + mCityList.get(options1).get(options2).getAreaName()+mCountyList.get(options1).get(options2).get(options3).getAreaName());
                    mSelProvince = mAreaList.get(options1).getAreaName();
                    mSelCity = mCityList.get(options1).get(options2).getAreaName();
                    mSelCounty = mCountyList.get(options1).get(options2).get(options3).getAreaName();

                    // IDs become strings of the entity ids, replacing any codes that came from the
                    // map or recognition.
                    mProID = String.valueOf(mAreaList.get(options1).getId());
                    mCityID = String.valueOf(mCityList.get(options1).get(options2).getId());
                    mCountyID = String.valueOf(mCountyList.get(options1).get(options2).get(options3).getId());
                }

            }).setSubmitText("确认")
                    .setCancelText("取消")
                    .setTitleText("配送至")
                    .setDividerColor(mContext.getResources().getColor(R.color.black_trans_80))//设置分割线的颜色
                    .setDividerType(WheelView.DividerType.WRAP)//设置分割线的类型
                    .setTextColorCenter(mContext.getResources().getColor(R.color.black))
                    .setOutSideCancelable(true)
                    .setContentTextSize(20)
                    .isRestoreItem(true)
                    .build();

            // The picker is shown only when all three lists are non-empty; before the area data
            // arrives a tap does nothing and shows no message.
            if (mAreaList.size() == 0 || mCityList.size() == 0 || mCountyList.size() == 0){
            }else {
                optionsPickerView.setPicker(mAreaList,mCityList,mCountyList);
                optionsPickerView.show();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getProvinceDatasSuccess(List<GlobalAreaEntity> mAreaList) {
        // Takes over the presenter's province list. It then appends one city list and one county
        // list per province. mCityList and mCountyList are only appended to, never cleared, so
        // their indexes match mAreaList after the first call.
        this.mAreaList = mAreaList;
        for (int i = 0; i < this.mAreaList.size();i++){ //遍历省
            List<GlobalAreaEntity.Nodes> clist = new ArrayList<>();
            List<List<GlobalAreaEntity.Nodes>> ctlist = new ArrayList<>();
            // A province's nodes are its cities, and a city's nodes are its counties. E.g. cities
            // A with counties a1, a2 and B with null nodes give clist [A, B] and ctlist [[a1, a2],
            // []].
            for (int y = 0; y < this.mAreaList.get(i).getNodes().size();y++){ //遍历每个省内部的市
                GlobalAreaEntity.Nodes citybyEntity = this.mAreaList.get(i).getNodes().get(y);
                clist.add(citybyEntity);
                // A city whose nodes are null adds an empty county list to ctlist.
                if (citybyEntity.getNodes() != null){
                    List<GlobalAreaEntity.Nodes> countyNodes = new ArrayList<>();
                    for (int j = 0;j<citybyEntity.getNodes().size();j++){ //遍历每个市内部的区
                        countyNodes.add(citybyEntity.getNodes().get(j));
                    }
                    ctlist.add(countyNodes);
                } else {
                    ctlist.add(new ArrayList<>());
                }
            }
            mCityList.add(clist);
            mCountyList.add(ctlist);
        }
    }

    /**
     * The delete, default-flag, list, province-lookup, batch-delete, logout and showError
     * callbacks do nothing on this screen.
     */
    @Override
    public void userDeleteAddress(BaseBean bean, int position) {
    }

    @Override
    public void userUpdaateDefaultAddress(BaseBean bean, int position) {
    }

    @Override
    public void getUserAddressListSuccess(List<UserAddressEntity> list, boolean isRefresh) {
    }

    @Override
    public void getFillinAddressInfoSuccess(FillinAddressEntity entity) {
        hideDialogLoading();
        // Each field is overwritten only when the reply has a non-empty value, so text already
        // typed survives gaps in the result. The three area names are applied only all together,
        // while each code is applied on its own.
        if (!TextUtils.isEmpty(entity.getName())){
            viewBinding.edUserName.setText(entity.getName());
        }
        if (!TextUtils.isEmpty(entity.getMobile())){
            viewBinding.edUserPhone.setText(entity.getMobile());
        }
        if (!TextUtils.isEmpty(entity.getProvince()) && !TextUtils.isEmpty(entity.getCity()) && !TextUtils.isEmpty(entity.getCounty())){
            viewBinding.tvUserAreaChoose.setText(entity.getProvince()+entity.getCity()+entity.getCounty());
            mSelProvince = entity.getProvince();
            mSelCity = entity.getCity();
            mSelCounty = entity.getCounty();
        }
        if (!TextUtils.isEmpty(entity.getProvinceCode())){
            mProID = entity.getProvinceCode();
        }
        if (!TextUtils.isEmpty(entity.getCityCode())){
            mCityID = entity.getCityCode();
        }
        if (!TextUtils.isEmpty(entity.getCountyCode())){
            mCountyID = entity.getCountyCode();
        }
        if (!TextUtils.isEmpty(entity.getDetailAddress())){
            viewBinding.edUserAddressInfo.setText(entity.getDetailAddress());
        }
    }

    @Override
    public void addUserAddressSuccess(BaseBean bean) {
        hideDialogLoading();
        // Code 0 posts data_add_success, shows a toast and finishes after 800 ms. Any other code
        // shows the server message and keeps the form open.
        if (bean.getCode() == 0){
            EventBus.getDefault().post(new EventMessage("data_add_success"));
            ToastUtil.showShort(mContext, "地址添加成功");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },800);
        }else {
            ToastUtil.showShort(mContext, bean.getMessage());
        }
    }

    @Override
    public void getProvinceByCitySuccess(QueryProEntity entity) {
    }

    @Override
    public void updateAddressSuccess(BaseBean bean) {
        hideDialogLoading();
        // Same flow as addUserAddressSuccess with its own toast; both post the same
        // data_add_success event.
        if (bean.getCode() == 0){
            EventBus.getDefault().post(new EventMessage("data_add_success"));
            ToastUtil.showShort(mContext, "地址已更新");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },800);
        }else {
            ToastUtil.showShort(mContext, bean.getMessage());
        }
    }

    @Override
    public void delBatchAddress() {
    }

    @Override
    public void logOut(BaseBean bean) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Granting only records privacy consent; the map screen opens on the next tap of the
        // location button.
        AMapLocationClient.updatePrivacyAgree(this, true);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 100 is handled, so a cancelled map screen leaves the
        // form unchanged.
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode){
                    case 100: //获取地图页传递过来的信息
                        if (data.getExtras() != null){
                            mMapAreaBean = (LocationAreaBean) data.getExtras().getSerializable("area_entity");
                            // A map result replaces the area names, codes, detail address and
                            // coordinates in one step. It is kept in mMapAreaBean for the next map
                            // launch.
                            if (mMapAreaBean != null){
                                viewBinding.tvUserAreaChoose.setText(mMapAreaBean.getProName()+mMapAreaBean.getCityName()+mMapAreaBean.getAreaName());
                                viewBinding.edUserAddressInfo.setText(mMapAreaBean.getAddressDetail());
                                mSelProvince = mMapAreaBean.getProName();
                                mSelCity = mMapAreaBean.getCityName();
                                mSelCounty = mMapAreaBean.getAreaName();
                                mProID = mMapAreaBean.getProCode();
                                mCityID = mMapAreaBean.getCityCode();
                                mCountyID = mMapAreaBean.getAreaCode();

                                //地图上选择位置的经纬度
                                mMapLocationLat = mMapAreaBean.getmLocationLat();
                                mMapLocationLng = mMapAreaBean.getmLocationLng();

                            }
                        }
                    break;
                }
                break;
        }
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void getDataFail(String message) {
        // Shows the failure message and closes the loading dialog; the form keeps its contents for
        // another try.
        ToastUtil.showShort(mContext, message);
        hideDialogLoading();
    }
}
