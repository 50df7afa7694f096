/*
 * Builds request payloads for the product list screen and passes them to data-access objects, then
 * sends each result back to the attached ProductContract.ProductListView. Each public method
 * builds one JSONObject or map, starts one call, and gets its answer through an anonymous
 * callback. That callback pushes success data or an error message to the view, and skips the push
 * when getView() returns null. Most calls go through the injected productIimpl, but some create a
 * fresh IndexImpl, ShopCarImpl, ProductIimpl, MineImpl or MainImpl on each call. Two methods use
 * static AppConfig state: getUserDiscount reads MEMBER_ID, and getProductCoefficient writes
 * PRODUCT_TAX_CODE.
 */
package com.cydalio.transcendware.product;

import android.text.TextUtils;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.ProductCoefficientEntity;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.index.IndexContract;
import com.cydalio.transcendware.index.IndexImpl;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.main.MainImpl;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.MemberVipLevelEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.product.entity.OftenBuyProEntity;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.cydalio.transcendware.shopcar.ShopCarImpl;
import com.cydalio.transcendware.shopcar.ShopContract;
import com.cydalio.transcendware.supplier.SupplierContract;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListPresenter extends BasePresenter<ProductContract.ProductListView> {
    /**
     * Data source passed in by the constructor; methods that build their own implementation object
     * do not use it.
     */
    private ProductIimpl productIimpl;

    public ProductListPresenter(ProductIimpl productIimpl) {
        this.productIimpl = productIimpl;
    }

    //type 100-项目分类 200-商品分类 300-商品分类(flag 0)
    public void getProductList(JSONArray jsonArray, int productSellNum, int price, int type, int pageNo,
                               String minPrice, String maxPrice, String projectName, boolean speechState) {
        try {
            JSONObject jsonObject = new JSONObject();
            // flag starts at 1 and is overwritten with 0 only by the type 300 branch below;
            // JSONObject.put replaces the earlier value under the same key.
            jsonObject.put("flag", 1);
            jsonObject.put("pageSize", 20);
            jsonObject.put("pageNum", pageNo);

            // speechState is sent only when true; when false the key is left out rather than sent
            // as false.
            if (speechState) {
                jsonObject.put("speechState", true);
            }
            if (!TextUtils.isEmpty(projectName)) {
                jsonObject.put("productName", projectName);
            }
            // minPrice must parse as a double, because a NumberFormatException is not caught by
            // the JSONException handler and leaves the method. The value is scaled by 100 before
            // DoubleTrans.fromatDoubleTwo, so "12.5" becomes 1250.0.
            if (!TextUtils.isEmpty(minPrice)) {
                jsonObject.put("minPrice", DoubleTrans.fromatDoubleTwo(Double.parseDouble(minPrice) * 100));
            }
            // maxPrice is handled the same way as minPrice; an empty or null string leaves the key
            // out entirely.
            if (!TextUtils.isEmpty(maxPrice)) {
                jsonObject.put("maxPrice", DoubleTrans.fromatDoubleTwo(Double.parseDouble(maxPrice) * 100));
            }
            // -1 means no sort by sales count, so the key is omitted; any other value, including
            // 0, is sent as is.
            if (productSellNum != -1) {
                jsonObject.put("productSellNum", productSellNum);
            }
            if (price != -1) {
                jsonObject.put("price", price);
            }
            // The same jsonArray goes under projectCategory for 100 and under productCategory for
            // 200 and 300. Any other type value sends no category key at all.
            switch (type) {
                case 100:
                    jsonObject.put("projectCategory", jsonArray);
                    break;
                case 200:
                    jsonObject.put("productCategory", jsonArray);
                    break;
                case 300:
                    jsonObject.put("productCategory", jsonArray);
                    jsonObject.put("flag", 0);
                    break;
                default:
                    break;
            }
            // Results and failures both reach the view; a lost login is ignored in this request.
            productIimpl.getProductList(jsonObject, new ProductContract.CallBack<ProductListEntity>() {
                @Override
                public void success(ProductListEntity obj) {
                    if (getView() == null) return;
                    getView().getProductListSuccess(obj);
                }

                @Override
                public void failMsg(String msg) {
                    if (getView() == null) return;
                    getView().showError(msg);
                }

                @Override
                public void loginLost(BaseBean bean) {

                }


            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户获取地址数据
     */
    public void getUserAddressDatas(boolean fromFlag) {
        // The address request carries an empty JSON body.
        JSONObject jsonObject = new JSONObject();
        productIimpl.getUserAddressDatas(jsonObject, new ProductContract.CallBack<List<UserAddressEntity>>() {
            @Override
            public void success(List<UserAddressEntity> obj) {
                if (getView() == null) return;
                // fromFlag is not sent to the server; it is passed back to the view with the
                // address list.
                getView().getUserAddressDatas(obj, fromFlag);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean bean) {
                // Unlike the other callbacks in this class, this one forwards a lost login to the
                // view's logOut.
                if (getView() == null) return;
                getView().logOut(bean);
            }
        });
    }

    /**
     * 用户修改默认地址
     *
     * @param userAddressEntity
     */
    public void updateDetaultAddress(UserAddressEntity userAddressEntity) {
        // Only the entity's id is sent, and userAddressEntity must not be null because getId() is
        // called on it directly.
        productIimpl.useeUpdateDefaultAddress(userAddressEntity.getId(), new ProductContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean obj) {
                if (getView() == null) return;
                getView().userUpdaateDefaultAddress(obj);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }


    /**
     * 删除地址
     */
    public void deleteAddress(int addressId) {
        // The address is identified only by its numeric id; the view gets the raw BaseBean result.
        productIimpl.userDelAddress(addressId, new ProductContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean obj) {
                if (getView() == null) return;
                getView().userDeleteAddress(obj);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }

    /**
     * 获取型号分类
     *
     * @param productName
     * @param categoryId
     */
    public void getProductModelDatas(String productName, int categoryId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The only field in the request is isEnable = 0. The category list is fetched through
            // a new IndexImpl rather than productIimpl.
            jsonObject.put("isEnable", 0);
            new IndexImpl().getProductList(jsonObject, new IndexContract.CallBack<IndexProjectEntity>() {
                @Override
                public void success(IndexProjectEntity obj) {
                    if (getView() == null) return;
                    // The IndexContract callback has only success and fail methods, so no
                    // login-loss handling is possible here.
                    getView().getProductModelSuccess(obj);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().showError(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 项目分类
     *
     * @param productName
     * @param category
     */
    public void getProjectDatas(String productName, int category) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Same request shape as getProductModelDatas, but sent to IndexImpl.getProjectDatas;
            // the result goes to getProjectListSuccess instead.
            jsonObject.put("isEnable", 0);
            new IndexImpl().getProjectDatas(jsonObject, new IndexContract.CallBack<IndexProjectEntity>() {
                @Override
                public void success(IndexProjectEntity obj) {
                    if (getView() == null) return;
                    getView().getProjectListSuccess(obj);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().showError(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 商品搜索
     *
     * @param productName
     */
    public void searchProduct(String productName) {
        try {
            JSONObject jsonObject = new JSONObject();
            // This older search always asks for the first page of 20 results.
            jsonObject.put("pageSize", 20);
            jsonObject.put("pageNum", 1);
            // With org.json, putting a null value removes the key, so a null productName sends no
            // name at all.
            jsonObject.put("productName", productName);
            // Empty category arrays are sent on purpose, so the search is not limited by category.
            JSONArray jsonArray = new JSONArray();
            JSONArray secondJsonArray = new JSONArray();
            jsonObject.put("projectCategory", jsonArray);
            jsonObject.put("productCategory", secondJsonArray);
            productIimpl.searchProduct(jsonObject, new ProductContract.CallBack<ProductListEntity>() {
                @Override
                public void success(ProductListEntity obj) {
                    if (getView() == null) return;
                    // Search results go to the same view method as getProductList, so the view
                    // cannot tell which request produced them.
                    getView().getProductListSuccess(obj);
                }

                @Override
                public void failMsg(String msg) {
                    if (getView() == null) return;
                    getView().showError(msg);
                }

                @Override
                public void loginLost(BaseBean bean) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 商品搜索
     *
     * @param productName
     */
    public void searchProductNewRequest(String productName, int sortType, int pageNo, int pageSize, boolean speechState) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Unlike searchProduct, the caller chooses the page number and page size here.
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("pageNum", pageNo);
            jsonObject.put("productName", productName);
            JSONArray jsonArray = new JSONArray();
            JSONArray secondJsonArray = new JSONArray();
            jsonObject.put("projectCategory", jsonArray);
            jsonObject.put("productCategory", secondJsonArray);
            // The speechState rule is the same as in getProductList: the key is present only when
            // the flag is true.
            if (speechState) {
                jsonObject.put("speechState", true);
            }
            productIimpl.searchProductNewRequest(jsonObject, new ProductContract.CallBack<ProductListEntity>() {
                @Override
                public void success(ProductListEntity obj) {
                    if (getView() == null) return;
                    getView().getProductListSuccess(obj);
                }

                @Override
                public void failMsg(String msg) {
                    if (getView() == null) return;
                    getView().showError(msg);
                }

                @Override
                public void loginLost(BaseBean bean) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取商品详情
     * @param spuId
     * @param skuId
     */
    public void getProductDetail(int spuId, int skuId) {
        // spuId and skuId are passed straight to the data source without any JSON wrapping.
        productIimpl.getProductDetailDatas(spuId, skuId, new ProductContract.CallBack<ProductDetailEntity>() {
            @Override
            public void success(ProductDetailEntity data) {
                if (getView() == null) return;
                getView().getProductDetailSuccess(data);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }

    /**
     * 添加到购物车
     *
     * @param skuId
     * @param count
     * @param bool  是否选中
     */
    public void addToShopCar(int skuId, int count, boolean bool) {
        try {
            // The cart request goes through a new ShopCarImpl; bool becomes the selected field of
            // the cart line.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("skuId", skuId);
            jsonObject.put("count", count);
            jsonObject.put("selected", bool);
            new ShopCarImpl().userAddProductToCar(jsonObject, new ShopContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean obj) {
                    if (getView() == null) return;
                    getView().addToShopCarSuccess(obj);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().showError(msg);
                }

                @Override
                public void loginLost(BaseBean bean) {

                }
            });
        } catch (JSONException e) {
            // Unlike the other methods, a JSON failure here is rethrown as an unchecked
            // RuntimeException rather than only printed.
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取常购商品数据
     */
    public void getOftenBuyProDatas(int pageNo, boolean isLoadMore, int pageSize, String productName) {
        // This endpoint takes a map, with the page key named pageNo rather than the pageNum used
        // in the JSON requests above.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // productName filters the list only when it is non-empty; otherwise every frequently
        // bought product is paged.
        if (!TextUtils.isEmpty(productName)) {
            map.put("productName", productName);
        }
        productIimpl.getOftenBuyProDatas(map, new ProductContract.CallBack<OftenBuyProEntity>() {
            @Override
            public void success(OftenBuyProEntity obj) {
                if (getView() == null) return;
                // isLoadMore is never sent; it comes back with the result so the view can append
                // to the list or replace it.
                getView().getOftenBuyDatasSuccess(obj, isLoadMore);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }


    /**
     * 删除和收藏
     */
    public void delOrCollectProduct(int spuId, int typeCode, int position) {
        // typeCode is sent under the key type and selects delete or collect on the server; spuId
        // names the product.
        Map<String, Object> map = new HashMap<>();
        map.put("spuId", spuId);
        map.put("type", typeCode);
        productIimpl.oftenBuyProDelOrCollect(map, new ProductContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean obj) {
                if (getView() == null) return;
                // typeCode and position are returned to the view unchanged, together with the
                // result, so it can act on the matching row.
                getView().oftenBuyProDelOrCollectSuccess(obj, typeCode, position);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }


    /**
     * 按字典类型获取字典数据
     *
     * @param dictType
     */
    public void getBrandDictDatas(String dictType) {
        Map<String, Object> map = new HashMap<>();
        map.put("dictType", dictType);
        // Uses a new ProductIimpl instance instead of the injected productIimpl, so a substitute
        // passed to the constructor does not see this call.
        new ProductIimpl().getSysDictDataByDictType(map, new ProductContract.CallBack<List<DictTypeEntity>>() {
            @Override
            public void success(List<DictTypeEntity> obj) {
                if (getView() == null) return;
                getView().getDictDataByDictSuccess(obj);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }

    /**
     * 获取用户折扣
     */
    public void getUserDiscount() {
        Map<String, Object> map = new HashMap<>();
        // The request reads AppConfig.MEMBER_ID at call time, so it must already hold the current
        // member's id.
        map.put("id", AppConfig.MEMBER_ID);
        new MineImpl().getUserDiscount(map, new MineContract.CallBack<MemberVipLevelEntity>() {
            @Override
            public void success(MemberVipLevelEntity obj) throws JSONException {
                if (getView() == null) return;
                getView().getUserDiscount(obj);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }

    /**
     * 获取税率
     */
    public void getProductCoefficient() {
        // An empty map is sent, so the full coefficient list is returned.
        HashMap<String, Object> hashMap = new HashMap<>();
        new MainImpl().getProductCoefficientList(hashMap, new SupplierContract.CallBack<List<ProductCoefficientEntity>>() {
            @Override
            public void success(List<ProductCoefficientEntity> datas) {
                // Only entries with type 2 are used. If several match, the last one wins; if none
                // match, PRODUCT_TAX_CODE keeps its old value. For example, a coeValue of 13
                // stores "13%".
                for (ProductCoefficientEntity data : datas) {
                    if (data.getType() == 2) {
                        // This writes to shared static state rather than to the view, so the
                        // success path needs no getView() check and works with no view attached.
                        AppConfig.PRODUCT_TAX_CODE = data.getCoeValue() + "%";
                    }
                }
            }

            @Override
            public void fail(String msg) {
                // Only a failure reaches the view; a successful call shows nothing, and readers
                // pick the value up from AppConfig.PRODUCT_TAX_CODE.
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }
}
