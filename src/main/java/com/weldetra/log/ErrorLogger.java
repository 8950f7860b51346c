/*
 * Static pass-throughs to Timber under many names, where the name only picks the level: debug and
 * both d map to debug; info, log with arguments, logFormatted and logMessage to info; warn and
 * logWarning to warn; e, error, logError, log with a throwable and logException to error. The
 * private constructor keeps it from being made into an instance.
 */
package com.weldetra.log;

import timber.log.Timber;

/**
 * The app's one error and debug logger, over Timber (whose trees forward to crash reporting).
 */
public final class ErrorLogger {
  private ErrorLogger() {}

  public static void debug(String message, Object... args) {
    Timber.d(message, args);
  }

  public static void d(String message) {
    Timber.d(message);
  }

  public static void d(String message, Throwable t) {
    // Timber takes the throwable first, so the arguments swap places here.
    Timber.d(t, message);
  }

  public static void info(String message, Object... args) {
    Timber.i(message, args);
  }

  public static void log(String message, Object... args) {
    Timber.i(message, args);
  }

  public static void log(Throwable t, String message) {
    Timber.e(t, message);
  }

  public static void logFormatted(String message, Object... args) {
    Timber.i(message, args);
  }

  public static void logMessage(String message) {
    Timber.i(message);
  }

  public static void warn(String message, Object... args) {
    Timber.w(message, args);
  }

  public static void logWarning(String message, Object... args) {
    Timber.w(message, args);
  }

  public static void e(String message) {
    Timber.e(message);
  }

  public static void error(String message) {
    Timber.e(message);
  }

  public static void logError(String message) {
    Timber.e(message);
  }

  public static void logException(Throwable t, String message) {
    Timber.e(t, message);
  }
}
