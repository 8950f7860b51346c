/*
 * Fetches the Train singleton in onCreate and exposes it, so getTrain returns null before then.
 */
package com.weldetra.android.trion.base;

import android.app.Application;

public class BaseApplication extends Application {
  public Train train;

  public Train getTrain() {
    return train;
  }

  @Override public void onCreate() {
    super.onCreate();
    train = Train.getInstance();
  }
}
