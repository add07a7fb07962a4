/*
 * Dagger members injector for GesturesManagerActivity. Each injectMembers call takes a DataManager
 * from the provider and passes it to injectMDataManager, which writes the package-visible
 * mDataManager field. This must happen before viewSetting reads the stored flag on resume.
 */
package com.lannedor.shop.mvp.ui.mine;

import com.lannedor.shop.core.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GesturesManagerActivity_MembersInjector implements MembersInjector<GesturesManagerActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public GesturesManagerActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<GesturesManagerActivity> create(Provider<DataManager> mDataManagerProvider) {
    return new GesturesManagerActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(GesturesManagerActivity instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(GesturesManagerActivity instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
