/*
 * Contract for the home screen: the view callbacks the presenter calls, the data-model calls that
 * IndexImpl makes, and the generic callback that carries each result back.
 */
package com.cydalio.transcendware.index;

import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.index.entity.IndexBannerEntity;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.product.entity.DictTypeEntity;

import java.util.List;

import org.json.JSONObject;

public interface IndexContract {
    interface IndexFragmentView extends IView {
        /**
         * 添加banner
         * @param entity
         */
        void getBannerListSuccess(List<IndexBannerEntity> entity);

        /**
         * 获取项目
         * @param projectEntity
         */
        void getProjectListSuccess(IndexProjectEntity projectEntity);

        /**
         * 产品
         * @param productListEntity
         */
        void getProductListSuccess(IndexProjectEntity productListEntity);

        /**
         * 字典，单位
         * @param dictTypeEntities
         */
        void getDictDataByDictSuccess(List<DictTypeEntity> dictTypeEntities);

        /**
         * 获取字典,品牌
         * @param dictTypeEntities
         */
        void getBrandDictSuccess(List<DictTypeEntity> dictTypeEntities);

        /**
         * 获取指数
         * @param productListEntity
         * @param parentID
         * @param isRequestSigle
         * @param pos
         */
        void getProductTabSelectListSuccess(ProductListEntity productListEntity,int parentID,boolean isRequestSigle,int pos);

        /**
         * 获取省份数据
         * @param mProvinceDatas
         */
        void getProvinceDatasSuccess(List<GlobalAreaEntity> mProvinceDatas);
        /**
         * Single failure sink for every home request in IndexPresenter; it receives either the
         * server message or the exception message.
         */
        void getDataFail(String error);
    }


    /**
     * Each call takes a JSON query that IndexImpl turns into a request body, except
     * getIndexBanner, which builds its own parameters.
     */
    interface DataModel {
        void  getIndexBanner(CallBack callBack);
        void  getProjectDatas(JSONObject queryModel,CallBack callBack);
        void getProductList(JSONObject productModel ,CallBack callBack);
        void getProductTabDatas(JSONObject queryModel,CallBack callBack);
        void getProvniceDatas(JSONObject queryModel,CallBack callBack);
    }
    /**
     * IndexImpl calls success with the response data when the code is 0. Otherwise it calls fail
     * with the server message, or with the exception's message on an error. Callers pick T to
     * match the data type that each request returns.
     */
    interface CallBack<T> {
        void success(T data);
        void fail(String error);
    }


}
