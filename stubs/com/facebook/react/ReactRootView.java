/*
 * Stand-in for React Native 0.64's ReactRootView: a FrameLayout that mounts a JS application by its
 * module name and initial props. With no JS engine nothing is drawn inside; the mount starts the
 * manager's React context and keeps the module name and props.
 */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
  private static int nextRootViewTag = 1;

  private ReactInstanceManager reactInstanceManager;
  private String jsModuleName;
  private Bundle appProperties;
  private int rootViewTag;

  public ReactRootView(Context context) {
    super(context);
  }

  public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
      Bundle initialProperties) {
    if (this.reactInstanceManager != null) throw new IllegalStateException("This root view has already been attached to a catalyst instance manager");
    this.reactInstanceManager = reactInstanceManager;
    this.jsModuleName = moduleName;
    this.appProperties = initialProperties;
    this.rootViewTag = nextRootViewTag;
    nextRootViewTag += 10;
    reactInstanceManager.attachRootView(this);
  }

  public void unmountReactApplication() {
    if (reactInstanceManager != null) reactInstanceManager.detachRootView(this);
    reactInstanceManager = null;
  }

  public int getRootViewTag() {
    return rootViewTag;
  }

  public String getJSModuleName() {
    return jsModuleName;
  }

  public Bundle getAppProperties() {
    return appProperties;
  }
}
