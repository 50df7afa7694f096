/*
 * Turns view actions on the recycled-order screens into data-model calls and forwards each result
 * to the attached view. Every method builds its arguments and passes them, with an anonymous
 * CallBack, to the injected RecycleOrderImpl. On success it calls the matching view method; on
 * failure it shows the error message. Results arrive on the main thread, and each callback first
 * checks that a view is still attached, so replies that come back after detachment are dropped.
 */
package com.cydalio.transcendware.order.recycle;

import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.product.entity.ProductMinBuyEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecycleOrderPresenter extends BasePresenter<RecycleOrderContract.OrderCenterView> {


    /**
     * The data model is the only state the presenter holds, so overlapping requests each report on
     * their own.
     */
    private RecycleOrderImpl impl;

    /**
     * Takes the concrete RecycleOrderImpl rather than the DataModle interface.
     */
    public RecycleOrderPresenter(RecycleOrderImpl implNew) {
        impl = implNew;
    }

    /**
     * 获取列表信息
     */
    public void getOrderList(int pageNo) {
        // For pageNo 3 this builds {"pageNo":3,"pageSize":10}. The page size is fixed at 10, and
        // pageNo is sent as given, with no check for 0 or negative values.
        try {
            JSONObject object = new JSONObject();
            object.put("pageNo", pageNo);
            object.put("pageSize", 10);
            impl.getOrderList(object, new RecycleOrderContract.CallBack<OrderDataEntity>() {
                @Override
                public void success(OrderDataEntity data) {
                    // If the view detached while the request ran, getView returns null and the
                    // result is ignored.
                    if (getView() == null) return;
                    getView().getOrderListSuccess(data);
                }

                @Override
                public void fail(String errorMessage) {
                    if (getView() == null) return;
                    getView().showError(errorMessage);
                }

                // A 401 response ends here, and no view method is called.
                @Override
                public void loginLost(BaseBean bean) {

                }
            });
        } catch (JSONException e) {
            // JSONObject.put declares the checked JSONException, so it is caught here and rethrown
            // unchecked.
            throw new RuntimeException(e);
        }

    }

    /**
     * 获取列表信息
     */
    public void getZqOrderList(int pageNo) {
        // Builds the same paging body as getOrderList but sends it to the Zq list, and the result
        // goes to getZqOrderListSuccess.
        try {
            JSONObject object = new JSONObject();
            object.put("pageNo", pageNo);
            object.put("pageSize", 10);
            impl.getZqOrderList(object, new RecycleOrderContract.CallBack<OrderDataEntity>() {
                @Override
                public void success(OrderDataEntity data) {
                    if (getView() == null) return;
                    getView().getZqOrderListSuccess(data);
                }

                @Override
                public void fail(String errorMessage) {
                    if (getView() == null) return;
                    getView().showError(errorMessage);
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
     * 删除订单
     */
    public void deleteOrder(int id) {
        // The id goes straight to the model, and a successful reply reaches the view as the full
        // bean.
        impl.deleteOrder(id, new RecycleOrderContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().deleteOrderSuccess(data);
            }

            @Override
            public void fail(String errorMessage) {
                if (getView() == null) return;
                getView().showError(errorMessage);
            }

            @Override
            public void loginLost(BaseBean bean) {
                
            }
        });

    }

    /**
     * 删除订单
     */
    public void deleteZqOrder(int id) {
        // Zq delete, reported through deleteZqOrderSuccess so the view can tell it apart from a
        // regular delete.
        impl.deleteZqOrder(id, new RecycleOrderContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().deleteZqOrderSuccess(data);
            }

            @Override
            public void fail(String errorMessage) {
                if (getView() == null) return;
                getView().showError(errorMessage);
            }

            @Override
            public void loginLost(BaseBean bean) {
                
            }
        });

    }

    /**
     * 恢复订单
     */
    public void restoreOrder(int id) {
        // A successful restore reaches the view as the full bean.
        impl.restoreOrder(id, new RecycleOrderContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().restoreOrderSuccess(data);
            }

            @Override
            public void fail(String errorMessage) {
                if (getView() == null) return;
                getView().showError(errorMessage);
            }

            @Override
            public void loginLost(BaseBean bean) {
                
            }
        });

    }

    /**
     * 恢复订单
     */
    public void restoreZqOrder(int id) {
        // Zq restore, reported through its own view method restoreZqOrderSuccess.
        impl.restoreZqOrder(id, new RecycleOrderContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().restoreZqOrderSuccess(data);
            }

            @Override
            public void fail(String errorMessage) {
                if (getView() == null) return;
                getView().showError(errorMessage);
            }

            @Override
            public void loginLost(BaseBean bean) {
                
            }
        });

    }

    /**
     * 获取再次购买的商品信息
     */
    public void getBuyAginOrderInfo(int id) {
        // The product list from the regular-order lookup is forwarded to the view untouched.
        impl.buyAginGetOrderInfo(id, new RecycleOrderContract.CallBack<List<OrderDataEntity.ProductList>>() {
            @Override
            public void success(List<OrderDataEntity.ProductList> list) {
                if (getView() == null) return;
                getView().buyAginOrderInfoSuccess(list);
            }

            @Override
            public void fail(String errorMessage) {
                if (getView() == null) return;
                getView().showError(errorMessage);
            }

            @Override
            public void loginLost(BaseBean bean) {
                
            }
        });

    }

    /**
     * 获取再次购买的商品信息
     */
    public void getBuyAginZQOrderInfo(int id) {
        // Reports through the same buyAginOrderInfoSuccess as getBuyAginOrderInfo, so the view
        // cannot tell from the call which order type produced the list.
        impl.buyAginGetZQOrderInfo(id, new RecycleOrderContract.CallBack<List<OrderDataEntity.ProductList>>() {
            @Override
            public void success(List<OrderDataEntity.ProductList> list) {
                if (getView() == null) return;
                getView().buyAginOrderInfoSuccess(list);
            }

            @Override
            public void fail(String errorMessage) {
                if (getView() == null) return;
                getView().showError(errorMessage);
            }

            @Override
            public void loginLost(BaseBean bean) {
                
            }
        });

    }

    /**
     * 获取商品最小购买数量
     */
    public void getMinBuyCount(String ids) {
        // The ids string is placed under the single key "ids" without parsing, so its format is
        // whatever the caller passes.
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        impl.getMinCountBuy(map, new RecycleOrderContract.CallBack<List<ProductMinBuyEntity>>() {
            @Override
            public void success(List<ProductMinBuyEntity> data) {
                if (getView() == null) return;
                getView().getMinBuyCountSuccess(data);
            }

            @Override
            public void fail(String errorMessage) {
                if (getView() == null) return;
                getView().showError(errorMessage);
            }

            @Override
            public void loginLost(BaseBean bean) {
                
            }
        });
    }

    /**
     * 订单商品加入购物车
     */
    public void addProductToShopCar(JSONArray array) {
        // The caller builds the array; it goes to the model as is, and a code-0 reply reaches
        // addToShopCarSuccess.
        impl.addToShopCar(array, new RecycleOrderContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().addToShopCarSuccess(data);
            }

            @Override
            public void fail(String errorMessage) {
                if (getView() == null) return;
                getView().showError(errorMessage);
            }

            @Override
            public void loginLost(BaseBean bean) {
                
            }
        });
    }
}
