/*
 * Turns a provider of PreferenceHelperImpl into a Factory of the PreferenceHelper interface. get()
 * fetches an implementation and passes it through AppModule.providePreferencesHelper, which
 * returns it unchanged, then throws a NullPointerException if the result is null. create() builds
 * the factory, and the static proxy calls the module method directly without the null check.
 */
package com.lannedor.shop.dagger.module;

import com.lannedor.shop.core.prefs.PreferenceHelper;
import com.lannedor.shop.core.prefs.PreferenceHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelperFactory
    implements Factory<PreferenceHelper> {
  private final AppModule module;

  private final Provider<PreferenceHelperImpl> implPreferencesHelperProvider;

  public AppModule_ProvidePreferencesHelperFactory(
      AppModule module, Provider<PreferenceHelperImpl> implPreferencesHelperProvider) {  
    this.module = module;
    this.implPreferencesHelperProvider = implPreferencesHelperProvider;
  }

  @Override
  public PreferenceHelper get() {  
    // No caching here: each call asks the implementation provider again.
    return Preconditions.checkNotNull(
        module.providePreferencesHelper(implPreferencesHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceHelper> create(
      AppModule module, Provider<PreferenceHelperImpl> implPreferencesHelperProvider) {  
    return new AppModule_ProvidePreferencesHelperFactory(module, implPreferencesHelperProvider);
  }

  /** Proxies {@link AppModule#providePreferencesHelper(PreferenceHelperImpl)}. */
  public static PreferenceHelper proxyProvidePreferencesHelper(
      AppModule instance, PreferenceHelperImpl implPreferencesHelper) {  
    return instance.providePreferencesHelper(implPreferencesHelper);
  }
}
