/* Stand-in for React Native 0.64's Arguments: makes bridge maps and arrays and turns them into Bundles. */
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public class Arguments {
  public static WritableMap createMap() {
    return new WritableNativeMap();
  }

  public static WritableArray createArray() {
    return new WritableNativeArray();
  }

  public static WritableNativeMap makeNativeMap(Map<String, Object> objects) {
    WritableNativeMap map = new WritableNativeMap();
    if (objects == null) return map;
    for (Map.Entry<String, Object> entry : objects.entrySet()) {
      map.values.put(entry.getKey(), toBridgeValue(entry.getValue()));
    }
    return map;
  }

  @SuppressWarnings("unchecked")
  private static Object toBridgeValue(Object value) {
    if (value instanceof Map) return makeNativeMap((Map<String, Object>) value);
    if (value instanceof List) {
      WritableNativeArray array = new WritableNativeArray();
      for (Object item : (List<Object>) value) array.values.add(toBridgeValue(item));
      return array;
    }
    if (value instanceof Number && !(value instanceof Double)) return ((Number) value).doubleValue();
    ReadableNativeMap.typeOf(value);
    return value;
  }

  public static Bundle toBundle(ReadableMap readableMap) {
    if (readableMap == null) return null;
    ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
    Bundle bundle = new Bundle();
    while (iterator.hasNextKey()) {
      String key = iterator.nextKey();
      switch (readableMap.getType(key)) {
        case Null:
          bundle.putString(key, null);
          break;
        case Boolean:
          bundle.putBoolean(key, readableMap.getBoolean(key));
          break;
        case Number:
          bundle.putDouble(key, readableMap.getDouble(key));
          break;
        case String:
          bundle.putString(key, readableMap.getString(key));
          break;
        case Map:
          bundle.putBundle(key, toBundle(readableMap.getMap(key)));
          break;
        case Array:
          bundle.putSerializable(key, readableMap.getArray(key).toArrayList());
          break;
      }
    }
    return bundle;
  }
}
