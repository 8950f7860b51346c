/*
 * Stand-in for Fabric's Crashlytics (com.crashlytics.sdk.android:crashlytics, not served): passes
 * what it is told to the Firebase Crashlytics stand-in, which keeps it locally.
 */
package com.crashlytics.android;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Crashlytics {
  public static void log(String message) {
    FirebaseCrashlytics.getInstance().log(message);
  }

  public static void logException(Throwable throwable) {
    FirebaseCrashlytics.getInstance().recordException(throwable);
  }
}
