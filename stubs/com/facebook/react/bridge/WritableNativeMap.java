/* Stand-in for React Native 0.64's WritableNativeMap (what Arguments.createMap returns). */
package com.facebook.react.bridge;

public class WritableNativeMap extends ReadableNativeMap implements WritableMap {
  @Override public void putNull(String key) {
    values.put(key, null);
  }

  @Override public void putBoolean(String key, boolean value) {
    values.put(key, value);
  }

  @Override public void putDouble(String key, double value) {
    values.put(key, value);
  }

  @Override public void putInt(String key, int value) {
    values.put(key, (double) value);
  }

  @Override public void putString(String key, String value) {
    values.put(key, value);
  }

  @Override public void putArray(String key, ReadableArray value) {
    values.put(key, value);
  }

  /**
   * In this stub any ReadableMap is kept by reference, while React Native accepts only native maps
   * here.
   */
  @Override public void putMap(String key, ReadableMap value) {
    values.put(key, value);
  }
}
