/*
 * Stand-in for React Native 0.64's ReadableNativeMap. RN keeps these maps in native memory; here
 * they are plain Java maps. Numbers are kept as doubles, as on the bridge.
 */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReadableNativeMap implements ReadableMap {
  final Map<String, Object> values = new LinkedHashMap<>();

  @Override public boolean hasKey(String name) {
    return values.containsKey(name);
  }

  /**
   * A key that is absent gives true here, unlike React Native's ReadableNativeMap, which throws
   * NoSuchKeyException.
   */
  @Override public boolean isNull(String name) {
    return values.get(name) == null;
  }

  private Object value(String name) {
    if (!values.containsKey(name)) throw new NoSuchKeyException(name);
    return values.get(name);
  }

  private Object nonNull(String name) {
    Object value = value(name);
    if (value == null) throw new UnexpectedNativeTypeException("Value for " + name + " cannot be cast from Null");
    return value;
  }

  /**
   * This and the getters below use plain casts, so a value of another type throws
   * ClassCastException here, where React Native throws UnexpectedNativeTypeException.
   */
  @Override public boolean getBoolean(String name) {
    return (Boolean) nonNull(name);
  }

  @Override public double getDouble(String name) {
    return ((Number) nonNull(name)).doubleValue();
  }

  @Override public int getInt(String name) {
    return ((Number) nonNull(name)).intValue();
  }

  @Override public String getString(String name) {
    return (String) value(name);
  }

  @Override public ReadableArray getArray(String name) {
    return (ReadableArray) value(name);
  }

  @Override public ReadableMap getMap(String name) {
    return (ReadableMap) value(name);
  }

  @Override public ReadableType getType(String name) {
    return typeOf(value(name));
  }

  static ReadableType typeOf(Object value) {
    if (value == null) return ReadableType.Null;
    if (value instanceof Boolean) return ReadableType.Boolean;
    if (value instanceof Number) return ReadableType.Number;
    if (value instanceof String) return ReadableType.String;
    if (value instanceof ReadableMap) return ReadableType.Map;
    if (value instanceof ReadableArray) return ReadableType.Array;
    throw new IllegalArgumentException("Could not convert object with type " + value.getClass());
  }

  @Override public ReadableMapKeySetIterator keySetIterator() {
    final Iterator<String> keys = new ArrayList<>(values.keySet()).iterator();
    return new ReadableMapKeySetIterator() {
      @Override public boolean hasNextKey() {
        return keys.hasNext();
      }

      @Override public String nextKey() {
        return keys.next();
      }
    };
  }

  @Override public HashMap<String, Object> toHashMap() {
    HashMap<String, Object> map = new HashMap<>();
    for (Map.Entry<String, Object> entry : values.entrySet()) {
      Object value = entry.getValue();
      if (value instanceof ReadableMap) value = ((ReadableMap) value).toHashMap();
      else if (value instanceof ReadableArray) value = ((ReadableArray) value).toArrayList();
      map.put(entry.getKey(), value);
    }
    return map;
  }

  @Override public String toString() {
    return values.toString();
  }
}
