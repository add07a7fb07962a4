package com.lannedor.shop.core.sqlite;

import dagger.internal.Factory;

public final class SQLiteHelperImpl_Factory implements Factory<SQLiteHelperImpl> {
  private static final SQLiteHelperImpl_Factory INSTANCE = new SQLiteHelperImpl_Factory();

  @Override
  public SQLiteHelperImpl get() {
    return new SQLiteHelperImpl();
  }

  public static Factory<SQLiteHelperImpl> create() {
    return INSTANCE;
  }
}
