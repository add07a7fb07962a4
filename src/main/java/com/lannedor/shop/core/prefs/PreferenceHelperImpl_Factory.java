/*
 * Dagger Factory that builds a new PreferenceHelperImpl on each get call; create always returns
 * the same stateless factory instance.
 */
package com.lannedor.shop.core.prefs;

import dagger.internal.Factory;

public final class PreferenceHelperImpl_Factory implements Factory<PreferenceHelperImpl> {
  private static final PreferenceHelperImpl_Factory INSTANCE = new PreferenceHelperImpl_Factory();

  @Override
  public PreferenceHelperImpl get() {
    return new PreferenceHelperImpl();
  }

  public static Factory<PreferenceHelperImpl> create() {
    return INSTANCE;
  }
}
