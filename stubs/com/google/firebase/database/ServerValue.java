/* Stand-in for Firebase Realtime Database's ServerValue (not served): the write-time timestamp marker. */
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
  public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
