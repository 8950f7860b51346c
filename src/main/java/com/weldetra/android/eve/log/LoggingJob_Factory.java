/*
 * Dagger factory for LoggingJob: get creates the job and injects its LoggerManager before
 * returning it.
 */
package com.weldetra.android.eve.log;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingJob_Factory implements Factory<LoggingJob> {
  public final Provider<LoggerManager> loggerManagerProvider;

  public LoggingJob_Factory(Provider<LoggerManager> loggerManagerProvider) {
    this.loggerManagerProvider = loggerManagerProvider;
  }

  @Override
  public LoggingJob get() {
    LoggingJob instance = new LoggingJob();
    // Injection happens before the job is handed out, so a job from this factory never runs with a
    // null loggerManager.
    LoggingJob_MembersInjector.injectLoggerManager(instance, loggerManagerProvider.get());
    return instance;
  }

  public static LoggingJob_Factory create(Provider<LoggerManager> loggerManagerProvider) {
    return new LoggingJob_Factory(loggerManagerProvider);
  }
}
