/*
 * Dagger Factory whose get builds a new LoginPresenter from the DataManager its Provider supplies;
 * create wraps a Provider, and newLoginPresenter builds one from a ready instance.
 */
package com.lannedor.shop.mvp.presenter;

import com.lannedor.shop.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
	private final Provider<DataManager> managerProvider;
	public LoginPresenter_Factory(Provider<DataManager> managerProvider) {
		this.managerProvider = managerProvider;
	}
	@Override
	public LoginPresenter get() {
		return new LoginPresenter(managerProvider.get());
	}
	public static Factory<LoginPresenter> create(Provider<DataManager> provider) {
		return new LoginPresenter_Factory(provider);
	}
	public static LoginPresenter newLoginPresenter(DataManager manager) {
		return new LoginPresenter(manager);
	}
}
