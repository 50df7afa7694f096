/*
 * Groups the callback shapes, model interfaces and view interfaces shared by the supplier
 * registration and enterprise authentication code. A model method takes request data plus a
 * callback and answers later through it; a presenter then turns that answer into a call on one of
 * the view interfaces. The model methods take the raw CallBack type, so the compiler does not
 * check what type reaches success.
 */
package com.cydalio.transcendware.supplier;

import android.content.Context;

import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.network.BaseBooleanBean;
import com.cydalio.transcendware.order_period.entity.ContractEntity;
import com.cydalio.transcendware.order_period.entity.ImageOcrEntity;
import com.cydalio.transcendware.order_period.ordercenter.ZqOrderCenterContract;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.cydalio.transcendware.supplier.entity.RealNameInfoEntity;
import com.cydalio.transcendware.supplier.entity.SupplierCommitInfoEntity;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SupplierContract {
    /**
     * Three outcomes of a request: a result, a lost session carrying the server reply, or an error
     * message. In SupplierImpl's DatModel methods, success receives the whole BaseBean from
     * getSupplierExist and checkReferralCodeExist, but the unwrapped data from getIDCardOcrResult
     * and commitOrder.
     */
    public interface CallBack<T> {
        void success(T data);

        void loginLost(BaseBean bean);

        void fail(String error);
    }

    /**
     * Variant whose outcome methods return a boolean to the code that reports the result.
     */
    public interface CallBackWithFlag<T> {
        boolean success(T data);

        boolean fail(String error);
    }

    /**
     * Implemented by SupplierImpl. getContractUrl takes a ZqOrderCenterContract.CallBack instead
     * of this contract's CallBack.
     */
    public interface DatModel {

        void getSupplierExist(Map<String, Object> params,CallBack callBack);

        void checkReferralCodeExist(Map<String, Object> params,CallBack back);

        void getContractUrl(JSONObject jsonObject, ZqOrderCenterContract.CallBack callBack);

        void userUploadOss(UserUploadFileEntity fileEntity, File upFile, CallBack callBack);

        void commitOrder(JSONObject jsonObject, CallBack callBack);

        void getIDCardOcrResult(UserUploadFileEntity entity,CallBack back);

    }

    /**
     * Receives supplier registration results. The int parameters carry a picture or card type
     * chosen by the caller.
     */
    public interface SupplierView extends IView {

        void getCodeSuccess(String data);

        void getIDCardOcrResultSuccess(ImageOcrEntity data,int type);

        void checkReferralCodeKeyBord(BaseBean bean);

        void getSupplierExistSuccess(BaseBean bean);

        void checkReferralCodeCommitInfo(BaseBean bean);

        void creatContractSuccess(ContractEntity data);

        void commitInfoSuccess(SupplierCommitInfoEntity data);

        void userUploadOssSuccess(UserUploadFileEntity data,int picType);

        void getProvinceDatasSuccess(List<GlobalAreaEntity> areaEntityList);

        void getAllProductListSuccess(IndexProjectEntity projectEntity);

        void getFileOcrDataSuccess(ImageOcrEntity ocrEntity);

        void getFileSignSuccess(UserUploadFileEntity entity,int picType);

        void getContractNoSuccess(BaseBean bean, String data);

        void getAgreementDataSuccess(List<AgreementEntity> list);
    }
    /**
     * Its method names and parameters match the calls EnterpriseAuthPresenter makes on its model.
     */
    public interface AuthDataModel {

        void checkCreditCode(Map<String, Object> params,CallBack back);

        void userUploadOss(UserUploadFileEntity fileEntity, File upFile, CallBack callBack);

        void getCompanyTypeList(Map<String,Object> params,CallBack callBack);

        void creatFile(JSONObject jsonObject, CallBack back);

        void getFileUploadSign(String name, CallBack back);

        void getFileSignPri(Map<String,Object> params, CallBack back);

        void commitRealName(JSONObject jsonObject, CallBack back);

        void commitRealNameProjectAuth(JSONObject jsonObject, CallBack callBack);

        void downloadUrl(String downUrl,Context context,CallBack back);

        void getRealNameInfo(CallBack callBack);

        void getAuthFaceUrl(CallBack callBack);

        void idCardFrontOcr(Map<String, Object> params,CallBack back);

        void businessLicenseOcr(Map<String, Object> params,CallBack back);

        void getApproveFailInfo(Map<String, Object> stringObjectMap, CallBack callBack);

    }

    /**
     * Implemented by the enterprise authentication screen and driven by EnterpriseAuthPresenter.
     * The int arguments carry the type given to the presenter's image methods, where 100 and 200
     * choose licence or ID card OCR.
     */
    public interface EnterPriseAuthView extends IView {
        void getCodeSuccess(String data);

        void getCompanyTypeSuccess(List<DictTypeEntity> dictDatas);

        void creatFileSuccess(UserUploadFileEntity entity,int type);

        void commitInfoSuccess(BaseBean bean);

        void downLoadSuccess();

        void getCommitRealNameInfo(RealNameInfoEntity realNameInfoEntity);

        void getAuthFaceUrlSuccess(BaseBean bean);

        /**
         * Receives the boolean check reply together with the OCR result, file entity and type that
         * were passed into checkCreditCode.
         */
        void checkCreditCodeSuccess(BaseBooleanBean b,ImageOcrEntity ocrEntity, UserUploadFileEntity fileEntity,int type);

        void getBusinessOcrResultSuccess(ImageOcrEntity data,UserUploadFileEntity fileEntity,int type);

        void userUploadOssSuccess(UserUploadFileEntity data,int i);

        /**
         * Called when no beforeSignImgUrl was set. Its arguments match the presenter's
         * getBussOcrResult.
         */
        void fileSignSuccess(UserUploadFileEntity data,BaseBean bean, int i);

        /**
         * Called when a beforeSignImgUrl was set, in which case the presenter runs no OCR step.
         */
        void fileSignNoOcrSuccess(UserUploadFileEntity data,BaseBean bean, int i);

        void getApproveFailInfoSuccess(RealNameInfoEntity realNameInfoEntity);

        void getAgreementDataSuccess(List<AgreementEntity> list);
    }
}
