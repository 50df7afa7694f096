/*
 * Groups the interfaces for the model-select screen: a generic callback with success, failure and
 * login-lost cases, a data-model request that takes a JSON body, and the view methods the
 * presenter calls with category data, product-list data or an error message.
 */
package com.cydalio.transcendware.modelselect;

import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.ProductContract;

import org.json.JSONObject;

public class ModelSelectContract {

    interface CallBack<T> {
        void success(T data);   //成功的回调

        void failMsg(String errorMsg);  //失败的回调

        void loginLost(BaseBean resultBean);
    }

    interface DataModel {
        void getProductList(JSONObject jsonObject, ProductContract.CallBack callBack);
    }

    interface ModelSelectFragmentView extends IView {
        void getProductModelDataSuccess(IndexProjectEntity entity);

        void getProductListSuccess(IndexProjectEntity entity);

        void getDataFail(String errorMsg);
    }
}
