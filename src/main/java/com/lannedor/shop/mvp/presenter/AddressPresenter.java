/*
 * Presenter for AddressContract that only keeps the injected DataManager; it makes no requests and
 * inherits everything else from BasePresenter.
 */
package com.lannedor.shop.mvp.presenter;

import com.lannedor.shop.base.presenter.BasePresenter;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.mvp.contract.AddressContract;

import javax.inject.Inject;

/**
 * @名称：AddressPresenter
 */

public class AddressPresenter extends BasePresenter<AddressContract.View> implements AddressContract.Presenter {
    DataManager mDataManager;

    @Inject
    AddressPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
}
