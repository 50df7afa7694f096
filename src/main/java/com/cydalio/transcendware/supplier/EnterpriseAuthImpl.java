/*
 * Sends the enterprise and project authentication requests and reports each result to a
 * SupplierContract.CallBack. Most methods take a call from NetWorkManager.getRequest(), passing
 * the token map, and hand it to call. call runs the request on an io thread and dispatches the
 * result on the main thread by response code. getFileUploadSign and downloadUrl instead make
 * blocking OkHttp requests through get, inside fromCallable on the io scheduler. checkCreditCode
 * and userUploadOss handle their results themselves.
 */
package com.cydalio.transcendware.supplier;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 企业/项目认证相关请求。io 线程请求、主线程回调：code 0 成功，401 登录失效，其余以服务端信息失败。
 */
public class EnterpriseAuthImpl implements SupplierContract.AuthDataModel {

    /**
     * whole decides what success receives. true passes the full BaseBean (creatFile,
     * commitRealName, getAuthFaceUrl); false passes only bean.getData() (getCompanyTypeList,
     * getRealNameInfo, the OCR calls). Code 401 hands the whole bean to loginLost, and any other
     * non-zero code passes getMessage() to fail. A stream error passes the throwable's message,
     * which can be null.
     */
    private static void call(Observable<? extends BaseBean> request, boolean whole, SupplierContract.CallBack callBack) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        callBack.success(whole ? bean : bean.getData());
                    } else if (bean.getCode() == 401) {
                        callBack.loginLost(bean);
                    } else {
                        callBack.fail(bean.getMessage());
                    }
                }, e -> callBack.fail(e.getMessage()));
    }

    /** 同步 GET，带登录头 */
    private static Response get(String url) throws IOException {
        // Copies every entry of the token map onto the request as a header. This is the same map
        // the interface calls receive as their first argument.
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : NetWorkManager.getToken().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // execute blocks the calling thread, so get must only run off the main thread, as it does
        // inside the fromCallable blocks below. The caller owns the returned Response and must
        // close it.
        return new OkHttpClient().newCall(builder.build()).execute();
    }

    @Override
    public void checkCreditCode(Map<String, Object> params, SupplierContract.CallBack callBack) {
        // Unlike call, this checks only for code 0. A 401 also goes to fail with the server
        // message, and loginLost is never reached. On success the whole bean is passed.
        NetWorkManager.getRequest().checkCreditCode(NetWorkManager.getToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        callBack.success(bean);
                    } else {
                        callBack.fail(bean.getMessage());
                    }
                }, e -> callBack.fail(e.getMessage()));
    }

    @Override
    public void userUploadOss(UserUploadFileEntity fileEntity, File upFile, SupplierContract.CallBack callBack) {
        // No schedulers are applied here, so the callback threads are whatever the Observable from
        // MineImpl.ossUpload uses. Every emitted value goes to success.
        MineImpl.ossUpload(fileEntity, upFile).subscribe(callBack::success, e -> callBack.fail(e.getMessage()));
    }

    @Override
    public void getCompanyTypeList(Map<String, Object> params, SupplierContract.CallBack callBack) {
        call(NetWorkManager.getRequest().getLargeDictByKey(NetWorkManager.getToken(), params), false, callBack);
    }

    @Override
    public void creatFile(JSONObject jsonObject, SupplierContract.CallBack callBack) {
        call(NetWorkManager.getRequest().largeCreatFile(NetWorkManager.getToken(), NetWorkManager.toRequestBody(jsonObject)), true, callBack);
    }

    /** 认证材料上传签名：url 为相对路径，完整地址为 reqUrl + url */
    @Override
    public void getFileUploadSign(String name, SupplierContract.CallBack callBack) {
        Observable.fromCallable(() -> {
            // The name is URL-encoded as UTF-8, so "a b.pdf" is sent as "a+b.pdf".
            // try-with-resources closes the response after the body string has been read.
            try (Response response = get(AppConfig.BASE_URL + "/bulk-api/infra/file/presigned-url?name=" + URLEncoder.encode(name, "UTF-8"))) {
                return new JSONObject(response.body().string());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    // A body with no code field reads as -1 and counts as a failure. The failure
                    // text is msg, else message, else an empty string.
                    if (json.optInt("code", -1) == 0) {
                        callBack.success(MineImpl.parseSign(json.getJSONObject("data")));
                    } else {
                        callBack.fail(json.optString("msg", json.optString("message")));
                    }
                }, e -> callBack.fail(e.getMessage()));
    }

    @Override
    public void getFileSignPri(Map<String, Object> params, SupplierContract.CallBack callBack) {
        call(NetWorkManager.getRequest().filePrivateSign(NetWorkManager.getToken(), params), true, callBack);
    }

    @Override
    public void commitRealName(JSONObject jsonObject, SupplierContract.CallBack callBack) {
        call(NetWorkManager.getRequest().companyRealName(NetWorkManager.getToken(), NetWorkManager.toRequestBody(jsonObject)), true, callBack);
    }

    @Override
    public void commitRealNameProjectAuth(JSONObject jsonObject, SupplierContract.CallBack callBack) {
        call(NetWorkManager.getRequest().projectCertification(NetWorkManager.getToken(), NetWorkManager.toRequestBody(jsonObject)), true, callBack);
    }

    /** 下载文件到应用的下载目录，成功时回传本地路径 */
    @Override
    public void downloadUrl(String downUrl, Context context, SupplierContract.CallBack callBack) {
        // Resolved on the calling thread before the request starts. context is not used inside the
        // io callable.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Observable.fromCallable(() -> {
            // Only the last path segment is kept, and File.getName drops anything before a
            // separator, so the file lands directly in dir. A missing or empty segment, ".", or
            // ".." becomes "download". A later download with the same name replaces the earlier
            // file, because FileOutputStream truncates it.
            String name = Uri.parse(downUrl).getLastPathSegment();
            if (name != null) {
                name = new File(name).getName();
            }
            File file = new File(dir, name == null || name.isEmpty() || name.equals(".") || name.equals("..") ? "download" : name);
            try (Response response = get(downUrl); OutputStream out = new FileOutputStream(file)) {
                // A non-2xx status becomes an IOException that carries the code, and it reaches
                // fail through the error path.
                if (!response.isSuccessful()) {
                    throw new IOException("下载失败(" + response.code() + ")");
                }
                // bytes() reads the whole body into memory, then writes it in one call.
                out.write(response.body().bytes());
            }
            // On success the callback receives the saved file's path as a String.
            return file.getPath();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::success, e -> callBack.fail(e.getMessage()));
    }

    @Override
    public void getRealNameInfo(SupplierContract.CallBack callBack) {
        call(NetWorkManager.getRequest().getCompanyRealInfo(NetWorkManager.getToken()), false, callBack);
    }

    @Override
    public void getAuthFaceUrl(SupplierContract.CallBack callBack) {
        call(NetWorkManager.getRequest().getAuthFaceUrl(NetWorkManager.getToken()), true, callBack);
    }

    @Override
    public void idCardFrontOcr(Map<String, Object> params, SupplierContract.CallBack callBack) {
        call(NetWorkManager.getRequest().largeIdCardFrontOcr(NetWorkManager.getToken(), params), false, callBack);
    }

    @Override
    public void businessLicenseOcr(Map<String, Object> params, SupplierContract.CallBack callBack) {
        call(NetWorkManager.getRequest().largeBusinessLicenseOcr(NetWorkManager.getToken(), params), false, callBack);
    }

    @Override
    public void getApproveFailInfo(Map<String, Object> params, SupplierContract.CallBack callBack) {
        call(NetWorkManager.getRequest().getApproveFailInfo(NetWorkManager.getToken()), false, callBack);
    }
}
