/*
 * Turns cart screen actions into requests and sends each result back to the ShopCarView. Cart
 * operations go through the ShopCarImpl passed in, while product detail and address operations
 * build a new ProductIimpl for each call. Each callback checks getView() first and does nothing
 * when it returns null, since results arrive after the request has gone out. Loading the cart list
 * and deleting items both start a cart count request afterwards, so the count the view gets
 * follows those changes. Only the cart list forwards loginLost to the view; every other callback
 * leaves it empty.
 */
package com.cydalio.transcendware.shopcar;

import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.ProductContract;
import com.cydalio.transcendware.product.ProductIimpl;
import com.cydalio.transcendware.product.entity.ProductDetailEntity;
import com.cydalio.transcendware.shopcar.entity.ShopCarDataEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopCarPresenter extends BasePresenter<ShopContract.ShopCarView> {

    /**
     * Model for every cart request; set once by the constructor and not reassigned in this class.
     */
    private ShopCarImpl carImpl;

    public ShopCarPresenter(ShopCarImpl carImpl) {
        this.carImpl = carImpl;
    }

    /**
     * Loads the cart; isRefresh is not read here, only handed back to the view with the data.
     */
    public void getShopCarDataList(boolean isRefresh) {
        carImpl.getUserShopCarDatas(new ShopContract.CallBack<ShopCarDataEntity>() {
            @Override
            public void success(ShopCarDataEntity entity) {
                if (getView() != null) {
                    getView().getShopCarListSuccess(entity, isRefresh);
                    // The count request sits inside the null check, so it runs only if a view was
                    // present when the list arrived.
                    getProductIncarCount();
                }
            }

            @Override
            public void fail(String message) {
                if (getView() != null) {
                    getView().showError(message);
                }
            }

            @Override
            public void loginLost(BaseBean bean) {
                // This is the only loginLost in the presenter that reaches the view, and the cart
                // fetch is one of the requests ShopCarImpl reports a 401 for.
                if (getView() != null) {
                    getView().loginLost(bean);
                }
            }
        });
    }


    /**
     * 更新产品数量
     */
    public void addProductCount(int id, int count) {
        // Builds the body from the two ints, for example id 12 and count 3 give
        // {"id":12,"count":3}; put declares the checked JSONException, which the catch wraps.
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("count", count);
            carImpl.updateCountInCar(object, new ShopContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    if (getView() != null) {
                        getView().updateCountCarSuccess(data);
                    }
                }

                @Override
                public void fail(String message) {
                    if (getView() != null) {
                        getView().showError(message);
                    }
                }

                // Empty; ShopCarImpl sends a 401 reply to this request to fail, so it shows up as
                // an error instead.
                @Override
                public void loginLost(BaseBean bean) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Fetches one product's details for id and skuId; position is not sent, only passed back to
     * the view with the result.
     */
    public void getProductDetail(int id, int skuId, int position) {
        // A fresh ProductIimpl per call, separate from the cart model; its callback names the
        // failure method failMsg rather than fail.
        ProductIimpl productIimpl = new ProductIimpl();
        productIimpl.getProductDetailDatas(id, skuId, new ProductContract.CallBack<ProductDetailEntity>() {
            @Override
            public void success(ProductDetailEntity data) {
                if (getView() != null) {
                    getView().getProductDetailSuccess(data, position);
                }
            }

            @Override
            public void failMsg(String message) {
                if (getView() != null) {
                    getView().showError(message);
                }
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }

    public void moveShopCarToCollect(String productId, int id, int type) {
        // productId goes under the key "ids" in a raw HashMap; id and type are not sent, only
        // handed back to the view on success.
        Map map = new HashMap();
        map.put("ids", productId);
        carImpl.moveShopCarToCollect(map, new ShopContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() != null) {
                    getView().moveShopCarToCollectSuccess(data, id, type);

                }
            }

            @Override
            public void fail(String message) {
                if (getView() != null) {
                    getView().showError(message);
                }
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }


    /**
     * 从购物车删除产品
     *
     * @param productId 产品标识符
     * @param id        position
     * @param type      标识产品操作类型
     */
    public void deleteProductFromShopCar(String productId, int id, int type) {
        // Same map shape as the move to collection: productId under "ids", with id and type kept
        // only for the view.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("ids", productId);
            carImpl.deleteFromShopCar(map, new ShopContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    if (getView() != null) {
                        getView().deleteFromShopCar(data, id, type);

                        // Re-queries the cart count after the view has been told of the deletion.
                        getProductIncarCount();
                    }
                }

                @Override
                public void fail(String message) {
                    if (getView() != null) {
                        getView().showError(message);
                    }
                }

                @Override
                public void loginLost(BaseBean bean) {

                }
            });
        } catch (Exception e) {
            // Wraps exceptions thrown while starting the request; failures of the request itself
            // come through fail instead.
            throw new RuntimeException(e);
        }
    }


    /**
     * 获取购物车产品数量
     */
    public void getProductIncarCount() {
        // Called after a list load and after a deletion; a failure here still shows an error on
        // the view even when the step before it succeeded.
        carImpl.getProductCountInCar(new ShopContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() != null) {
                    getView().getProductInCarCount(data);
                }
            }

            @Override
            public void fail(String message) {
                if (getView() != null) {
                    getView().showError(message);
                }
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }


    /**
     * 更新选择产品状态
     */
    public void updateCarSelectStatus(JSONArray productId, boolean isChecked) {
        // One request covers every id in the array with a single flag, for example [4,7] and true
        // select both items together.
        try {
            JSONObject obj = new JSONObject();
            obj.put("ids", productId);
            obj.put("selected", isChecked);
            carImpl.updateCarSelectStatus(obj, new ShopContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    if (getView() != null) {
                        getView().updateSelectStatusSuccess(data);
                    }
                }

                @Override
                public void fail(String message) {
                    if (getView() != null) {
                        getView().showError(message);
                    }
                }

                @Override
                public void loginLost(BaseBean bean) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Requests the user's addresses with an empty JSONObject as the parameter; flag is only passed
     * back to the view with the list.
     */
    public void getUserReceiveAddress(boolean flag) {
        JSONObject obj = new JSONObject();
        ProductIimpl productIimpl = new ProductIimpl();
        productIimpl.getUserAddressDatas(obj, new ProductContract.CallBack<List<UserAddressEntity>>() {
            @Override
            public void success(List<UserAddressEntity> data) {
                if (getView() != null) {
                    getView().getUserAddressDatas(data, flag);
                }
            }

            @Override
            public void failMsg(String message) {
                if (getView() != null) {
                    getView().showError(message);
                }
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }

    /**
     * Sends only the entity's id; a null entity throws a NullPointerException before any request
     * is made.
     */
    public void updateDetaultAddress(UserAddressEntity userAddressEntity) {
        ProductIimpl productIimpl = new ProductIimpl();
        productIimpl.useeUpdateDefaultAddress(userAddressEntity.getId(), new ProductContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() != null) {
                    getView().userUpdaateDefaultAddress(data);
                }
            }

            @Override
            public void failMsg(String message) {
                if (getView() != null) {
                    getView().showError(message);
                }
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }

    /**
     * Deletes the address with the given id through a new ProductIimpl and hands the reply bean to
     * the view.
     */
    public void deleteAddress(int id) {
        ProductIimpl productIimpl = new ProductIimpl();
        productIimpl.userDelAddress(id, new ProductContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() != null) {
                    getView().userDeleteAddress(data);
                }
            }

            @Override
            public void failMsg(String message) {
                if (getView() != null) {
                    getView().showError(message);
                }
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }


    /**
     * Sends id, skuId and count to change an item's SKU; position and productSkuVOList are not
     * sent, only returned to the view on success.
     */
    public void updateCartSku(int id, int skuId, int count, int position, ProductListEntity.ProductSkuVOList productSkuVOList) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("id",id);
            obj.put("skuId",skuId);
            obj.put("count",count);
            carImpl.updateCarSku(obj, new ShopContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    if (getView() != null) {
                        getView().updateCarSku(data,position,productSkuVOList);
                    }
                }

                @Override
                public void fail(String message) {
                    if (getView() != null) {
                        getView().showError(message);
                    }
                }

                @Override
                public void loginLost(BaseBean bean) {

                }
            });
        }catch (JSONException e) {
            // Wraps the checked JSONException that put declares; nothing is sent if building the
            // body fails.
            throw new RuntimeException(e);
        }
    }
}
