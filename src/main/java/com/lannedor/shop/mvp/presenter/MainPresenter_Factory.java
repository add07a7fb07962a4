/*
 * Hands MainPresenter instances to Dagger: each get() asks the stored provider for a DataManager
 * and wraps it in a new presenter, so this factory keeps no presenter between calls.
 */
package com.lannedor.shop.mvp.presenter;

import com.lannedor.shop.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<DataManager> managerProvider;

  public MainPresenter_Factory(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MainPresenter get() {
    return new MainPresenter(managerProvider.get());
  }

  public static Factory<MainPresenter> create(Provider<DataManager> managerProvider) {
    return new MainPresenter_Factory(managerProvider);
  }

  /**
   * Builds a presenter from a DataManager the caller has already resolved, skipping the provider.
   */
  public static MainPresenter newMainPresenter(DataManager manager) {
    return new MainPresenter(manager);
  }
}
