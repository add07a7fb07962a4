/*
 * Dagger member injector for GesturesUnLockActivity. It keeps a DataManager provider, and on
 * injectMembers it takes a DataManager from it and writes it into the activity's package-visible
 * mDataManager field.
 */
package com.lannedor.shop.mvp.ui.mine;

import com.lannedor.shop.core.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GesturesUnLockActivity_MembersInjector implements MembersInjector<GesturesUnLockActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public GesturesUnLockActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<GesturesUnLockActivity> create(
      Provider<DataManager> mDataManagerProvider) {
    return new GesturesUnLockActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(GesturesUnLockActivity instance) {
    // Calls get once per injection; whether each call returns a shared instance depends on how the
    // provider is scoped.
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(GesturesUnLockActivity instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
