/*
 * Handles exceptions thrown from native module calls. A JavaScript exception is reported and the
 * React context is rebuilt on the main thread, unless crashes are coming too fast. Any other
 * exception is rethrown.
 */
package com.weldetra.android.freeway.rn;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.common.JavascriptException;
import com.weldetra.android.freeway.ReactInstanceManagerProvider;
import com.weldetra.android.freeway.di.IAppInfo;
import com.google.common.base.Preconditions;

public class RNExceptionHandler implements NativeModuleCallExceptionHandler {

  public final IAppInfo appInfo;
  public final ReactInstanceManagerProvider reactInstanceManagerProvider;

  /**
   * Counts handled JS crashes where each came within 3000 ms of the one before. Both fields are
   * updated only on handled crashes.
   */
  public int crashCount = 0;
  public long lastCrashTime = 0l;

  public RNExceptionHandler(IAppInfo appInfo, ReactInstanceManagerProvider reactInstanceManagerProvider) {
    this.appInfo = appInfo;
    this.reactInstanceManagerProvider = reactInstanceManagerProvider;
  }

  @Override public void handleException(final Exception e) {
    long now = System.currentTimeMillis();
    // The gap is measured from the last handled crash, not from a fixed window. For example,
    // crashes at 0, 2900 and 5800 ms keep counting up, while a crash 3001 ms after the last one
    // resets the count. Because lastCrashTime starts at 0, the first crash always resets it.
    if (now - lastCrashTime > 3000){
      crashCount = 0;
    }
    // non-JS exceptions, or a third JS crash within 3 seconds, are rethrown instead of restarting RN
    if (!(e instanceof JavascriptException) || crashCount >= 3) {
      throw new RuntimeException(e);
    } else {
      lastCrashTime = now;
      crashCount++;
      appInfo.reportException(e);
      // The rebuild is posted to the main looper, so it runs after this method returns, whatever
      // thread reported the error.
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override public void run() {
          // recreate the React context after the exception is reported
          ReactInstanceManager reactInstanceManager = reactInstanceManagerProvider.getReactInstanceManager();
          // Fails with a NullPointerException if the provider has no instance manager at that
          // time.
          Preconditions.checkNotNull(reactInstanceManager);
          reactInstanceManager.recreateReactContextInBackground();
        }
      });
    }
  }
}
