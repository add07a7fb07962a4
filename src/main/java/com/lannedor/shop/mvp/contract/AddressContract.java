/*
 * MVP contract in which the view can show a local address or an address list, and the presenter
 * adds nothing beyond AbstractPresenter.
 */
package com.lannedor.shop.mvp.contract;

import com.lannedor.shop.base.presenter.AbstractPresenter;
import com.lannedor.shop.base.view.BaseView;

/**
 * @名称：AddressContract
 */

public interface AddressContract {
    interface View extends BaseView {

        void showLocalAddress();

        void showAddressList();
    }

    interface Presenter extends AbstractPresenter<View> {

    }
}
