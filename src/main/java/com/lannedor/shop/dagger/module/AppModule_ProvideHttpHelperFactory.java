/*
 * Factory for HttpHelper: get() first pulls a RetrofitHelper from the given provider, then passes
 * it to AppModule.provideHttpHelper and rejects a null result with NullPointerException. create()
 * builds an instance, and the static proxy calls the module with a helper supplied by the caller,
 * skipping the null check.
 */
package com.lannedor.shop.dagger.module;

import com.lannedor.shop.core.http.HttpHelper;
import com.lannedor.shop.core.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AppModule_ProvideHttpHelperFactory(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    this.module = module;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    // The provider is asked on every call, so if it is unscoped each get() builds a fresh
    // RetrofitHelper; caching the result is left to whatever wraps this factory.
    return Preconditions.checkNotNull(
        module.provideHttpHelper(retrofitHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpHelper> create(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
  }

  /** Proxies {@link AppModule#provideHttpHelper(RetrofitHelper)}. */
  public static HttpHelper proxyProvideHttpHelper(AppModule instance, RetrofitHelper retrofitHelper) {
    return instance.provideHttpHelper(retrofitHelper);
  }
}
