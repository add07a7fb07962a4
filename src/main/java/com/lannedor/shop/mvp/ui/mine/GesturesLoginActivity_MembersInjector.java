/*
 * Dagger members injector for GesturesLoginActivity. Each injectMembers call takes a DataManager
 * from the provider and passes it to injectMDataManager, which writes the package-visible
 * mDataManager field. The activity must be injected before verifyPsd reads the saved pattern.
 */
package com.lannedor.shop.mvp.ui.mine;

import com.lannedor.shop.core.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GesturesLoginActivity_MembersInjector implements MembersInjector<GesturesLoginActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public GesturesLoginActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<GesturesLoginActivity> create(Provider<DataManager> mDataManagerProvider) {
    return new GesturesLoginActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(GesturesLoginActivity instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(GesturesLoginActivity instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
