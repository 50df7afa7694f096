/*
 * Turns receiving-address actions from a view into asynchronous requests and forwards each reply
 * back to that view. Most requests go through the AddressManageImpl given to the constructor, but
 * the area list and the user's address list use a freshly created IndexImpl and ProductIimpl.
 * Request bodies are built here as JSONObject, JSONArray or map values. Every callback first
 * checks getView(), so a reply that arrives while it returns null is dropped. The only state the
 * presenter keeps is the injected implementation; no per-request data is stored between calls.
 */
package com.cydalio.transcendware.address;

import com.cydalio.transcendware.address.entity.FillinAddressEntity;
import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.index.IndexContract;
import com.cydalio.transcendware.index.IndexImpl;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.ProductContract;
import com.cydalio.transcendware.product.ProductIimpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：用户地址管理P层
 * <p>
 */
public class AddressPresenter extends BasePresenter<AddressContract.userAddressManageView> {
    /**
     * Set once in the constructor and used by every request except the area lookup and the
     * address-list lookup.
     */
    private AddressManageImpl addressImpl;

    public AddressPresenter(AddressManageImpl impl) {
        this.addressImpl = impl;
    }

    /**
     * 获取所有区域数据
     */
    public void getAllAreaDatas() {
        JSONObject jsonObject = new JSONObject();
        // Sends an empty JSON body through a new IndexImpl rather than the injected
        // implementation. On success the list goes to getProvinceDatasSuccess, and on failure the
        // message goes to getDataFail.
        new IndexImpl().getProvniceDatas(jsonObject, new IndexContract.CallBack<List<GlobalAreaEntity>>() {
            @Override
            public void success(List<GlobalAreaEntity> areaEntities) {
                if (getView() != null) getView().getProvinceDatasSuccess(areaEntities);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() != null) getView().getDataFail(errorMsg);
            }
        });
    }


    /**
     * 删除地址
     * @param addressId
     * @param position
     */
    public void deleteAddress(int addressId, final int position) {
        // Only the id is sent to the server. The anonymous callback holds position and hands it
        // back unchanged with the reply, so the view knows which list entry the reply refers to.
        // Failures go to showError here, not getDataFail.
        addressImpl.userDelAddress(addressId, new ProductContract.CallBack<BaseBean>() {

            @Override
            public void success(BaseBean baseBean) {
                if (getView() == null) return;
                getView().userDeleteAddress(baseBean, position);
            }

            @Override
            public void failMsg(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    /**
     * 获取用户收货地址
     */
    public void getUserReceiveAddress(final boolean flag) {
        JSONObject jsonObject = new JSONObject();
        ProductIimpl productIimpl = new ProductIimpl();
        // flag is never sent. It is echoed back unchanged, so passing true leads to
        // getUserAddressListSuccess(list, true). Like deleteAddress, failures go to showError.
        productIimpl.getUserAddressDatas(jsonObject, new ProductContract.CallBack<List<UserAddressEntity>>() {
            @Override
            public void success(List<UserAddressEntity> userAddressEntities) {
                if (getView() != null) getView().getUserAddressListSuccess(userAddressEntities, flag);
            }

            @Override
            public void failMsg(String errorMsg) {
                if (getView() != null) getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }


    /**
     * 添加收货人地址
     *
     * @param name
     * @param mobile
     * @param detailAddress
     * @param provinceAreaName
     * @param cityAreaName
     * @param countyAreaName
     * @param provinceAreaId
     * @param cityAreaId
     * @param countyAreaId
     * @param defaultStatus
     * @param longitude
     * @param latitude
     */
    public void addReceiverAddress(String name, String mobile, String detailAddress, String provinceAreaName,
                                   String cityAreaName, String countyAreaName, String provinceAreaId, String
                                           cityAreaId, String countyAreaId, boolean defaultStatus,
                                   double longitude, double latitude) {
        // Any JSONException while building the body is caught below and only printed. In that case
        // no request is sent and the view gets no callback at all.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", name);
            jsonObject.put("mobile", mobile);
            jsonObject.put("provinceAreaId", provinceAreaId);
            jsonObject.put("provinceAreaName", provinceAreaName);
            jsonObject.put("cityAreaId", cityAreaId);
            jsonObject.put("cityAreaName", cityAreaName);
            jsonObject.put("countyAreaId", countyAreaId);
            jsonObject.put("countyAreaName", countyAreaName);
            jsonObject.put("detailAddress", detailAddress);
            jsonObject.put("defaultStatus", defaultStatus);
            // Coordinates are sent as a two-element array with latitude first, so latitude 31.2
            // and longitude 121.5 give [31.2, 121.5]. A NaN or infinite coordinate makes org.json
            // throw JSONException, which lands in the catch below.
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(latitude);
            jsonArray.put(longitude);
            jsonObject.put("locations", jsonArray);
            // On success the raw BaseBean goes to addUserAddressSuccess, and on failure the text
            // goes to getDataFail.
            addressImpl.addUserAddress(jsonObject, new AddressContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean baseBean) {
                    if (getView() == null) return;
                    getView().addUserAddressSuccess(baseBean);
                }

                @Override
                public void fail(String errorMsg) {
                    if (getView() == null) return;
                    getView().getDataFail(errorMsg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新收货地址
     *
     * @param name
     * @param mobile
     * @param detailAddress
     * @param provinceAreaName
     * @param cityAreaName
     * @param countyAreaName
     * @param provinceAreaId
     * @param cityAreaId
     * @param countyAreaId
     * @param defaultStatus
     * @param addressId
     * @param longitude
     * @param latitude
     */
    public void updateReceiveAddress(String name, String mobile, String detailAddress, String provinceAreaName,
                                     String cityAreaName, String countyAreaName, String provinceAreaId, String
                                             cityAreaId, String countyAreaId, boolean defaultStatus, int addressId,
                                     double longitude, double latitude) {
        // As in addReceiverAddress, a JSONException while building the body is only printed, and
        // neither the request nor any view callback happens.
        try {
            JSONObject jsonObject = new JSONObject();
            // The body is the same as in addReceiverAddress plus the id of the address being
            // changed. The locations array again holds latitude before longitude.
            jsonObject.put("id", addressId);
            jsonObject.put("name", name);
            jsonObject.put("mobile", mobile);
            jsonObject.put("provinceAreaId", provinceAreaId);
            jsonObject.put("provinceAreaName", provinceAreaName);
            jsonObject.put("cityAreaId", cityAreaId);
            jsonObject.put("cityAreaName", cityAreaName);
            jsonObject.put("countyAreaId", countyAreaId);
            jsonObject.put("countyAreaName", countyAreaName);
            jsonObject.put("detailAddress", detailAddress);
            jsonObject.put("defaultStatus", defaultStatus);
            JSONArray latlngArray = new JSONArray();
            latlngArray.put(latitude);
            latlngArray.put(longitude);
            jsonObject.put("locations", latlngArray);
            addressImpl.updateReceiveAddress(jsonObject, new AddressContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean baseBean) {
                    if (getView() == null) return;
                    getView().updateAddressSuccess(baseBean);
                }

                @Override
                public void fail(String errorMsg) {
                    if (getView() == null) return;
                    getView().getDataFail(errorMsg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据城市的id 查找省的ID
     *
     * @param cityAreaId
     */
    public void queryParentAreaById(String cityAreaId) {
        // The reply is delivered through updateAddressSuccess, the same view method that
        // updateReceiveAddress uses. The view therefore cannot tell the two replies apart by the
        // callback alone.
        addressImpl.getProvinceByCityId(cityAreaId, new AddressContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                if (getView() == null) return;
                getView().updateAddressSuccess(baseBean);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().getDataFail(errorMsg);
            }
        });
    }


    /**
     * 设置默认收货地址
     * @param addressId
     * @param position
     */
    public void setDefaulAddress(int addressId, final int position) {
        // As in deleteAddress, position is not sent and is only returned to the view through
        // userUpdaateDefaultAddress. Unlike deleteAddress, failure text goes to getDataFail.
        addressImpl.useeUpdateDefaultAddress(addressId, new ProductContract.CallBack<BaseBean>() {

            @Override
            public void success(BaseBean baseBean) {
                if (getView() == null) return;
                getView().userUpdaateDefaultAddress(baseBean, position);
            }

            @Override
            public void failMsg(String errorMsg) {
                if (getView() == null) return;
                getView().getDataFail(errorMsg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }


    /**
     * 批量删除收货地址
     *
     * @param jsonArray
     * @param userAddressList
     */
    public void delBatchAddress(JSONArray jsonArray, List<Integer> userAddressList) {
        // Both the JSON array and the id list are passed to the implementation unchanged. The
        // JSONObject delivered on success is ignored, and the view is only told that the batch
        // finished.
        addressImpl.delBatchAddress(jsonArray, userAddressList, new AddressContract.CallBack<JSONObject>() {
            @Override
            public void success(JSONObject jsonObject) {
                if (getView() == null) return;

                getView().delBatchAddress();
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().getDataFail(errorMsg);
            }
        });
    }



    /**
     * 获取填写订单的相关信息
     */
    public void getFillinAddressInfo(String orderIds){
        // Unlike addReceiverAddress and updateReceiveAddress, a JSONException here is rethrown as
        // an unchecked RuntimeException. It therefore reaches the caller instead of being printed
        // and swallowed.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("", orderIds);
            Map<String,Object> reqBody = new HashMap<>();
            reqBody.put("", orderIds);
            // orderIds is handed over three ways: as the plain string, inside the map and inside
            // the JSON object, the last two under the same key.
            addressImpl.getFillinAddressInfo(orderIds,reqBody,jsonObject, new AddressContract.CallBack<FillinAddressEntity>() {
                @Override
                public void success(FillinAddressEntity fillinAddressEntity) {
                    if (getView() == null) return;
                    // The entity reaches the view as delivered by the implementation, and failures
                    // share getDataFail with the other AddressContract callbacks.
                    getView().getFillinAddressInfoSuccess(fillinAddressEntity);
                }

                @Override
                public void fail(String errorMsg) {
                    if (getView() == null) return;
                    getView().getDataFail(errorMsg);
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
