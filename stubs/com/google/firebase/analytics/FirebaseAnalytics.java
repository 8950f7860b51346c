/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served): keeps the
 * logged events, user id and user properties in memory, sends nothing.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  /** Name and parameters of each logged event, in order. */
  public final List<Map.Entry<String, Bundle>> events = new ArrayList<>();
  public final Map<String, String> userProperties = new LinkedHashMap<>();
  public String userId;

  private FirebaseAnalytics() {}

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public synchronized void logEvent(String name, Bundle params) {
    events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(name, params));
  }

  public synchronized void setUserId(String id) {
    userId = id;
  }

  public synchronized void setUserProperty(String name, String value) {
    userProperties.put(name, value);
  }
}
