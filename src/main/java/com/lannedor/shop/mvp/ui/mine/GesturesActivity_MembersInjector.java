/*
 * Dagger members injector that fills the mDataManager field of a GesturesActivity. Each
 * injectMembers call asks the provider for a DataManager and passes it to injectMDataManager,
 * which assigns the package-visible field directly.
 */
package com.lannedor.shop.mvp.ui.mine;

import com.lannedor.shop.core.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GesturesActivity_MembersInjector implements MembersInjector<GesturesActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public GesturesActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<GesturesActivity> create(Provider<DataManager> mDataManagerProvider) {
    return new GesturesActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(GesturesActivity instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(GesturesActivity instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
