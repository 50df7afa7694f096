/*
 * Member-privilege data access that sends four authenticated requests through NetWorkManager: VIP
 * level info, the VIP task list, marking a task complete, and the growth log. Each method sends
 * its request with the current token, runs it on the io scheduler, delivers results on the Android
 * main thread, and turns the response code into a call on the caller's MineContract.CallBack. Code
 * 0 yields success, and a transport error yields fail with the exception message. The methods
 * differ in how they treat code 401, so callers should not assume the session-loss path fires
 * every time.
 */
package com.cydalio.transcendware.mine.model;

import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.GrowthLogEntity;
import com.cydalio.transcendware.mine.entity.MemberVipLevelEntity;
import com.cydalio.transcendware.mine.entity.MemberVipTaskEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.NetWorkManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state; each call subscribes its own observer, so calls are independent and may overlap.
 */
public class MemberPrivilegeImpl implements MineContract.MemberPrivilegeModel {

    /**
     * The param argument is not used here; the request carries only the token.
     */
    @Override
    public void getUserVipInfo(Map<String, Object> param, MineContract.CallBack callBack) {
        try{
            NetWorkManager.getRequest().getVipUserInfos(NetWorkManager.getToken())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<MemberVipLevelEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                        @Override
                        public void onNext(BaseBean<MemberVipLevelEntity> appProjectInfoEntityBaseBean) {
                            // Code 0 passes only the data payload to success, not the wrapper.
                            if(appProjectInfoEntityBaseBean.getCode()==0){
                                try {
                                    callBack.success(appProjectInfoEntityBaseBean.getData());
                                } catch (JSONException e) {
                                    // success declares the checked JSONException, which onNext
                                    // cannot throw, so it is rethrown unchecked.
                                    throw new RuntimeException(e);
                                }
                            }else if(appProjectInfoEntityBaseBean.getCode()==401){
                                // Code 401 goes to loginLost with the whole response, so the
                                // callback can see its code and message.
                                callBack.loginLost(appProjectInfoEntityBaseBean);
                            }else{
                                callBack.fail(appProjectInfoEntityBaseBean.getMessage());
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            // Network or parsing failures arrive here and report only the
                            // exception's message, which may be null.
                            callBack.fail(e.getMessage());
                        }
                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (Exception ex){
            // Catches only what is thrown while the request is being built and subscribed;
            // response errors go through onError.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Takes no parameters besides the callback, and maps codes 0, 401 and others the same way as
     * getUserVipInfo.
     */
    @Override
    public void getUserVipTask(MineContract.CallBack callBack) {
        try{
            NetWorkManager.getRequest().selectMemberTaskList(NetWorkManager.getToken())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<List<MemberVipTaskEntity>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                        @Override
                        public void onNext(BaseBean<List<MemberVipTaskEntity>> appProjectInfoEntityBaseBean) {
                            if(appProjectInfoEntityBaseBean.getCode()==0){
                                try {
                                    // The payload is a list of tasks and is handed over as it is,
                                    // which may be an empty list.
                                    callBack.success(appProjectInfoEntityBaseBean.getData());
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            }else if(appProjectInfoEntityBaseBean.getCode()==401){
                                callBack.loginLost(appProjectInfoEntityBaseBean);
                            }else{
                                callBack.fail(appProjectInfoEntityBaseBean.getMessage());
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
        }catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    /**
     * Unlike the two fetch methods, this one has no 401 branch, so an expired session reaches fail
     * with the server's message.
     */
    @Override
    public void updateTaskComplete(int id,MineContract.CallBack callBack){
        try {
            // The body is a JSON object with one key; for id 7 it is {"id":7}.
            JSONObject json = new JSONObject();
            json.put("id",id);
            // NetWorkManager.toRequestBody turns the JSON object into the request body, sent
            // together with the token.
            NetWorkManager.getRequest().updateMemberVipTaskStatus(NetWorkManager.getToken(),NetWorkManager.toRequestBody(json))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                        @Override
                        public void onNext(BaseBean appProjectInfoEntityBaseBean) {
                            if(appProjectInfoEntityBaseBean.getCode()==0){
                                try {
                                    // success receives the whole BaseBean, not its data, because
                                    // the untyped response carries no payload type.
                                    callBack.success(appProjectInfoEntityBaseBean);
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            }else{
                                callBack.fail(appProjectInfoEntityBaseBean.getMessage());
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

        } catch (JSONException e) {
            // JSONObject.put declares JSONException, so the outer catch is narrowed to it and
            // rethrows it unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * The caller's param map is forwarded to the request unchanged, together with the token.
     */
    @Override
    public void selectMemberGrowthLog(Map<String, Object> param, MineContract.CallBack callBack) {
        try{
            NetWorkManager.getRequest().selectMemberGrowthLog(NetWorkManager.getToken(),param)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<GrowthLogEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean<GrowthLogEntity> growthLogEntityBaseBean) {
                            try {
                                // For code 0 the growth log payload goes to success; for 500 the
                                // server message goes to fail; for 401 neither callback runs.
                                if(growthLogEntityBaseBean.getCode()==0){
                                    callBack.success(growthLogEntityBaseBean.getData());
                                }else if(growthLogEntityBaseBean.getCode()!=401){
                                    // 401 is ignored here
                                    callBack.fail(growthLogEntityBaseBean.getMessage());
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport errors still reach fail, even though a 401 response does
                            // not.
                            callBack.fail(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (Exception ex){
            // Wraps any synchronous failure from building or subscribing the request in an
            // unchecked exception for the caller.
            throw new RuntimeException(ex);
        }
    }
}
