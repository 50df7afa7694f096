/*
 * Empty Model and View contracts for search; View extends IView.
 */
package com.cydalio.transcendware.search.contract;

import com.cydalio.transcendware.base.IView;

public interface SearchContract {

    public interface Model {

    }

    public interface View extends IView {

    }
}
