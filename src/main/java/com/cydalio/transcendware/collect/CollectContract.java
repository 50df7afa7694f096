/*
 * Declares the contract for the collect screen: CollectView lists the results a presenter pushes
 * to the view, Model lists the network calls, and CallBack<T> carries a model reply back as
 * success, fail or loginLost. The presenter calls a Model method with a callback, and that
 * callback calls the matching CollectView method.
 */
package com.cydalio.transcendware.collect;

import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.collect.entity.UserCollectEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.ProductContract;
import com.cydalio.transcendware.product.entity.DictTypeEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface CollectContract {

    interface CollectView extends IView {
        void getUserCollectSuccess(UserCollectEntity entity);
        void userCancelCollect(BaseBean bean,int pos);
        void userCancelManyCollect(BaseBean bean);
        void addToShopCarSuccess(BaseBean bean);
        void getShopCarCountSuccess(BaseBean bean);
        void getDictDataByDictSuccess(List<DictTypeEntity> list);
        void getBrandDictSuccess(List<DictTypeEntity>list);
        void getDataFail(String msg);

    }

    interface  Model{
        void getUserCollectList(Map<String, Object>param,CallBack callBack);
        void addToShopCar(JSONObject param,CallBack callBack);
        void userCancelMaynCollect(String arr, ProductContract.CallBack callBack);

    }
    interface CallBack<T>{
        void fail(String message);
        void loginLost(BaseBean bean);
        /**
         * success may throw the checked JSONException, so every caller that invokes it must catch
         * or declare it.
         */
        void success(T data)throws JSONException;


    }

}
