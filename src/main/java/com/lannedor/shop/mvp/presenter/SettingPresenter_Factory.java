/*
 * Gives Dagger SettingPresenter instances, asking the held DataManager provider on each get() and
 * never reusing a presenter it built earlier.
 */
package com.lannedor.shop.mvp.presenter;

import com.lannedor.shop.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<DataManager> managerProvider;

  public SettingPresenter_Factory(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SettingPresenter get() {
    return new SettingPresenter(managerProvider.get());
  }

  public static Factory<SettingPresenter> create(Provider<DataManager> managerProvider) {
    return new SettingPresenter_Factory(managerProvider);
  }

  /**
   * Builds a presenter directly from a DataManager the caller already holds, skipping the
   * provider.
   */
  public static SettingPresenter newSettingPresenter(DataManager manager) {
    return new SettingPresenter(manager);
  }
}
