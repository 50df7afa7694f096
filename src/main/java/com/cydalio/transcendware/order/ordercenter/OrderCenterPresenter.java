/*
 * Turns order-center screen actions into server requests and hands each result back to the
 * attached OrderCenterView. Most methods build a JSONObject, JSONArray or Map of parameters and
 * pass it to a model object with an anonymous callback. That callback sends success data to a view
 * method named after the request and sends failures to showError. The injected OrderCenterImpl
 * handles order lists, order state and after-sale calls, while the other requests create a new
 * ProductIimpl, RecycleOrderImpl, CreatOrderImpl, MineImpl, MainImpl, AddressManageImpl or
 * OrderPeriodImpl on each call. The only shared state is the impl field and the static
 * AppConfig.PRODUCT_TAX_CODE written by getProductCoefficient.
 */
package com.cydalio.transcendware.order.ordercenter;

import android.text.TextUtils;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.address.AddressContract;
import com.cydalio.transcendware.address.AddressManageImpl;
import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.ProductCoefficientEntity;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.main.MainImpl;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.CreatOrderContract;
import com.cydalio.transcendware.order.CreatOrderImpl;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.order.entity.OrderAfterSaleEntity;
import com.cydalio.transcendware.order.entity.OrderCenterTabEntity;
import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.order.entity.OrderDetailEntity;
import com.cydalio.transcendware.order.entity.OrderRefundEntity;
import com.cydalio.transcendware.order.recycle.RecycleOrderContract;
import com.cydalio.transcendware.order.recycle.RecycleOrderImpl;
import com.cydalio.transcendware.order_period.OrderPeriodContract;
import com.cydalio.transcendware.order_period.OrderPeriodImpl;
import com.cydalio.transcendware.order_period.ordercenter.ZqOrderCenterContract;
import com.cydalio.transcendware.product.ProductContract;
import com.cydalio.transcendware.product.ProductIimpl;
import com.cydalio.transcendware.product.entity.ProductMinBuyEntity;
import com.cydalio.transcendware.supplier.SupplierContract;
import com.cydalio.transcendware.utils.datautil.FileUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Typed on OrderCenterContract.OrderCenterView, so every getView() call below returns that
 * interface, and each success method named in the callbacks must exist on it.
 */
public class OrderCenterPresenter extends BasePresenter<OrderCenterContract.OrderCenterView> {
    /**
     * Assigned once in the constructor and never replaced. Methods that declare a local variable
     * also named impl hide this field, so inside those methods impl means the local model, not
     * this one.
     */
    private OrderCenterImpl impl;

    public OrderCenterPresenter(OrderCenterImpl impl) {
        this.impl = impl;
    }

    //获取订单tab数据
    public void getOrderTabValue(String startTime, String endTime, String code) {
        // JSONObject.put declares JSONException, so it is caught here and rethrown unchecked. A
        // failure while building the parameters therefore reaches the caller as a RuntimeException
        // and the request is never sent.
        try {
            JSONObject params = new JSONObject();
            // Each filter is added only when its string is non-null and non-empty, and a missing
            // key means no filter for that field. For example, startTime null, endTime set and
            // code "" give params holding only createDateEnd.
            if (!TextUtils.isEmpty(startTime)) {
                params.put("createDateBegin", startTime);
            }
            if (!TextUtils.isEmpty(endTime)) {
                params.put("createDateEnd", endTime);
            }
            if (!TextUtils.isEmpty(code)) {
                params.put("orderNo", code);
            }
            impl.getOrderTabDatas(params, new OrderCenterContract.CallBack<OrderCenterTabEntity>() {
                @Override
                public void success(OrderCenterTabEntity t) {
                    // Callbacks read getView() again before each use, so a result that arrives
                    // while no view is attached is dropped instead of raising a
                    // NullPointerException.
                    if (getView() != null) {
                        getView().getOrderTabDatasSuccess(t);
                    }
                }

                @Override
                public void fail(String msg) {
                    if (getView() != null) {
                        getView().showError(msg);
                    }
                }

                @Override
                public void loginLost(BaseBean t) {
                    // Login loss is passed to the view here and in the two list loaders below;
                    // most other requests in this class leave loginLost empty, so an expired login
                    // on those calls gets no reaction.
                    if (getView() == null) return;
                    getView().userLoginLost(t);
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The caller builds the params object in full, including any paging or filters, and it is
     * passed on unchanged. Results go to getOrderListSuccess, the same view method used by
     * getInvoiceOrdersList.
     */
    public void getOrderDataList(JSONObject params) {
        impl.getOrderList(params, new OrderCenterContract.CallBack<OrderDataEntity>() {
            @Override
            public void success(OrderDataEntity t) {
                if (getView() == null) return;
                getView().getOrderListSuccess(t);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {
                if (getView() == null) return;
                getView().userLoginLost(t);
            }
        });
    }

    //获取收货地址
    public void getUserReceiveAddress(boolean isSelectAddress) {
        // An empty JSONObject is sent, so the request carries no filters.
        JSONObject obj = new JSONObject();
        // A new ProductIimpl is made for this call and hides the field, so the address request
        // does not go through OrderCenterImpl.
        ProductIimpl impl = new ProductIimpl();
        impl.getUserAddressDatas(obj, new ProductContract.CallBack<List<UserAddressEntity>>() {
            @Override
            public void success(List<UserAddressEntity> uer) {
                if (getView() == null) return;
                // isSelectAddress is never sent to the server. It is only passed back so the view
                // can tell which flow asked for the addresses.
                getView().getUserAddressDatas(uer, isSelectAddress);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {

            }
        });
    }

    //移除订单
    public void removeOrder(int orderId, int position) {
        // Uses the field impl but with a ZqOrderCenterContract callback type. The position
        // argument is not sent and is handed back on success so the view knows which row the
        // removal refers to.
        impl.removeOrder(orderId, new ZqOrderCenterContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean t) {
                if (getView() == null) return;
                getView().removeOrderSuccess(t, position);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {

            }
        });
    }

    //删除订单
    public void deleteOrder(int orderId) {
        // Deletion goes through a new RecycleOrderImpl, while removeOrder above uses the
        // OrderCenterImpl field. On success only the server response is returned, with no list
        // position.
        RecycleOrderImpl impl = new RecycleOrderImpl();
        impl.deleteOrder(orderId, new RecycleOrderContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean t) {
                if (getView() == null) return;
                getView().deleteOrderSuccess(t);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {

            }
        });
    }

    //订单再次购买
    public void getBuyAginOrderInfo(int orderId) {
        RecycleOrderImpl impl = new RecycleOrderImpl();
        // The response is the list of the order's products, which the view receives unchanged for
        // the buy-again flow.
        impl.buyAginGetOrderInfo(orderId, new RecycleOrderContract.CallBack<List<OrderDataEntity.ProductList>>() {
            @Override
            public void success(List<OrderDataEntity.ProductList> t) {
                if (getView() == null) return;
                getView().buyAginOrderInfoSuccess(t);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {

            }
        });
    }

    //再次购买获取起购量
    public void getMinBuyCount(String ids) {
        // The ids string is sent as one value under "ids" without splitting, so the caller must
        // format the list as the server expects.
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        RecycleOrderImpl impl = new RecycleOrderImpl();
        impl.getMinCountBuy(params, new RecycleOrderContract.CallBack<List<ProductMinBuyEntity>>() {
            @Override
            public void success(List<ProductMinBuyEntity> t) {
                if (getView() == null) return;
                getView().getMinBuyCountSuccess(t);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {

            }
        });
    }

    //将商品添加到购物车
    public void addProductToShopCar(JSONArray skuInfos) {
        RecycleOrderImpl impl = new RecycleOrderImpl();
        // skuInfos is passed as built by the caller, with no check for an empty array.
        impl.addToShopCar(skuInfos, new RecycleOrderContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean t) {
                if (getView() == null) return;
                getView().addToShopCarSuccess(t);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {

            }
        });
    }

    //设置默认收货地址
    public void updateDetaultAddress(UserAddressEntity userInfoData) {
        ProductIimpl impl = new ProductIimpl();
        // Only the address id is sent, so userInfoData must be non-null. The response goes to
        // userUpdaateDefaultAddress without the entity.
        impl.useeUpdateDefaultAddress(userInfoData.getId(), new ProductContract.CallBack<BaseBean>() {

            @Override
            public void success(BaseBean t) {
                if (getView() == null) return;
                getView().userUpdaateDefaultAddress(t);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {

            }
        });
    }

    //删除收货地址
    public void deleteAddress(int addId) {
        ProductIimpl impl = new ProductIimpl();
        // The address is identified only by addId, and success returns just the server response to
        // the view.
        impl.userDelAddress(addId, new ProductContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean t) {
                if (getView() == null) return;
                getView().userDeleteAddress(t);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {

            }
        });
    }

    //修改收货地址
    public void UpdateOrderAddress(UserAddressEntity address, int orderId, int isChild) {
        try {
            JSONObject params = new JSONObject();
            // isChild tells the server whether orderId names a child order. The caller supplies
            // it, as confirmReceive does with isSplit.
            params.put("orderId", orderId);
            params.put("isChild", isChild);
            params.put("consigneeName", address.getName());
            params.put("mobile", address.getMobile());
            // The address entity's province, city and county area ids are sent as provinceCode,
            // cityCode and areaCode.
            params.put("provinceCode", address.getProvinceAreaId());
            params.put("cityCode", address.getCityAreaId());
            params.put("areaCode", address.getCountyAreaId());
            params.put("address", address.getDetailAddress());
            impl.upDateOrderAddress(params, new OrderCenterContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean t) {
                    if (getView() == null) return;
                    getView().updateOrderAddressSuccess(t);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().showError(msg);
                }

                @Override
                public void loginLost(BaseBean t) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    //取消订单
    public void cancelOrder(int orderId, String reason) {
        // The cancel reason is passed as given and may be empty or null; this method does not
        // check it.
        impl.cancelOrder(orderId, reason, new OrderCenterContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean t) {
                if (getView() == null) return;
                getView().cancelOrderSuccess(t);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {

            }
        });
    }

    //获取订单详情
    public void getOrderDetail(OrderDataEntity.Records record, int payType) {
        // Only the record's id and payType are sent. The view receives a new Records object from
        // the server, not the one passed in.
        impl.getOrderDetail(record.getId(), payType, new OrderCenterContract.CallBack<OrderDataEntity.Records>() {
            @Override
            public void success(OrderDataEntity.Records t) {
                if (getView() == null) return;
                getView().getOrderDetailSuccess(t);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {

            }
        });
    }

    //获取订单退款详情、订单售后详情
    public void getRefundDetail(long id, int productType, double goodsAmountPaid) {
        Map<String, Object> params = new HashMap<>();
        // productType is sent under the key "type". goodsAmountPaid is never sent and is only
        // handed to the view with the refund result.
        params.put("id", id);
        params.put("type", productType);
        CreatOrderImpl impl = new CreatOrderImpl();
        impl.getRefundDetailInfo(params, new CreatOrderContract.CallBack<OrderRefundEntity>() {
            @Override
            public void success(OrderRefundEntity t) {
                if (getView() == null) return;
                getView().getProductRefundSuccess(t, goodsAmountPaid);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {

            }
        });
    }

    //查询地区编码得到地址
    public void getAreaNameByID(OrderDataEntity.Records entity) {
        AddressManageImpl impl = new AddressManageImpl();
        // Only the county-level code is looked up, and getReceiverAreaCode() must be non-null or
        // this line throws before any request is made. The same entity is handed back with the
        // resolved name.
        long areaCode = entity.getReceiverAreaCode().getCountyAreaCode();
        impl.getAreaNameByCode(areaCode, new AddressContract.CallBack<String>() {
            @Override
            public void success(String t) {
                if (getView() == null) return;
                getView().getAreaNameByCodeSuccess(t, entity);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }
        });
    }


    public void getAreaNameByCode(OrderDetailEntity entity) {

    }

    //获取用户发票列表信息
    public void getInvoiceList(int orderID) {
        MineImpl impl = new MineImpl();
        // orderID is not part of the request. It is kept in the callback and returned with the
        // invoice list so the view knows which order the list is for.
        impl.getUserInvoiceList(new MineContract.CallBack<List<InvoiceListEntity>>() {
            @Override
            public void success(List<InvoiceListEntity> t) throws JSONException {
                if (getView() == null) return;
                getView().getInvoiceDatasSuccess(t, orderID);
            }

            @Override
            public void loginLost(BaseBean bean) {
                if (getView() == null) return;
                getView().showError(bean.getMessage());
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }
        });
    }

    /**
     * 创建订单发票
     *
     * @param invoiceListEntity;
     * @param ids;
     * @param invoiceType
     */
    public void creatOrderInvoice(InvoiceListEntity invoiceListEntity, String ids, int invoiceType) {
        try {
            JSONObject params = new JSONObject();
            JSONArray idsSet = new JSONArray();
            // Starts as an empty array, so a null or empty ids string still sends "ids" as an
            // empty JSON array.
            String[] idList = new String[0];
            if (!TextUtils.isEmpty(ids)) {
                // Split on commas only, without trimming, and each piece stays a string. For
                // example, "12,15" becomes ["12","15"], while "12, 15" becomes ["12"," 15"].
                idList = ids.split(",");
            }
            for (int i = 0; i < idList.length; i++) {
                idsSet.put(idList[i]);
            }
            params.put("ids", idsSet);
            params.put("invoiceType", invoiceType);
            // With org.json, putting a null value removes the key, so any null invoice field is
            // left out of the request rather than sent as null.
            params.put("companyName", invoiceListEntity.getCompanyName());
            params.put("taxpayerId", invoiceListEntity.getTaxpayerId());
            params.put("registrationAddress", invoiceListEntity.getRegistrationAddress());
            params.put("registeredPhone", invoiceListEntity.getRegisteredPhone());
            params.put("bankName", invoiceListEntity.getBankName());
            params.put("bankAccount", invoiceListEntity.getBankAccount());
            params.put("payeeName", invoiceListEntity.getPayeeName());
            // A payee phone number of 0 is treated as absent, and the key is left out.
            if (invoiceListEntity.getPayeePhoneNumber() != 0) {
                params.put("payeePhoneNumber", invoiceListEntity.getPayeePhoneNumber());
            }
            params.put("payeeEmail", invoiceListEntity.getPayeeEmail());
            impl.orderCreatInvoice(params, new OrderCenterContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean t) {
                    if (getView() == null) return;
                    getView().orderCreatInvoiceSuccess(t);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().showError(msg);
                }

                @Override
                public void loginLost(BaseBean t) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    // 确认收货
    public void confirmReceive(int orderId, int isSplit) {
        try {
            JSONObject params = new JSONObject();
            // isSplit is sent under the key "isChild", the same key UpdateOrderAddress uses for
            // its split flag.
            params.put("orderId", orderId);
            params.put("isChild", isSplit);
            impl.confirmReceive(params, new OrderCenterContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean t) {
                    if (getView() == null) return;
                    getView().confirmReceiveSuccess(t);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().showError(msg);
                }

                @Override
                public void loginLost(BaseBean t) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Uses CreatOrderImpl and reports to getUserInvoiceSuccess, unlike getInvoiceList, which uses
     * MineImpl and also returns an order id.
     */
    public void getUserInvoiceDataList() {
        CreatOrderImpl impl = new CreatOrderImpl();
        impl.getUserInvoiceList(new CreatOrderContract.CallBack<List<InvoiceListEntity>>() {
            @Override
            public void success(List<InvoiceListEntity> t) {
                if (getView() == null) return;
                getView().getUserInvoiceSuccess(t);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {

            }
        });
    }

    //获取产品的各项系数
    public void getProductCoefficient() {
        // An empty map is sent, so the full coefficient list is requested.
        HashMap<String, Object> params = new HashMap<>();
        MainImpl impl = new MainImpl();
        impl.getProductCoefficientList(params, new SupplierContract.CallBack<List<ProductCoefficientEntity>>() {
            @Override
            public void success(List<ProductCoefficientEntity> t) {
                // Nothing is sent to the view on success. Each entry with type 2 writes the global
                // AppConfig.PRODUCT_TAX_CODE, so if several match, the last one wins, and if none
                // match, the old value stays. For example, a coeValue whose string form is "6"
                // stores "6%".
                for (ProductCoefficientEntity bean : t) {
                    if (bean.getType() == 2) {
                        //产品起征额系数获取税点
                        AppConfig.PRODUCT_TAX_CODE = bean.getCoeValue() + "%";
                    }
                }
            }

            @Override
            public void fail(String msg) {
                // A failure still goes to the view even though success only updates global config,
                // so a coefficient error shows up on the order screen.
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {

            }
        });

    }

    //订单再次退款重新申请
    public void requestRefundAgin(JSONArray orderDetailIds, int refundType, int defExpress, long orderNo) {
        try {
            JSONObject params = new JSONObject();
            // defExpress is sent as the refund's payType.
            params.put("payType", defExpress);
            // -1 means no merchant refund id; any other value, including 0, is sent as
            // merchantRefundId.
            if (orderNo != -1) {
                params.put("merchantRefundId", orderNo);
            }
            CreatOrderImpl creatView = new CreatOrderImpl();
            creatView.orderRefund(params, new CreatOrderContract.CallBack<OrderRefundEntity>() {
                @Override
                public void success(OrderRefundEntity obj) {
                    // The event is posted before the view check, so other EventBus subscribers get
                    // it even when this presenter has no view. Its tag is the same string any
                    // subscriber must match.
                    EventBus.getDefault().post(new EventMessage("order_creat_invoice_success"));
                    if (getView() == null) return;
                    getView().refundAginSuccess(obj);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().showError(msg);
                }

                @Override
                public void loginLost(BaseBean t) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    //获取服务器时间戳
    public void getServiceTimestamp() {
        HashMap<String, Object> params = new HashMap<>();
        CreatOrderImpl impl = new CreatOrderImpl();
        // An empty map is sent. The timestamp comes back inside the BaseBean, which is passed to
        // the view unparsed.
        impl.getTimestmapFromSerivce(params, new CreatOrderContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean t) {
                if (getView() == null) return;
                getView().getTimeStampFromServiceSuccess(t);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {

            }
        });
    }


    public void getUploadFileSign(File file) {
        OrderPeriodImpl impl = new OrderPeriodImpl();
        // Two steps run in order: first an upload signature is requested, and only inside its
        // success callback does the file upload start.
        impl.afterSaleUploadSign(new OrderPeriodContract.CallBack<UserUploadFileEntity>() {
            @Override
            public void success(UserUploadFileEntity obj) {
                // The signature entity is filled with local file data: path, name, length in bytes
                // and an extension from FileUtil. fileUrl is copied from the url the server
                // returned.
                obj.setLocalPath(file.getPath());
                obj.setFileName(file.getName());
                obj.setFileSize(file.length());
                obj.setFileType(FileUtil.getFileExtensionName(file.getName()));
                obj.setFilePath(file.getPath());
                obj.setFileUrl(obj.getUrl());
                // The view gets the filled entity before the upload starts, so it can show the
                // file while the transfer is still running.
                getView().getFileSignSuccess(obj);
                // If the file no longer exists, the upload is skipped, and the view has only the
                // earlier sign-success call.
                if (file.exists()) {
                    // A separate OrderPeriodImpl performs the upload with a raw MineContract
                    // callback. On success the same filled entity, not the upload response, goes
                    // to userUploadOssSuccess.
                    new OrderPeriodImpl().userUploadOss(obj, file, new MineContract.CallBack() {
                        @Override
                        public void success(Object t) throws JSONException {
                            if (getView() == null) return;
                            getView().userUploadOssSuccess(obj);
                        }

                        @Override
                        public void fail(String msg) {
                            if (getView() == null) return;
                            getView().showError(msg);
                        }

                        @Override
                        public void loginLost(BaseBean t) {

                        }
                    });
                }
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {

            }
        });
    }

    //申请售后
    public void commitAfterSaleInfo(int orderId, String textContent, List<String> imagesList) {
        try {
            JSONObject params = new JSONObject();
            params.put("orderId", orderId);
            params.put("afterSalesContent", textContent);
            // beToOrder is always sent as 0 from this method.
            params.put("beToOrder", 0);
            // Empty strings and nulls are dropped from the images, and the key is added only if at
            // least one URL remains. For example, ["", "a.jpg"] sends ["a.jpg"], while ["", null]
            // sends no afterSalesImgList.
            if (imagesList != null && imagesList.size() != 0) {
                JSONArray array = new JSONArray();
                for (String urlStr : imagesList) {
                    if (!TextUtils.isEmpty(urlStr)) {
                        array.put(urlStr);
                    }
                }
                if (array.length() > 0) {
                    params.put("afterSalesImgList", array);
                }
            }
            impl.creatAfterSale(params, new OrderCenterContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean t) {
                    if (getView() == null) return;
                    getView().creatAfterSaleSuccess(t);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().showError(msg);
                }

                @Override
                public void loginLost(BaseBean t) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void getOrderAfterSaleDetail(int afterSaleId, int afterSaleType) {
        Map<String, Object> params = new HashMap<>();
        // Only the after-sale id is sent in the request.
        params.put("afterSalesId", afterSaleId);
        impl.getAfterSaleDetail(params, new OrderCenterContract.CallBack<OrderAfterSaleEntity>() {
            @Override
            public void success(OrderAfterSaleEntity t) {
                if (getView() == null) return;
                // The status passed to the view is read from the response, so it matches the
                // server's current state.
                getView().getAfterSaleDetail(t, t.getAfterSalesStatus());
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {

            }
        });
    }

    //一键收货
    public void oneClickReceive(List<OrderDataEntity.Records> list) {
        try {
            // Builds one {orderId, isChild} object per record, in list order. For example, two
            // records give a two-element array. An empty list still sends an empty array, and a
            // null list throws NullPointerException here.
            JSONArray params = new JSONArray();
            for (OrderDataEntity.Records entity : list) {
                JSONObject obj = new JSONObject();
                obj.put("orderId", entity.getId());
                // Each record's own split flag is used, so child and parent orders can be
                // confirmed in one request.
                obj.put("isChild", entity.getIsSplit());
                params.put(obj);
            }
            impl.oneClickReceive(params, new OrderCenterContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean t) {
                    if (getView() == null) return;
                    getView().oneClickReceiveSuccess(t);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().showError(msg);
                }

                @Override
                public void loginLost(BaseBean t) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Uses the batch-invoice endpoint but reports through getOrderListSuccess, the same view
     * method as getOrderDataList. The view must therefore track which list it asked for.
     */
    public void getInvoiceOrdersList(JSONObject params) {
        impl.getBatchInvoiceOrders(params, new OrderCenterContract.CallBack<OrderDataEntity>() {
            @Override
            public void success(OrderDataEntity t) {
                if (getView() == null) return;
                getView().getOrderListSuccess(t);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean t) {
                if (getView() == null) return;
                getView().userLoginLost(t);
            }
        });
    }
}
