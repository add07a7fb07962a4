/*
 * Creates WebFragmentPresenter instances for Dagger injection; each get() requests a DataManager
 * from the stored provider and constructs a new presenter around it.
 */
package com.lannedor.shop.mvp.presenter;

import com.lannedor.shop.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebFragmentPresenter_Factory implements Factory<WebFragmentPresenter> {
  private final Provider<DataManager> managerProvider;

  public WebFragmentPresenter_Factory(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public WebFragmentPresenter get() {
    return new WebFragmentPresenter(managerProvider.get());
  }

  public static Factory<WebFragmentPresenter> create(Provider<DataManager> managerProvider) {
    return new WebFragmentPresenter_Factory(managerProvider);
  }

  /**
   * Builds a presenter from a DataManager the caller has already resolved, bypassing the provider
   * entirely.
   */
  public static WebFragmentPresenter newWebFragmentPresenter(DataManager manager) {
    return new WebFragmentPresenter(manager);
  }
}
