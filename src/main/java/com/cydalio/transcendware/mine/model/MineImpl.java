/*
 * Sends the profile, agreement, help-center, discount, invoice and avatar-upload requests. Most
 * methods go through call, which runs on the io scheduler, answers on the main thread and, per
 * method, hands over either the whole bean or its data. userUploadOss needs the
 * UserUploadFileEntity that userUploadFiles delivers, because ossUpload posts that entity's
 * signature fields, key and target URL. updateUserInfo sends its string argument as avatar.
 * parseSign and ossUpload are public and static and hold no state.
 */
package com.cydalio.transcendware.mine.model;

import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;
import com.cydalio.transcendware.utils.datautil.FileOpenWays;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心与发票相关请求。io 线程请求、主线程回调：code 0 成功；401（登录失效）与 499（需要体验码）
 * 交给 loginLost；其余以服务端信息失败。
 */
public class MineImpl implements MineContract.Model, MineContract.InvoiceModel {

    /**
     * Works like the login helper, except that codes 401 and 499 go to loginLost instead of fail.
     * With whole false the callback gets getData(), so list and detail calls hand over the parsed
     * payload directly. Transport errors pass the exception message, which can be null.
     */
    private static void call(Observable<? extends BaseBean> request, boolean whole, MineContract.CallBack callBack) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        callBack.success(whole ? bean : bean.getData());
                    } else if (bean.getCode() == 401 || bean.getCode() == 499) {
                        // The whole bean is passed so the callback can tell 401 from 499 by its
                        // code.
                        callBack.loginLost(bean);
                    } else {
                        callBack.fail(bean.getMessage());
                    }
                }, e -> callBack.fail(e.getMessage()));
    }

    /** 解析上传签名应答的 data：表单字段、url、newName、reqUrl */
    public static UserUploadFileEntity parseSign(JSONObject data) throws JSONException {
        // A missing required key throws JSONException. The required keys are uploadUrl, its five
        // signature fields, url, newName and reqUrl.
        JSONObject sign = data.getJSONObject("uploadUrl");
        UserUploadFileEntity.UploadUrl uploadUrl = new UserUploadFileEntity.UploadUrl();
        // The hyphenated x-amz-* keys are read as written, and ossUpload sends them back under the
        // same names as S3-style POST policy form fields.
        uploadUrl.setDate(sign.getString("x-amz-date"));
        uploadUrl.setSignature(sign.getString("x-amz-signature"));
        uploadUrl.setAlgorithm(sign.getString("x-amz-algorithm"));
        uploadUrl.setCredential(sign.getString("x-amz-credential"));
        uploadUrl.setPolicy(sign.getString("policy"));
        UserUploadFileEntity entity = new UserUploadFileEntity();
        entity.setUploadUrl(uploadUrl);
        entity.setUrl(data.getString("url"));
        // oldName is optional; optString yields an empty string when it is absent.
        entity.setOldName(data.optString("oldName"));
        entity.setNewName(data.getString("newName"));
        entity.setReqUrl(data.getString("reqUrl"));
        // configId has an explicit null fallback, so an absent value stays null rather than empty,
        // unlike oldName.
        entity.setConfigId(data.optString("configId", null));
        return entity;
    }

    /** 按签名把文件以表单 POST 到 reqUrl（不带登录头），结果在主线程发出 */
    public static Observable<String> ossUpload(UserUploadFileEntity entity, File file) {
        // fromCallable defers the work until subscription: nothing is built or sent when ossUpload
        // returns, and each new subscription uploads again.
        return Observable.fromCallable(() -> {
            // The storage key comes from newName, not from the local file name; the file part is
            // added last, after all signature fields.
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("x-amz-date", entity.getUploadUrl().getDate())
                    .addFormDataPart("x-amz-signature", entity.getUploadUrl().getSignature())
                    .addFormDataPart("x-amz-algorithm", entity.getUploadUrl().getAlgorithm())
                    .addFormDataPart("x-amz-credential", entity.getUploadUrl().getCredential())
                    .addFormDataPart("policy", entity.getUploadUrl().getPolicy())
                    .addFormDataPart("key", entity.getNewName())
                    .addFormDataPart("file", URLEncoder.encode(file.getName(), "UTF-8"),
                            RequestBody.create(MediaType.parse(FileOpenWays.getMIMEType(file.getPath())), file))
                    .build();
            // A new OkHttpClient is made for each upload, and execute() blocks the io thread
            // supplied by subscribeOn. Try-with-resources closes the response on every path.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(entity.getReqUrl()).post(body).build()).execute()) {
                if (!response.isSuccessful()) {
                    // Any non-2xx status becomes an IOException; for example, a 403 reply yields a
                    // message ending in (403) and reaches the subscriber as an error.
                    throw new IOException("文件上传失败(" + response.code() + ")");
                }
                // The emitted string is Response.toString(), a summary of protocol, code, message
                // and URL; the response body is not read.
                return response.toString();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void checkScanOnlyIdExpire(Map<String, Object> params, MineContract.CallBack callBack) {
        call(NetWorkManager.getRequest().checkScanOnlyIdExpire(NetWorkManager.getToken(), params), true, callBack);
    }

    @Override
    public void getAgreemenList(int agreementType, MineContract.CallBack callBack) {
        // agreementType is boxed into an Integer for the request; success gets only the data.
        call(NetWorkManager.getRequest().getAgreementDatas(Integer.valueOf(agreementType)), false, callBack);
    }

    @Override
    public void userUploadOss(UserUploadFileEntity fileEntity, File file, MineContract.CallBack callBack) {
        // This path skips call, so an upload failure never reaches loginLost; success receives the
        // summary string from ossUpload.
        ossUpload(fileEntity, file).subscribe(callBack::success, e -> callBack.fail(e.getMessage()));
    }

    @Override
    public void getHelpCenterDatas(MineContract.CallBack callBack) {
        call(NetWorkManager.getRequest().getHelpCenterDatas(NetWorkManager.getToken()), false, callBack);
    }

    @Override
    public void getUserInfo(MineContract.CallBack callBack) {
        call(NetWorkManager.getRequest().getUserInfo(NetWorkManager.getToken()), false, callBack);
    }

    @Override
    public void getUserDiscount(Map<String, Object> params, MineContract.CallBack callBack) {
        call(NetWorkManager.getRequest().getUserDiscount(NetWorkManager.getToken(), params), false, callBack);
    }

    /** 获取头像上传签名 */
    @Override
    public void userUploadFiles(File file, MineContract.CallBack callBack) {
        // Only the file name is sent to get a signature; the file content is not sent here.
        Map<String, Object> map = new HashMap<>();
        map.put("name", file.getName());
        NetWorkManager.getRequest().uploadFiles(NetWorkManager.getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // The reply is parsed by hand from the raw body, which can be read only once.
                    // A JSONException thrown here or inside parseSign is caught by RxJava and
                    // delivered to fail.
                    JSONObject json = new JSONObject(body.string());
                    // A missing code counts as failure through the -1 default, and 401 and 499 are
                    // not routed to loginLost here.
                    if (json.optInt("code", -1) == 0) {
                        callBack.success(parseSign(json.getJSONObject("data")));
                    } else {
                        // The message comes from msg, falls back to message, and finally to an
                        // empty string.
                        callBack.fail(json.optString("msg", json.optString("message")));
                    }
                }, e -> callBack.fail(e.getMessage()));
    }

    @Override
    public void updateUserInfo(String data, MineContract.CallBack callBack) {
        try {
            JSONObject obj = new JSONObject();
            // The body holds only avatar, set to the data argument; success receives the whole
            // bean.
            obj.put("avatar", data);
            call(NetWorkManager.getRequest().updateUserInfo(NetWorkManager.getToken(), NetWorkManager.toRequestBody(obj)), true, callBack);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void getUserInvoiceList(MineContract.CallBack callBack) {
        call(NetWorkManager.getRequest().getUserInvoiceList(NetWorkManager.getToken()), false, callBack);
    }

    @Override
    public void getInvoiceDetail(int invoiceId, MineContract.CallBack callBack) {
        // invoiceId goes to the request unchanged; success gets only the data.
        call(NetWorkManager.getRequest().orderGetInvoice(NetWorkManager.getToken(), invoiceId), false, callBack);
    }

    @Override
    public void getZqOrderInvoice(int invoiceId, MineContract.CallBack callBack) {
        call(NetWorkManager.getRequest().zqOrderGetInvoice(NetWorkManager.getToken(), invoiceId), false, callBack);
    }

    @Override
    public void getFileSignPri(Map<String, String> params, MineContract.CallBack callBack) {
        // Takes a map of Strings, unlike the Object maps elsewhere; success gets the whole bean.
        call(NetWorkManager.getRequest().mroFilePrivateSign(NetWorkManager.getToken(), params), true, callBack);
    }

    @Override
    public void updateInvoice(JSONObject param, MineContract.CallBack callBack) {
        call(NetWorkManager.getRequest().updateInvoice(NetWorkManager.getToken(), NetWorkManager.toRequestBody(param)), true, callBack);
    }

    @Override
    public void delInvoice(Map<String, Object> params, MineContract.CallBack callBack) {
        // Delete and set-default return the whole bean, so callers judge the outcome by its code
        // and message.
        call(NetWorkManager.getRequest().delInvoice(NetWorkManager.getToken(), params), true, callBack);
    }

    @Override
    public void setDefInvoice(Map<String, Object> params, MineContract.CallBack callBack) {
        call(NetWorkManager.getRequest().setDefInvoice(NetWorkManager.getToken(), params), true, callBack);
    }

    @Override
    public void getInvoiceRecordsList(JSONObject param, MineContract.CallBack callBack) {
        call(NetWorkManager.getRequest().getInvoiceRecordsList(NetWorkManager.getToken(), NetWorkManager.toRequestBody(param)), false, callBack);
    }

    @Override
    public void getInvoiceRecordsDetail(Map<String, Object> params, MineContract.CallBack callBack) {
        call(NetWorkManager.getRequest().getInvoiceRecordDetail(NetWorkManager.getToken(), params), false, callBack);
    }

    @Override
    public void getOrderInvoiceList(JSONObject param, MineContract.CallBack callBack) {
        call(NetWorkManager.getRequest().orderInvoicList(NetWorkManager.getToken(), NetWorkManager.toRequestBody(param)), false, callBack);
    }
}
