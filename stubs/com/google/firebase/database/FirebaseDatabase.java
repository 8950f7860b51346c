/*
 * Stand-in for Firebase Realtime Database (not served): one JSON-like tree kept in memory in this
 * process, shared by every participant on this machine (the app's users and the backend stand-in).
 * Writes reach the value listeners of the written path, its parents and its children on the main
 * thread, as Firebase delivers them.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
  private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

  static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(f ->
      f.isAnnotationPresent(PropertyName.class) ? f.getAnnotation(PropertyName.class).value() : f.getName())
      .create();

  final Map<String, Object> root = new TreeMap<>();
  private final List<Object[]> listeners = new ArrayList<>();
  private long lastPushTime;
  private int pushCounter;

  public static FirebaseDatabase getInstance() {
    return INSTANCE;
  }

  public DatabaseReference getReference() {
    return new DatabaseReference(this, "");
  }

  public DatabaseReference getReference(String path) {
    return getReference().child(path);
  }

  /** Chronological keys, as Firebase's push ids sort by time. */
  synchronized String pushKey() {
    long now = System.currentTimeMillis();
    pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
    lastPushTime = now;
    // Keys here are a dash, the 13-digit millisecond time and a 4-digit counter, so the second key
    // within one millisecond ends in 0001. Firebase's push ids are 20 characters: an encoded time
    // followed by random characters.
    return String.format("-%013d%04d", now, pushCounter);
  }

  @SuppressWarnings("unchecked")
  /**
   * A copy of the node at the path now (the backend stand-in reads the tree as an admin would),
   * taken while no write runs: writes come from other threads.
   */
  public synchronized Object read(String path) {
    Object node = root;
    for (String key : split(path)) {
      if (!(node instanceof Map)) return null;
      node = ((Map<String, Object>) node).get(key);
    }
    return toTree(node);
  }

  @SuppressWarnings("unchecked")
  void write(String path, Object value, Object priority) {
    Object tree = toTree(value);
    if (priority != null && tree instanceof Map) ((Map<String, Object>) tree).put(".priority", toTree(priority));
    synchronized (this) {
      String[] keys = split(path);
      if (keys.length == 0) {
        root.clear();
        if (tree instanceof Map) root.putAll((Map<String, Object>) tree);
      } else {
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
          Object next = node.get(keys[i]);
          if (!(next instanceof Map)) {
            next = new TreeMap<String, Object>();
            node.put(keys[i], next);
          }
          node = (Map<String, Object>) next;
        }
        if (tree == null) node.remove(keys[keys.length - 1]);
        else node.put(keys[keys.length - 1], tree);
      }
    }
    for (Object[] entry : snapshotListeners()) {
      String at = (String) entry[0];
      if (at.equals(path) || at.startsWith(path.isEmpty() ? "" : path + "/") || path.startsWith(at.isEmpty() ? "" : at + "/")) {
        deliver(at, (ValueEventListener) entry[1], false);
      }
    }
  }

  synchronized List<Object[]> snapshotListeners() {
    return new ArrayList<>(listeners);
  }

  synchronized void listen(String path, ValueEventListener listener, boolean once) {
    if (!once) listeners.add(new Object[] {path, listener});
    deliver(path, listener, once);
  }

  synchronized void unlisten(ValueEventListener listener) {
    listeners.removeIf(entry -> entry[1] == listener);
  }

  private void deliver(String path, ValueEventListener listener, boolean once) {
    new Handler(Looper.getMainLooper()).post(() -> {
      synchronized (this) {
        if (!once && listeners.stream().noneMatch(entry -> entry[1] == listener)) return;
      }
      // Only onDataChange is ever called here. Firebase calls onCancelled when a read is refused,
      // but this tree has no rules to refuse one.
      listener.onDataChange(new DataSnapshot(new DatabaseReference(this, path), read(path)));
    });
  }

  static String[] split(String path) {
    return path.isEmpty() ? new String[0] : path.split("/");
  }

  /** Turns maps, lists, model objects and server values into the stored tree. */
  @SuppressWarnings("unchecked")
  static Object toTree(Object value) {
    if (value == null) return null;
    // The timestamp marker becomes this device's clock at the moment of writing, where Firebase
    // uses the server's clock.
    if (value instanceof Map && ServerValue.TIMESTAMP.equals(value)) return System.currentTimeMillis();
    if (value instanceof Map) {
      Map<String, Object> map = new TreeMap<>();
      for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
        Object child = toTree(e.getValue());
        if (child != null) map.put(e.getKey(), child);
      }
      return map;
    }
    if (value instanceof String || value instanceof Boolean) return value;
    if (value instanceof Number) {
      Number n = (Number) value;
      return n.doubleValue() == n.longValue() ? (Object) n.longValue() : (Object) n.doubleValue();
    }
    return fromJson(GSON.toJsonTree(value));
  }

  private static Object fromJson(JsonElement json) {
    if (json == null || json.isJsonNull()) return null;
    if (json.isJsonObject()) {
      Map<String, Object> map = new TreeMap<>();
      for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
        Object child = fromJson(e.getValue());
        if (child != null) map.put(e.getKey(), child);
      }
      return map;
    }
    if (json.isJsonArray()) {
      Map<String, Object> map = new TreeMap<>();
      JsonArray array = json.getAsJsonArray();
      for (int i = 0; i < array.size(); i++) map.put(String.valueOf(i), fromJson(array.get(i)));
      return map;
    }
    JsonPrimitive p = json.getAsJsonPrimitive();
    if (p.isBoolean()) return p.getAsBoolean();
    if (p.isNumber()) return toTree(p.getAsDouble());
    return p.getAsString();
  }

  @SuppressWarnings("unchecked")
  static JsonElement toJson(Object tree) {
    if (tree instanceof Map) {
      JsonObject object = new JsonObject();
      for (Map.Entry<String, Object> e : ((Map<String, Object>) tree).entrySet()) {
        if (!e.getKey().startsWith(".")) object.add(e.getKey(), toJson(e.getValue()));
      }
      return object;
    }
    if (tree instanceof Boolean) return new JsonPrimitive((Boolean) tree);
    if (tree instanceof Number) return new JsonPrimitive((Number) tree);
    return tree == null ? null : new JsonPrimitive(tree.toString());
  }
}
