package com.weldetra.android.prime.utils;

import android.os.Looper;

/**
 * Thread util functions
 */
public class ThreadUtil {

  /**
   * Is current thread main thread
   *
   * @return true if current thread is main thread
   */
  public static boolean isMainThread() {
    // True only on the thread whose looper is the main looper; threads without a looper return
    // false.
    return Looper.myLooper() == Looper.getMainLooper();
  }
}
