/*
 * Supplies the DataModel that FragmentModelSelect.createPresenter passes into
 * ModelSelectPresenter.
 */
package com.cydalio.transcendware.modelselect;

import com.cydalio.transcendware.product.ProductContract;

import org.json.JSONObject;

public class ModelSelectImpl implements ModelSelectContract.DataModel {
    @Override
    public void getProductList(JSONObject jsonObject, ProductContract.CallBack callBack) {

    }
}
