/*
 * Drives the supplier screen. Each public method starts one asynchronous request, either through
 * the SupplierImpl it was given or through a new model object from another module, and passes the
 * result or error text to the attached SupplierView. Most callbacks check getView() for null
 * before using it, because the view can detach while a request is still running. getUploadFileSign
 * is the only chained flow. It gets an upload signature and fills the returned entity from the
 * local file. Then it uploads the file, and for request code 100 it also runs OCR and a
 * supplier-existence check. Every failure callback ends in showError on the view.
 */
package com.cydalio.transcendware.supplier;

import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.index.IndexContract;
import com.cydalio.transcendware.index.IndexImpl;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;
import com.cydalio.transcendware.login.LoginContract;
import com.cydalio.transcendware.login.LoginImpl;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order_period.OrderPeriodContract;
import com.cydalio.transcendware.order_period.OrderPeriodImpl;
import com.cydalio.transcendware.order_period.entity.ContractEntity;
import com.cydalio.transcendware.order_period.entity.ImageOcrEntity;
import com.cydalio.transcendware.order_period.ordercenter.ZqOrderCenterContract;
import com.cydalio.transcendware.order_period.ordercenter.ZqOrderCenterImpl;
import com.cydalio.transcendware.supplier.entity.SupplierCommitInfoEntity;
import com.cydalio.transcendware.utils.datautil.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierPresenter extends BasePresenter<SupplierContract.SupplierView> {

    /**
     * Model for the supplier module's own requests. The caller supplies it and it is reused by
     * every call. The other modules' models are created new for each request.
     */
    private SupplierImpl impl;

    public SupplierPresenter(SupplierImpl impl) {
        this.impl = impl;
    }

    /**
     * Gets an upload signature tagged with requestCode, then does the rest of the work in the
     * success callback. requestCode is passed unchanged to every view callback, so the view can
     * tell which slot the file belongs to.
     */
    public void getUploadFileSign(File file, final int requestCode) {
        new OrderPeriodImpl().getFileUploadSign(requestCode, new OrderPeriodContract.CallBack<UserUploadFileEntity>() {
            @Override
            public void success(UserUploadFileEntity entity) {
                // The signing response carries the remote url. Local path, name, size and
                // extension are copied from the File so the view and the later calls have them,
                // and fileUrl repeats the signed url.
                entity.setLocalPath(file.getPath());
                entity.setFileName(file.getName());
                entity.setFileSize(file.length());
                entity.setFileType(FileUtil.getFileExtensionName(file.getName()));
                entity.setFilePath(file.getPath());
                entity.setFileUrl(entity.getUrl());
                // 300 marks the entity as a card front and 400 as a card back. Any other code
                // leaves cardFront unchanged.
                if (requestCode == 300) {
                    entity.setCardFront(true);
                } else if (requestCode == 400) {
                    entity.setCardFront(false);
                }

                // The view gets the signed entity before the upload starts. The upload result
                // comes later through userUploadOssSuccess.
                getView().getFileSignSuccess(entity, requestCode);
                // If the file no longer exists on disk, the upload is skipped. The view has still
                // received the entity, and the code-100 branch below still runs.
                if (file.exists()) {
                    new OrderPeriodImpl().userUploadOss(entity, file, new MineContract.CallBack() {
                        @Override
                        public void success(Object o) throws JSONException {
                            if (getView() == null) return;
                            getView().userUploadOssSuccess(entity, requestCode);
                        }

                        @Override
                        public void fail(String errorMsg) {
                            if (getView() == null) return;
                            getView().showError(errorMsg);
                        }

                        @Override
                        public void loginLost(BaseBean baseBaseBean) {

                        }
                    });

                }
                // Only request code 100 continues to OCR. This call is made straight after the
                // upload call and does not wait for the upload's callback.
                if (requestCode == 100) {
                    new OrderPeriodImpl().userUploadFiles(entity, new OrderPeriodContract.CallBack<ImageOcrEntity>() {
                        @Override
                        public void success(ImageOcrEntity ocrEntity) {
                            //获取ocr信息后 校验供应商是否存在
                            Map<String, Object> map = new HashMap<>();
                            // The credit code and company name read by OCR are the keys for
                            // checking whether the supplier is already registered.
                            map.put("creditCode", ocrEntity.getCreditCode());
                            map.put("companyName", ocrEntity.getCompanyName());
                            impl.getSupplierExist(map, new SupplierContract.CallBack<BaseBean>() {
                                @Override
                                public void success(BaseBean baseBean) {
                                    if (getView() == null) return;
                                    // data is read through its string form as a double, so "0" and
                                    // "0.0" both mean no match. On zero the OCR result goes to the
                                    // view so entry can go on. Any other value sends the
                                    // existing-supplier response instead.
                                    if (Double.parseDouble(baseBean.getData().toString()) == 0) {
                                        //可以录入
                                        getView().getFileOcrDataSuccess(ocrEntity);
                                    } else {
                                        getView().getSupplierExistSuccess(baseBean);
                                    }

                                }

                                @Override
                                public void fail(String errorMsg) {
                                    if (getView() == null) return;
                                    getView().showError(errorMsg);
                                }

                                @Override
                                public void loginLost(BaseBean baseBaseBean) {

                                }
                            });
                        }

                        @Override
                        public void fail(String errorMsg) {
                            if (getView() == null) return;
                            getView().showError(errorMsg);
                        }

                        @Override
                        public void loginLost(BaseBean baseBaseBean) {

                        }
                    });

                }

            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean baseBaseBean) {

            }
        });


    }

    //获取省份datas
    public void getAllAreaDatas() {
        // The body is an empty JSON object, so the province request carries no filter fields.
        JSONObject object = new JSONObject();
        IndexImpl orderCenter = new IndexImpl();
        orderCenter.getProvniceDatas(object, new IndexContract.CallBack<List<GlobalAreaEntity>>() {
            @Override
            public void success(List<GlobalAreaEntity> areaEntities) {
                if (getView() == null) return;
                getView().getProvinceDatasSuccess(areaEntities);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }
        });
    }

    /**
     * Runs ID-card OCR on a file that is already uploaded. position comes back unchanged with the
     * result, so the caller can match it to its entry.
     */
    public void getIDCardOcrResult(UserUploadFileEntity orderCenter, final int position) {
        impl.getIDCardOcrResult(orderCenter, new SupplierContract.CallBack<ImageOcrEntity>() {
            @Override
            public void success(ImageOcrEntity imageOcrEntity) {
                if (getView() == null) return;
                getView().getIDCardOcrResultSuccess(imageOcrEntity, position);
            }


            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean baseBaseBean) {

            }
        });

    }

    public void getPhoneCode(String userTel, int position) {
        // userTel and position are passed straight to the login model. Only the success message
        // text reaches the view.
        new LoginImpl().getPhoneCode(userTel, position, new LoginContract.CallBack<String>() {
            @Override
            public void success(String codeMessage) {
                if (getView() == null) return;
                getView().getCodeSuccess(codeMessage);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }
        });
    }

    //一级品类列表
    public void getProductLevelList() {
        // The try only guards JSONObject.put, which declares JSONException. If it fails, the stack
        // trace is printed and no request is sent.
        try {

            JSONObject object = new JSONObject();
            object.put("isEnable", 0);
            new IndexImpl().getProductList(object, new IndexContract.CallBack<IndexProjectEntity>() {
                @Override
                public void success(IndexProjectEntity indexProductEntity) {
                    if (getView() == null) return;
                    getView().getAllProductListSuccess(indexProductEntity);
                }

                @Override
                public void fail(String errorMsg) {
                    if (getView() == null) return;
                    getView().showError(errorMsg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //提交供应商信息
    public void commitInfo(JSONObject jsonObject) {
        // The caller's JSON is forwarded as it is, and the view receives the parsed
        // SupplierCommitInfoEntity.
        impl.commitOrder(jsonObject, new SupplierContract.CallBack<SupplierCommitInfoEntity>() {
            @Override
            public void success(SupplierCommitInfoEntity infoEntity) {
                if (getView() == null) return;
                getView().commitInfoSuccess(infoEntity);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean baseBaseBean) {

            }
        });
    }

    //获取合同编号
    public void getContractNo(String orderID) {
        // type is fixed at 0 and id is the order id. orderID is handed back with the result so the
        // view can pair the contract number with its order.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("type", 0);
        objectMap.put("id", orderID);
        new ZqOrderCenterImpl().getContractNo(objectMap, new ZqOrderCenterContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                if (getView() == null) return;
                getView().getContractNoSuccess(baseBean, orderID);
            }

            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean baseBaseBean) {

            }
        });
    }

    //获取h5url
    public void getContractH5Url(String contractNo, String orderId) {
        // Unlike getProductLevelList, a JSONException here is rethrown unchecked instead of being
        // printed, so a failure to build the body reaches the caller.
        try {
            JSONObject object = new JSONObject();
            object.put("id", orderId);
            object.put("contractNo", contractNo);
            object.put("current", true);
            impl.getContractUrl(object, new ZqOrderCenterContract.CallBack<ContractEntity>() {
                @Override
                public void success(ContractEntity contractEntity) {
                    if (getView() == null) return;
                    getView().creatContractSuccess(contractEntity);
                }

                @Override
                public void fail(String errorMsg) {
                    if (getView() == null) return;
                    getView().showError(errorMsg);
                }

                @Override
                public void loginLost(BaseBean baseBaseBean) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * value picks which view callback gets the result: 100 goes to checkReferralCodeKeyBord and
     * any other value to checkReferralCodeCommitInfo. The BaseBean is passed on without being read
     * here.
     */
    public void checkReferralCode(final String code, final int value) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("referralCode", code);
        impl.checkReferralCodeExist(objectMap, new SupplierContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                if (getView() == null) return;
                if (value == 100) {
                    getView().checkReferralCodeKeyBord(baseBean);
                } else {
                    getView().checkReferralCodeCommitInfo(baseBean);
                }

            }


            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean baseBaseBean) {

            }
        });
    }

    //获取供应商协议
    public void getSupplierAgreement(int type) {
        // type is passed unchanged to the agreement-list request, and the list goes to the view as
        // returned.
        new MineImpl().getAgreemenList(type, new MineContract.CallBack<List<AgreementEntity>>() {
            @Override
            public void success(List<AgreementEntity> agreementEntities) throws JSONException {
                if (getView() == null) return;
                getView().getAgreementDataSuccess(agreementEntities);
            }

            // A failure is passed to the view through showError.
            @Override
            public void fail(String errorMsg) {
                if (getView() == null) return;
                getView().showError(errorMsg);
            }

            @Override
            public void loginLost(BaseBean baseBaseBean) {

            }
        });
    }
}
