/*
 * Stand-in for React Native 0.64's ReactInstanceManagerBuilder: keeps the packages, application,
 * initial state and exception handler; the bundle, module path and developer-support settings are
 * kept only as given (no JS runs here).
 */
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManagerBuilder {
  private final List<ReactPackage> packages = new ArrayList<>();
  private Application application;
  private LifecycleState initialLifecycleState = LifecycleState.BEFORE_CREATE;
  private NativeModuleCallExceptionHandler exceptionHandler;
  /**
   * These three load nothing and only feed the check in build, whereas RN uses them to load the
   * JS.
   */
  private String jsBundleFile;
  private String jsMainModulePath;
  private boolean useDeveloperSupport;

  public ReactInstanceManagerBuilder addPackage(ReactPackage reactPackage) {
    packages.add(reactPackage);
    return this;
  }

  public ReactInstanceManagerBuilder addPackages(List<ReactPackage> reactPackages) {
    packages.addAll(reactPackages);
    return this;
  }

  public ReactInstanceManagerBuilder setApplication(Application application) {
    this.application = application;
    return this;
  }

  public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState state) {
    this.initialLifecycleState = state;
    return this;
  }

  public ReactInstanceManagerBuilder setNativeModuleCallExceptionHandler(NativeModuleCallExceptionHandler handler) {
    this.exceptionHandler = handler;
    return this;
  }

  public ReactInstanceManagerBuilder setJSBundleFile(String jsBundleFile) {
    this.jsBundleFile = jsBundleFile;
    return this;
  }

  public ReactInstanceManagerBuilder setJSMainModulePath(String jsMainModulePath) {
    this.jsMainModulePath = jsMainModulePath;
    return this;
  }

  public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean useDeveloperSupport) {
    this.useDeveloperSupport = useDeveloperSupport;
    return this;
  }

  public ReactInstanceManager build() {
    if (application == null) throw new IllegalStateException("Application property has not been set with this builder");
    if (jsBundleFile == null && jsMainModulePath == null && !useDeveloperSupport) {
      throw new IllegalStateException("JS Bundle File or Asset URL has to be provided when dev support is disabled");
    }
    return new ReactInstanceManager(application, packages, initialLifecycleState, exceptionHandler);
  }
}
