/*
 * Turns order-center screen actions into request payloads, hands each one to a model object, and
 * sends every callback result to the matching method of the bound OrderCenterView. Most order
 * calls go through the injected ZqOrderCenterImpl, while address, recycle, invoice,
 * contract-upload and after-sale calls create a new model from another module for each request.
 * Payloads are built as org.json objects or as HashMaps. Values the server does not need, such as
 * a list position or a refresh flag, are captured by the callback and passed back to the view with
 * the result. Each callback first checks getView() for null, so a result that arrives after the
 * view has detached is dropped. Failures reach the view through showError; a lost login reaches it
 * only where a callback forwards it.
 */
package com.cydalio.transcendware.order_period.ordercenter;

import android.text.TextUtils;

import com.cydalio.transcendware.address.AddressContract;
import com.cydalio.transcendware.address.AddressManageImpl;
import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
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
import com.cydalio.transcendware.order.ordercenter.OrderCenterContract;
import com.cydalio.transcendware.order.ordercenter.OrderCenterImpl;
import com.cydalio.transcendware.order.recycle.RecycleOrderContract;
import com.cydalio.transcendware.order.recycle.RecycleOrderImpl;
import com.cydalio.transcendware.order_period.OrderPeriodContract;
import com.cydalio.transcendware.order_period.OrderPeriodImpl;
import com.cydalio.transcendware.order_period.entity.ContractEntity;
import com.cydalio.transcendware.product.ProductContract;
import com.cydalio.transcendware.product.ProductIimpl;
import com.cydalio.transcendware.product.entity.ProductMinBuyEntity;
import com.cydalio.transcendware.utils.datautil.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the order-center view. Its only state is the injected model; the view comes from
 * BasePresenter and must be attached for any callback to have an effect.
 */
public class ZqOrderCenterPresenter extends BasePresenter<ZqOrderCenterContract.OrderCenterView> {
    /**
     * Model for the order-center endpoints, supplied by the constructor. Calls that build their
     * own ProductIimpl, RecycleOrderImpl, MineImpl, CreatOrderImpl, AddressManageImpl,
     * OrderPeriodImpl or OrderCenterImpl bypass it, so replacing this instance does not change
     * those calls.
     */
    private ZqOrderCenterImpl impl;
    public ZqOrderCenterPresenter(ZqOrderCenterImpl  impl) {
        this.impl = impl;
    }

    /**
     * Builds the tab-count filter from only the non-empty arguments. TextUtils.isEmpty treats null
     * and "" alike, so both omit the key. For example, ("", null, "A1") sends {"orderNo":"A1"},
     * and three empty values send {}, which requests the counts with no filter.
     */
    public void getOrderTabValue(String createDateBegin, String createDateEnd, String orderNo) {
        JSONObject  jsonObject = null;
        try {
            jsonObject = new JSONObject();
            if(!TextUtils.isEmpty(createDateBegin)){
                jsonObject.put("createDateBegin",createDateBegin);
            }
            if(!TextUtils.isEmpty(createDateEnd)){
                jsonObject.put("createDateEnd",createDateEnd);
            }
            if(!TextUtils.isEmpty(orderNo)){
                jsonObject.put("orderNo",orderNo);
            }
            // This is one of the few calls that forwards a lost login to userLoginLost, so the
            // view can react to an expired session while loading tab counts.
            impl.getOrderTabDatas(jsonObject, new ZqOrderCenterContract.CallBack<OrderCenterTabEntity>() {
            
                @Override
                public void success(OrderCenterTabEntity data) {
                    if (getView() == null) return;
                    getView().getOrderTabDatasSuccess(data);
                }

                @Override
                public void fail(String message) {
                    if (getView() == null) return;
                    getView().showError(message);
                }

                @Override
                public void loginLost(BaseBean loginLostBean) {
                    if (getView() == null) return;
                    getView().userLoginLost(loginLostBean);
                }
            });
        } catch (JSONException e) {
            // JSONObject.put declares the checked JSONException. Rethrowing it unchecked lets
            // callers invoke this method without a try block.
            throw new RuntimeException(e);
        }
    }

    /**
     * The caller builds the whole query object, and it is passed through unchanged.
     * getInvoiceOrdersList reports through the same getOrderListSuccess, so the view cannot tell
     * from the callback which request filled the list.
     */
    public void getOrderDataList(JSONObject jsonObject) {
        impl.getOrderList(jsonObject, new ZqOrderCenterContract.CallBack<OrderDataEntity>() {
            @Override
            public void success(OrderDataEntity data) {
                if (getView() == null) return;
                getView().getOrderListSuccess(data);
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {
                if (getView() == null) return;
                getView().userLoginLost(loginLostBean);
            }
        });
    }

    /**
     * Requests the user's saved addresses with an empty JSON body. The refresh flag is never sent;
     * it is captured and returned with the list so the view can decide whether to replace or
     * extend its data. The empty loginLost means an expired session produces no view callback
     * here.
     */
    public void getUserReceiveAddress(boolean refresh) {
        JSONObject jsonObject = new JSONObject();

        new ProductIimpl().getUserAddressDatas(jsonObject, new ProductContract.CallBack<List<UserAddressEntity>>() {

            @Override
            public void success(List<UserAddressEntity> data) {
                if (getView() == null) return;
                getView().getUserAddressDatas(data,refresh);
            }

            @Override
            public void failMsg(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });
    }

    /**
     * Sends only the id of the chosen address, so userAddressEntity must be non-null because
     * getId() is called before any request. The full response bean is returned to the view.
     */
    public void updateDetaultAddress(UserAddressEntity userAddressEntity) {
        new ProductIimpl().useeUpdateDefaultAddress(userAddressEntity.getId(), new ProductContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().userUpdaateDefaultAddress(data);
            }

            @Override
            public void failMsg(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });
    }

    /**
     * Deletes a saved address by its id and passes the server's BaseBean to userDeleteAddress, so
     * the view can check the result itself.
     */
    public void deleteAddress(int id) {
        new ProductIimpl().userDelAddress(id, new ProductContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().userDeleteAddress(data);
            }

            @Override
            public void failMsg(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });
    }

    /**
     * Maps an address entity onto the order-address field names: name becomes consigneeName,
     * provinceAreaId becomes provinceCode, cityAreaId becomes cityCode, countyAreaId becomes
     * areaCode and detailAddress becomes address. orderId and isChild are sent as given. The
     * entity must be non-null.
     */
    public void UpdateOrderAddress(UserAddressEntity entity, int orderId, int isChild) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId",orderId);
            jsonObject.put("isChild",isChild);
            jsonObject.put("consigneeName",entity.getName());
            jsonObject.put("mobile",entity.getMobile());
            jsonObject.put("provinceCode",entity.getProvinceAreaId());
            jsonObject.put("cityCode",entity.getCityAreaId());
            jsonObject.put("areaCode",entity.getCountyAreaId());
            jsonObject.put("address",entity.getDetailAddress());
            impl.upDateOrderAddress(jsonObject, new ZqOrderCenterContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    if (getView() == null) return;
                    getView().updateOrderAddressSuccess(data);
                }

                @Override
                public void fail(String message) {
                    if (getView() == null) return;
                    getView().showError(message);
                }

                @Override
                public void loginLost(BaseBean loginLostBean) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends the order id and the cancel reason. position stays local and is returned with the
     * result so the view can update that row of its list.
     */
    public void cancelOrder(int orderId,String reson,int position) {
        impl.cancelOrder(orderId, reson, new ZqOrderCenterContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().cancelOrderSuccess(data,position);
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });
    }

    /**
     * Sends both the record's own id and the separate orderId argument to the detail request.
     * records must be non-null because its id is read first.
     */
    public void getOrderDetail(OrderDataEntity.Records records,int orderId) {
        impl.getOrderDetail(records.getId(),orderId, new ZqOrderCenterContract.CallBack<OrderDetailEntity>() {
            @Override
            public void success(OrderDetailEntity data) {
                if (getView() == null) return;
                getView().getOrderDetailSuccess(data);
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });
    }

    /**
     * Removes an order through the order-center model and reports to removeOrderSuccess, a
     * separate view path from the two delete methods below.
     */
    public void removeOrder(int orderId) {
        impl.removeOrder(orderId, new ZqOrderCenterContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().removeOrderSuccess(data);
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });
    }

    /**
     * Deletes through a new RecycleOrderImpl using its deleteOrder endpoint. The result goes to
     * deleteOrderSuccess.
     */
    public void deleteOrder(int orderId) {
        new RecycleOrderImpl().deleteOrder(orderId, new RecycleOrderContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().deleteOrderSuccess(data);
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });
    }
    /**
     * Same flow as deleteOrder but calls the deleteZqOrder endpoint. Both report to
     * deleteOrderSuccess, so the view handles either result the same way.
     */
    public void deleteZqOrder(int orderId){
        new RecycleOrderImpl().deleteZqOrder(orderId, new RecycleOrderContract.CallBack<BaseBean>() {
          
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().deleteOrderSuccess(data);
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });
    }
    /**
     * Fetches the product lines of an earlier order for buying again, and passes the returned
     * product list to buyAginOrderInfoSuccess.
     */
    public void getBuyAginZQOrderInfo(int oldOrderId) {
        new RecycleOrderImpl().buyAginGetZQOrderInfo(oldOrderId, new RecycleOrderContract.CallBack<List<OrderDataEntity.ProductList>>() {

            @Override
            public void success(List<OrderDataEntity.ProductList> data) {
                if (getView() == null) return;
                getView().buyAginOrderInfoSuccess(data);
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });
    }

    /**
     * Only orderId is sent. isGets picks which view method receives the products, and isGoodsList
     * is not sent; it is only handed back on the true branch.
     */
    public void getOrderGoodsList(int orderId, int isGoodsList , boolean isGets) {
        

        impl.getOrderGoodsList(orderId, new ZqOrderCenterContract.CallBack<List<OrderDataEntity.ProductList>>() {
            @Override
            public void success(List<OrderDataEntity.ProductList> data) {
                if (getView() == null) return;
                // true shows the goods list with orderId and isGoodsList; false sends the products
                // and orderId to getOrderGoodsToSetDatas, which receives no isGoodsList.
                if(isGets){
                    getView().getOrderGoodsListSuccess(data,orderId,isGoodsList);
                } else {
                    getView().getOrderGoodsToSetDatas(data,orderId);
                }
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });

    }
    /**
     * Confirms the goods list of one order by id and reports the server bean to
     * confirmOrderGoodsSuccess.
     */
    public void confirmOrderGoodsList(int orderId){

        impl.confirmOrderGoodsList(orderId, new ZqOrderCenterContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().confirmOrderGoodsSuccess(data);
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });
    }

    /**
     * The request map always carries type 1 together with the order id. contractStatus is not
     * sent; it is returned with the contract number so the view can choose its next step.
     */
    public void getContractNo(int orderID, int contractStatus) {
        Map<String,Object> map = new HashMap<>();
        map.put("type",1);
        map.put("id",orderID);
        impl.getContractNo(map, new ZqOrderCenterContract.CallBack<BaseBean>() {

            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;

                getView().getContractNoSuccess(data, orderID,contractStatus);

            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });
    }

    /**
     * Creates a contract for a trade order. The payload holds the order id, the contract number
     * and current set to true on every call.
     */
    public void creatContract(String contractNo, int tradeBcOrderId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tradeBcOrderId",tradeBcOrderId);
            jsonObject.put("contractNo",contractNo);
            jsonObject.put("current",true);
            impl.creatContract(jsonObject, new ZqOrderCenterContract.CallBack<ContractEntity>() {

                @Override
                public void success(ContractEntity data) {
                    if (getView() == null) return;
                    getView().creatContractSuccess(data);
                }

                @Override
                public void fail(String message) {
                    if (getView() == null) return;
                    getView().showError(message);
                }

                @Override
                public void loginLost(BaseBean loginLostBean) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends the same payload as creatContract to the contract-URL endpoint. It reports through
     * creatContractSuccess too, so one view method receives the entity from both requests.
     */
    public void getContractH5Url(String contractNo, int tradeBcOrderId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tradeBcOrderId",tradeBcOrderId);
            jsonObject.put("contractNo",contractNo);
            jsonObject.put("current",true);
            impl.getContractUrl(jsonObject, new ZqOrderCenterContract.CallBack<ContractEntity>() {

                @Override
                public void success(ContractEntity data) {
                    if (getView() == null) return;
                    getView().creatContractSuccess(data);
                }

                @Override
                public void fail(String message) {
                    if (getView() == null) return;
                    getView().showError(message);
                }

                @Override
                public void loginLost(BaseBean loginLostBean) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only orderID is passed to the model here. This model call takes a callback from the general
     * OrderCenterContract rather than ZqOrderCenterContract.
     */
    public void confirmReceive(int orderID, int type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId",orderID);
            impl.confirmReceive(orderID, new OrderCenterContract.CallBack<BaseBean>() {

                @Override
                public void success(BaseBean data) {
                    if (getView() == null) return;
                    getView().confirmReceiveSuccess(data);
                }

                @Override
                public void fail(String message) {
                    if (getView() == null) return;
                    getView().showError(message);
                }

                @Override
                public void loginLost(BaseBean loginLostBean) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads the user's invoice profiles through MineImpl. orderID is not part of the request; it
     * is returned with the list so the view knows which order is being invoiced.
     */
    public void getInvoiceList(int orderID) {
        new MineImpl().getUserInvoiceList(new MineContract.CallBack<List<InvoiceListEntity>>() {
            @Override
            public void success(List<InvoiceListEntity> data) throws JSONException {
                if (getView() == null) return;
                getView().getInvoiceDatasSuccess(data,orderID);
            }

            // A lost login here is shown as an ordinary error message through showError, not
            // through userLoginLost.
            @Override
            public void loginLost(BaseBean loginLostBean) {
                if (getView() == null) return;
                getView().showError(loginLostBean.getMessage());
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

        });

    }

    /**
     * Loads the invoice profiles through CreatOrderImpl and carries no order context, unlike
     * getInvoiceList.
     */
    public void getUserInvoiceDataList() {
        new CreatOrderImpl().getUserInvoiceList(new CreatOrderContract.CallBack<List<InvoiceListEntity>>() {
            @Override
            public void success(List<InvoiceListEntity> data) {
                if (getView() == null) return;
                getView().getUserInvoiceSuccess(data);
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });
    }

    /**
     * ids is a comma-separated string and becomes a JSON array of strings. "12,15" gives
     * ["12","15"], and null or "" gives []. String.split drops trailing empty parts, so "12,15,"
     * also gives two elements, while "12,,15" keeps an empty string in the middle. which is sent
     * as invoiceType.
     */
    public void creatOrderInvoice(InvoiceListEntity invoice, String ids, int which) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            String[] idArr = new String[0];
            if(!TextUtils.isEmpty(ids)){
                idArr = ids.split(",");
            }
            for(int i =0; i< idArr.length;i++){
                jsonArray.put(idArr[i]);
            }
            jsonObject.put("ids",jsonArray);
            jsonObject.put("invoiceType",which);
            jsonObject.put("companyName",invoice.getCompanyName());//公司名称
            jsonObject.put("taxpayerId",invoice.getTaxpayerId());//纳税人识别码
            jsonObject.put("registrationAddress",invoice.getRegistrationAddress());//注册地址
            jsonObject.put("registeredPhone",invoice.getRegisteredPhone());//注册电话
            jsonObject.put("bankName",invoice.getBankName());//开户银行
            jsonObject.put("bankAccount",invoice.getBankAccount());//银行账户
            jsonObject.put("payeeName",invoice.getPayeeName());//收件人
            // A phone number of 0 is treated as unset and the key is left out. Every other invoice
            // field is copied as returned by the entity.
            if(invoice.getPayeePhoneNumber() !=0){
                jsonObject.put("payeePhoneNumber",invoice.getPayeePhoneNumber());//收件人手机
            }


            jsonObject.put("payeeEmail",invoice.getPayeeEmail());//收件人邮箱
            impl.orderCreatInvoice(jsonObject, new OrderCenterContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    if (getView() == null) return;
                    getView().orderCreatInvoiceSuccess(data);
                    
                }

                @Override
                public void fail(String message) {
                    if (getView() == null) return;
                    getView().showError(message);
                }

                @Override
                public void loginLost(BaseBean loginLostBean) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


    }

    /**
     * Looks up the county name for the order's receiver address. getReceiverAreaCode() must be
     * non-null. The detail entity is handed back with the name so the view can fill both at once.
     * AddressContract.CallBack declares no loginLost, so only success and failure reach the view.
     */
    public void getAreaNameByID(OrderDetailEntity data) {
        long code = data.getReceiverAreaCode().getCountyAreaCode();
        new AddressManageImpl().getAreaNameByCode(code, new AddressContract.CallBack<String>() {
            @Override
            public void success(String areaName) {
                if (getView() == null) return;
                getView().getAreaNameByCodeSuccess(areaName,data); 
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }
        });
    }

    /**
     * Requests minimum purchase counts for the product ids string, sent unchanged under the key
     * "ids".
     */
    public void getMinBuyCount(String ids) {
        Map<String,Object> map = new HashMap<>();
        map.put("ids",ids);
        new RecycleOrderImpl().getMinCountBuy(map, new RecycleOrderContract.CallBack<List<ProductMinBuyEntity>>() {
            @Override
            public void success(List<ProductMinBuyEntity> data) {
                if (getView() == null) return;
                getView().getMinBuyCountSuccess(data);
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });
    }


    /**
     * The caller's array of cart items is passed unchanged to the add-to-cart request.
     */
    public void addProductToShopCar(JSONArray jsonArray) {
        new RecycleOrderImpl().addToShopCar(jsonArray, new RecycleOrderContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().addToShopCarSuccess(data);
            }
            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });
    }

    /**
     * Uploads in two steps. It first asks for an upload signature, then fills the returned entity
     * with the local file's path, name, size, extension and URL, and then uploads the file using
     * that entity. The view hears of success only after the upload completes, and it receives the
     * enriched signature entity, not the upload result.
     */
    public void getUploadFileSign(File file) {
        new OrderPeriodImpl().afterSaleUploadSign(new OrderPeriodContract.CallBack<UserUploadFileEntity>() {
            @Override
            public void success(UserUploadFileEntity data) {
                data.setLocalPath(file.getPath());
                data.setFileName(file.getName());
                data.setFileSize(file.length());
                data.setFileType(FileUtil.getFileExtensionName(file.getName()));
                data.setFilePath(file.getPath());
                data.setFileUrl(data.getUrl());
                // File.length() returns 0 for a missing file, so the metadata above is still set.
                // If the file does not exist, no upload starts and no view method is called.
                if(file.exists()){
                    // The raw MineContract.CallBack delivers the upload result as Object, which is
                    // not read. The entity prepared above is what the view gets.
                    new OrderPeriodImpl().userUploadOss(data, file, new MineContract.CallBack() {
                        @Override
                        public void success(Object result) throws JSONException {
                            if (getView() == null) return;
                            getView().userUploadOssSuccess(data);
                        }

                        @Override
                        public void fail(String message) {
                            if (getView() == null) return;
                            getView().showError(message);
                        }

                        @Override
                        public void loginLost(BaseBean loginLostBean) {

                        }
                    });
                }

            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });

    }

    public void commitAfterSaleInfo(int orderId, String saleStr, List<String> salesImgStr) {

        // beToOrder is set to 1 on every submission.
        try {//orderId	Long	售后申请的订单id
            //afterSalesContent	String	售后申请内容
            //afterSalesImgList	List	售后申请的图片地址列表
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId",orderId);
            jsonObject.put("afterSalesContent",saleStr);
            jsonObject.put("beToOrder",1);

            // Null and empty image entries are skipped, and the list key is added only if at least
            // one entry remains. ["", "a.jpg"] sends ["a.jpg"], while ["", ""] or an empty list
            // leaves afterSalesImgList out of the request.
            if(salesImgStr != null && salesImgStr.size() != 0) {
                JSONArray array = new JSONArray();
                for(String imgStr : salesImgStr) {
                    if (!TextUtils.isEmpty(imgStr)) {
                        array.put(imgStr);
                    }
                }
                if(array.length()>0){
                    jsonObject.put("afterSalesImgList",array);
                }
            }
            
            new OrderCenterImpl().creatAfterSale(jsonObject, new OrderCenterContract.CallBack<BaseBean>() {
                @Override
                public void success(BaseBean data) {
                    if (getView() == null) return;
                    getView().creatAfterSaleSuccess(data);
                }

                @Override
                public void fail(String message) {
                    if (getView() == null) return;
                    getView().showError(message);
                }

                @Override
                public void loginLost(BaseBean loginLostBean) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Only the after-sales id is sent. The status given to the view is read from the response
     * through getAfterSalesStatus(), not taken from the saleStatus argument.
     */
    public void getOrderAfterSaleDetail(int afterSaleId, int saleStatus) {
        Map<String,Object> map = new HashMap<>();
        map.put("afterSalesId",afterSaleId);
        new OrderCenterImpl().getAfterSaleDetail(map, new OrderCenterContract.CallBack<OrderAfterSaleEntity>() {
            @Override
            public void success(OrderAfterSaleEntity data) {
                if (getView() == null) return;
                getView().getAfterSaleDetail(data, data.getAfterSalesStatus());
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });
    }

    /**
     * Collects the id of every record into one "ids" array for a batch receive. An empty list
     * sends an empty array, and orderList must be non-null.
     */
    public void oneClickReceive(List<OrderDataEntity.Records> orderList) {


        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for(OrderDataEntity.Records records : orderList){
                jsonArray.put(records.getId());
            }

            jsonObject.put("ids",jsonArray);
            impl.oneClickReceive(jsonObject, new OrderCenterContract.CallBack<BaseBean>() {

                @Override
                public void success(BaseBean data) {
                    if (getView() == null) return;
                    getView().oneClickReceiveSuccess(data);
                }

                @Override
                public void fail(String message) {
                    if (getView() == null) return;
                    getView().showError(message);
                }

                @Override
                public void loginLost(BaseBean loginLostBean) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Joins the record ids into a string that always ends with a comma: ids 3 and 7 give "3,7,",
     * and an empty list gives "". The string goes into a map under "ids".
     */
    public void getReceiveOrderGoodsList(List<OrderDataEntity.Records> orderList) {
        Map<String,Object> map = new HashMap<>();
        String ids = "";
        for(OrderDataEntity.Records records : orderList){
            ids = ids + records.getId() +",";
        }

        map.put("ids",ids);

        impl.getOneClickBCOrderGoodsList(map, new ZqOrderCenterContract.CallBack<List<OrderDataEntity.Records>>() {
            @Override
            public void success(List<OrderDataEntity.Records> data) {
                if (getView() == null) return;

                // Copies each record's productItems into productList so the view can read the
                // products from the same field used elsewhere in this presenter.
                for(OrderDataEntity.Records records : data){
                    List<OrderDataEntity.ProductList> list = new ArrayList<>();
                    records.setProductList(records.getProductItems());
                }

                // When exactly one order was requested, its product files are copied from the
                // caller's record onto the first returned record. This assumes the response holds
                // at least one record.
                if(orderList.size() ==1){
                    data.get(0).setProductFiles(orderList.get(0).getProductFiles());
                }

                getView().oneClickBCOrderListSuccess(data);
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {

            }
        });
    }

    public void getAreaNameByCode(OrderDetailEntity data) {

    }

    /**
     * Fetches the orders available for batch invoicing and reports through getOrderListSuccess.
     * Like the tab and list loads, it forwards a lost login to userLoginLost.
     */
    public void getInvoiceOrdersList(JSONObject jsonObject) {
        impl.getBatchInvoiceOrders(jsonObject, new OrderCenterContract.CallBack<OrderDataEntity>() {
            @Override
            public void success(OrderDataEntity data) {
                if (getView() == null) return;
                getView().getOrderListSuccess(data);
            }

            @Override
            public void fail(String message) {
                if (getView() == null) return;
                getView().showError(message);
            }

            @Override
            public void loginLost(BaseBean loginLostBean) {
                if (getView() == null) return;
                getView().userLoginLost(loginLostBean);
            }
        });
    }
}
