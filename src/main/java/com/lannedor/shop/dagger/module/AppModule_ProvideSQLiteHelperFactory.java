/*
 * Turns a provider of SQLiteHelperImpl into a Factory of the SQLiteHelper interface. get() fetches
 * an implementation, passes it through AppModule.provideSQLiteHelper, which returns it as is, and
 * rejects a null result. create() builds the factory, and the static proxy calls the module method
 * directly, skipping the null check.
 */
package com.lannedor.shop.dagger.module;

import com.lannedor.shop.core.sqlite.SQLiteHelper;
import com.lannedor.shop.core.sqlite.SQLiteHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSQLiteHelperFactory
    implements Factory<SQLiteHelper> {
  private final AppModule module;

  private final Provider<SQLiteHelperImpl> implSqLiteHelperProvider;

  public AppModule_ProvideSQLiteHelperFactory(
      AppModule module, Provider<SQLiteHelperImpl> implSqLiteHelperProvider) {  
    this.module = module;
    this.implSqLiteHelperProvider = implSqLiteHelperProvider;
  }

  @Override
  public SQLiteHelper get() {  
    return Preconditions.checkNotNull(
        module.provideSQLiteHelper(implSqLiteHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteHelper> create(
      AppModule module, Provider<SQLiteHelperImpl> implSqLiteHelperProvider) {  
    return new AppModule_ProvideSQLiteHelperFactory(module, implSqLiteHelperProvider);
  }

  /** Proxies {@link AppModule#provideSQLiteHelper(SQLiteHelperImpl)}. */
  public static SQLiteHelper proxyProvideSQLiteHelper(
      AppModule instance, SQLiteHelperImpl implSqLiteHelper) {  
    return instance.provideSQLiteHelper(implSqLiteHelper);
  }
}
