/* Stand-in for React Native 0.64's DefaultHardwareBackBtnHandler: the host's own back handling. */
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
  void invokeDefaultOnBackPressed();
}
