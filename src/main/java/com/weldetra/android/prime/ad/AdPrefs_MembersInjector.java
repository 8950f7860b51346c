/*
 * Assigns the Gson field of an AdPrefs after it is constructed.
 */
package com.weldetra.android.prime.ad;

import com.google.gson.Gson;

public final class AdPrefs_MembersInjector {
  public static void injectGson(AdPrefs instance, Gson gson) {
    instance.gson = gson;
  }
}
