/*
 * Presenter behind the launch screen: it loads the unit and brand dictionaries and caches them as
 * JSON, fetches agreement lists by type, and submits an entry code for checking, passing each
 * result to the attached GuideView. Dictionary and agreement requests create a fresh ProductIimpl
 * or MineImpl on every call, while code checks go through the GuideImpl passed to the constructor.
 * Results arrive later through callbacks, so the view may already be detached; the dictionary and
 * agreement paths check getView() before using it.
 */
package com.cydalio.transcendware.guide;

import com.google.gson.Gson;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.MyApplication;
import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.ProductContract;
import com.cydalio.transcendware.product.ProductIimpl;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class GuidePresenter  extends BasePresenter<GuideContract.GuideView> {
    /**
     * Model used only by checkCode; LaunchActivity supplies a new GuideImpl when it creates this
     * presenter.
     */
    private GuideImpl guideImpl;

    public GuidePresenter(GuideImpl guideImpl){
        this.guideImpl = guideImpl;
    }

    /**
     * 获取单位、品牌字典
     */
    public void getDictType(final String dictType){

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("dictType", dictType);//数据字典类型
        // The dictType string is captured by the callback, so the success branch can decide which
        // cache the returned list belongs to.
        new ProductIimpl().getSysDictDataByDictType(dataMap, new ProductContract.CallBack<List<DictTypeEntity>>() {
            @Override
            public void success(List<DictTypeEntity> dictTypeEntities) {
                if (getView() != null) {
                    // The view is told first, with an empty BaseBean, and the list is cached after
                    // that; LaunchActivity's getDictSuccess starts GuideActivity and finishes, and
                    // the caching below still runs in this callback.
                    getView().getDictSuccess(new BaseBean());
                    if (dictType.equals(AppConfig.GOODS_UNIT)) {
                        // A null or empty list leaves the earlier cached JSON in both the
                        // preference file and AppConfig unchanged.
                        if (dictTypeEntities != null && dictTypeEntities.size() != 0) {
                            Gson unitGson = new Gson();
                            // The same JSON goes to the goods_unit_json preference and to the
                            // static AppConfig field, so it is kept in memory for this process and
                            // in storage across restarts.
                            SharePreUtil.putString("cydalio_pre", MyApplication.getContext(), "goods_unit_json", unitGson.toJson(dictTypeEntities));
                            AppConfig.PRODUCT_UNIT_JSON = unitGson.toJson(dictTypeEntities);
                        }
                    } else if (dictType.equals(AppConfig.GOODS_BRAND)) {
                        if (dictTypeEntities != null && dictTypeEntities.size() != 0) {
                            Gson brandGson = new Gson();
                            SharePreUtil.putString("cydalio_pre", MyApplication.getContext(), "goods_brand_json", brandGson.toJson(dictTypeEntities));
                            AppConfig.PRODUCT_BRAND_JSON = brandGson.toJson(dictTypeEntities);
                        }
                    }
                }
            }

            @Override
            public void failMsg(String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }

            @Override
            public void loginLost(BaseBean data) {

            }
        });
    }

    /**
     * 获取协议文件
     * @param type 协议类型
     */
    public void getAreementDatas(final int type){
        // The type is captured and handed back with the list, so the view learns which agreement
        // category each response belongs to.
        new MineImpl().getAgreemenList(type, new MineContract.CallBack<List<AgreementEntity>>() {
            @Override
            public void success(List<AgreementEntity> listDatas) throws JSONException {
                if (getView() != null) {
                    getView().getAgreementDataSuccess(listDatas,type);
                }
            }

            @Override
            public void loginLost(BaseBean baseBean) {
                // Session-loss responses reach requestFailCode with the full BaseBean, where
                // LaunchActivity checks for code 499.
                if (getView() != null) {
                    getView().requestFailCode(baseBean);
                }
            }

            @Override
            public void fail(String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }
        });
    }

    /**
     * 校验体验码
     */
    public void checkCode(String code){
        // Success goes straight to the view's checkCodeSuccess and failure to showError.
        guideImpl.checkCode(code, new GuideContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                getView().checkCodeSuccess(data);
            }

            @Override
            public void fail(String msg) {
                getView().showError(msg);
            }
        });
    }
}
