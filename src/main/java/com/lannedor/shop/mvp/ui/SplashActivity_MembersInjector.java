package com.lannedor.shop.mvp.ui;

import com.lannedor.shop.core.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns SplashActivity its DataManager. create wraps a provider, and each injectMembers call
 * gets a DataManager from that provider and writes it into the activity's field.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public SplashActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<DataManager> mDataManagerProvider) {
      return new SplashActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(SplashActivity instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
