/* Stand-in for Firebase Realtime Database's DataSnapshot (not served): an immutable copy of one node. */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
  private final DatabaseReference ref;
  private final Object value;

  DataSnapshot(DatabaseReference ref, Object value) {
    this.ref = ref;
    this.value = FirebaseDatabase.toTree(value);
  }

  public String getKey() {
    return ref.getKey();
  }

  public boolean exists() {
    return value != null;
  }

  public Object getPriority() {
    return value instanceof Map ? ((Map<?, ?>) value).get(".priority") : null;
  }

  @SuppressWarnings("unchecked")
  public Iterable<DataSnapshot> getChildren() {
    List<DataSnapshot> children = new ArrayList<>();
    if (value instanceof Map) {
      for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
        if (!e.getKey().startsWith(".")) children.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
      }
    }
    return children;
  }

  public <T> T getValue(Class<T> type) {
    if (value == null) return null;
    // Mapped through Gson here, not the SDK's own class mapper, so its annotations and bean rules
    // do not apply.
    return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.toJson(value), type);
  }
}
