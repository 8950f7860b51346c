/*
 * Dagger factory that shares one INSTANCE; each get() builds a new, empty DataItemCache rather
 * than returning a shared one.
 */
package com.weldetra.android.eve.db.cache;

import dagger.internal.Factory;

public final class DataItemCache_Factory implements Factory<DataItemCache> {
  public static final DataItemCache_Factory INSTANCE = new DataItemCache_Factory();

  public static DataItemCache_Factory create() {
    return INSTANCE;
  }

  @Override
  public DataItemCache get() {
    return new DataItemCache(
    );
  }
}
