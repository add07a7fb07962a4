/*
 * Hands out RZShopApis values. get() asks its Retrofit provider for an instance, passes it to
 * HttpModule.provideGeeksApi and throws a NullPointerException if the result is null. create()
 * builds the factory, and proxyProvideGeeksApi calls the module method directly with a given
 * Retrofit. Nothing is cached here, so a single API instance depends on a caching provider around
 * this factory.
 */
package com.lannedor.shop.dagger.module;

import com.lannedor.shop.core.http.api.RZShopApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideGeeksApiFactory implements Factory<RZShopApis> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideGeeksApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RZShopApis get() {  
    return Preconditions.checkNotNull(
        module.provideGeeksApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RZShopApis> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideGeeksApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideGeeksApi(Retrofit)}. */
  public static RZShopApis proxyProvideGeeksApi(HttpModule instance, Retrofit retrofit) {  
    return instance.provideGeeksApi(retrofit);
  }
}
