/*
 * Keeps the view given by attachView until onDestroy clears it; the constructor calls onStart
 * before any subclass fields are initialised.
 */
package com.cydalio.transcendware.base;

public abstract class BasePresenter<V extends IView> implements IPresenter<V> {
    protected V mRootView;
    public BasePresenter() {
        onStart();
    }
    @Override
    public void onStart() {}
    @Override
    public void onDestroy() {
        mRootView = null;
    }
    @Override
    public void attachView(V mRootView) {
        this.mRootView = mRootView;
    }
    @Override
    public V getView() {
        return mRootView;
    }
}
