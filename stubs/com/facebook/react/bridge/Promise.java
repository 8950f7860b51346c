/* Stand-in for React Native 0.64's Promise: how a native module answers a JS call. */
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(String code, String message);

  void reject(Throwable throwable);
}
