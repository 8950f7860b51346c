/*
 * Stand-in for React Native 0.64's ReactContext: the context the native modules live in. It keeps
 * the host's current activity, passes the host's lifecycle to the listeners, finds native modules
 * by class, and hands JS module calls to a JS side that is absent here: they are kept, in order.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class ReactContext extends ContextWrapper {
  private final CopyOnWriteArraySet<LifecycleEventListener> lifecycleEventListeners = new CopyOnWriteArraySet<>();
  private final CopyOnWriteArraySet<ActivityEventListener> activityEventListeners = new CopyOnWriteArraySet<>();
  private final List<NativeModule> nativeModules = new ArrayList<>();
  private WeakReference<Activity> currentActivity;
  private boolean resumed;
  private NativeModuleCallExceptionHandler exceptionHandler;
  /** The JS module calls made: each its method's name and its arguments. */
  public final List<Object[]> jsCalls = new CopyOnWriteArrayList<>();

  public ReactContext(Context base) {
    super(base);
  }

  /**
   * Takes the module list itself, where RN takes a CatalystInstance; getNativeModule searches this
   * list.
   */
  public void initializeWithInstance(List<NativeModule> modules) {
    nativeModules.addAll(modules);
  }

  public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
    for (NativeModule module : nativeModules) {
      if (nativeModuleInterface.isInstance(module)) return nativeModuleInterface.cast(module);
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
        (proxy, method, args) -> {
          // Nothing reaches JS, the call is only recorded; Proxy gives args as null for a method
          // with no parameters.
          jsCalls.add(new Object[] {method.getName(), args});
          return null;
        });
  }

  public Activity getCurrentActivity() {
    return currentActivity == null ? null : currentActivity.get();
  }

  public void addLifecycleEventListener(LifecycleEventListener listener) {
    lifecycleEventListeners.add(listener);
    // Called at once on the calling thread, whereas RN posts this catch-up onHostResume to its UI
    // queue thread.
    if (resumed && getCurrentActivity() != null) listener.onHostResume();
  }

  public void removeLifecycleEventListener(LifecycleEventListener listener) {
    lifecycleEventListeners.remove(listener);
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    activityEventListeners.add(listener);
  }

  public void onHostResume(Activity activity) {
    currentActivity = new WeakReference<>(activity);
    resumed = true;
    for (LifecycleEventListener listener : lifecycleEventListeners) listener.onHostResume();
  }

  public void onHostPause() {
    resumed = false;
    for (LifecycleEventListener listener : lifecycleEventListeners) listener.onHostPause();
  }

  public void onHostDestroy() {
    resumed = false;
    for (LifecycleEventListener listener : lifecycleEventListeners) listener.onHostDestroy();
    currentActivity = null;
  }

  public void setNativeModuleCallExceptionHandler(NativeModuleCallExceptionHandler handler) {
    exceptionHandler = handler;
  }

  public void handleException(Exception e) {
    if (exceptionHandler == null) throw new RuntimeException(e);
    exceptionHandler.handleException(e);
  }
}
