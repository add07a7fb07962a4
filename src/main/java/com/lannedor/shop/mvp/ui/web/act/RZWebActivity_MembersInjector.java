/*
 * Fills the injected fields of RZWebActivity from two providers. It first sets the presenter and
 * data manager declared on BaseMVPActivity, then this class's own mDataManager. create builds the
 * same injector statically, and injectMDataManager can set the subclass field on its own.
 */
package com.lannedor.shop.mvp.ui.web.act;

import com.lannedor.shop.base.activity.BaseMVPActivity_MembersInjector;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.mvp.presenter.WebActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RZWebActivity_MembersInjector implements MembersInjector<RZWebActivity> {
    private final Provider<WebActivityPresenter> mPresenterProvider;
    private final Provider<DataManager> mDataManagerProvider;

    public RZWebActivity_MembersInjector(
            Provider<WebActivityPresenter> mPresenterProvider,
            Provider<DataManager> mDataManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static MembersInjector<RZWebActivity> create(
            Provider<WebActivityPresenter> mPresenterProvider,
            Provider<DataManager> mDataManagerProvider) {
        return new RZWebActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(RZWebActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseMVPActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
        // get() is called once per field, so the base and subclass data manager fields hold one
        // object only if the provider returns the same instance each time.
        injectMDataManager(instance, mDataManagerProvider.get());
    }

    public static void injectMDataManager(
            RZWebActivity instance, DataManager mDataManager) {
        instance.mDataManager = mDataManager;
    }
}
