/*
 * Gets signed upload data from the server, then sends files, company details and orders over two
 * network paths: direct OkHttp calls that parse JSON by hand, and observables from NetWorkManager
 * that run on the io scheduler and deliver on the Android main thread. Four sign methods each call
 * a different endpoint and turn the same response shape (code, data.uploadUrl signing fields, url,
 * oldName, newName, reqUrl) into a UserUploadFileEntity. Once a caller adds filePath and
 * localPath, that entity feeds userUploadOss, which posts a signed multipart form to reqUrl, and
 * userUploadFiles, which uploads the same local file for OCR. Results go back through the CallBack
 * passed in, except that getAttachSign also posts a login-lost event.
 */
package com.cydalio.transcendware.order_period;

import android.util.Log;

import com.google.gson.JsonObject;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.MyApplication;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;
import com.cydalio.transcendware.order.CreatOrderContract;
import com.cydalio.transcendware.order_period.entity.ImageOcrEntity;
import com.cydalio.transcendware.utils.datautil.FileOpenWays;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No fields are kept between calls. Each method builds its own OkHttpClient or subscription,
 * starts the request and returns at once, so the outcome is known only through the callback.
 */
public class OrderPeriodImpl implements OrderPeriodContract.DatModel {
    /**
     * Requests signing data for the fixed name credit-code-url.png from the business-license
     * endpoint. Transport errors, parse errors and a non-zero code all end in fail. success is
     * called at most once per call, and only with an entity whose nine fields are all filled.
     */
    @Override
    public void getFileUploadSign(int state, final OrderPeriodContract.CallBack callBack) {
         // Authorization and Code-Word are read from AppConfig when the request is built. A token
         // that changes later does not affect a request that is already queued.
         OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Request request = new Request.Builder()
                .url(AppConfig.BASE_URL+"/app-api/infra/file/business-license?name=credit-code-url.png")
                .addHeader("Authorization",AppConfig.USER_TOKEN)
                .addHeader("Code-Word",AppConfig.APP_ENTER_CODE)
                .build();

        Call call = client.newCall(request);
        // enqueue returns at once. OkHttp runs these callbacks on its own worker thread, not the
        // Android main thread, so callBack runs off the main thread here.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.fail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() reads the whole body and closes it. The HTTP status is not
                // checked first, so an error page that is not JSON reaches fail through the
                // JSONException below.
                String str = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // The code is compared as text, so both a numeric 0 and the string "0" match.
                    // Any other code goes to fail with the server's message.
                    if(jsonObject.get("code").toString().equals("0")){
                        // The casts assume "data" and "uploadUrl" are JSON objects. A missing key
                        // or another shape goes to fail.
                        JSONObject dataObject = (JSONObject)jsonObject.get("data");
                        JSONObject uploadUrl = (JSONObject)dataObject.get("uploadUrl");
                        // getString throws JSONException for any missing key. So the entity is
                        // built only when the five signing fields and the four data fields are all
                        // present.
                        String xAmzDate  = uploadUrl.getString("x-amz-date");
                        String xAmzSignature  = uploadUrl.getString("x-amz-signature");
                        String xAmzAlgorithm  = uploadUrl.getString("x-amz-algorithm");
                        String xAmzCredential  = uploadUrl.getString("x-amz-credential");
                        String policy  = uploadUrl.getString("policy");

                        String url = dataObject.getString("url");
                        String oldName = dataObject.getString("oldName");
                        String newName = dataObject.getString("newName");
                        String reqUrl = dataObject.getString("reqUrl");
                        // The signing fields go into UploadUrl, and newName and reqUrl go onto the
                        // entity. userUploadOss reads exactly these to build its form, so renaming
                        // a setter here breaks that upload.
                        UserUploadFileEntity entity = new UserUploadFileEntity();
                        UserUploadFileEntity.UploadUrl un = new UserUploadFileEntity.UploadUrl();
                        un.setDate(xAmzDate);
                        un.setSignature(xAmzSignature);
                        un.setAlgorithm(xAmzAlgorithm);
                        un.setCredential(xAmzCredential);
                        un.setPolicy(policy);
                        entity.setUploadUrl(un);
                        entity.setUrl(url);
                        entity.setOldName(oldName);
                        entity.setNewName(newName);
                        entity.setReqUrl(reqUrl);
                        // success is called inside the try. A JSONException or ClassCastException
                        // thrown by the callback's own code is therefore caught below and reported
                        // as a second, fail, call.
                        callBack.success(entity);

                    }else {
                        // optString does not throw when msg is absent, so this fail call always
                        // happens for a non-zero code.
                        callBack.fail(jsonObject.optString("msg"));
                    }

                } catch (JSONException | ClassCastException e) {
                    callBack.fail(e.getMessage());
                }

            }
        });
    }

    /**
     * Works like getFileUploadSign, but against the product-evaluate endpoint with the fixed name
     * product-evalute.png. The parsing and entity layout are the same, so its entity can go
     * straight to userUploadOss.
     */
    @Override
    public void productUploadSign(OrderPeriodContract.CallBack callBack) {
         OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Request request = new Request.Builder()
                .url(AppConfig.BASE_URL+"/app-api/infra/file/product-evaluate?name=product-evalute.png")
                .addHeader("Authorization",AppConfig.USER_TOKEN)
                .addHeader("Code-Word",AppConfig.APP_ENTER_CODE)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.fail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status is checked. A non-JSON error reply becomes a
                // fail with the parser's message.
                String str = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // A non-zero code goes to fail.
                    if(jsonObject.get("code").toString().equals("0")){
                        JSONObject dataObject = (JSONObject)jsonObject.get("data");
                        JSONObject uploadUrl = (JSONObject)dataObject.get("uploadUrl");
                        String xAmzDate  = uploadUrl.getString("x-amz-date");
                        String xAmzSignature  = uploadUrl.getString("x-amz-signature");
                        String xAmzAlgorithm  = uploadUrl.getString("x-amz-algorithm");
                        String xAmzCredential  = uploadUrl.getString("x-amz-credential");
                        String policy  = uploadUrl.getString("policy");

                        // url, oldName, newName and reqUrl are read from data, next to uploadUrl
                        // rather than inside it.
                        String url = dataObject.getString("url");
                        String oldName = dataObject.getString("oldName");
                        String newName = dataObject.getString("newName");
                        String reqUrl = dataObject.getString("reqUrl");
                        UserUploadFileEntity entity = new UserUploadFileEntity();
                        UserUploadFileEntity.UploadUrl un = new UserUploadFileEntity.UploadUrl();
                        un.setDate(xAmzDate);
                        un.setSignature(xAmzSignature);
                        un.setAlgorithm(xAmzAlgorithm);
                        un.setCredential(xAmzCredential);
                        un.setPolicy(policy);
                        entity.setUploadUrl(un);
                        entity.setUrl(url);
                        entity.setOldName(oldName);
                        entity.setNewName(newName);
                        entity.setReqUrl(reqUrl);
                        // As above, a JSONException or ClassCastException thrown inside success is
                        // caught and turned into fail.
                        callBack.success(entity);

                    }else {
                        callBack.fail(jsonObject.optString("msg"));
                    }

                } catch (JSONException | ClassCastException e) {
                    callBack.fail(e.getMessage());
                }

            }
        });
    }

    /**
     * Uploads the local file as a multipart part named businessLicense to uploadImg and returns
     * the OCR result. The MIME type comes from filePath and the bytes from localPath, so both must
     * be set on the entity before the call.
     */
    @Override
    public void userUploadFiles(UserUploadFileEntity entity, OrderPeriodContract.CallBack callBack) {

        try {
            RequestBody request = RequestBody.create(MediaType.parse(FileOpenWays.getMIMEType(entity.getFilePath())), new File(entity.getLocalPath()));

            // The file name is URL-encoded as UTF-8 so the part header holds only ASCII. For
            // example, the name "a b.png" is sent as "a+b.png".
            MultipartBody.Part fileHead = MultipartBody.Part.createFormData("businessLicense", URLEncoder.encode(new File(entity.getLocalPath()).getName(), StandardCharsets.UTF_8.toString()), request);
            // The upload runs on the io scheduler and its result is observed on the main thread,
            // unlike the OkHttp callbacks in this class. Code 0 passes the OCR data on, and any
            // other code passes the server message.
            NetWorkManager.getRequest().uploadImg(NetWorkManager.getToken(),fileHead)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ImageOcrEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean<ImageOcrEntity> bean) {
                            if(bean.getCode()==0){
                                callBack.success(bean.getData());
                            }else {
                                callBack.fail(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport errors and response-conversion errors both arrive here.
                            // Throwable.getMessage may be null, so fail can receive null.
                            callBack.fail(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available on the JVM, so this branch is not expected to run. If it
            // did, it would throw instead of reporting through callBack.
            throw new RuntimeException(e);
        }


    }

    /**
     * Posts the file straight to storage at reqUrl as a form signed by the fields from a sign
     * method. The form holds the five x-amz and policy fields, then key set to newName, then the
     * file. In S3-style POST uploads the file must be the last field, so any new field must be
     * added before it.
     */
    @Override
    public void userUploadOss(UserUploadFileEntity entity, File file, MineContract.CallBack callBack) {

        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .build();
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // FileOpenWays picks the MIME type from filePath. The same type is used for the file
            // part.
            String FileType = FileOpenWays.getMIMEType(entity.getFilePath());
            RequestBody request = RequestBody.create(MediaType.parse(FileType), new File(entity.getLocalPath()));
            // The part's file name comes from localPath, while the bytes sent come from the file
            // argument. Callers keep the two on the same file.
            String encodedFileName = URLEncoder.encode(new File(entity.getLocalPath()).getName(), StandardCharsets.UTF_8.toString());
            //六个参
            builder.addFormDataPart("x-amz-date", entity.getUploadUrl().getDate());
            builder.addFormDataPart("x-amz-signature", entity.getUploadUrl().getSignature());
            builder.addFormDataPart("x-amz-algorithm", entity.getUploadUrl().getAlgorithm());
            builder.addFormDataPart("x-amz-credential", entity.getUploadUrl().getCredential());
            builder.addFormDataPart("policy", entity.getUploadUrl().getPolicy());
            //key
            builder.addFormDataPart("key", entity.getNewName());
            //文件
            builder.addFormDataPart("file", encodedFileName, RequestBody.create(MediaType.parse(FileType), file));

            // reqUrl is used exactly as the sign response gave it. No Authorization or Code-Word
            // header is added, so the request relies only on the form's signing fields.
            Request requestbody = new Request.Builder().url(entity.getReqUrl()).post(builder.build()).build();
            client.newCall(requestbody).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // This is the status summary of the network response, not the body. An
                    // error status passes it to fail.
                    String res = response.networkResponse().toString();
                    // isSuccessful is true only for 2xx codes. For example, a 403 goes to fail
                    // with the summary string, which includes the code and URL.
                    if (!response.isSuccessful()) {
                        callBack.fail(res);
                        return;
                    }
                    try {
                        // success is declared to throw JSONException. If it does, the exception is
                        // rethrown unchecked on the OkHttp worker thread instead of reaching fail.
                        callBack.success(res);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // The error is logged under the tag appdemo before being passed on.
                    Log.i("appdemo",e.getMessage());
                    callBack.fail(e.getMessage());
                }
            });


        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void uploadInfo(JSONObject jsonObject, OrderPeriodContract.CallBack callBack) {

    }

    /**
     * Sends the Gson object as the body of toBeCompanyMember and routes the reply by code. 0 goes
     * to success with the whole bean, 401 to loginLost, and anything else to fail with the
     * message. Transport errors go to fail through onError.
     */
    @Override
    public void commitInfo(JsonObject obj, OrderPeriodContract.CallBack callBack) {
        try {
            NetWorkManager.getRequest().toBeCompanyMember(NetWorkManager.getToken(),NetWorkManager.toRequestBody(obj))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean baseBean) {

                            if(baseBean.getCode()==0){
                                callBack.success(baseBean);
                            }else if(baseBean.getCode()==401){
                                callBack.loginLost(baseBean);
                            }else {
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
        } catch (Exception e) {
            // This catches only what is thrown while building the request or subscribing. Errors
            // after subscribing arrive in onError.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same sign flow, but against product-list-url with a name chosen by the caller. fileName is
     * appended to the query as given, so the caller must supply any encoding it needs. Unlike the
     * other sign methods, this one treats code 401 as a lost login.
     */
    @Override
    public void getAttachSign(String fileName, OrderPeriodContract.CallBack callBack) {
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Request request = new Request.Builder()
                .url(AppConfig.BASE_URL+"/app-api/infra/file/product-list-url?name="+fileName)
                .addHeader("Authorization",AppConfig.USER_TOKEN)
                .addHeader("Code-Word",AppConfig.APP_ENTER_CODE)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("Appdemo",e.getMessage());
                callBack.fail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // The 0 test compares text, while the 401 test below uses optInt, which also
                    // turns the string "401" into 401. A code optInt cannot read gives 0, which
                    // has already been handled here.
                    if(jsonObject.get("code").toString().equals("0")){
                        JSONObject dataObject = (JSONObject)jsonObject.get("data");
                        JSONObject uploadUrl = (JSONObject)dataObject.get("uploadUrl");
                        String xAmzDate  = uploadUrl.getString("x-amz-date");
                        String xAmzSignature  = uploadUrl.getString("x-amz-signature");
                        String xAmzAlgorithm  = uploadUrl.getString("x-amz-algorithm");
                        String xAmzCredential  = uploadUrl.getString("x-amz-credential");
                        String policy  = uploadUrl.getString("policy");

                        String url = dataObject.getString("url");
                        String oldName = dataObject.getString("oldName");
                        String newName = dataObject.getString("newName");
                        String reqUrl = dataObject.getString("reqUrl");
                        UserUploadFileEntity entity = new UserUploadFileEntity();
                        UserUploadFileEntity.UploadUrl un = new UserUploadFileEntity.UploadUrl();
                        un.setDate(xAmzDate);
                        un.setSignature(xAmzSignature);
                        un.setAlgorithm(xAmzAlgorithm);
                        un.setCredential(xAmzCredential);
                        un.setPolicy(policy);
                        entity.setUploadUrl(un);
                        entity.setUrl(url);
                        entity.setOldName(oldName);
                        entity.setNewName(newName);
                        entity.setReqUrl(reqUrl);
                        callBack.success(entity);

                    }else if(jsonObject.optInt("code")==401){
                        // A lost login: hasJumped is cleared before the "code_login_lost" event
                        // is posted, and callBack is not called.
                        MyApplication.hasJumped = false;
                        EventBus.getDefault().post(new EventMessage("code_login_lost"));
                    }else {
                        callBack.fail(jsonObject.optString("msg"));
                    }

                } catch (JSONException | ClassCastException e) {
                    callBack.fail(e.getMessage());
                }

            }
        });
    }

    /**
     * Handles codes the same way as commitInfo, but takes an org.json JSONObject, posts it to
     * creatPeriodOrder and reports through a CreatOrderContract.CallBack.
     */
    @Override
    public void commitOrder(JSONObject obj, CreatOrderContract.CallBack callBack) {

        try {
            NetWorkManager.getRequest().creatPeriodOrder(NetWorkManager.getToken(),NetWorkManager.toRequestBody(obj))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            if(bean.getCode()==0){
                                callBack.success(bean);
                            }else if(bean.getCode()==401){
                                callBack.loginLost(bean);
                            }else {
                                callBack.fail(bean.getMessage());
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
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取售后签名
     */
    @Override
    public void afterSaleUploadSign(OrderPeriodContract.CallBack callBack) {
        // Uses the after-sales endpoint with the fixed name product-after-sale.png. Parsing,
        // entity layout and failure handling are the same as in productUploadSign.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Request request = new Request.Builder()
                .url(AppConfig.BASE_URL+"/app-api/infra/file/after-sales?name=product-after-sale.png")
                .addHeader("Authorization",AppConfig.USER_TOKEN)
                .addHeader("Code-Word",AppConfig.APP_ENTER_CODE)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.fail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // A non-zero code goes to fail.
                    if(jsonObject.get("code").toString().equals("0")){
                        JSONObject dataObject = (JSONObject)jsonObject.get("data");
                        JSONObject uploadUrl = (JSONObject)dataObject.get("uploadUrl");
                        String xAmzDate  = uploadUrl.getString("x-amz-date");
                        String xAmzSignature  = uploadUrl.getString("x-amz-signature");
                        String xAmzAlgorithm  = uploadUrl.getString("x-amz-algorithm");
                        String xAmzCredential  = uploadUrl.getString("x-amz-credential");
                        String policy  = uploadUrl.getString("policy");

                        String url = dataObject.getString("url");
                        String oldName = dataObject.getString("oldName");
                        String newName = dataObject.getString("newName");
                        String reqUrl = dataObject.getString("reqUrl");
                        UserUploadFileEntity entity = new UserUploadFileEntity();
                        UserUploadFileEntity.UploadUrl un = new UserUploadFileEntity.UploadUrl();
                        un.setDate(xAmzDate);
                        un.setSignature(xAmzSignature);
                        un.setAlgorithm(xAmzAlgorithm);
                        un.setCredential(xAmzCredential);
                        un.setPolicy(policy);
                        entity.setUploadUrl(un);
                        entity.setUrl(url);
                        entity.setOldName(oldName);
                        entity.setNewName(newName);
                        entity.setReqUrl(reqUrl);
                        // As in the other sign methods, an exception from success that matches the
                        // catch below becomes a fail call.
                        callBack.success(entity);

                    }else {
                        callBack.fail(jsonObject.optString("msg"));
                    }

                } catch (JSONException | ClassCastException e) {
                    callBack.fail(e.getMessage());
                }

            }
        });
    }
}
