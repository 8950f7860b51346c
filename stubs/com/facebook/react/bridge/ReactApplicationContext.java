/* Stand-in for React Native 0.64's ReactApplicationContext: a ReactContext over the application. */
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }
}
