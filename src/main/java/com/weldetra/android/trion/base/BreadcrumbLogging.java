package com.weldetra.android.trion.base;

import timber.log.Timber;

/**
 * Logs breadcrumbs of object lifecycle calls through Timber.
 */
public class BreadcrumbLogging {
  public static String currentMethod = "";

  /**
   * Index 1 is the caller of the method that built the stack trace.
   */
  public static void updateCurrentMethod(StackTraceElement[] stackTraceElements) {
    currentMethod = stackTraceElements[1].getMethodName();
  }

  public static void log(Object object, String message) {
    try {
      // With a null message, the method name taken from the stack trace is logged instead.
      if (message == null) {
        updateCurrentMethod(new Throwable().getStackTrace());
      }
      // Format is "SimpleName hashCode message", for example "MyDialog 12345 onPause".
      Timber.i(object.getClass().getSimpleName() + " " + object.hashCode() + " "
          + (message == null ? currentMethod : message));
    } catch (Exception e) {
      // when this log fails, we should not crash the whole app
    }
  }
}
