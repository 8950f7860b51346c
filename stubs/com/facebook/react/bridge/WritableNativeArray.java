/* Stand-in for React Native 0.64's WritableNativeArray (what Arguments.createArray returns). */
package com.facebook.react.bridge;

public class WritableNativeArray extends ReadableNativeArray implements WritableArray {
  @Override public void pushNull() {
    values.add(null);
  }

  @Override public void pushBoolean(boolean value) {
    values.add(value);
  }

  @Override public void pushDouble(double value) {
    values.add(value);
  }

  @Override public void pushInt(int value) {
    values.add((double) value);
  }

  @Override public void pushString(String value) {
    values.add(value);
  }

  /**
   * In this stub any ReadableArray is kept by reference, while React Native accepts only native
   * arrays here.
   */
  @Override public void pushArray(ReadableArray array) {
    values.add(array);
  }

  @Override public void pushMap(ReadableMap map) {
    values.add(map);
  }
}
