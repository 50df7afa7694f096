/*
 * Groups the guide module's MVP pieces: DataModel runs requests and reports through a generic
 * CallBack success or fail, and GuideView receives the results on the screen side. GuideImpl
 * implements DataModel, while CheckCodeActivity and GuideActivity implement GuideView.
 */
package com.cydalio.transcendware.guide;

import com.cydalio.transcendware.base.IView;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.network.BaseBean;

import java.util.List;

public interface GuideContract {
    interface DataModel{
        void getGuideImageUrls(CallBack callBack);
        void checkCode(String code,CallBack callBack);
    }
    interface CallBack<T>{
        void success(T t);
        void fail(String errorMsg);
    }
    interface GuideView extends IView{
        void getAgreementDataSuccess(List<AgreementEntity> list, int type);
        void successGuideImg(String guidImgUrl);
        void checkCodeSuccess(BaseBean bean);
        void requestFailCode(BaseBean bean);
        void getDictSuccess(BaseBean bean);
    }
}
