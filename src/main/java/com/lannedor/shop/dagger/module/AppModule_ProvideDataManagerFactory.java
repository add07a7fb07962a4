/*
 * Produces DataManager values on demand. get() pulls one HttpHelper, PreferenceHelper and
 * SQLiteHelper from its three providers, passes them to AppModule.provideDataManager, and rejects
 * a null result. create() is the static way to build the factory. proxyProvideDataManager calls
 * the module method directly with ready-made arguments, skipping providers and the null check.
 * Nothing is cached here; one instance per graph only results if the caller wraps this factory in
 * a caching provider.
 */
package com.lannedor.shop.dagger.module;

import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.core.http.HttpHelper;
import com.lannedor.shop.core.prefs.PreferenceHelper;
import com.lannedor.shop.core.sqlite.SQLiteHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<PreferenceHelper> preferencesHelperProvider;

  private final Provider<SQLiteHelper> sqLiteHelperProvider;

  public AppModule_ProvideDataManagerFactory(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<PreferenceHelper> preferencesHelperProvider,
      Provider<SQLiteHelper> sqLiteHelperProvider) {  
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.sqLiteHelperProvider = sqLiteHelperProvider;
  }

  @Override
  public DataManager get() {  
    // All three providers are asked again on every call, so the helpers received are shared only
    // if those providers cache them.
    return Preconditions.checkNotNull(
        module.provideDataManager(
            httpHelperProvider.get(), preferencesHelperProvider.get(), sqLiteHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<PreferenceHelper> preferencesHelperProvider,
      Provider<SQLiteHelper> sqLiteHelperProvider) {  
    return new AppModule_ProvideDataManagerFactory(
        module, httpHelperProvider, preferencesHelperProvider, sqLiteHelperProvider);
  }

  /** Proxies {@link AppModule#provideDataManager(HttpHelper, PreferenceHelper, SQLiteHelper)}. */
  public static DataManager proxyProvideDataManager(
      AppModule instance,
      HttpHelper httpHelper,
      PreferenceHelper preferencesHelper,
      SQLiteHelper sqLiteHelper) {  
    return instance.provideDataManager(httpHelper, preferencesHelper, sqLiteHelper);
  }
}
