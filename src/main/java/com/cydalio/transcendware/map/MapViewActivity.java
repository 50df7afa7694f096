/*
 * Lets the user pick a point on an AMap map and returns it as a LocationAreaBean with province,
 * city and district codes and names, a detail address and coordinates. Starting input comes from
 * intent extras: a three-level area tree, an optional area name to centre on, and an optional
 * earlier location. A map tap or POI tap stores the coordinates and starts an asynchronous reverse
 * geocode. onRegeocodeSearched matches the returned district code against the tree, builds the
 * detail address and drops a marker. The confirm button returns the fields only after a reverse
 * geocode has filled the address. The MapView gets the activity's lifecycle calls forwarded to it.
 */
package com.cydalio.transcendware.map;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.address.AddressContract;
import com.cydalio.transcendware.address.AddressManageImpl;
import com.cydalio.transcendware.address.AddressPresenter;
import com.cydalio.transcendware.address.entity.FillinAddressEntity;
import com.cydalio.transcendware.address.entity.LocationAreaBean;
import com.cydalio.transcendware.address.entity.QueryProEntity;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.MapviewLayoutBinding;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍: 地图定位
 */
public class MapViewActivity extends BaseActivity<MapviewLayoutBinding, AddressPresenter>
        implements AddressContract.userAddressManageView,
                   GeocodeSearch.OnGeocodeSearchListener,
                   LocationSource.OnLocationChangedListener {

    /**
     * Assigned once in onCreate; every listener and marker call below depends on it being set.
     */
    private AMap aMap;
    private GeocodeSearch geocodeSearch;//逆地理编码
    /**
     * Tree read by onRegeocodeSearched: provinces, whose nodes are cities, whose nodes are
     * districts. It is replaced by the "area_list" extra whenever the intent carries extras.
     */
    private List<GlobalAreaEntity> mAreaList = new ArrayList<>();//全局地区列表
    //省编码
    private String proCode = "";
    //市编码
    private String cityCode = "";
    //区编码
    private String areaCode_ = "";
    //省名称
    private String proName = "";
    //市名称
    private String cityName = "";
    //区名称
    private String areaName = "";
    //地址
    private String dizhi = "";
    //纬度
    private double mLat = 0;
    //经度
    private double mLng = 0;
    //选择的省市区
    private String mSelectAreaName = "";
    //地图poi点
    private String mAmapPoiName = "";
    //前一个页面传入的位置对象
    private LocationAreaBean mLocationBean;

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter(new AddressManageImpl());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the status bar drawable on each focus change.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.shape_address_activirt_jb);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        //设置浅色状态栏（深色图标）
        WindowInsetsControllerCompat windowInsetsController =
                ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController != null) {
            // A light status bar means the status bar icons are drawn dark.
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.includeTitle.tvTitle.setText("地图选址");
        // The right-hand title text serves as the confirm button.
        viewBinding.includeTitle.tvTitleRight.setVisibility(View.VISIBLE);

        //返回
        viewBinding.includeTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //确认
        viewBinding.includeTitle.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dizhi is set only in the reverse geocode callback, so confirming is blocked
                // until at least one lookup has succeeded.
                if (TextUtils.isEmpty(dizhi)) {
                    ToastUtil.showShort(mContext, "请在地图上选择位置");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                LocationAreaBean areaEntity = new LocationAreaBean();
                areaEntity.setProCode(proCode);
                areaEntity.setProName(proName);
                areaEntity.setCityCode(cityCode);
                areaEntity.setCityName(cityName);
                areaEntity.setAreaCode(areaCode_);
                areaEntity.setAreaName(areaName);
                areaEntity.setAddressDetail(dizhi);
                // A value of 0 counts as "not set", so an exact zero coordinate is not copied and
                // the bean keeps its own default.
                if (mLat != 0) {
                    areaEntity.setmLocationLat(mLat);
                }
                if (mLng != 0) {
                    areaEntity.setmLocationLng(mLng);
                }
                // Stored under the same "area_entity" key that onCreate reads the incoming
                // location from.
                bundle.putSerializable("area_entity", areaEntity);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The AMap privacy calls run before GeocodeSearch is created below.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        Bundle bundle = this.getIntent().getExtras();//取出传递的值
        if (bundle != null) {
            // Unchecked cast; if the extra is missing, the list becomes null.
            mAreaList = (List<GlobalAreaEntity>) bundle.getSerializable("area_list");
            mSelectAreaName = bundle.getString("select_area");
            mLocationBean = (LocationAreaBean) bundle.getSerializable("area_entity");
        }

        // The MapView must get onCreate before getMap is called on it.
        viewBinding.map.onCreate(savedInstanceState);// 地图生命周期同步

        if (aMap == null) {
            aMap = viewBinding.map.getMap();
            //移动视图缩放比例
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            //设置定位蓝点样式
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.showMyLocation(true);
            // LOCATE mode finds the device location once and moves the camera to it.
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
            //将以上属性set给AMap
            aMap.setMyLocationStyle(myLocationStyle);
            // The own location is shown only when no area name was passed, so it does not pull the
            // camera away from the area geocode.
            if (TextUtils.isEmpty(mSelectAreaName)) {
                aMap.setMyLocationEnabled(true);
            }
        }

        //初始化逆地理编码
        try {
            geocodeSearch = new GeocodeSearch(mContext);
        } catch (AMapException e) {
            // Wraps the checked exception, so a failed GeocodeSearch setup aborts creation of the
            // activity.
            throw new RuntimeException(e);
        }
        geocodeSearch.setOnGeocodeSearchListener(this);

        //定位变化监听（不做处理）
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
            }
        });

        //获取定位，地图上点的经纬度
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A blank POI name makes the callback use the formatted address. clear also
                // removes all earlier markers.
                mAmapPoiName = "";
                aMap.clear();
                double latitude = latLng.latitude;
                double longitude = latLng.longitude;
                mLat = latitude;
                mLng = longitude;
                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                // Searches within 50 metres of the point using the "autonavi" coordinate type.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50.0f, "autonavi");
                geocodeSearch.getFromLocationAsyn(query);
            }
        });

        //获取定位，地图上Poi点的经纬度
        aMap.setOnPOIClickListener(new AMap.OnPOIClickListener() {
            @Override
            public void onPOIClick(Poi poi) {
                // Unlike a plain map tap, a POI tap keeps existing markers. Its name becomes the
                // address in the callback.
                mAmapPoiName = poi.getName();
                LatLng coordinate = poi.getCoordinate();
                double latitude = coordinate.latitude;
                double longitude = coordinate.longitude;
                mLat = latitude;
                mLng = longitude;
                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50.0f, "autonavi");
                geocodeSearch.getFromLocationAsyn(query);
            }
        });

        // An earlier stored location takes precedence over an area name; with neither, the map
        // only shows the device location.
        if (mLocationBean != null) {
            moveToLatlngLocation();
        }else if(!TextUtils.isEmpty(mSelectAreaName)){
            moveToLocation(mSelectAreaName);
        }

    }

    /**
     * 根据传入的经纬度及地址描述，直接打开这个精确定位坐标地址
     */
    private void moveToLatlngLocation() {
        // Setting the coordinates and POI name first makes the reverse geocode callback reuse the
        // stored detail as the address and mark the same point.
        mLat = mLocationBean.getmLocationLat();
        mLng = mLocationBean.getmLocationLng();
        mAmapPoiName = mLocationBean.getAddressDetail();
        LatLonPoint latLonPoint = new LatLonPoint(mLocationBean.getmLocationLat(),
                mLocationBean.getmLocationLng());
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50.0f, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
        //给该点打上标记
        LatLng latLng = new LatLng(mLocationBean.getmLocationLat(),
                mLocationBean.getmLocationLng());
        // Zooms to 18, closer than the default 16, for an exact stored point.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        MarkerOptions markerOptions =
                new MarkerOptions().position(latLng)
                        .title(mLocationBean.getAddressDetail())
                        .visible(true);
        aMap.addMarker(markerOptions).showInfoWindow();//显示信息窗口
    }

    private void moveToLocation(String mSelectAreaName) {
        //根据选择的省市区进行地理编码
        GeocodeQuery geocodeQuery = new GeocodeQuery(mSelectAreaName, null);
        // With a null city the name is geocoded with no city limit; the result arrives in
        // onGeocodeSearched.
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding each lifecycle call keeps the MapView's rendering and resources in step with
        // the activity.
        viewBinding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewBinding.map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewBinding.map.onDestroy();
    }

    /**
     * 逆地理编码结果回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only result code 1000 is handled; any other code leaves codes, address and markers as
        // they were.
        if (rCode == 1000) {
            //逆地理编码解析
            String adCode = result.getRegeocodeAddress().getAdCode();
            //遍历数据中的区Id，判断是否与之相同
            for (int i = 0; i < mAreaList.size(); i++) {
                for (int j = 0; j < mAreaList.get(i).getNodes().size(); j++) {
                    for (int k = 0; k < mAreaList.get(i).getNodes().get(j).getNodes().size(); k++) {
                        if (String.valueOf(mAreaList.get(i).getNodes().get(j).getNodes().get(k).getId()).equals(adCode)) {
                            proCode = String.valueOf(mAreaList.get(i).getId());
                            proName = mAreaList.get(i).getAreaName();
                            cityCode = String.valueOf(mAreaList.get(i).getNodes().get(j).getId());
                            cityName = mAreaList.get(i).getNodes().get(j).getAreaName();
                            areaCode_ = String.valueOf(mAreaList.get(i).getNodes().get(j).getNodes().get(k).getId());
                            areaName = mAreaList.get(i).getNodes().get(j).getNodes().get(k).getAreaName();
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(mAmapPoiName)) {
                //获取解析的地址
                dizhi = result.getRegeocodeAddress().getFormatAddress();
                // Example: proName "A省", cityName "B市", areaName "C区" and address "A省B市C区D路1号"
                // give "D路1号". If nothing matched, the prefix is "", and replacing "" leaves the
                // address unchanged.
                String removePrefix = (proName + cityName + areaName).trim();

                //如果地址中包含省市区名称，则将该部分删除
                if (dizhi.contains(removePrefix)) {
                    dizhi = dizhi.replace(removePrefix, "");
                }
            } else {
                // A tapped POI name, or the stored detail from moveToLatlngLocation, is used
                // instead of the formatted address.
                dizhi = mAmapPoiName;
            }
            //给该点打上标记
            MarkerOptions markerOptions =
                    new MarkerOptions().position(new LatLng(mLat, mLng))
                            .title(dizhi)
                            .visible(true);
            // The marker goes at the last stored coordinates, which a later tap may have changed
            // before this reply arrived.
            aMap.addMarker(markerOptions).showInfoWindow();//显示信息窗口

        }
    }

    /**
     * 地理编码结果回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == 1000) {
            //地址转为地理位置
            List<GeocodeAddress> addresslist = result.getGeocodeAddressList();
            // Geocode replies matter only when an area name was passed in.
            if (!TextUtils.isEmpty(mSelectAreaName)) {
                //聚焦到刚才选择的位置
                if (mLat != 0 && mLng != 0) {
                    LatLng latLng = new LatLng(mLat, mLng);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                } else if (!addresslist.isEmpty()) {
                    LatLng latLng = new LatLng(addresslist.get(0).getLatLonPoint().getLatitude(),
                            addresslist.get(0).getLatLonPoint().getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                }

            }
        }
    }

    /**
     * These address-view callbacks, and onLocationChanged below, satisfy the interfaces and do
     * nothing.
     */
    @Override
    public void addUserAddressSuccess(BaseBean userEntity) {
    }

    @Override
    public void updateAddressSuccess(BaseBean userEntity) {
    }

    @Override
    public void getUserAddressListSuccess(List<UserAddressEntity> datas, boolean loadMoreEnable) {
    }


    @Override
    public void delBatchAddress() {

    }

    @Override
    public void userDeleteAddress(BaseBean userEntity, int mPosition) {

    }

    @Override
    public void getProvinceDatasSuccess(List<GlobalAreaEntity> datas) {

    }

    @Override
    public void getProvinceByCitySuccess(QueryProEntity entity) {

    }

    @Override
    public void userUpdaateDefaultAddress(BaseBean userEntity, int mPosition) {

    }

    @Override
    public void getFillinAddressInfoSuccess(FillinAddressEntity entity) {

    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void logOut(BaseBean objectBaseBean) {

    }
}
