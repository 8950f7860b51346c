/*
 * Dagger factory that builds a LoggerManager from a Context provider and a LogApi provider; create
 * wraps the providers and get does the construction.
 */
package com.weldetra.android.eve.log;

import android.content.Context;

import com.weldetra.android.eve.api.LogApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggerManager_Factory implements Factory<LoggerManager> {
  public final Provider<Context> contextProvider;

  public final Provider<LogApi> logApiProvider;

  public LoggerManager_Factory(Provider<Context> contextProvider,
      Provider<LogApi> logApiProvider) {
    this.contextProvider = contextProvider;
    this.logApiProvider = logApiProvider;
  }

  /**
   * Each call constructs a new LoggerManager, which reads the device id and user preferences
   * again.
   */
  @Override
  public LoggerManager get() {
    return new LoggerManager(contextProvider.get(), logApiProvider.get());
  }

  public static LoggerManager_Factory create(Provider<Context> contextProvider,
      Provider<LogApi> logApiProvider) {
    return new LoggerManager_Factory(contextProvider, logApiProvider);
  }
}
