/*
 * Fans analytics events and errors out to every registered receiver. Each logEvent overload builds
 * a field map and funnels into the map version. That version refreshes a shared session id under
 * lock, adds it as app_session_id and passes one map to each receiver in turn.
 */
package com.weldetra.log;

import com.google.common.collect.ImmutableMap;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Central dispatch for analytics events and errors to the registered receivers.
 */
public final class Blaster {
  public static final List<Receiver> receivers = new CopyOnWriteArrayList<>();
  public static final Object lock = new Object();
  /**
   * The upper 32 bits hold the session start in epoch seconds and the lower 32 bits a random
   * value. It is replaced when more than 30 minutes pass between events.
   */
  public static long sessionId;
  /**
   * Epoch seconds of the latest event. It starts at 0, so the first event always opens a session.
   */
  public static volatile long lastSessionTime;

  /**
   * Add receiver.
   */
  public static void addReceiver(Receiver receiver) {
    receivers.add(receiver);
  }

  public static void reportError(Throwable t) {
    // Receivers run in registration order on the caller's thread. Null entries are skipped, and
    // the copy-on-write list tolerates concurrent registration.
    for (int i = 0; i < receivers.size(); i++) {
      Receiver receiver = receivers.get(i);
      if (receiver != null) {
        receiver.onError(t);
      }
    }
  }

  public static void logEvent(String event) {
    logEvent(event, (Map<String, String>)null);
  }

  public static void logEvent(String event, String eventKey1, String eventValue1) {
    Map<String, String> fields = new HashMap<>();
    fields.put(eventKey1, eventValue1);
    logEvent(event, fields);
  }

  public static void logEvent(String event,
                              String eventKey1, String eventValue1,
                              String eventKey2, String eventValue2) {
    Map<String, String> fields = new HashMap<>();
    fields.put(eventKey1, eventValue1);
    fields.put(eventKey2, eventValue2);
    logEvent(event, fields);
  }

  public static void logEvent(String event,
                              String eventKey1, String eventValue1,
                              String eventKey2, String eventValue2,
                              String eventKey3, String eventValue3) {
    Map<String, String> fields = new HashMap<>();
    fields.put(eventKey1, eventValue1);
    fields.put(eventKey2, eventValue2);
    fields.put(eventKey3, eventValue3);
    logEvent(event, fields);
  }

  /**
   * Dispatches an event tagged with the current app session id.
   */
  public static void logEvent(String event, Map<String, String> fields) {

    synchronized (lock) {
      long now = System.currentTimeMillis() / 1000;
      // Example: with the last event at 1000 s, an event at 2801 s opens a new session (2801 >
      // 2800), while one at 2800 s keeps the old session.
      if (now > lastSessionTime + 30 * 60) { // 30 minutes
        // new session
        sessionId = (((long) now) << 32) |
            (new SecureRandom().nextInt() & 0xFFFFFFFFL);
      }
      lastSessionTime = now;
    }
    // copy immutable maps so the session id can be added
    Map<String, String> events;
    if (fields == null) {
      events = new HashMap<>();
    } else {
      // The caller's own mutable map is reused and gains the extra key. An ImmutableMap would
      // throw on put, so it is copied.
      if (fields instanceof ImmutableMap) {
        events = new HashMap<>(fields);
      } else {
        events = fields;
      }
    }
    events.put("app_session_id", String.valueOf(sessionId));

    for (int i = 0; i < receivers.size(); i++) {
      Receiver receiver = receivers.get(i);
      if (receiver != null) {
        receiver.onEvent(event, events);
      }
    }
  }

  public interface Receiver {
    void onEvent(String event, Map<String, String> fields);

    void onError(Throwable t);
  }
}
