/*
 * Callbacks presenters make into the view: loading toggles, messages, errors, logout results and
 * network changes; BaseFragment supplies the loading, message and error handling.
 */
package com.cydalio.transcendware.base;

import com.cydalio.transcendware.network.BaseBean;

public interface IView {
    /**
     * 显示错误
     */
    void showError(String msg);

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 显示信息
     */
    void showMessage(String msg);

    /**
     * 处理异常
     */
    void handleError(Exception obj);

    void showLoading();

    void logOut(BaseBean baseBean);

    /**
     * 网络改变
     */
    void onNetChange(int netWorkState);

}
