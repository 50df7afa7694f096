/*
 * Groups the interfaces of the order-period module: a three-outcome CallBack, data-model
 * interfaces for upload signing, info submission, order commit and file upload, and the view
 * interfaces the presenters report to. The data methods mix callback types: commitOrder takes
 * CreatOrderContract.CallBack and userUploadOss takes MineContract.CallBack<String>, while the
 * rest use this contract's CallBack.
 */
package com.cydalio.transcendware.order_period;

import com.google.gson.JsonObject;
import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.entity.UserAddressEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.CreatOrderContract;
import com.cydalio.transcendware.order.entity.CreatOrderSuccEntity;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.order_period.entity.ImageOcrEntity;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public interface OrderPeriodContract {


    /**
     * Results are reported as success with the data, fail with a message, or loginLost with a
     * BaseBean.
     */
    public interface CallBack<T>  {
        void success(T data);
        void fail(String mess);
        void loginLost(BaseBean error);
    }

    public interface DatModel{

        void productUploadSign(CallBack mCallBack);
        void uploadInfo(JSONObject dataInfo, CallBack mCallBack);
        /**
         * Unlike uploadInfo, which takes an org.json JSONObject, this takes a Gson JsonObject.
         */
        void commitInfo(JsonObject dataInfo, CallBack mCallBack);
        void commitOrder(JSONObject dataInfo, CreatOrderContract.CallBack mCallBack);
        void getAttachSign(String name, CallBack<UserUploadFileEntity> mCallBack);
        void afterSaleUploadSign(CallBack mCallBack);
        void userUploadOss(UserUploadFileEntity fileSignPathDatas, File localFile, MineContract.CallBack<String> stringCallBack);
        void getFileUploadSign(int uploadType , CallBack<UserUploadFileEntity> mCallBack);
        void userUploadFiles(UserUploadFileEntity mFileDatas, CallBack<List<String>> mCallBack);
    }


    public interface OrderAttachDatModel{
        void uploadFile(JSONObject dataInfo, CallBack mCallBack);
    }



    public interface OrderPeriodView extends IView {
        void commitInfoSuccess(BaseBean data);

        void getFileSignSuccess(UserUploadFileEntity data);
        /**
         * Takes no arguments here, unlike the OrderAttachManageView version, which also receives
         * the uploaded entity and a flag code.
         */
        void userUploadOssSuccess();
        void downLoadSuccess();

        void getFileOcrDataSuccess(ImageOcrEntity data);
    }

    public interface CreatOrderView extends IView{
        void getUserAddressDatas(List<UserAddressEntity> mUserDatas, boolean isRefresh);
        void userUpdaateDefaultAddress(BaseBean baseBean);
        void userDeleteAddress(BaseBean data);
        void getOrderNumberSuccess(BaseBean orderNumber);
        void commitOrderSuccess(BaseBean<CreatOrderSuccEntity> data);
        void getUserInvoiceSuccess(List<InvoiceListEntity> data);
    }


    public interface OrderAttachManageView extends IView {
        void getFileSignSuccess(UserUploadFileEntity data);
        /**
         * Receives the entity that was filled from the local file, plus the caller's flagCode,
         * both passed through unchanged by OrderAttachManagePresenter.
         */
        void userUploadOssSuccess(UserUploadFileEntity data,int flagCode);
        void downLoadSuccess();
        void uploadFileSuccess();
    }

}
