/* Stand-in for React Native 0.64's NativeModule: a Java object JS can call by its name. */
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
