/* Stand-in for React Native 0.64's Callback: a JS function handed to a native module. */
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
