/*
 * Fills a MineFragment's presenter and DataManager from two providers. The fields belong to
 * BaseMVPFragment, so injectMembers passes each assignment to that class's injector helpers.
 * create is a static factory equal to calling the constructor.
 */
package com.lannedor.shop.mvp.ui.mine;

import com.lannedor.shop.base.fragment.BaseMVPFragment_MembersInjector;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.mvp.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public MineFragment_MembersInjector(
      Provider<MinePresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MinePresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // get() runs on every injectMembers call, so whether instances are shared depends on how the
    // providers are scoped. The presenter is set before the DataManager.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
