/*
 * Drives the evaluation screen: it uploads review images in two steps, submits a finished
 * evaluation and loads pages of existing evaluations for a product. An upload first asks for a
 * signature, fills the returned entity with the local file's metadata, tells the view, and then
 * sends the file to OSS with that entity. Only submission uses the injected EvaluteImpl; the other
 * two methods create a fresh OrderPeriodImpl or ProductIimpl on each call. The loginLost callbacks
 * are left empty.
 */
package com.cydalio.transcendware.evaluate;

import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.evaluate.entity.ProductEvaluteInfoEntity;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order_period.OrderPeriodContract;
import com.cydalio.transcendware.order_period.OrderPeriodImpl;
import com.cydalio.transcendware.product.ProductContract;
import com.cydalio.transcendware.product.ProductIimpl;
import com.cydalio.transcendware.utils.datautil.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every result is handed to getView(); a callback that arrives once the view is gone does nothing.
 */
public class EvalutePresenter extends BasePresenter<EvaluteContract.EvaluteView> {

    /**
     * Used only by commitEvaluteInfo; locals with the same name in the other methods shadow it.
     */
    private EvaluteImpl impl;

    public EvalutePresenter(EvaluteImpl impl){
        this.impl = impl;
    }

    /**
     * A postion of -1 reports the upload through userUploadOssSuccess(entity); any other value is
     * passed back alongside the entity.
     */
    public void getUploadFileSign(final File file, final int postion){
        final OrderPeriodImpl impl = new OrderPeriodImpl();
        impl.productUploadSign(new OrderPeriodContract.CallBack<UserUploadFileEntity>() {
            @Override
            public void success(final UserUploadFileEntity entity) {
                entity.setLocalPath(file.getPath());
                entity.setFileName(file.getName());
                entity.setFileSize(file.length());
                entity.setFileType(FileUtil.getFileExtensionName(file.getName()));
                entity.setFilePath(file.getPath());
                // fileUrl is copied from the url set by the signing response, before the upload
                // has run.
                entity.setFileUrl(entity.getUrl());
                getView().getFileSignSuccess(entity);
                // The upload runs only if the local file still exists; otherwise the view gets the
                // signed entity but no upload result or error.
                if (file.exists()){
                    //去上传
                    OrderPeriodImpl periodImpl = new OrderPeriodImpl();
                    periodImpl.userUploadOss(entity, file, new MineContract.CallBack() {
                        @Override
                        public void success(Object data) throws JSONException {
                            if (getView() == null) return;
                            if (postion == -1){
                                getView().userUploadOssSuccess(entity);
                            }else {
                                getView().userUploadOssSuccess(entity,postion);
                            }
                        }

                        @Override
                        public void fail(String msg) {
                            if (getView() == null) return;
                            getView().showError(msg);
                        }

                        @Override
                        public void loginLost(BaseBean wrongTokenEntity) {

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
            public void loginLost(BaseBean wrongTokenEntity) {

            }
        });
    }

    public void commitEvaluteInfo(JSONObject params){
        impl.commitInfo(params, new EvaluteContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                if (getView() == null) return;
                getView().commitInfoSuccess(data);
            }

            @Override
            public void fail(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }
        });
    }

    /**
     * 根据商品spu(及可选的sku)分页获取商品评价
     */
    public void getProductEvaluteInfo(int pageNo,int pageSize,int productSpu,int productSku){
        Map<String,Object> map = new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        map.put("productSpu",productSpu);
        // A productSku of 0 leaves the key out, so the query goes by SPU alone: (1, 10, 42, 0)
        // sends pageNo 1, pageSize 10 and productSpu 42.
        if (productSku!=0){
            map.put("productSku",productSku);
        }
        ProductIimpl impl = new ProductIimpl();
        impl.getProductEvaluateBySpu(map, new ProductContract.CallBack<ProductEvaluteInfoEntity>() {
            @Override
            public void success(ProductEvaluteInfoEntity data) {
                if (getView() == null) return;
                getView().getProductEvaluteSuccess(data);
            }

            @Override
            public void failMsg(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void loginLost(BaseBean wrongTokenEntity) {

            }
        });
    }
}
