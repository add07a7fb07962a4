/*
 * Dagger member injector for SettingActivity. injectMembers fills the presenter and data-manager
 * fields declared in BaseMVPActivity through that class's injector, then sets this class's own
 * mDataManager.
 */
package com.lannedor.shop.mvp.ui.mine;

import com.lannedor.shop.base.activity.BaseMVPActivity_MembersInjector;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.mvp.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> mPresenterProvider;
  private final Provider<DataManager> mDataManagerProvider;

  public SettingActivity_MembersInjector(
      Provider<SettingPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new SettingActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Each field asks its provider separately, so mDataManagerProvider.get() is called twice;
    // whether both fields receive the same object depends on how that provider is scoped.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  /**
   * Assigns the field directly with no null check.
   */
  public static void injectMDataManager(SettingActivity instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
