/*
 * Singleton-scoped Dagger component built from AppModule and HttpModule whose only exposed object
 * is the shared DataManager.
 */
package com.lannedor.shop.dagger.component;

import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.dagger.module.AppModule;
import com.lannedor.shop.dagger.module.HttpModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {
    DataManager getDataManager();
}
