/*
 * Presenter contract: start hook, view attachment and lookup, and teardown.
 */
package com.cydalio.transcendware.base;

public interface IPresenter<T extends IView> {
    void onStart();
    void onDestroy();
    void attachView(T view);
    T getView();
}
