/*
 * Presenter for the home screen: each public method builds a query, hands it to the IndexImpl
 * given at construction, and forwards the typed result or error message to the attached
 * IndexFragmentView. Every callback checks getView() first, so a result that arrives after the
 * view detaches is dropped. Failures from every request converge on getDataFail, while successes
 * go to a separate view method per request. getDictType differs in using a new ProductIimpl on
 * each call.
 */
package com.cydalio.transcendware.index;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.GlobalAreaEntity;
import com.cydalio.transcendware.index.entity.IndexBannerEntity;
import com.cydalio.transcendware.index.entity.IndexProjectEntity;
import com.cydalio.transcendware.index.entity.ProductListEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.ProductContract;
import com.cydalio.transcendware.product.ProductIimpl;
import com.cydalio.transcendware.product.entity.DictTypeEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexPresenter extends BasePresenter<IndexContract.IndexFragmentView> {
    /**
     * Injected model through which every request except the dictionary one is sent.
     */
    private IndexImpl indexImpl;

    public IndexPresenter(IndexImpl indexImpl) {
        this.indexImpl = indexImpl;
    }

    /*
    * 获取头部Banner数据
    * */
    public void getIndexBannerList() {
        // The CallBack's type must match what IndexImpl passes, because IndexImpl takes the raw
        // type.
        indexImpl.getIndexBanner(new IndexContract.CallBack<List<IndexBannerEntity>>() {
            @Override
            public void success(List<IndexBannerEntity> moreListData) {
                if (getView() != null) {
                    IndexContract.IndexFragmentView view = getView();
                    view.getBannerListSuccess(moreListData);
                }
            }

            @Override
            public void fail(String error) {
                if (getView() != null) {
                    getView().getDataFail(error);
                }
            }
        });
    }

    /*
    * 获取项目数据
    * */

    public void getProjectDatas(String projectId, int projectCategory) {
        try {
            JSONObject queryModel = new JSONObject();
            // The body sent is {"isEnable":0}.
            queryModel.put("isEnable",0);

            indexImpl.getProjectDatas(queryModel, new IndexContract.CallBack<IndexProjectEntity>() {
                @Override
                public void success(IndexProjectEntity moreListData) {
                    if (getView() != null) {
                        IndexContract.IndexFragmentView view = getView();
                        view.getProjectListSuccess(moreListData);
                    }
                }

                @Override
                public void fail(String error) {
                    if (getView() != null) {
                        getView().getDataFail(error);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /*
     * 获取产品列表
     * */
    public void getProductList(String productName, int projectCategory) {
        try {
            JSONObject productModel = new JSONObject();
            // Same one-field body as the project request: {"isEnable":0}.
            productModel.put("isEnable", 0);

            indexImpl.getProductList(productModel, new IndexContract.CallBack<IndexProjectEntity>() {
                @Override
                public void success(IndexProjectEntity moreListData) {
                    if (getView() != null) {
                        IndexContract.IndexFragmentView view = getView();
                        view.getProductListSuccess(moreListData);
                    }
                }

                @Override
                public void fail(String error) {
                    if (getView() != null) {
                        getView().getDataFail(error);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /*
    * 首页指数Tab
    * */
    public void getProductTabDatas(int projectCategory, final int parentID, final boolean isRequestSigle, final int pos) {
        try {
            JSONObject queryModel = new JSONObject();
            // For projectCategory 3 the body is
            // {"pageSize":6,"pageNum":1,"projectCategory":[3],"flag":1}: always the first page of
            // six, with the category wrapped in a one-element array.
            queryModel.put("pageSize", 6);
            queryModel.put("pageNum", 1);
            JSONArray productArray = new JSONArray();
            productArray.put(projectCategory);
            queryModel.put("projectCategory", productArray);
            queryModel.put("flag", 1);

            // parentID, isRequestSigle and pos are not sent; they are captured and handed back
            // with the result so the view can tell which tab asked.
            indexImpl.getProductTabDatas(queryModel, new IndexContract.CallBack<ProductListEntity>() {
                @Override
                public void success(ProductListEntity productListEntity) {
                    if (getView() != null) {
                        IndexContract.IndexFragmentView view = getView();
                        view.getProductTabSelectListSuccess(productListEntity, parentID, isRequestSigle, pos);
                    }
                }

                @Override
                public void fail(String error) {
                    if (getView() != null) {
                        getView().getDataFail(error);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取省份数据
     */
    public void getProvinceDatas() {
        // An empty JSON object is sent as the body.
        JSONObject queryModel = new JSONObject();

        indexImpl.getProvniceDatas(queryModel, new IndexContract.CallBack<List<GlobalAreaEntity>>() {
            @Override
            public void success(List<GlobalAreaEntity> mProvinceDatas) {
                if (getView() != null) {
                    getView().getProvinceDatasSuccess(mProvinceDatas);
                }
            }

            @Override
            public void fail(String error) {
                if (getView() != null) {
                    getView().getDataFail(error);
                }
            }
        });
    }

    /**
     * 获取产品单位、品牌字典
     */
    public void getDictType(final String dictType) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("dictType", dictType);//数据字典类型
        // Unlike GuidePresenter.getDictType, nothing is cached here; the list goes straight to the
        // view, and a null or empty list is passed on unchecked.
        new ProductIimpl().getSysDictDataByDictType(dataMap, new ProductContract.CallBack<List<DictTypeEntity>>() {
            @Override
            public void success(List<DictTypeEntity> dictTypeEntities) {
                if (getView() != null) {
                    // Units go to getDictDataByDictSuccess and brands to getBrandDictSuccess; any
                    // other dictType gets no view call on success.
                    if (dictType.equals(AppConfig.GOODS_UNIT)) {
                        getView().getDictDataByDictSuccess(dictTypeEntities);
                    } else if (dictType.equals(AppConfig.GOODS_BRAND)) {
                        getView().getBrandDictSuccess(dictTypeEntities);
                    }
                }
            }

            @Override
            public void failMsg(String msg) {
                if (getView() != null) {
                    getView().getDataFail(msg);
                }
            }

            @Override
            public void loginLost(BaseBean data) {

            }
        });
    }
}
