/* Stand-in for React Native 0.64's ViewManager: makes the native views JS lays out. */
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

import java.util.Map;

public abstract class ViewManager<T extends View> {
  public abstract String getName();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  public Map<String, Integer> getCommandsMap() {
    return null;
  }

  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    return null;
  }

  public void receiveCommand(T root, int commandId, ReadableArray args) {
  }
}
