/*
 * Stand-in for React Native 0.64's GuardedAsyncTask: an AsyncTask whose RuntimeExceptions go to the
 * React context's exception handler instead of crashing the executor thread.
 */
package com.facebook.react.bridge;

import android.os.AsyncTask;

public abstract class GuardedAsyncTask<Params, Progress> extends AsyncTask<Params, Progress, Void> {
  private final ReactContext reactContext;

  protected GuardedAsyncTask(ReactContext reactContext) {
    this.reactContext = reactContext;
  }

  @Override
  protected final Void doInBackground(Params... params) {
    try {
      doInBackgroundGuarded(params);
    } catch (RuntimeException e) {
      reactContext.handleException(e);
    }
    return null;
  }

  protected abstract void doInBackgroundGuarded(Params... params);
}
