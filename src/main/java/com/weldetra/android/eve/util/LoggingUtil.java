/*
 * Packs alternating keys and values into a map, and logs a link-open event with that map through
 * Blaster.
 */
package com.weldetra.android.eve.util;

import android.net.Uri;

import com.weldetra.log.Blaster;

import java.util.HashMap;

/**
 * Builds the parameters of a logged event.
 */
public class LoggingUtil {

  /** Pairs of key and value, in order, as an event's parameters; a key without value is skipped. */
  public static HashMap<String, String> buildParams(String... keysAndValues) {
    HashMap<String, String> params = new HashMap<>();
    // Stops at the last complete pair, so ("a", "1", "b") gives {a=1}. A repeated key keeps its
    // later value.
    for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
      params.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    return params;
  }

  /** Logs that a link (web or deep link) was opened. */
  public static void logLink(Uri uri) {
    Blaster.logEvent("link_open", buildParams("url", String.valueOf(uri)));
  }
}
