/*
 * Groups the screen and data-source interfaces for the account, help, membership and invoice
 * features. Model interfaces take request parameters, as a Map, a JSONObject or a String, together
 * with a CallBack. That CallBack receives either a result, a failure message, or a lost-login
 * signal. The View interfaces declare the methods a screen implements to receive each kind of
 * result, or a failure where one is declared.
 */
package com.cydalio.transcendware.mine.contract;

import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.main.entity.CheckVersionEntity;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.entity.GrowthLogEntity;
import com.cydalio.transcendware.mine.entity.HelpCenterEntity;
import com.cydalio.transcendware.mine.entity.InvoiceRecordOrderEntity;
import com.cydalio.transcendware.mine.entity.InvoiceRecordsListEntity;
import com.cydalio.transcendware.mine.entity.MemberVipLevelEntity;
import com.cydalio.transcendware.mine.entity.MemberVipTaskEntity;
import com.cydalio.transcendware.mine.entity.OrderInvoiceEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.product.entity.DictTypeEntity;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface MineContract {


    /**
     * Covers login codes, profile data, uploads, password and phone changes, agreements and
     * version checks. Failures arrive through getRequestFail and an expired login through
     * loginLost.
     */
    interface MineView extends IView {
        void getCodeSuccess(String phone);
        void logoutSuccess(BaseBean baseBean);
        void getUserInfoSuccess(UserInfoEntity baseBean);
        void getDictDataByDictSuccess(List<DictTypeEntity> typeList);
        void getBrandDictSuccess(List<DictTypeEntity> typeList);
        void userUploadOssSuccess();
        void userUploadAvatarNameSuccess(UserUploadFileEntity entity);
        void updateUserInfoSuccess();
        void resetPsdSuccess(BaseBean baseBean);
        void vaildOldPhoneSuccess(BaseBean baseBean);
        void getRequestFail(String message);
        /**
         * The type argument lets one screen tell which agreement request a given list answers.
         */
        void getAgreementDataSuccess(List<AgreementEntity> list, int type);
        void checkForgetCodeSuccess(BaseBean baseBean);
        /**
         * The checked scanOnlyId is passed back alongside the result so the receiver knows which
         * id was validated.
         */
        void checkScanOnlyIdExpireSuccess(BaseBean baseBean, String scanOnlyId);
        void loginLost(BaseBean baseBean);
        void upDateBindPhoneSuccess(BaseBean baseBean);
        void getFileSignSuccess(BaseBean baseBean);
        void getAppVersionSuccess(CheckVersionEntity baseBean);
    }

    interface HelpCenterView extends IView {
        void getHelpCenterDataSuccess(List<HelpCenterEntity> list);
    }

    interface PrivilegeView extends IView {
        void getUserVipInfoSuccess(MemberVipLevelEntity baseBean);
        void getUserVipTaskSuccess(List<MemberVipTaskEntity> baseBean);
        void getUserGrwthLogSuccess(GrowthLogEntity baseBean);
    }

    interface InvoiceView extends IView {
        void getInvoiceDatasSuccess(List<InvoiceListEntity> list);

        /**
         * This overload also carries an invoiceId and a viewType, so one screen can handle the
         * list differently depending on what requested it.
         */
        void getInvoiceDatasSuccess(List<InvoiceListEntity> invoiceList, int invoiceId, int viewType);

        /**
         * pos is the list position of the invoice that was deleted, so the screen can update that
         * row.
         */
        void delInvoiceSuccess(BaseBean baseBean, int pos);

        void setDefInvoiceSuccess(BaseBean baseBean);

        void getDefInvoiceSuccess(InvoiceListEntity listEntities);

        void getInvoiceRecordsListSuccess(InvoiceRecordsListEntity baseBean);

        void getInvoiceRecordsDetailSuccess(InvoiceRecordOrderEntity orderEntity);

        void getOrderInvoiceSuccess(OrderInvoiceEntity orderEntity);

        void creatBatchOrderInvoices(BaseBean baseBean);

        /**
         * pos identifies the order row the invoice request was made for; the Zq variant below does
         * the same for its own request.
         */
        void orderCreatInvoiceSuccess(BaseBean baseBean, int pos);

        void orderCreatZqInvoiceSuccess(BaseBean baseBean, int pos);

        void downLoadSuccess();

        void getFileSignSuccess(BaseBean baseBean);
    }

    /**
     * updateUserInfo takes its request data as a String, while the other methods take a Map, a
     * file, or nothing besides the callback.
     */
    interface Model {
        void checkScanOnlyIdExpire(Map<String, Object> params, CallBack callBack);
        void getAgreemenList(int agreementType, CallBack callBack);
        void userUploadOss(UserUploadFileEntity fileEntity, File file, CallBack callBack);
        void getHelpCenterDatas(CallBack callBack);
        void getUserInfo(CallBack callBack);
        void getUserDiscount(Map<String, Object> params, CallBack callBack);
        void userUploadFiles(File file, CallBack callBack);
        void updateUserInfo(String data, CallBack callBack);
    }

    /**
     * success may throw JSONException, so implementations can parse JSON inside it without
     * catching. The model methods take this type raw, so the compiler does not check T.
     */
    interface CallBack<T> {
        void success(T baseBeans) throws JSONException;
        void fail(String message);
        void loginLost(BaseBean baseBean);
    }

    /**
     * Request bodies here are passed either as a JSONObject or as Map parameters, and a few calls
     * take a single invoice id.
     */
    interface InvoiceModel {
        void getUserInvoiceList(CallBack callBack);
        void getInvoiceDetail(int invoiceId, CallBack callBack);
        void getFileSignPri(Map<String, String> params, CallBack callBack);
        void updateInvoice(JSONObject param, CallBack callBack);
        void delInvoice(Map<String, Object> params, CallBack callBack);
        void setDefInvoice(Map<String, Object> params, CallBack callBack);
        void getInvoiceRecordsList(JSONObject param, CallBack callBack);
        void getInvoiceRecordsDetail(Map<String, Object> params, CallBack callBack);
        void getOrderInvoiceList(JSONObject param, CallBack callBack);
        void getZqOrderInvoice(int invoiceId, CallBack callBack);
    }

    /**
     * Backs the membership screen; updateTaskComplete takes only a task id.
     */
    interface MemberPrivilegeModel {
        void getUserVipInfo(Map<String, Object> params, CallBack callBack);
        void getUserVipTask(CallBack callBack);
        void selectMemberGrowthLog(Map<String, Object> params, CallBack callBack);
        void updateTaskComplete(int taskId, CallBack callBack);
    }
}
