/*
 * Loads the product list for the product grading screen by building a body with isEnable set to 0,
 * passing it to a new IndexImpl's getProductList, and forwarding the IndexProjectEntity or the
 * failure message to the attached ProductLevelView. Results that arrive after the view has
 * detached are dropped.
 */
package com.cydalio.transcendware.product;

import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.index.IndexContract;
import com.cydalio.transcendware.index.IndexImpl;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品分级页面控制器
 */
public class ProductLevelPresenter extends BasePresenter<ProductContract.ProductLevelView> {

    private ProductIimpl productIimpl;

    public ProductLevelPresenter(ProductIimpl productIimpl) {
        this.productIimpl = productIimpl;
    }

    /**
     * 获取商品
     */
    public void getProductLevelList() {
        try {
            JSONObject params = new JSONObject();
            params.put("isEnable", 0);

            IndexImpl indexIimpl = new IndexImpl();
            indexIimpl.getProductList(params, new IndexContract.CallBack<IndexProjectEntity>() {
                @Override
                public void success(IndexProjectEntity indexProjectEntity) {
                    // The response comes back asynchronously, so the view may already be detached;
                    // returning here drops the result instead of calling a null view.
                    if (getView() == null) return;
                    getView().getProductAlllistSuccess(indexProjectEntity);
                }

                @Override
                public void fail(String msg) {
                    if (getView() == null) return;
                    getView().getDataFail(msg);
                }
            });
        } catch (JSONException e) {
            // If building the body fails, no request is sent and the view gets neither callback.
            e.printStackTrace();
        }
    }

}
