/*
 * Handles order attachments. getUploadFileSign first asks OrderPeriodImpl for signing data for a
 * file's name, then fills the returned entity with the local file's details and uploads the file
 * through userUploadOss. downloadFile fetches a file by URL through a new EnterpriseAuthImpl bound
 * to the given Activity. Results go to an OrderAttachManageView, and failures go to showError.
 */
package com.cydalio.transcendware.order_period;

import android.app.Activity;

import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.supplier.EnterpriseAuthImpl;
import com.cydalio.transcendware.supplier.SupplierContract;
import com.cydalio.transcendware.utils.datautil.FileOpenWays;

import java.io.File;

import org.json.JSONException;

public class OrderAttachManagePresenter extends BasePresenter<OrderPeriodContract.OrderAttachManageView>{

    private OrderPeriodImpl impl;

    public OrderAttachManagePresenter(OrderPeriodImpl mImpl) {
        this.impl = mImpl;
    }


    /**
     * @param file 文件
     */
    public void getUploadFileSign(final File file, final int flagCode) {
        impl.getAttachSign(file.getName(), new OrderPeriodContract.CallBack<UserUploadFileEntity>() {
            @Override
            public void success(UserUploadFileEntity data) {
                // Local path and file path both get file.getPath(), and fileUrl is copied from the
                // URL that the signing call returned.
                data.setLocalPath(file.getPath());
                data.setFileName(file.getName());
                // File.length() returns 0 when the file is missing, so the size stays 0 in that
                // case.
                data.setFileSize(file.length());
                data.setFileType(FileOpenWays.getMIMEType(file.getPath()));
                data.setFilePath(file.getPath());
                data.setFileUrl(data.getUrl());
                getView().getFileSignSuccess(data);
                // The view has already been told about the signature before this check; when the
                // file no longer exists, no upload starts and no further callback fires.
                if (file.exists()){
                    impl.userUploadOss(data,file, new MineContract.CallBack<String>() {
                        @Override
                        public void success(String result) throws JSONException {
                            if (getView() == null) return;
                            getView().userUploadOssSuccess(data,flagCode);
                        }

                        @Override
                        public void fail(String mess) {
                            if (getView() == null) return;
                            getView().showError(mess);
                        }

                        @Override
                        public void loginLost(BaseBean baseBean) {

                        }
                    });
                }
            }

            @Override
            public void fail(String mess) {
                if (getView() == null) return;
                getView().showError(mess);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    /**
     * 下载文件
     */
    public void downloadFile(String fileUrl,Activity activity) {
        new EnterpriseAuthImpl().downloadUrl(fileUrl,activity, new SupplierContract.CallBack() {
            @Override
            public void success(Object data) {
                if (getView() == null) return;
                getView().downLoadSuccess();
            }

            @Override
            public void fail(String mess) {
                if (getView() == null) return;
                getView().showError(mess);
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }
}
