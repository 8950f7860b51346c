/* Stand-in for React Native 0.64's BaseJavaModule: a native module with no constants by default. */
package com.facebook.react.bridge;

import java.util.Map;

public abstract class BaseJavaModule implements NativeModule {
  public Map<String, Object> getConstants() {
    return null;
  }
}
