/*
 * Builds the app-wide object graph. HttpModule supplies the HTTP pieces that feed a
 * RetrofitHelper, AppModule turns that helper into an HttpHelper, and AppModule then combines it
 * with preference and SQLite helpers into the DataManager. Providers are wired once in initialize,
 * and every stored provider except retrofitHelperProvider is wrapped by DoubleCheck, so each
 * object is created lazily on its first get() and reused afterwards. Nothing is built until
 * getDataManager is called, and that call pulls the whole chain.
 */
package com.lannedor.shop.dagger.component;

import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.core.http.HttpHelper;
import com.lannedor.shop.core.http.RetrofitHelper;
import com.lannedor.shop.core.http.RetrofitHelper_Factory;
import com.lannedor.shop.core.http.api.RZShopApis;
import com.lannedor.shop.core.prefs.PreferenceHelper;
import com.lannedor.shop.core.prefs.PreferenceHelperImpl_Factory;
import com.lannedor.shop.core.sqlite.SQLiteHelper;
import com.lannedor.shop.core.sqlite.SQLiteHelperImpl_Factory;
import com.lannedor.shop.dagger.module.AppModule;
import com.lannedor.shop.dagger.module.AppModule_ProvideDataManagerFactory;
import com.lannedor.shop.dagger.module.AppModule_ProvideHttpHelperFactory;
import com.lannedor.shop.dagger.module.AppModule_ProvidePreferencesHelperFactory;
import com.lannedor.shop.dagger.module.AppModule_ProvideSQLiteHelperFactory;
import com.lannedor.shop.dagger.module.HttpModule;
import com.lannedor.shop.dagger.module.HttpModule_ProvideClientFactory;
import com.lannedor.shop.dagger.module.HttpModule_ProvideGeeksApiFactory;
import com.lannedor.shop.dagger.module.HttpModule_ProvideGeeksRetrofitFactory;
import com.lannedor.shop.dagger.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.lannedor.shop.dagger.module.HttpModule_ProvideRetrofitBuilderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideGeeksRetrofitProvider;

  private Provider<RZShopApis> provideGeeksApiProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<PreferenceHelper> providePreferencesHelperProvider;

  private Provider<SQLiteHelper> provideSQLiteHelperProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures provider fields assigned above it, so moving a line
   * earlier would hand a factory a null provider and its get() would throw NullPointerException.
   * The chain runs from the OkHttp builder to the client; then the Retrofit builder and client to
   * Retrofit, RZShopApis, RetrofitHelper, HttpHelper and finally DataManager.
   */
  private void initialize(final Builder builder) {
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));
    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));
    this.provideClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideClientFactory.create(builder.httpModule, provideOkHttpBuilderProvider));
    this.provideGeeksRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideGeeksRetrofitFactory.create(
                builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));
    this.provideGeeksApiProvider =
        DoubleCheck.provider(
            HttpModule_ProvideGeeksApiFactory.create(builder.httpModule, provideGeeksRetrofitProvider));
    // Not cached, so each get() builds a new RetrofitHelper; its only caller here is the cached
    // HttpHelper provider, so in practice only one is made.
    this.retrofitHelperProvider = RetrofitHelper_Factory.create(provideGeeksApiProvider);
    this.provideHttpHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideHttpHelperFactory.create(builder.appModule, retrofitHelperProvider));
    // The implementation factories are created inline and are not cached themselves; caching comes
    // only from the DoubleCheck around the AppModule provider.
    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferencesHelperFactory.create(
                builder.appModule, PreferenceHelperImpl_Factory.create()));
    this.provideSQLiteHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideSQLiteHelperFactory.create(
                builder.appModule, SQLiteHelperImpl_Factory.create()));
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataManagerFactory.create(
                builder.appModule,
                provideHttpHelperProvider,
                providePreferencesHelperProvider,
                provideSQLiteHelperProvider));
  }

  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * AppModule has no default and must be set. HttpModule falls back to a new instance, so
     * supplying one is optional.
     */
    public AppComponent build() {
      if (appModule == null) { throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");}
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
