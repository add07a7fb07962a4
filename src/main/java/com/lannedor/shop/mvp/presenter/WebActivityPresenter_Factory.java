/*
 * Provides WebActivityPresenter instances for Dagger injection; each get() requests a DataManager
 * from the stored provider and constructs a new presenter around it.
 */
package com.lannedor.shop.mvp.presenter;

import com.lannedor.shop.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebActivityPresenter_Factory implements Factory<WebActivityPresenter> {
  private final Provider<DataManager> managerProvider;

  public WebActivityPresenter_Factory(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public WebActivityPresenter get() {
    return new WebActivityPresenter(managerProvider.get());
  }

  public static Factory<WebActivityPresenter> create(Provider<DataManager> managerProvider) {
    return new WebActivityPresenter_Factory(managerProvider);
  }

  /**
   * Builds a presenter from a DataManager the caller has already resolved, bypassing the provider
   * entirely.
   */
  public static WebActivityPresenter newWebActivityPresenter(DataManager manager) {
    return new WebActivityPresenter(manager);
  }
}
