/*
 * Search presenter bound to SearchContract.View; it keeps the SearchModelImpl given at
 * construction but calls nothing on it.
 */
package com.cydalio.transcendware.search.presenter;

import com.cydalio.transcendware.base.BasePresenter;
import com.cydalio.transcendware.search.contract.SearchContract;
import com.cydalio.transcendware.search.impl.SearchModelImpl;

public class SearchPresenter extends BasePresenter<SearchContract.View> {

    private SearchModelImpl impl;

    public SearchPresenter(SearchModelImpl impl) {
        this.impl = impl;
    }
}
