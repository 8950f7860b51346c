/* Stand-in for React Native 0.64's UiThreadUtil: posts work to the main thread. */
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

public class UiThreadUtil {
  private static Handler mainHandler;

  public static void runOnUiThread(Runnable runnable) {
    synchronized (UiThreadUtil.class) {
      if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
    }
    mainHandler.post(runnable);
  }
}
