/*
 * Static setters that write each dependency into BundleManager's public fields after construction.
 * Each call simply overwrites the field.
 */
package com.weldetra.android.freeway.bundle;

import android.content.Context;

import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.rest.RNApi;

public final class BundleManager_MembersInjector {

  public static void injectContext(BundleManager instance, Context context) {
    instance.context = context;
  }

  public static void injectApi(BundleManager instance, RNApi api) {
    instance.api = api;
  }

  public static void injectAppInfo(BundleManager instance, IAppInfo appInfo) {
    instance.appInfo = appInfo;
  }

  /**
   * checkForUpdate and downloadBundleFromUrl both use this field, so it must be set before either
   * one runs.
   */
  public static void injectDownloader(BundleManager instance, BundleDownloader downloader) {
    instance.downloader = downloader;
  }
}
