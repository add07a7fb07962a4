/*
 * Dagger factory that builds a RetrofitHelper from a provider of RZShopApis.
 */
package com.lannedor.shop.core.http;

import com.lannedor.shop.core.http.api.RZShopApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
    private final Provider<RZShopApis> tourismApisProvider;

    public RetrofitHelper_Factory(Provider<RZShopApis> tourismApisProvider) {
        this.tourismApisProvider = tourismApisProvider;
    }

    @Override
    public RetrofitHelper get() {
        // Builds a new RetrofitHelper on each call, using whatever the provider returns at that
        // moment.
        return new RetrofitHelper(tourismApisProvider.get());
    }

    public static Factory<RetrofitHelper> create(Provider<RZShopApis> tourismApisProvider) {
        return new RetrofitHelper_Factory(tourismApisProvider);
    }
}
