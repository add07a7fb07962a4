/*
 * Fills an AddressActivity's injected fields. Each injectMembers call takes one value from each of
 * two stored providers, the presenter and the data manager, and passes them to the base activity's
 * static setters. The constructor and create only store the providers.
 */
package com.lannedor.shop.mvp.ui.mine;

import com.lannedor.shop.base.activity.BaseMVPActivity_MembersInjector;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.mvp.presenter.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<AddressPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public AddressActivity_MembersInjector(
      Provider<AddressPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<AddressActivity> create(
      Provider<AddressPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new AddressActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    // The presenter is set before the data manager. Whether get() returns a new or a shared object
    // depends on how each provider is scoped.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
