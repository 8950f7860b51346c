/*
 * Stand-in for React Native 0.64's ReadableNativeArray: a plain Java list here. Numbers are kept as
 * doubles, as on the bridge.
 */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class ReadableNativeArray implements ReadableArray {
  final List<Object> values = new ArrayList<>();

  @Override public int size() {
    return values.size();
  }

  @Override public boolean isNull(int index) {
    return values.get(index) == null;
  }

  @Override public boolean getBoolean(int index) {
    return (Boolean) values.get(index);
  }

  @Override public double getDouble(int index) {
    return ((Number) values.get(index)).doubleValue();
  }

  @Override public int getInt(int index) {
    return ((Number) values.get(index)).intValue();
  }

  @Override public String getString(int index) {
    return (String) values.get(index);
  }

  @Override public ReadableArray getArray(int index) {
    return (ReadableArray) values.get(index);
  }

  @Override public ReadableMap getMap(int index) {
    return (ReadableMap) values.get(index);
  }

  @Override public ReadableType getType(int index) {
    return ReadableNativeMap.typeOf(values.get(index));
  }

  @Override public ArrayList<Object> toArrayList() {
    ArrayList<Object> list = new ArrayList<>();
    for (Object value : values) {
      if (value instanceof ReadableMap) value = ((ReadableMap) value).toHashMap();
      else if (value instanceof ReadableArray) value = ((ReadableArray) value).toArrayList();
      list.add(value);
    }
    return list;
  }

  @Override public String toString() {
    return values.toString();
  }
}
