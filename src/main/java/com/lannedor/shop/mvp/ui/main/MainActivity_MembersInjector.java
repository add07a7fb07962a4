/*
 * Fills MainActivity's injected fields: each injectMembers call takes a new value from each
 * provider and stores the presenter and data manager through BaseMVPActivity_MembersInjector.
 */
package com.lannedor.shop.mvp.ui.main;

import com.lannedor.shop.base.activity.BaseMVPActivity_MembersInjector;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
	private final Provider<MainPresenter> mPresenterProvider;
	
	private final Provider<DataManager> mDataManagerProvider;
	
	public MainActivity_MembersInjector(
			Provider<MainPresenter> mPresenterProvider,
			Provider<DataManager> mDataManagerProvider) {
		this.mPresenterProvider = mPresenterProvider;
		this.mDataManagerProvider = mDataManagerProvider;
	}
	
	public static MembersInjector<MainActivity> create(
			Provider<MainPresenter> mPresenterProvider,
			Provider<DataManager> mDataManagerProvider) {
		return new MainActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
	}
	
	@Override
	public void injectMembers(MainActivity instance) {
		BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
		BaseMVPActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
	}
}
