/*
 * Issues the model-select screen's requests through IndexImpl and routes each reply to the
 * attached view. getProductLevelList hands its result to getProductModelDataSuccess, and
 * getProductList hands its result to getProductListSuccess. Failures from either request go to
 * getDataFail. Each callback first checks getView(), and when it returns null the reply is
 * dropped.
 */
package com.cydalio.transcendware.modelselect;

import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.index.IndexContract;
import com.cydalio.transcendware.index.IndexImpl;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelSelectPresenter extends BasePresenter<ModelSelectContract.ModelSelectFragmentView> {

    private ModelSelectImpl selectImpl;

    public ModelSelectPresenter(ModelSelectImpl selectImpl) {
        this.selectImpl = selectImpl;
    }

    public void getProductLevelList() {
        try {
            JSONObject object = new JSONObject();
            // The request body is just isEnable = 0. A JSONException from put is printed, and then
            // no request is sent.
            object.put("isEnable", 0);
            new IndexImpl().getProductList(object, new IndexContract.CallBack<IndexProjectEntity>() {
                @Override
                public void success(IndexProjectEntity data) {
                    if (getView() != null) {
                        getView().getProductModelDataSuccess(data);
                    }
                }

                @Override
                public void fail(String errorMsg) {
                    if (getView() != null) {
                        getView().getDataFail(errorMsg);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getProductList(String mSearchName, int mSearchLevel) {
        try {
            JSONObject object = new JSONObject();
            // Uses the same body and the same IndexImpl call as getProductLevelList; only the view
            // method that receives the result differs.
            object.put("isEnable", 0);
            new IndexImpl().getProductList(object, new IndexContract.CallBack<IndexProjectEntity>() {
                @Override
                public void success(IndexProjectEntity data) {
                    if (getView() != null) {
                        getView().getProductListSuccess(data);
                    }
                }

                @Override
                public void fail(String errorMsg) {
                    if (getView() != null) {
                        getView().getDataFail(errorMsg);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
