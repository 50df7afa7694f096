/*
 * Groups the interfaces for product evaluation: DataModel submits a review as JSON and reports
 * through CallBack, and EvaluteView receives upload, submission and review-list results, with a
 * userUploadOssSuccess variant that also carries the list position of the uploaded file.
 */
package com.cydalio.transcendware.evaluate;

import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.entity.UserUploadFileEntity;
import com.cydalio.transcendware.evaluate.entity.ProductEvaluteInfoEntity;
import com.cydalio.transcendware.network.BaseBean;

import org.json.JSONObject;

public class EvaluteContract {

    public interface DataModel {
        void commitInfo(JSONObject object, CallBack callBack);
    }

    public interface EvaluteView extends IView {
        void getFileSignSuccess(UserUploadFileEntity entity);

        void userUploadOssSuccess(UserUploadFileEntity entity);

        void userUploadOssSuccess(UserUploadFileEntity entity,int position);

        void commitInfoSuccess(BaseBean bean);

        void getProductEvaluteSuccess(ProductEvaluteInfoEntity entity);
    }

    public interface CallBack<T> {
        void success(T data);
        void fail(String msg);
    }

}
