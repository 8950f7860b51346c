/*
 * Static setters that write each dependency straight into the matching public field of
 * ReactInstanceManagerProvider. The factory calls them right after construction.
 */
package com.weldetra.android.freeway;

import android.app.Application;

import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.modules.FreewayPackageManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;

public final class ReactInstanceManagerProvider_MembersInjector {

  /**
   * A plain assignment that overwrites any earlier value.
   */
  public static void injectAppInfo(ReactInstanceManagerProvider instance, IAppInfo appInfo) {
    instance.appInfo = appInfo;
  }

  public static void injectApplication(ReactInstanceManagerProvider instance, Application application) {
    instance.application = application;
  }

  public static void injectPubSub(ReactInstanceManagerProvider instance, RNPubSub pubSub) {
    instance.pubSub = pubSub;
  }

  public static void injectPackageManager(ReactInstanceManagerProvider instance, FreewayPackageManager packageManager) {
    instance.packageManager = packageManager;
  }
}
