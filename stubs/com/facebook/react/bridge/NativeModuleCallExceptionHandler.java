/* Stand-in for React Native 0.64's NativeModuleCallExceptionHandler: gets what a module call or JS threw. */
package com.facebook.react.bridge;

public interface NativeModuleCallExceptionHandler {
  void handleException(Exception e);
}
