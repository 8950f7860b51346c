package com.weldetra.android.freeway.util;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/**
 * This class is used to convert the lifecycle data into
 * WritableMap to be used as RN props
 *
 * Lifecycle props is a map with the following fields:
 * {
 *     state: "active" | "inactive"
 *     rootTag: number
 * }
 */
public class RNLifecycleUtil {

  /**
   * Passing a null root view still yields a map, with rootTag set to -1 instead of a real tag.
   */
  public static WritableMap createLifecycleMap(boolean isActive, ReactRootView reactRootView) {
    int rootTag = reactRootView != null ? reactRootView.getRootViewTag() : -1;
    WritableMap map = Arguments.createMap();
    map.putString("state", isActive ? "active" : "inactive");
    map.putInt("rootTag", rootTag);
    return map;
  }
}
