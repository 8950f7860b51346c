/* Stand-in for React Native 0.64's LifecycleEventListener: the host activity's resume, pause, destroy. */
package com.facebook.react.bridge;

public interface LifecycleEventListener {
  void onHostResume();

  void onHostPause();

  void onHostDestroy();
}
