/*
 * Dagger members injector that writes a LoggerManager, taken fresh from the provider for each
 * injection, into LoggingService's package-visible loggerManager field.
 */
package com.weldetra.android.eve.log;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoggingService_MembersInjector implements MembersInjector<LoggingService> {
  private final Provider<LoggerManager> loggerManagerProvider;

  public LoggingService_MembersInjector(Provider<LoggerManager> loggerManagerProvider) {
    assert loggerManagerProvider != null;
    this.loggerManagerProvider = loggerManagerProvider;
  }

  public static MembersInjector<LoggingService> create(Provider<LoggerManager> loggerManagerProvider) {
    return new LoggingService_MembersInjector(loggerManagerProvider);
  }

  @Override
  public void injectMembers(LoggingService instance) {
    // A null target is rejected with a descriptive NullPointerException before the provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Without this assignment, onHandleIntent would dereference a null loggerManager.
    instance.loggerManager = loggerManagerProvider.get();
  }
}
