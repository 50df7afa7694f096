/*
 * Declares the address-management contract. DataModel holds the network operations, each reporting
 * back through a callback, and userAddressManageView lists the screen methods that receive the
 * results. CallBack splits every outcome into success with a payload or fail with a message.
 */
package com.cydalio.transcendware.address;

import com.cydalio.transcendware.address.entity.FillinAddressEntity;
import com.cydalio.transcendware.address.entity.QueryProEntity;
import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.ProductContract;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @function 地址管理
 */
public interface AddressContract {

    /**
     * Generic over the payload, but DataModel takes it raw, so the payload type is whatever each
     * implementation passes, such as a list, a bean or a JSON string.
     */
    interface CallBack<T> {
        void success(T t);

        void fail(String msg);
    }

    interface DataModel{
        void getUserAddressList(JSONObject json, CallBack callBack);
        void addUserAddress(JSONObject json, CallBack callBack);
        void getAreaNameByCode(long code, CallBack callBack);
        void getProvinceByCityId(String cityId, CallBack callBack);
        void getAllAreaDataList();
         /**
          * This method and userDelAddress report through ProductContract.CallBack instead of
          * CallBack.
          */
         void useeUpdateDefaultAddress(Integer id, ProductContract.CallBack callBack);
        void userDelAddress(Integer id, ProductContract.CallBack callBack);
        void delBatchAddress(JSONArray aray, List<Integer> list, CallBack callBack);
        void getFillinAddressInfo(String content,Map<String, Object> map,JSONObject json, CallBack callBack);

    }
    interface userAddressManageView extends IView {
        void delBatchAddress();
        void getUserAddressListSuccess(List<UserAddressEntity> list, boolean isClear);
        void addUserAddressSuccess(BaseBean bean);
        void updateAddressSuccess(BaseBean bean);
        void getProvinceByCitySuccess(QueryProEntity bean);
        void getProvinceDatasSuccess(List<GlobalAreaEntity> globalAreaEntities);
        void userUpdaateDefaultAddress(BaseBean bean, int pos);
        void userDeleteAddress(BaseBean bean, int pos);
        void getFillinAddressInfoSuccess(FillinAddressEntity fillinAddressEntity);

        void getDataFail(String msg);
    }
}
