/*
 * Groups the product screens' contracts: data-model interfaces that start requests, and view
 * interfaces that presenters call with the results. A presenter calls a DataModel or
 * ProductDetailDataModel method with a JSONObject, Map or id. In the CallBack it then does one of
 * three things: hands the result to the matching view method, passes on a failure message, or
 * routes a lost login. Each view extends IView, from which presenters also reach methods this file
 * does not declare, such as showError and logOut.
 */
package com.cydalio.transcendware.product;

import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.evaluate.entity.ProductEvaluteInfoEntity;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.mine.entity.MemberVipLevelEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.product.entity.OftenBuyProEntity;
import com.cydalio.transcendware.product.entity.ProductCollectCheckEntity;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商品页面协议类
 */
public interface ProductContract {

    /**
     * Requests for lists, search, dictionaries, addresses, collects, often-bought items and
     * evaluations; each method returns nothing and reports its outcome only through the CallBack
     * it is given.
     */
    public interface DataModel{
        void getProductList(JSONObject jsonObject,CallBack<ProductListEntity> callBack);
        void searchProduct(JSONObject jsonObject,CallBack<IndexProjectEntity> callBack);
        void searchProductNewRequest(JSONObject jsonObject,CallBack<IndexProjectEntity> callBack);

        /**
         * The CallBack here is raw, so the compiler does not fix the result type and the caller
         * chooses it, for example a list of DictTypeEntity for a dictionary lookup.
         */
        void getSysDictDataByDictType(Map<String,Object> parmb,CallBack callBack);

        void getUserAddressDatas(JSONObject jsonObject,CallBack<List<UserAddressEntity>> callBack);
        void useeUpdateDefaultAddress(Integer addressId,CallBack<BaseBean> callBack);
        void userDelAddress(Integer addressId,CallBack<BaseBean> callBack);
        //判断是否收藏商品
        void checkProductHasCollect(Map<String,Object> parmb,CallBack<List<ProductCollectCheckEntity>> callBack);
        //获取常购物品的列表
        void getOftenBuyProDatas(Map<String,Object> parmb,CallBack<OftenBuyProEntity> callBack);
        //常购物品移除或者收藏
        void oftenBuyProDelOrCollect(Map<String,Object> parmb,CallBack<BaseBean> callBack);
        //add product collect;
        void userAddProductCollect(JSONObject jsonObject,CallBack<BaseBean> callBack);
        //cancel collect product
        void userCancelProductCollect(Integer productSpuId,CallBack<BaseBean> callBack);
        //根据sku或者spu获取 评价列表
        void getProductEvaluateBySpu(Map<String,Object> parmb,CallBack callBack);
    }

    public interface ProductDetailDataModel{
        void getProductDetailDatas(Integer skuId, Integer spuId, CallBack<ProductDetailEntity> callBack);
    }
    /**
     * A request ends in one of three outcomes: success with the parsed result, failMsg with an
     * error text, or loginLost with the response bean, which presenters route to logout handling.
     */
    public interface CallBack<T>{
        void success(T t);
        void failMsg(String msg);
        void loginLost(BaseBean baseBean);
    }

    public interface ProductListView extends IView{
        void getProductListSuccess(ProductListEntity productListEntity);
        void getProductModelSuccess(IndexProjectEntity indexProjectEntity);

        void getDictDataByDictSuccess(List<DictTypeEntity> dictTypeEntities);

        void getUserAddressDatas(List<UserAddressEntity> addressEntities, boolean showShareDailog);

        void userUpdaateDefaultAddress(BaseBean baseBean);
        void userDeleteAddress(BaseBean baseBean);

        void getOftenBuyDatasSuccess(OftenBuyProEntity oftenBuyProEntity,boolean fromRefresh);

        void oftenBuyProDelOrCollectSuccess(BaseBean baseBean,int actionType,int itemPosition);

        //get product detail
        void getProductDetailSuccess(ProductDetailEntity productDetailEntity);
        //获取项目列表成功
        void getProjectListSuccess(IndexProjectEntity projectEntity);

        void addToShopCarSuccess(BaseBean baseBean);

        void getUserDiscount(MemberVipLevelEntity memberVipLevelEntity);
    }

    public interface ProductDetailView extends IView{
        void getProductDetailSuccess(ProductDetailEntity detailEntity);

        /**
         * ProductDetailPresenter uses this for failures of the area, collect and dictionary
         * requests, and sends other failures to IView's showError.
         */
        void getDataFail(String msg);

        //获取省份列表
        void getProvinceDatasSuccess(List<GlobalAreaEntity> areaEntityList);

        //添加商品到 收藏夹
        void userAddProductCollectSuccess(BaseBean baseBean);

        void getDictDataByDictSuccess(List<DictTypeEntity> dictTypeEntities);

        void checkProductCollect(List<ProductCollectCheckEntity> collectCheckEntities);

        /**
         * The data layer does not use showShareDailog; ProductDetailPresenter returns the flag it
         * was called with, unchanged, so the view can tell which request the list answers.
         */
        void getUserAddressDatas(List<UserAddressEntity> addressEntities,boolean showShareDailog);

        void userUpdaateDefaultAddress(BaseBean baseBean);
        void userDeleteAddress(BaseBean baseBean);

        /**
         * Takes a raw BaseBean, while getProductEvaluteSuccess below takes the parsed entity;
         * ProductDetailPresenter calls only the latter.
         */
        void getProductEvaluateSuccess(BaseBean baseBean);

        void getProductEvaluteSuccess(ProductEvaluteInfoEntity infoEntity);

        void addToShopCarSuccess(BaseBean baseBean);

        void getProductInCarCount(BaseBean baseBean);

        //取消商品收藏
        void userCancelProductCollect(BaseBean baseBean);

        /**
         * ProductDetailPresenter calls this on loginLost for the collect-check, cancel-collect,
         * cart, default-address and delete-address requests, while a lost login on add-collect or
         * the address list goes to IView's logOut instead.
         */
        void userLoginLost(BaseBean baseBean);

        void getUserDiscount(MemberVipLevelEntity memberVipLevelEntity);
    }

    public interface ProductLevelView extends IView{
        void getProductAlllistSuccess(IndexProjectEntity projectEntity);

        void getDataFail(String msg);
    }
}
