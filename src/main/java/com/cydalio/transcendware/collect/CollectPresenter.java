/*
 * Turns view actions into requests and routes each reply back to the CollectView. Every public
 * method builds its parameters, hands them to a model together with an anonymous callback, and
 * returns at once; the reply arrives later and is forwarded to the matching view method only while
 * getView() is non-null. Collect list and bulk cancel go through the injected CollectImpl, while
 * single cancel, dictionary lookup and shopping-cart calls create a fresh ProductIimpl or
 * ShopCarImpl per call. Failures go to showError, except dictionary failures, which go to
 * getDataFail.
 */
package com.cydalio.transcendware.collect;

import android.text.TextUtils;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.collect.entity.UserCollectEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.ProductContract;
import com.cydalio.transcendware.product.ProductIimpl;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.shopcar.ShopCarImpl;
import com.cydalio.transcendware.shopcar.ShopContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectPresenter extends BasePresenter<CollectContract.CollectView> {

    /**
     * Supplied by the constructor and shared by getUserCollectList and userCancelManyCollect; the
     * other methods do not use it.
     */
    private CollectImpl impl;

    public CollectPresenter(CollectImpl impl) {
        this.impl = impl;
    }
    /**
     * Page size is fixed at 10 and pageNo is sent unchanged; productName is left out when null or
     * empty, so (1, "") sends {pageNo=1, pageSize=10} and (2, "tea") also adds productName=tea.
     */
    public void getUserCollectList( int pageNo, String productName){
        Map<String, Object>map=new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("pageSize",10);
        if (!TextUtils.isEmpty(productName)) {
            map.put("productName",productName);
        }
        impl.getUserCollectList(map, new CollectContract.CallBack<UserCollectEntity>() {
            @Override
            public void fail(String message) {
                // Like getDictType, these callbacks check getView() first, since the reply can
                // arrive after the view has detached.
                if (getView()!=null){
                    getView().showError(message);
                }
            }

            @Override
            public void loginLost(BaseBean bean) {
                if (getView()!=null){
                    getView().logOut(bean);
                }
            }

            @Override
            public void success(UserCollectEntity data) throws JSONException {
                if (getView()!=null){
                    getView().getUserCollectSuccess(data);
                }
            }
        });
    }
    /**
     * pos is not sent to the server; the callback captures it and passes it back with the reply so
     * the view can tell which row was cancelled.
     */
    public void userCancelCollect(int productId,int pos){
        ProductIimpl productIimpl = new ProductIimpl();
        productIimpl.userCancelProductCollect(productId, new ProductContract.CallBack<BaseBean>() {
            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }

            @Override
            public void success(BaseBean bean) {
                if (getView() == null) return;
                getView().userCancelCollect(bean,pos);

            }
        });
    }
    /**
     * arr is forwarded as one string without parsing, so its format is decided by the caller and
     * the server.
     */
    public void userCancelManyCollect(String arr){
        impl.userCancelMaynCollect(arr, new ProductContract.CallBack<BaseBean>() {
            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }

            @Override
            public void success(BaseBean bean) {
                if (getView() == null) return;
                getView().userCancelManyCollect(bean);
            }
        });
    }
    public void addToShopCar(int productId,int stockNum,boolean isChecked){
        JSONObject params = null;
            try {
                params = new JSONObject();
                // The product id is sent under the key skuId and the quantity under count.
                params.put("skuId", productId);
                params.put("count", stockNum);
                params.put("selected", isChecked);
                ShopCarImpl shopCarImpl = new ShopCarImpl();
                shopCarImpl.userAddProductToCar(params, new ShopContract.CallBack<BaseBean>() {
                    @Override
                    public void fail(String message) {
                        if (getView() == null) return;
                        getView().showError(message);
                    }

                    @Override
                    public void success(BaseBean data) {
                        if (getView() == null) return;
                        getView().addToShopCarSuccess(data);
                    }

                    @Override
                    public void loginLost(BaseBean bean) {

                    }
                });

            } catch (JSONException e) {
                // JSONObject.put declares JSONException, so it is rethrown unchecked; the cart
                // request is only sent if all three puts succeed.
                throw new RuntimeException(e);
            }

    }
    /**
     * Takes no parameters; the count reply reaches the view as the raw BaseBean.
     */
    public void getProductIncarCount(){
        ShopCarImpl shopCarImpl = new ShopCarImpl();
        shopCarImpl.getProductCountInCar(new ShopContract.CallBack<BaseBean>() {
            @Override
            public void fail(String message) {
                if (getView()!=null){
                    getView().showError(message);
                }
            }

            @Override
            public void success(BaseBean data) {
                if (getView()!=null){
                    getView().getShopCarCountSuccess(data);
                }
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }
    /**
     * dictType must be non-null, since success calls equals on it; it is also captured by the
     * callback to choose the view method.
     */
    public void getDictType(String dictType) {
       Map<String,Object> param=new HashMap<>();
        param.put("dictType", dictType);
        ProductIimpl productIimpl = new ProductIimpl();
        productIimpl.getSysDictDataByDictType(param, new ProductContract.CallBack<List<DictTypeEntity>>() {
            @Override
            public void loginLost(BaseBean bean) {

            }

            @Override
            public void failMsg(String msg) {
                if (getView()!=null){
                    getView().getDataFail(msg);
                }

            }

            @Override
            public void success(List<DictTypeEntity> list) {
                if (getView()!=null){
                    // Only two dictionary types are routed: GOODS_UNIT goes to
                    // getDictDataByDictSuccess and GOODS_BRAND to getBrandDictSuccess; a list for
                    // any other type is dropped without reaching the view.
                    if (dictType.equals(AppConfig.GOODS_UNIT)){
                        getView().getDictDataByDictSuccess(list);
                    }else if (dictType.equals(AppConfig.GOODS_BRAND)){
                        getView().getBrandDictSuccess(list);
                    }

                }
            }
        });



    }

}
