/*
 * Implements the address DataModel with network calls. Most methods go through NetWorkManager's
 * request interface as RxJava observables, which run on the io scheduler and deliver results on
 * the Android main thread. A response code of 0 maps to success, and any other code or a stream
 * error maps to fail with a message. getAreaNameByCode and delBatchAddress instead build OkHttp
 * requests by hand with the bearer token and the Code-Word header from AppConfig, and their
 * callbacks run on OkHttp background threads. The class keeps no state, so calls may be made in
 * any order.
 */
package com.cydalio.transcendware.address;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.address.entity.FillinAddressEntity;
import com.cydalio.transcendware.address.entity.QueryProEntity;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;
import com.cydalio.transcendware.product.ProductContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressManageImpl implements AddressContract.DataModel {

    @Override
    public void getUserAddressList(JSONObject json, AddressContract.CallBack callBack) {
        // The query map is sent empty; the token is the only other value this method supplies.
        Map<String, Object> DataMap = new HashMap<>();
        // Network work runs on the io scheduler and the observer methods below run on the main
        // thread, so callbacks can update views directly.
        NetWorkManager.getRequest().getUserAddressDatas(NetWorkManager.getToken(), DataMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<List<UserAddressEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<List<UserAddressEntity>> listBaseBean) {
                        // A code of 0 counts as success and only the data part reaches the
                        // callback; any other code passes the server message to fail.
                        if (listBaseBean.getCode() == 0) {
                            callBack.success(listBaseBean.getData());
                        } else {
                            callBack.fail(listBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised in the observable chain arrive here instead of onNext, and
                        // only the exception message is forwarded.
                        callBack.fail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addUserAddress(JSONObject json, AddressContract.CallBack callBack) {
        // NetWorkManager.toRequestBody turns the JSON object into the request body; on code 0,
        // success receives the whole BaseBean rather than its data.
        NetWorkManager.getRequest().addReceiveAddress(NetWorkManager.getToken(), NetWorkManager.toRequestBody(json))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                            callBack.success(baseBean);
                        } else {
                            callBack.fail(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.fail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Not declared in DataModel, so callers need the AddressManageImpl type to use it; it follows
     * the same code-0 rule as addUserAddress.
     */
    public void updateReceiveAddress(JSONObject json, final AddressContract.CallBack<BaseBean> callBack) {
        NetWorkManager.getRequest().updateReceiveAddress(NetWorkManager.getToken(), NetWorkManager.toRequestBody(json))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                            callBack.success(baseBean);
                        } else {
                            callBack.fail(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.fail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getAreaNameByCode(long code, final AddressContract.CallBack callBack) {
        try {
            // A new client with default settings is built for each call.
            OkHttpClient client = new OkHttpClient.Builder()
                    .build();
            // The code is appended to the query string; for example, code 110000 gives
            // getAreaName?id=110000.
            Request request = new Request.Builder()
                    .url(AppConfig.BASE_URL + "/app-api/product/area/getAreaName?id=" + code)
                    .addHeader("Authorization", "Bearer " + AppConfig.USER_TOKEN)
                    .addHeader("Code-Word", AppConfig.APP_ENTER_CODE)
                    .build();
            Call call = client.newCall(request);
            // enqueue returns at once, and one of the two methods below runs later on an OkHttp
            // worker thread, not on the main thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    String message = e.getMessage();
                    // Connection failures and timeouts arrive here with the IOException message.
                    callBack.fail(message);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The raw body text is passed to success without checking the HTTP status or
                    // any code field, so the caller has to parse it.
                    String json = response.body().string();
                    callBack.success(json);
                }
            });
        } catch (Exception ex) {
            // Catches failures while building the request, such as a malformed URL; such a failure
            // is only printed, and neither callback runs.
            ex.printStackTrace();
        }
    }

    @Override
    public void getProvinceByCityId(String cityId, final AddressContract.CallBack callBack) {
        try {
            Map<String, Object> map = new HashMap<>();
            // The query carries the map key from AppConfig and the city id as keywords.
            map.put("key", AppConfig.GAODE_MAP_APP_KEY);
            map.put("keywords", cityId);
            map.put("subdistrict", "2");//看级别直接到区
            // Unlike the other Rx calls here, this one passes no user token, only the query map.
            NetWorkManager.getRequest().getParentCodeById(map)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<QueryProEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean<QueryProEntity> queryProEntityBaseBean) {
                            // The whole bean is passed on whatever its code, unlike the other Rx
                            // methods here.
                            callBack.success(queryProEntityBaseBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            String message = e.getMessage();
                            callBack.fail(message);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (Exception ex) {
            // Only exceptions thrown while building the chain are caught here; stream errors go to
            // onError.
            ex.printStackTrace();
        }
    }

    @Override
    public void getAllAreaDataList() {

    }

    @Override
    public void useeUpdateDefaultAddress(Integer addressId, ProductContract.CallBack callBack) {
        NetWorkManager.getRequest().updateDefaultAddress(NetWorkManager.getToken(), addressId, true)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Reports through ProductContract.CallBack, whose failure method is
                        // failMsg, with the same code-0 rule as the other methods.
                        if (baseBean.getCode() == 0) {
                            callBack.success(baseBean);
                        } else {
                            callBack.failMsg(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors are also routed to failMsg, so the caller sees a single
                        // failure path.
                        callBack.failMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void userDelAddress(Integer addressId, ProductContract.CallBack callBack) {
        // Deletes one address by id; the outcome mapping matches useeUpdateDefaultAddress.
        NetWorkManager.getRequest().userDeleteAddress(NetWorkManager.getToken(), addressId)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                            callBack.success(baseBean);
                        } else {
                            callBack.failMsg(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.failMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void delBatchAddress(JSONArray aray, List<Integer> list, AddressContract.CallBack callBack) {

        // The id list becomes the JSON body; for example, ids 3 and 7 give [3,7].
        JSONArray jsonArray = new JSONArray(list);

        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        String url = AppConfig.BASE_URL + "/app-api/member/address/batchDelete";
        // The content type is set to application/json explicitly because the body is built from a
        // raw string.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonArray.toString());
        // The ids travel as the body of an HTTP DELETE, with the same two headers as
        // getAreaNameByCode.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", "Bearer " + AppConfig.USER_TOKEN)
                .addHeader("Code-Word", AppConfig.APP_ENTER_CODE)
                .delete(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp thread, as does onResponse, so receivers must switch to the
                // main thread before updating views.
                callBack.fail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A body that is not a JSON object is passed on as fail, and success is not
                    // called.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Success receives the parsed JSONObject whatever its HTTP status or code
                    // field.
                    callBack.success(jsonObject);
                } catch (JSONException e) {
                    callBack.fail(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getFillinAddressInfo(String content,Map<String, Object> map, JSONObject json, AddressContract.CallBack callBack) {
        // The free-text content is sent as a plain request body through toRequestBodyNoJson, and
        // on code 0 success receives the parsed FillinAddressEntity.
        NetWorkManager.getRequest().getFillInAddressInfo(NetWorkManager.getToken(), NetWorkManager.toRequestBodyNoJson(content))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<FillinAddressEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<FillinAddressEntity> fillinAddressEntityBaseBean) {
                        if (fillinAddressEntityBaseBean.getCode() == 0) {
                            callBack.success(fillinAddressEntityBaseBean.getData());
                        } else {
                            callBack.fail(fillinAddressEntityBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors are forwarded as just their message.
                        callBack.fail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
