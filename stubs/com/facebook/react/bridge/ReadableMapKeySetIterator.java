/* Stand-in for React Native 0.64's ReadableMapKeySetIterator. */
package com.facebook.react.bridge;

public interface ReadableMapKeySetIterator {
  boolean hasNextKey();

  String nextKey();
}
