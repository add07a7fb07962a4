/*
 * Fills the injected presenter and DataManager of BaseDialogFragment. A component calls
 * injectMembers with an instance; each provider is asked for a value, which is written into the
 * matching field. The static helpers set one field from a given value. The writes compile because
 * this class shares the fragment's package, where the DataManager field is package-private.
 */
package com.lannedor.shop.base.fragment;

import com.lannedor.shop.base.presenter.AbstractPresenter;
import com.lannedor.shop.core.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only the two providers, so one instance can inject any number of fragments.
 */
public final class BaseDialogFragment_MembersInjector<T extends AbstractPresenter> implements MembersInjector<BaseDialogFragment<T>> {
    private final Provider<T> mPresenterProvider;
    private final Provider<DataManager> mDataManagerProvider;

    public BaseDialogFragment_MembersInjector(Provider<T> mPresenterProvider,
                                              Provider<DataManager> mDataManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static <T extends AbstractPresenter> MembersInjector<BaseDialogFragment<T>> create(Provider<T> mPresenterProvider,
                                                                                             Provider<DataManager> mDataManagerProvider) {
        return new BaseDialogFragment_MembersInjector<>(mPresenterProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(BaseDialogFragment<T> instance) {
        // The presenter is written before the DataManager; a provider may return a fresh object on
        // each get.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDataManager(instance, mDataManagerProvider.get());
    }

    public static <T extends AbstractPresenter> void injectMPresenter(BaseDialogFragment<T> instance,
                                                                      T mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static <T extends AbstractPresenter> void injectMDataManager(BaseDialogFragment<T> instance,
                                                                        DataManager mDataManager) {
        instance.mDataManager = mDataManager;
    }
}
