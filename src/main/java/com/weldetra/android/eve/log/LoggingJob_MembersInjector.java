/*
 * Sets a LoggingJob's loggerManager field directly; LoggingJob_Factory calls it right after
 * construction.
 */
package com.weldetra.android.eve.log;

public final class LoggingJob_MembersInjector {
  public static void injectLoggerManager(LoggingJob instance, LoggerManager loggerManager) {
    instance.loggerManager = loggerManager;
  }
}
