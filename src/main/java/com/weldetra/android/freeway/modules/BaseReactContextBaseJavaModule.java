/*
 * Base for the app's React native modules; it keeps the IAppInfo and, at construction, attaches
 * activity and lifecycle listeners to the React context. Those listeners only write debug log
 * lines with the current activity's class name, or note that it is null. getCurrentActivityWrapper
 * gives subclasses the current activity, failing loudly in debug builds when there is none.
 */
package com.weldetra.android.freeway.modules;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.weldetra.android.freeway.di.IAppInfo;

import timber.log.Timber;

public abstract class BaseReactContextBaseJavaModule extends ReactContextBaseJavaModule {
  private final IAppInfo appInfo;

  public BaseReactContextBaseJavaModule(final IAppInfo appInfo, ReactApplicationContext reactContext) {
    super(reactContext);
    this.appInfo = appInfo;

    // A fresh pair of listeners is registered for every module built on this class; they log
    // events and change no state.
    reactContext.addActivityEventListener(new ActivityEventListener() {
      @Override
      public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        Timber.d("onActivityResult activity is: " + activity.getClass().getSimpleName());
      }

      @Override
      public void onNewIntent(Intent intent) {
        Timber.d("onNewIntent intent is: " + intent.toString());
      }
    });
    reactContext.addLifecycleEventListener(new LifecycleEventListener() {
      @Override
      public void onHostResume() {
        // The current activity is read again for the log line, so the null check guards only the
        // first read.
        if (getCurrentActivity() != null) {
          Timber.d("onHostResume, currentActivity is %s", getCurrentActivity().getClass().getSimpleName());
        } else {
          Timber.d("onHostResume, currentActivity is null");
        }
      }

      @Override
      public void onHostPause() {
        if (getCurrentActivity() != null) {
          Timber.d("onHostPause, currentActivity is %s", getCurrentActivity().getClass().getSimpleName());
        } else {
          Timber.d("onHostPause, currentActivity is null");
        }
      }

      @Override
      public void onHostDestroy() {
        if (getCurrentActivity() != null) {
          Timber.d("onHostDestroy, currentActivity is %s",
              getCurrentActivity().getClass().getSimpleName());
        } else {
          Timber.d("onHostDestroy, currentActivity is null");
        }
      }
    });
  }
  /**
   * In a debug build a missing activity throws a RuntimeException at once. In other builds it logs
   * a warning and returns null, so callers must still check for null.
   */
  public final Activity getCurrentActivityWrapper() {
    Activity currentActivity = getCurrentActivity();
    if (currentActivity == null && appInfo.isDebugBuild()) {
      throw new RuntimeException("currentActivity is null");
    } else {
      if (currentActivity != null) Timber.i("CurrentActivity is: " + currentActivity.getClass().getSimpleName());
      else Timber.w("CurrentActivity is: Null");

      return currentActivity;
    }
  }
}
