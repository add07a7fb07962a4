/*
 * Presenter for the web fragment; it only keeps the injected DataManager and declares no methods
 * of its own beyond what BasePresenter supplies.
 */
package com.lannedor.shop.mvp.presenter;

import com.lannedor.shop.base.presenter.BasePresenter;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.mvp.contract.WebFragmentContract;

import javax.inject.Inject;

public class WebFragmentPresenter extends BasePresenter<WebFragmentContract.View> implements WebFragmentContract.Presenter {

    DataManager mDataManager;

    @Inject
    WebFragmentPresenter(DataManager manager) {
        mDataManager = manager;
    }

}
