/*
 * Dagger Factory whose get builds a new AddressPresenter on every call, asking the held Provider
 * for a DataManager each time; create wraps a Provider, and newAddressPresenter builds the
 * presenter from a ready instance.
 */
package com.lannedor.shop.mvp.presenter;

import com.lannedor.shop.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
	private final Provider<DataManager> managerProvider;
	public AddressPresenter_Factory(Provider<DataManager> managerProvider) {
		this.managerProvider = managerProvider;
	}
	@Override
	public AddressPresenter get() {
		// The package-private constructor can be reached here because this class is in the
		// presenter's package.
		return new AddressPresenter(managerProvider.get());
	}
	public static Factory<AddressPresenter> create(Provider<DataManager> provider) {
		return new AddressPresenter_Factory(provider);
	}
	public static AddressPresenter newAddressPresenter(DataManager manager) {
		return new AddressPresenter(manager);
	}
}
