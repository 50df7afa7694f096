/*
 * Drives the invoice screens: it loads saved invoice profiles, deletes them or makes one the
 * default, loads invoice details, lists orders that can be invoiced, submits invoice requests for
 * one order or a batch, and pages through invoice records. Each public method builds its request
 * as a Map or JSONObject and hands it to a model object with an anonymous callback. The callback
 * forwards the asynchronous reply to the attached view. Position or id arguments that are not sent
 * are echoed back, so the view can update the matching list row. Only the getInvoiceList overloads
 * show a lost login to the view, and getFileSign passes it to its callback; the other methods
 * ignore it.
 */
package com.cydalio.transcendware.mine.presenter;

import android.text.TextUtils;

import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.InvoiceRecordOrderEntity;
import com.cydalio.transcendware.mine.entity.InvoiceRecordsListEntity;
import com.cydalio.transcendware.mine.entity.OrderInvoiceEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.CreatOrderContract;
import com.cydalio.transcendware.order.CreatOrderImpl;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.order_period.ordercenter.ZqOrderCenterImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineInvoicePresenter extends BasePresenter<MineContract.InvoiceView> {

    /**
     * Model passed in by the constructor. getUserInvoiceDataList, the two-argument getInvoiceList
     * and the three invoice-creating methods build their own model objects instead of using this
     * one.
     */
    private MineImpl impl;

    /**
     * Lets a caller of getFileSign receive the data string on success, or the message from a lost
     * login, without being the attached view.
     */
    public interface DownCallback {
        void downSignFile(String signUrl);
        void signFileFail(String errMsg);
    }

    public MineInvoicePresenter(MineImpl impl) {
        this.impl = impl;
    }

    /**
     * Loads the user's saved invoice profiles. Unlike most methods here, a lost login reaches the
     * view as an error that uses the bean's message.
     */
    public void getInvoiceList() {
        impl.getUserInvoiceList(new MineContract.CallBack<List<InvoiceListEntity>>() {
            @Override
            public void success(List<InvoiceListEntity> o) throws JSONException {
                if (getView() == null) return;
                getView().getInvoiceDatasSuccess(o);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean bean) {
                if (getView() == null) return;
                getView().showError(bean.getMessage());
            }
        });
    }

    /**
     * Deletes the profile with this id. Position is not sent to the server but is handed back with
     * the reply, so the view knows which list row to remove.
     */
    public void delInvoice(int id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        impl.delInvoice(map, new MineContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean o) throws JSONException {
                if (getView() == null) return;
                getView().delInvoiceSuccess(o, position);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }

    /**
     * Marks the profile with this id as the default; the view gets the raw BaseBean and reads the
     * outcome from it.
     */
    public void setDefInvoice(int id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        impl.setDefInvoice(map, new MineContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean o) throws JSONException {
                if (getView() == null) return;
                getView().setDefInvoiceSuccess(o);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }

    /**
     * getInvoiceDetail and getZqInvoiceDetail call different model methods, but both feed
     * getDefInvoiceSuccess, so the view handles the two kinds of detail alike.
     */
    public void getInvoiceDetail(int id) {
        impl.getInvoiceDetail(id, new MineContract.CallBack<InvoiceListEntity>() {
            @Override
            public void success(InvoiceListEntity o) throws JSONException {
                if (getView() == null) return;
                getView().getDefInvoiceSuccess(o);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }

    public void getZqInvoiceDetail(int id) {
        impl.getZqOrderInvoice(id, new MineContract.CallBack<InvoiceListEntity>() {
            @Override
            public void success(InvoiceListEntity o) throws JSONException {
                if (getView() == null) return;
                getView().getDefInvoiceSuccess(o);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }

    /**
     * Fetches the same list type as getInvoiceList() through CreatOrderImpl and the order
     * contract's callback, whose success declares no JSONException. The local impl hides the field
     * for the rest of this method.
     */
    public void getUserInvoiceDataList() { //获取用户发票接口
        CreatOrderImpl impl = new CreatOrderImpl();
        impl.getUserInvoiceList(new CreatOrderContract.CallBack<List<InvoiceListEntity>>() {
            @Override
            public void success(List<InvoiceListEntity> o) {
                if (getView() == null) return;
                getView().getInvoiceDatasSuccess(o);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean bean) {

            }
        });
    }

    /**
     * Like the other methods here, it checks getView() for null, so it can run while no view is
     * attached. Success goes to both the view and the callback, with the callback getting
     * o.getDataString(). A failure goes only to the view, and a lost login goes only to the
     * callback.
     */
    public void getFileSign(String url, DownCallback callback) {
        // This model call takes a map of strings holding only the file URL.
        Map<String, String> map = new HashMap<>();
        map.put("url", url);
        impl.getFileSignPri(map, new MineContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean o) throws JSONException {
                // The view is told before the callback. The callback gets only the bean's data
                // string, not the whole bean.
                if (getView() != null) {
                    getView().getFileSignSuccess(o);
                }
                if (callback != null) {
                    callback.downSignFile(o.getDataString());
                }
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() != null) {
                    getView().showError(errorMsg);
                }
            }

            @Override
            public void loginLost(BaseBean bean) {
                if (callback != null) {
                    callback.signFileFail(bean.getMessage());
                }
            }
        });
    }

    /**
     * Requests page pageInd of orders with their invoice state, ten per page; pageInd is sent
     * unchanged.
     */
    public void getOrderInvoiceList(int pageInd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageInd);
            jsonObject.put("pageSize", 10);
            // The request runs inside the try, so it is sent only after both puts succeed.
            impl.getOrderInvoiceList(jsonObject, new MineContract.CallBack<OrderInvoiceEntity>() {
                @Override
                public void success(OrderInvoiceEntity orderInvoiceEntity) throws JSONException {
                    if (getView() == null) return;
                    getView().getOrderInvoiceSuccess(orderInvoiceEntity);
                }

                @Override
                public void fail(String errorMsg) {
                    if (getView() == null) return;
                    getView().showError(errorMsg);
                }

                @Override
                public void loginLost(BaseBean bean) {

                }
            });
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so a failed body build ends the
            // call with an exception instead of reaching fail().
            throw new RuntimeException(e);
        }
    }

    /**
     * Refetches the profile list with a fresh MineImpl. id and position are not sent; they are
     * returned with the list so the view can tie the new data to the row that asked for it.
     */
    public void getInvoiceList(int id, int positon) {
        MineImpl mine = new MineImpl();
        mine.getUserInvoiceList(new MineContract.CallBack<List<InvoiceListEntity>>() {
            @Override
            public void success(List<InvoiceListEntity> o) throws JSONException {
                if (getView() == null) return;
                getView().getInvoiceDatasSuccess(o,id, positon);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean bean) {
                if (getView() == null) return;
                getView().showError(bean.getMessage());
            }
        });
    }

    /**
     * Requests an invoice for one order. The id goes as a one-element array of strings, for
     * example orderID 57 becomes "ids":["57"], followed by the type and the company and payee
     * fields from the profile entity.
     */
    public void creatOrderInvoice(InvoiceListEntity entity, int orderID, int position, int invoiceType) {

        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(String.valueOf(orderID));
            jsonObject.put("ids", jsonArray);
            jsonObject.put("invoiceType", invoiceType);
            /**增加公司信息配置start**/
            jsonObject.put("companyName", entity.getCompanyName());
            jsonObject.put("taxpayerId", entity.getTaxpayerId());
            jsonObject.put("registrationAddress", entity.getRegistrationAddress());
            jsonObject.put("registeredPhone", entity.getRegisteredPhone());
            jsonObject.put("bankName", entity.getBankName());
            jsonObject.put("bankAccount", entity.getBankAccount());
            /**增加公司信息end**/
            jsonObject.put("payeeName", entity.getPayeeName());
            // A phone number of 0 counts as unset and its key is left out; any other value is sent
            // as a number.
            if (entity.getPayeePhoneNumber() != 0) {
                jsonObject.put("payeePhoneNumber", entity.getPayeePhoneNumber());
            }
            jsonObject.put("payeeEmail", entity.getPayeeEmail());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The order-center model is created for each call and named by its full package because it
        // is not imported. Success carries position back for the view's row update.
        com.cydalio.transcendware.order.ordercenter.OrderCenterImpl impl = new com.cydalio.transcendware.order.ordercenter.OrderCenterImpl();
        impl.orderCreatInvoice(jsonObject, new com.cydalio.transcendware.order.ordercenter.OrderCenterContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean o) {
                if (getView() == null) return;
                getView().orderCreatInvoiceSuccess(o, position);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean bean) {
            }
        });

    }

    /**
     * Builds the same request body as creatOrderInvoice but sends it through ZqOrderCenterImpl's
     * orderCreatInvoice. The reply goes to the same view method with position.
     */
    public void creatZqOrderInvoice(InvoiceListEntity entity, int orderID, int position, int invoiceType) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(String.valueOf(orderID));
            jsonObject.put("ids", jsonArray);
            jsonObject.put("invoiceType", invoiceType);
            /**增加公司信息配置start**/
            jsonObject.put("companyName", entity.getCompanyName());
            jsonObject.put("taxpayerId", entity.getTaxpayerId());
            jsonObject.put("registrationAddress", entity.getRegistrationAddress());
            jsonObject.put("registeredPhone", entity.getRegisteredPhone());
            jsonObject.put("bankName", entity.getBankName());
            jsonObject.put("bankAccount", entity.getBankAccount());
            /**增加公司信息end**/
            jsonObject.put("payeeName", entity.getPayeeName());
            if (entity.getPayeePhoneNumber() != 0) {
                jsonObject.put("payeePhoneNumber", entity.getPayeePhoneNumber());
            }
            jsonObject.put("payeeEmail", entity.getPayeeEmail());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        com.cydalio.transcendware.order_period.ordercenter.ZqOrderCenterImpl impl = new ZqOrderCenterImpl();
        impl.orderCreatInvoice(jsonObject, new com.cydalio.transcendware.order.ordercenter.OrderCenterContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean o) {
                if (getView() == null) return;
                getView().orderCreatInvoiceSuccess(o, position);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean bean) {
            }
        });
    }

    /**
     * Submits one invoice request covering several orders. Only records whose isCheck() is true
     * are included, and the company and payee fields are added once for all of them.
     */
    public void creatBatchInvoice(InvoiceListEntity entity, List<OrderInvoiceEntity.Records> lists, int invoiceType) {

        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObjectId = null;
            JSONArray jsonArray = new JSONArray();
            // Each checked record adds an object with id and type. Type is 1 when the record has
            // at least one product file, and 0 when its file list is null or empty. For three
            // records with two checked, invoiceIds holds two entries; if none are checked, the
            // array is sent empty.
            for (OrderInvoiceEntity.Records records : lists) {
                jsonObjectId = new JSONObject();
                if (records.isCheck()) {
                    jsonObjectId.put("id", records.getId());
                    if (records.getProductFiles() != null && records.getProductFiles().size() != 0) {
                        jsonObjectId.put("type", 1);
                    } else {
                        jsonObjectId.put("type", 0);
                    }
                    jsonArray.put(jsonObjectId);
                }
            }
            jsonObject.put("invoiceIds", jsonArray);
            jsonObject.put("invoiceType", invoiceType);
            jsonObject.put("companyName", entity.getCompanyName());
            jsonObject.put("taxpayerId", entity.getTaxpayerId());
            jsonObject.put("registrationAddress", entity.getRegistrationAddress());
            jsonObject.put("registeredPhone", entity.getRegisteredPhone());
            jsonObject.put("bankName", entity.getBankName());
            jsonObject.put("bankAccount", entity.getBankAccount());
            jsonObject.put("payeeName", entity.getPayeeName());
            if (entity.getPayeePhoneNumber() != 0) {
                jsonObject.put("payeePhoneNumber", entity.getPayeePhoneNumber());
            }
            jsonObject.put("payeeEmail", entity.getPayeeEmail());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        com.cydalio.transcendware.order_period.ordercenter.ZqOrderCenterImpl impl = new ZqOrderCenterImpl();
        impl.creatBatchOrderInvoices(jsonObject, new com.cydalio.transcendware.order.ordercenter.OrderCenterContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean o) {
                if (getView() == null) return;
                getView().creatBatchOrderInvoices(o);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean bean) {
            }
        });
    }

    /**
     * Queries invoice records ten per page, with optional filters. An invoiceStatus of 0 leaves
     * its key out, and so does a null or empty date string. For example, getInvoiceRecords(2, 0,
     * null, "") sends only pageNo 2 and pageSize 10.
     */
    public void getInvoiceRecords(int pageNo, int invoiceStatus, String createDateBegin, String createDateEnd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", 10);
            if (invoiceStatus != 0) {
                jsonObject.put("invoiceStatus", invoiceStatus);
            }
            if (!TextUtils.isEmpty(createDateBegin))
                jsonObject.put("createDateBegin", createDateBegin);
            if (!TextUtils.isEmpty(createDateEnd))
                jsonObject.put("createDateEnd", createDateEnd);
            // The query is sent only if every put above succeeded, because it sits inside the same
            // try.
            impl.getInvoiceRecordsList(jsonObject, new MineContract.CallBack<InvoiceRecordsListEntity>() {
                @Override
                public void success(InvoiceRecordsListEntity invoiceRecordsListEntity) throws JSONException {
                    if (getView() == null) return;
                    getView().getInvoiceRecordsListSuccess(invoiceRecordsListEntity);
                }

                @Override
                public void fail(String errorMsg) {
                    if (getView() == null) return;
                    getView().showError(errorMsg);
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
     * Loads one invoice record by id through the injected model and passes the entity to the view;
     * a lost login is ignored.
     */
    public void getInvoiceRecordsDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        impl.getInvoiceRecordsDetail(map, new MineContract.CallBack<InvoiceRecordOrderEntity>() {
            @Override
            public void success(InvoiceRecordOrderEntity invoiceRecordOrderEntity) throws JSONException {
                if (getView() == null) return;
                getView().getInvoiceRecordsDetailSuccess(invoiceRecordOrderEntity);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean bean) {
            }
        });
    }
}
