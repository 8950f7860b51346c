/*
 * Supplies GoogleAppIndexingServiceImpl instances through a single enum constant; create returns
 * that constant, and each get call builds a new service that is not shared.
 */
package com.weldetra.android.eve.community;

import dagger.internal.Factory;

public enum GoogleAppIndexingServiceImpl_Factory implements Factory<GoogleAppIndexingServiceImpl> {
  INSTANCE;

  @Override
  public GoogleAppIndexingServiceImpl get() {
    return new GoogleAppIndexingServiceImpl();
  }

  public static Factory<GoogleAppIndexingServiceImpl> create() {
    return INSTANCE;
  }
}
