/*
 * Supplies MinePresenter instances to Dagger, asking the stored DataManager provider anew on every
 * get() and building a fresh presenter each time.
 */
package com.lannedor.shop.mvp.presenter;

import com.lannedor.shop.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<DataManager> managerProvider;

  public MinePresenter_Factory(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MinePresenter get() {
    return new MinePresenter(managerProvider.get());
  }

  public static Factory<MinePresenter> create(Provider<DataManager> managerProvider) {
    return new MinePresenter_Factory(managerProvider);
  }

  /**
   * Builds a presenter from a DataManager the caller has already resolved, skipping the provider.
   */
  public static MinePresenter newMinePresenter(DataManager manager) {
    return new MinePresenter(manager);
  }
}
