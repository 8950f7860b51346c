/* Stand-in for React Native 0.64's ReadableType: the kinds of values a bridge map or array holds. */
package com.facebook.react.bridge;

public enum ReadableType {
  Null,
  Boolean,
  Number,
  String,
  Map,
  Array,
}
