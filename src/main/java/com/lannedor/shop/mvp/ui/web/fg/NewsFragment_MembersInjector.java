/*
 * Fills NewsFragment's injected fields. The presenter and a DataManager go into the base class
 * fields, and a further DataManager goes into NewsFragment's own mDataManager.
 */
package com.lannedor.shop.mvp.ui.web.fg;

import com.lannedor.shop.base.fragment.BaseMVPFragment_MembersInjector;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.mvp.presenter.WebFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<WebFragmentPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public NewsFragment_MembersInjector(
      Provider<WebFragmentPresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<WebFragmentPresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    return new NewsFragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // Base class fields are set before the subclass field.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    // The provider is called again here, so the two DataManager fields match only if it returns
    // one shared instance.
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(NewsFragment instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
