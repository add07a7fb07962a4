/*
 * Sets the injected presenter and DataManager fields of BaseMVPFragment. A component calls
 * injectMembers with an instance, and each provider's value goes straight into its field. The
 * static helpers set a single field from a value already at hand. Direct writes work because this
 * class is in the fragment's package and both fields are protected.
 */
package com.lannedor.shop.base.fragment;

import com.lannedor.shop.base.presenter.AbstractPresenter;
import com.lannedor.shop.core.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Only the two providers are kept, so one instance serves any number of fragments.
 */
public final class BaseMVPFragment_MembersInjector<T extends AbstractPresenter> implements MembersInjector<BaseMVPFragment<T>> {
    private final Provider<T> mPresenterProvider;
    private final Provider<DataManager> mDataManagerProvider;

    public BaseMVPFragment_MembersInjector(Provider<T> mPresenterProvider,
                                           Provider<DataManager> mDataManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static <T extends AbstractPresenter> MembersInjector<BaseMVPFragment<T>> create(Provider<T> mPresenterProvider,
                                                                                           Provider<DataManager> mDataManagerProvider) {
        return new BaseMVPFragment_MembersInjector<>(mPresenterProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(BaseMVPFragment<T> instance) {
        // The presenter is written first, then the DataManager; each get may hand back a new
        // object.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDataManager(instance, mDataManagerProvider.get());
    }

    public static <T extends AbstractPresenter> void injectMPresenter(BaseMVPFragment<T> instance,
                                                                      T mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static <T extends AbstractPresenter> void injectMDataManager(BaseMVPFragment<T> instance,
                                                                        DataManager mDataManager) {
        instance.mDataManager = mDataManager;
    }
}
