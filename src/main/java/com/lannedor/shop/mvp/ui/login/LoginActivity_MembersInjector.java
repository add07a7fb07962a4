/*
 * Fills a LoginActivity's injected fields from two providers. It sets the presenter and
 * DataManager of its BaseMVPActivity base, then the activity's own mDataManager field.
 */
package com.lannedor.shop.mvp.ui.login;

import com.lannedor.shop.base.activity.BaseMVPActivity_MembersInjector;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Base fields are set first, then the subclass field. Each get() is a separate call, so the
    // base and subclass DataManager fields hold the same object only if the provider returns the
    // same one.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector instance.
   */
  public static void injectMDataManager(LoginActivity instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
