/*
 * Dagger Factory whose get asks the Provider for a DataManager and builds a new LoginTypePresenter
 * on each call; create wraps a Provider, and newLoginTypePresenter builds the presenter straight
 * from a DataManager.
 */
package com.lannedor.shop.mvp.presenter;

import com.lannedor.shop.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginTypePresenter_Factory implements Factory<LoginTypePresenter> {
	private final Provider<DataManager> managerProvider;
	public LoginTypePresenter_Factory(Provider<DataManager> managerProvider) {
		this.managerProvider = managerProvider;
	}
	@Override
	public LoginTypePresenter get() {
		return new LoginTypePresenter(managerProvider.get());
	}
	public static Factory<LoginTypePresenter> create(Provider<DataManager> provider) {
		return new LoginTypePresenter_Factory(provider);
	}
	public static LoginTypePresenter newLoginTypePresenter(DataManager manager) {
		return new LoginTypePresenter(manager);
	}
}
