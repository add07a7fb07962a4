/*
 * Supplies the application-wide bindings. It keeps the application object passed to its
 * constructor and binds the PreferenceHelper, SQLiteHelper and HttpHelper interfaces to
 * PreferenceHelperImpl, SQLiteHelperImpl and RetrofitHelper, and provideDataManager combines those
 * three into one DataManager. Every method is @Singleton, so within a component using this module
 * each binding is created once and reused.
 */
package com.lannedor.shop.dagger.module;

import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.core.http.HttpHelper;
import com.lannedor.shop.core.http.RetrofitHelper;
import com.lannedor.shop.core.prefs.PreferenceHelper;
import com.lannedor.shop.core.prefs.PreferenceHelperImpl;
import com.lannedor.shop.core.sqlite.SQLiteHelper;
import com.lannedor.shop.core.sqlite.SQLiteHelperImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private final RZShopApp mApplication;

    public AppModule(RZShopApp application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    RZShopApp provideApplicationContext(){
        return mApplication;
    }

    @Provides
    @Singleton
    PreferenceHelper providePreferencesHelper(PreferenceHelperImpl implPreferencesHelper){
        return implPreferencesHelper;
    }

    @Provides
    @Singleton
    SQLiteHelper provideSQLiteHelper(SQLiteHelperImpl implSqLiteHelper){
        return implSqLiteHelper;
    }

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        return retrofitHelper;
    }

    /**
     * Takes the interface types rather than the implementations, so changing a binding above
     * reaches the DataManager without touching this method.
     */
    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper,
                                   PreferenceHelper preferencesHelper,
                                   SQLiteHelper sqLiteHelper){
        return new DataManager(httpHelper,preferencesHelper,sqLiteHelper);
    }
}
