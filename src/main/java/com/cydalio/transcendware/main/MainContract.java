/*
 * Declares the contract among the main screen's presenter, view and data model. MainView lists the
 * results the presenter can deliver, DataModel lists the network calls, and CallBack carries one
 * success value or a failure message back from the model. Three DataModel methods take
 * SupplierContract.CallBack instead of this CallBack.
 */
package com.cydalio.transcendware.main;

import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.entity.ProductCoefficientEntity;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.main.entity.CheckVersionEntity;
import com.cydalio.transcendware.mine.entity.MemberVipLevelEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.product.entity.TransCostEntity;
import com.cydalio.transcendware.supplier.SupplierContract;

import java.util.List;
import java.util.Map;

public interface MainContract {

    /**
     * MainImpl calls success with the response data when the code is 0. Otherwise it calls fail
     * with the server or exception message.
     */
    interface CallBack<T>{
        void success(T t);
        void fail(String msg);
    }

    interface MainView extends IView{
        void getDictAllDatasSuccess(List<DictTypeEntity> dictTypeEntityList);

        void getFreightListSuccess(List<TransCostEntity> transCostEntityList);

        void getProductCoefficientListSuccess(List<ProductCoefficientEntity> productCoefficientEntityList);

        void getAppVersionSuccess(CheckVersionEntity checkVersionEntity);

        void success(String id);

        void getProductInCarCount(BaseBean baseBean);

        void getUserDiscount(MemberVipLevelEntity memberVipLevelEntity);

        void getUserInfoSuccess(UserInfoEntity userInfoEntity);

        /**
         * Redeclared from IView; MainPresenter calls it when the user-info request reports a lost
         * login.
         */
        @Override
        void logOut(BaseBean baseBean);

        void getKKFilePreviewUrlSuccess(BaseBean baseBean);
    }

    interface DataModel{
        void getDictAllDatas(Map<String,Object> paramsMap,SupplierContract.CallBack callBack);

        void getFreightList(Map<String,Object> paramsMap,SupplierContract.CallBack callBack);

        void getProductCoefficientList(Map<String,Object> paramsMap,SupplierContract.CallBack callBack);

        void checkAppVersionCode(Map<String,Object> paramsMap,CallBack callBack);

        /**
         * Takes no parameters; MainImpl sends the stored token itself.
         */
        void getKKFilePreviewUrl(CallBack callBack);
    }
}
