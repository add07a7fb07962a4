/*
 * Fills a LoginTypeFragment from two providers, setting only the presenter and DataManager fields
 * declared in BaseMVPFragment. The fragment declares no injected fields of its own, so the
 * mDataManager that updatePsdUI and setPsdUI read is the base one.
 */
package com.lannedor.shop.mvp.ui.login;

import com.lannedor.shop.base.fragment.BaseMVPFragment_MembersInjector;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.mvp.presenter.LoginTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginTypeFragment_MembersInjector implements MembersInjector<LoginTypeFragment> {
  private final Provider<LoginTypePresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public LoginTypeFragment_MembersInjector(Provider<LoginTypePresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<LoginTypeFragment> create(
      Provider<LoginTypePresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    return new LoginTypeFragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(LoginTypeFragment instance) {
    // The presenter is set first, then DataManager, each from its own get() call.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
