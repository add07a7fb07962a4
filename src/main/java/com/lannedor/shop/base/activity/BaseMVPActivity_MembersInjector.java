/*
 * Fills the two injected fields of BaseMVPActivity from providers. A component calls
 * injectMembers, which asks each provider for a value and writes it straight into the field. The
 * static helpers can set a single field without a provider. Direct writes work because the helpers
 * live in the activity's package and the fields are protected.
 */
package com.lannedor.shop.base.activity;

import com.lannedor.shop.base.presenter.AbstractPresenter;
import com.lannedor.shop.core.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the providers given at construction; it keeps no other state and can inject many
 * instances.
 */
public final class BaseMVPActivity_MembersInjector<T extends AbstractPresenter> implements MembersInjector<BaseMVPActivity<T>> {
    private final Provider<T> mPresenterProvider;
    private final Provider<DataManager> mDataManagerProvider;

    public BaseMVPActivity_MembersInjector(Provider<T> mPresenterProvider,
                                           Provider<DataManager> mDataManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static <T extends AbstractPresenter> MembersInjector<BaseMVPActivity<T>> create(Provider<T> mPresenterProvider,
                                                                                          Provider<DataManager> mDataManagerProvider) {
        return new BaseMVPActivity_MembersInjector<>(mPresenterProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(BaseMVPActivity<T> instance) {
        // The presenter is set first, then the DataManager; each call to get may yield a new
        // value, depending on how the provider is bound.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDataManager(instance, mDataManagerProvider.get());
    }

    public static <T extends AbstractPresenter> void injectMPresenter(BaseMVPActivity<T> instance,
                                                                      T mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static <T extends AbstractPresenter> void injectMDataManager(BaseMVPActivity<T> instance,
                                                                        DataManager mDataManager) {
        instance.mDataManager = mDataManager;
    }
}
