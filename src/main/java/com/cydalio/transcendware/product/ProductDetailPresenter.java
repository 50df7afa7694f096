/*
 * Drives the product detail screen: each public method builds request parameters, starts one
 * asynchronous call and forwards the callback outcome to the attached ProductDetailView. Detail,
 * collect, evaluation and address calls go through the ProductIimpl given to the constructor.
 * Area, cart, discount, dictionary and coefficient requests instead create a new IndexImpl,
 * ShopCarImpl, MineImpl, ProductIimpl or MainImpl per call. Every callback that touches the view
 * first checks getView() for null, so a response that arrives after the view is detached is
 * dropped instead of throwing. Besides the view and the injected model, the only shared state is
 * AppConfig, which is read for the member id and written for the tax code.
 */
package com.cydalio.transcendware.product;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.entity.ProductCoefficientEntity;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.evaluate.entity.ProductEvaluteInfoEntity;
import com.cydalio.transcendware.index.IndexContract;
import com.cydalio.transcendware.index.IndexImpl;
import com.cydalio.transcendware.main.MainImpl;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.MemberVipLevelEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.product.entity.ProductCollectCheckEntity;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.cydalio.transcendware.shopcar.ShopCarImpl;
import com.cydalio.transcendware.shopcar.ShopContract;
import com.cydalio.transcendware.supplier.SupplierContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailPresenter extends BasePresenter<ProductContract.ProductDetailView> {
    /**
     * Set once in the constructor and shared by every method that does not build its own model.
     */
    private ProductIimpl   productIimpl;
    public ProductDetailPresenter(ProductIimpl productIimpl) {
        this.productIimpl=productIimpl;
    }

    /**
     * Returns at once; when the request completes, the view receives getProductDetailSuccess with
     * the parsed entity, or showError with the message.
     */
    public void getProductDetail(int productconId,int productSkuId){
        productIimpl.getProductDetailDatas(productconId, productSkuId, new ProductContract.CallBack<ProductDetailEntity>() {
            @Override
            public void success(ProductDetailEntity productDetailEntity) {
                if (getView() == null) return;
                getView().getProductDetailSuccess(productDetailEntity);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    public void getAllAreaDatas(){
        // An empty JSONObject is sent, so the province request carries no parameters; the list
        // goes to getProvinceDatasSuccess and failures go to getDataFail.
        JSONObject jsonObject=new JSONObject();
        IndexImpl indexI=new IndexImpl();
        indexI.getProvniceDatas(jsonObject, new IndexContract.CallBack<List<GlobalAreaEntity>>() {
            @Override
            public void success(List<GlobalAreaEntity> globalAreaEntities) {
                if (getView() == null) return;
                getView().getProvinceDatasSuccess(globalAreaEntities);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().getDataFail(msg);
            }
        });
    }

    //添加商品到 收藏列表
    public void userAddProductCollect(int spuId,int skuId){
        // Only spuId is put into the body. If put throws JSONException, the exception is caught
        // and printed, no request is sent and the view hears nothing.
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("productSpuId",spuId);
            productIimpl.userAddProductCollect(jsonObject, new ProductContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean baseBean) {
                    if (getView() == null) return;
                    getView().userAddProductCollectSuccess(baseBean);
                }

                @Override
                public void failMsg(String msg) {
                    if (getView() == null) return;
                    getView().getDataFail(msg);
                }

                @Override
                public void loginLost(BaseBean baseBean) {
                    if (getView() == null) return;
                    getView().logOut(baseBean);
                }
            });
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    /**
     * The id is sent as the map entry productSpuId, and the view receives the result list as is,
     * which may be empty, with no filtering here.
     */
    public void checkProductHasCollect(int productSpuId){
        Map<String,Object> parmb=new HashMap<>();
        parmb.put("productSpuId",productSpuId);
        productIimpl.checkProductHasCollect(parmb, new ProductContract.CallBack<List<ProductCollectCheckEntity>>() {
            @Override
            public void success(List<ProductCollectCheckEntity> collectCheckEntities) {
                if (getView() == null) return;
                getView().checkProductCollect(collectCheckEntities);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().getDataFail(msg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {
                if (getView() == null) return;
                getView().userLoginLost(baseBean);
            }
        });
    }

    public void userCancelProductCollect(int spuId,int skuId){
        Map<String,Object> parmb=new HashMap<>();
        parmb.put("productSpuId",spuId);
        // The request is keyed by spuId alone, which is autoboxed to the Integer the model method
        // takes.
        productIimpl.userCancelProductCollect(spuId, new ProductContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                if (getView() == null) return;
                getView().userCancelProductCollect(baseBean);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().getDataFail(msg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {
                if (getView() == null) return;
                getView().userLoginLost(baseBean);
            }
        });
    }

    /**
     * Example body: skuId 42, selprocout 3 and flag true give
     * {"skuId":42,"count":3,"selected":true}. Unlike userAddProductCollect, this method rethrows a
     * JSONException as an unchecked RuntimeException, so it reaches the caller.
     */
    public void addToShopCar(int skuId,int selprocout,boolean flag){
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("skuId",skuId);
            jsonObject.put("count",selprocout);
            jsonObject.put("selected",flag);
            ShopCarImpl shopCarI=new ShopCarImpl();
            shopCarI.userAddProductToCar(jsonObject, new ShopContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean baseBean) {
                    if (getView() == null) return;
                    getView().addToShopCarSuccess(baseBean);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().showError(msg);
                }

                @Override
                public void loginLost(BaseBean baseBean) {
                    if (getView() == null) return;
                    getView().userLoginLost(baseBean);
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void getProductIncarCount(){
        ShopCarImpl shopCarI=new ShopCarImpl();
        // Takes no parameters; the response BaseBean is passed to getProductInCarCount without
        // being unpacked here.
        shopCarI.getProductCountInCar(new ShopContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                if (getView() == null) return;
                getView().getProductInCarCount(baseBean);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    public void getProductEvaluteInfo(int pageNo,int pageSize,int spuId,int skuId){
        Map<String,Object> parmb=new HashMap<>();
        parmb.put("pageNo",pageNo);
        parmb.put("pageSize",pageSize);
        // The keys here are productSpu and productSku, not the productSpuId used by the collect
        // calls, so renaming one key does not carry over to the others.
        parmb.put("productSpu",spuId);
        // A skuId of 0 means no sku filter. pageNo 1, pageSize 10, spuId 5 and skuId 0 give
        // {pageNo=1, pageSize=10, productSpu=5}, while skuId 7 adds productSku=7.
        if (skuId!=0){
            parmb.put("productSku",skuId);
        }

        // Each call fetches a single page, and the caller tracks which page comes next; the view
        // receives that page's entity.
        productIimpl.getProductEvaluateBySpu(parmb, new ProductContract.CallBack<ProductEvaluteInfoEntity>() {
            @Override
            public void success(ProductEvaluteInfoEntity productEvaluteInfoEntity) {
                if (getView() == null) return;
                getView().getProductEvaluteSuccess(productEvaluteInfoEntity);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    public void getBrandDictDatas(String dictCode ){
        Map<String,Object> parmb=new HashMap<>();
        // dictCode is sent under the key dictType, through a ProductIimpl created for this call
        // rather than the injected field.
        parmb.put("dictType",dictCode);
        ProductIimpl indexImpl=new ProductIimpl();
        indexImpl.getSysDictDataByDictType(parmb, new ProductContract.CallBack<List<DictTypeEntity>>() {
            @Override
            public void success(List<DictTypeEntity> dictTypeEntities) {
                if (getView() == null) return;
                getView().getDictDataByDictSuccess(dictTypeEntities);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().getDataFail(msg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    public void getUserDiscount(){
        Map<String,Object> parmb=new HashMap<>();
        // AppConfig.MEMBER_ID is read when the method is called, so it must be set beforehand; the
        // returned level entity goes to the view's getUserDiscount.
        parmb.put("id", AppConfig.MEMBER_ID);
        MineImpl mineImpl=new MineImpl();
        mineImpl.getUserDiscount(parmb, new MineContract.CallBack<MemberVipLevelEntity>() {

            @Override
            public void success(MemberVipLevelEntity memberVipLevelEntity) throws JSONException {
                if (getView() == null) return;
                getView().getUserDiscount(memberVipLevelEntity);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    public void getUserAddressDatas(boolean showShareDailog){
        JSONObject jsonObject=new JSONObject();
        // showShareDailog is captured by the callback and returned with the list unchanged; on a
        // lost login this request calls logOut rather than userLoginLost.
        productIimpl.getUserAddressDatas(jsonObject, new ProductContract.CallBack<List<UserAddressEntity>>() {
            @Override
            public void success(List<UserAddressEntity> addressEntities) {
                if (getView() == null) return;
                getView().getUserAddressDatas(addressEntities,showShareDailog);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {
                if (getView() == null) return;
                getView().logOut(baseBean);
            }
        });
    }

    public void updateDetaultAddress(UserAddressEntity addressEntity){
        // addressEntity must not be null, because its id is read before the request starts; only
        // that id is sent.
        productIimpl.useeUpdateDefaultAddress(addressEntity.getId(), new ProductContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                if (getView() == null) return;
                getView().userUpdaateDefaultAddress(baseBean);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {
                if (getView() == null) return;
                getView().userLoginLost(baseBean);
            }
        });
    }

    public void deleteAddress(int addrddId){
        // Deletes by id alone, and the raw response bean goes to userDeleteAddress.
        productIimpl.userDelAddress(addrddId, new ProductContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                if (getView() == null) return;
                getView().userDeleteAddress(baseBean);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {
                if (getView() == null) return;
                getView().userLoginLost(baseBean);
            }
        });
    }
    public void getProductCoefficient() {
        // An empty map is sent, so the coefficient request has no parameters.
        HashMap<String, Object> map = new HashMap<>();
        MainImpl impl = new MainImpl();
        impl.getProductCoefficientList(map, new SupplierContract.CallBack<List<ProductCoefficientEntity>>() {
            @Override
            public void success(List<ProductCoefficientEntity> productCoefficientEntities) {
                // On success nothing reaches the view. For each entry whose type is 2, coeValue
                // plus a percent sign is stored in AppConfig.PRODUCT_TAX_CODE, so a coeValue of 13
                // gives "13%". If several entries match, the last one wins, and if none match the
                // field keeps its earlier value. Readers see the new value only after this
                // asynchronous response arrives.
                for (ProductCoefficientEntity entity : productCoefficientEntities) {
                    if (entity.getType()==2) {
                        AppConfig.PRODUCT_TAX_CODE = entity.getCoeValue() + "%";

                    }
                }
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });

    }
}
