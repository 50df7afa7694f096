/*
 * Cart screen contract: the view methods the presenter calls, the requests ShopCarImpl carries
 * out, and the three-way result callback that links them.
 */
package com.cydalio.transcendware.shopcar;

import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.cydalio.transcendware.shopcar.entity.ShopCarDataEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface ShopContract {

    public interface ShopCarView extends IView {

        void getShopCarListSuccess(ShopCarDataEntity data, boolean isRefresh);

        void addShopCarSuccess(BaseBean data);

        void loginLost(BaseBean data);

        void updateCountCarSuccess(BaseBean data);

        void updateSelectStatusSuccess(BaseBean data);

        void getProductDetailSuccess(ProductDetailEntity data, int position);

        void moveShopCarToCollectSuccess(BaseBean data, int id, int type);

        void deleteFromShopCar(BaseBean data, int id, int type);

        void getDataFail(String message);

        void getProductInCarCount(BaseBean data);

        void getUserAddressDatas(List<UserAddressEntity> data, boolean flag);

        void userUpdaateDefaultAddress(BaseBean data);

        void userDeleteAddress(BaseBean data);

        void updateCarSku(BaseBean data, int position, ProductListEntity.ProductSkuVOList productSkuVOList);
    }


    /**
     * Methods take a raw CallBack, so the payload type is not checked; ShopCarImpl passes
     * ShopCarDataEntity for the cart fetch and BaseBean for every other request.
     */
    public interface Model {

        void getUserShopCarDatas(CallBack callBack);

        void userAddProductToCar(JSONObject obj, CallBack callBack);

        void updateCountInCar(JSONObject obj, CallBack callBack);

        void moveShopCarToCollect(Map<String, Object> map, CallBack callBack);

        void deleteFromShopCar(Map<String, Object> map, CallBack callBack);

        void getProductCountInCar(CallBack callBack);

        void updateCarSelectStatus(JSONObject obj, CallBack callBack);

        void updateCarSku(JSONObject obj, CallBack callBack);
    }

    /**
     * For each reply, ShopCarImpl calls exactly one of these: success for code 0, loginLost for
     * 401 in three of its requests, and fail for other codes or a stream error.
     */
    public interface CallBack<T> {
        void success(T data);

        void fail(String message);

        void loginLost(BaseBean data);
    }
}
