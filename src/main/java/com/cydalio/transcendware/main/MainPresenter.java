/*
 * Turns main-screen requests into model calls and routes each result to the attached MainView.
 * Freight, coefficient, version and preview-address requests go through the injected MainImpl.
 * User info and discount use a new MineImpl for each call, and the cart count a new ShopCarImpl.
 * Every callback checks getView(), so results that arrive after the view has detached are dropped.
 * Failures go to showError.
 */
package com.cydalio.transcendware.main;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.entity.ProductCoefficientEntity;
import com.cydalio.transcendware.entity.UserInfoEntity;
import com.cydalio.transcendware.main.entity.CheckVersionEntity;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.MemberVipLevelEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.product.entity.TransCostEntity;
import com.cydalio.transcendware.shopcar.ShopCarImpl;
import com.cydalio.transcendware.shopcar.ShopContract;
import com.cydalio.transcendware.supplier.SupplierContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MainPresenter extends BasePresenter<MainContract.MainView> {
    /**
     * Model for the calls declared in MainContract.DataModel; set by the constructor and never
     * replaced.
     */
    private MainImpl mainImpl;

    public MainPresenter(MainImpl mainImpl) {
        this.mainImpl = mainImpl;
    }

    /**
     * This is the only request here that forwards loginLost, turning it into the view's logOut.
     */
    public void getUserInfo() {
       MineImpl mineImpl = new MineImpl();
       mineImpl.getUserInfo(new MineContract.CallBack<UserInfoEntity>() {
           @Override
           public void success(UserInfoEntity userInfoEntity) throws JSONException {
               if (getView() != null) {
                   getView().getUserInfoSuccess(userInfoEntity);
               }
           }

           @Override
           public void fail(String msg) {
               if (getView() != null) {
                   getView().showError(msg);
               }
           }

           @Override
           public void loginLost(BaseBean baseBean) {
               if (getView() != null) {
                   getView().logOut(baseBean);
               }
           }
       });
    }

    /**
     * A lost login here is ignored, so only the count or a failure message reaches the view.
     */
    public void getProductIncarCount(){
        ShopCarImpl shopCarImpl = new ShopCarImpl();
        shopCarImpl.getProductCountInCar(new ShopContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                if(getView() != null){
                    getView().getProductInCarCount(baseBean);
                }
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }

            @Override
            public void fail(String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }
        });
    }

    /**
     * Sends AppConfig.MEMBER_ID under the key "id"; the value is read when this method runs, not
     * when the presenter is created.
     */
    public void getUserDiscount() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", AppConfig.MEMBER_ID);
        MineImpl mineImpl = new MineImpl();
        mineImpl.getUserDiscount(paramsMap, new MineContract.CallBack<MemberVipLevelEntity>() {
            @Override
            public void success(MemberVipLevelEntity memberVipLevelEntity) throws JSONException {
                if (getView() != null) {
                    getView().getUserDiscount(memberVipLevelEntity);
                }
            }

            @Override
            public void fail(String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    /**
     * Sends an empty parameter map; the list goes to getFreightListSuccess.
     */
    public void getFreightList() {
        Map<String,Object> paramsMap = new HashMap<>();
        mainImpl.getFreightList(paramsMap, new SupplierContract.CallBack<List<TransCostEntity>>() {
            @Override
            public void success(List<TransCostEntity> t) {
                if(getView()!=null){
                    getView().getFreightListSuccess(t);
                }
            }

            @Override
            public void fail(String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    /**
     * Sends an empty parameter map; the loginLost case is ignored, as in the freight request.
     */
    public void getProductCoefficient() {
        Map<String,Object> paramsMap = new HashMap<>();
        mainImpl.getProductCoefficientList(paramsMap, new SupplierContract.CallBack<List<ProductCoefficientEntity>>() {
            @Override
            public void success(List<ProductCoefficientEntity> t) {
                if(getView()!=null){
                    getView().getProductCoefficientListSuccess(t);
                }
            }

            @Override
            public void fail(String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }

            @Override
            public void loginLost(BaseBean baseBean) {

            }
        });
    }

    /**
     * Sends no parameters; the version result goes to getAppVersionSuccess.
     */
    public void checkNewVersion() {
        Map<String,Object> paramsMap = new HashMap<>();
        mainImpl.checkAppVersionCode(paramsMap, new MainContract.CallBack<CheckVersionEntity>() {
            @Override
            public void success(CheckVersionEntity checkVersionEntity) {
                if(getView() !=null){
                    getView().getAppVersionSuccess(checkVersionEntity);
                }
            }

            @Override
            public void fail(String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }
        });
    }

    /**
     * 获取KK文件预览地址
     */
    public void getKKFilePreviewUrl() {
        // By the time getKKFilePreviewUrlSuccess runs, MainImpl has already updated
        // AppConfig.KKFILE_PREVIEW_URL if the response carried a non-empty address.
        mainImpl.getKKFilePreviewUrl(new MainContract.CallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                if (getView() != null) {
                    getView().getKKFilePreviewUrlSuccess(baseBean);
                }
            }

            @Override
            public void fail(String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }
        });
    }
}
