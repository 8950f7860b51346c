/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served): keeps
 * what it is told (log lines, recorded exceptions, user id and custom keys) in memory, sends nothing.
 */
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  public final List<String> logs = new ArrayList<>();
  public final List<Throwable> exceptions = new ArrayList<>();
  public final Map<String, String> customKeys = new LinkedHashMap<>();
  public String userId;

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public synchronized void log(String message) {
    logs.add(message);
  }

  public synchronized void recordException(Throwable throwable) {
    exceptions.add(throwable);
  }

  public synchronized void setUserId(String identifier) {
    userId = identifier;
  }

  public synchronized void setCustomKey(String key, String value) {
    customKeys.put(key, value);
  }
}
