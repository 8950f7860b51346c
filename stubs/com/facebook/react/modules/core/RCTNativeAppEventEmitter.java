/* Stand-in for React Native 0.64's RCTNativeAppEventEmitter: the JS side's app event emitter. */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public interface RCTNativeAppEventEmitter extends JavaScriptModule {
  void emit(String eventName, Object data);
}
