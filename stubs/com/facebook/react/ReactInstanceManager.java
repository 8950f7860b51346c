/*
 * Stand-in for React Native 0.64's ReactInstanceManager. There is no JS engine here: creating the
 * "React context" builds a ReactApplicationContext, asks every package for its native modules and
 * view managers (as the bridge does when it starts), adds the UIManager over those view managers
 * with the attached root views, and tells the listeners the context is ready.
 * Host lifecycle calls are passed on to the context's listeners; a back press that no JS can take
 * is handed back to the host at once, as RN does when JS does not handle it.
 */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
  public interface ReactInstanceEventListener {
    void onReactContextInitialized(ReactContext context);
  }

  private final Application application;
  private final List<ReactPackage> packages;
  private final NativeModuleCallExceptionHandler exceptionHandler;
  private final List<ReactInstanceEventListener> listeners = new ArrayList<>();
  private final List<ViewManager> viewManagers = new ArrayList<>();
  private final List<ReactRootView> rootViews = new ArrayList<>();
  private ReactApplicationContext currentContext;
  private LifecycleState state;
  private DefaultHardwareBackBtnHandler backBtnHandler;
  private Activity currentActivity;

  ReactInstanceManager(Application application, List<ReactPackage> packages,
      LifecycleState initialState, NativeModuleCallExceptionHandler exceptionHandler) {
    this.application = application;
    this.packages = packages;
    this.state = initialState;
    this.exceptionHandler = exceptionHandler;
  }

  public static ReactInstanceManagerBuilder builder() {
    return new ReactInstanceManagerBuilder();
  }

  public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
    listeners.add(listener);
  }

  public ReactContext getCurrentReactContext() {
    return currentContext;
  }

  /**
   * Builds the context on the calling thread, so listeners run and getCurrentReactContext is set
   * before this returns; RN builds it on a background thread and reports later.
   */
  public void createReactContextInBackground() {
    if (currentContext == null) recreateReactContextInBackground();
  }

  public void recreateReactContextInBackground() {
    if (currentContext != null) currentContext.onHostDestroy();
    ReactApplicationContext context = new ReactApplicationContext(application);
    context.setNativeModuleCallExceptionHandler(exceptionHandler);
    List<NativeModule> modules = new ArrayList<>();
    viewManagers.clear();
    for (ReactPackage reactPackage : packages) {
      modules.addAll(reactPackage.createNativeModules(context));
      viewManagers.addAll(reactPackage.createViewManagers(context));
    }
    UIManagerModule uiManager = new UIManagerModule(context, viewManagers);
    for (ReactRootView rootView : rootViews) uiManager.addRootView(rootView);
    modules.add(uiManager);
    context.initializeWithInstance(modules);
    currentContext = context;
    if (currentActivity != null) {
      context.onHostResume(currentActivity);
    }
    for (ReactInstanceEventListener listener : new ArrayList<>(listeners)) {
      listener.onReactContextInitialized(context);
    }
  }

  void attachRootView(ReactRootView rootView) {
    rootViews.add(rootView);
    createReactContextInBackground();
    currentContext.getNativeModule(UIManagerModule.class).addRootView(rootView);
  }

  void detachRootView(ReactRootView rootView) {
    rootViews.remove(rootView);
  }

  public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
    backBtnHandler = defaultBackButtonImpl;
    currentActivity = activity;
    state = LifecycleState.RESUMED;
    if (currentContext != null) currentContext.onHostResume(activity);
  }

  public void onHostPause(Activity activity) {
    if (activity != currentActivity) throw new AssertionError("Pausing an activity that is not the current activity");
    state = LifecycleState.BEFORE_RESUME;
    if (currentContext != null) currentContext.onHostPause();
  }

  public void onHostDestroy(Activity activity) {
    if (activity != currentActivity) return;
    state = LifecycleState.BEFORE_CREATE;
    if (currentContext != null) currentContext.onHostDestroy();
    currentActivity = null;
    backBtnHandler = null;
  }

  /** No JS takes the back press, so it goes back to the host at once. */
  public void onBackPressed() {
    if (backBtnHandler != null) backBtnHandler.invokeDefaultOnBackPressed();
  }

  /** The developer menu needs developer support, which this stand-in has not. */
  public void showDevOptionsDialog() {
  }
}
