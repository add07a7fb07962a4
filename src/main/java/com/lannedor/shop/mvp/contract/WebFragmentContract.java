/*
 * MVP contract whose View and Presenter declare no methods beyond BaseView and AbstractPresenter.
 */
package com.lannedor.shop.mvp.contract;

import com.lannedor.shop.base.presenter.AbstractPresenter;
import com.lannedor.shop.base.view.BaseView;

/**
 * @名称：WebFragmentContract
 */

public interface WebFragmentContract {
    interface View extends BaseView {

    }

    interface Presenter extends AbstractPresenter<View> {

    }
}
