/*
 * Wraps the single SoLoader.init call, with false as its second argument, so callers can set it up
 * from one place.
 */
package com.weldetra.android.freeway;

import android.content.Context;

import com.facebook.soloader.SoLoader;

/**
 * Initialize react native's SoLoader.
 */
public class ReactNative {
  public static void init(Context context) {
    SoLoader.init(context, false);
  }
}
