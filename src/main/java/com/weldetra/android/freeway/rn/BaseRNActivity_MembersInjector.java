/*
 * Static helpers that write each injected dependency straight into BaseRNActivity's fields.
 * Because they assign the fields directly, those fields must stay visible to this package under
 * these names.
 */
package com.weldetra.android.freeway.rn;

import com.weldetra.android.freeway.ReactInstanceManagerProvider;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.pubsub.RNPubSub;

public final class BaseRNActivity_MembersInjector {
  public static void injectAppInfo(BaseRNActivity instance, IAppInfo appInfo) {
    instance.appInfo = appInfo;
  }

  public static void injectReactInstanceManagerProvider(BaseRNActivity instance,
      ReactInstanceManagerProvider reactInstanceManagerProvider) {
    instance.reactInstanceManagerProvider = reactInstanceManagerProvider;
  }

  public static void injectPubSub(BaseRNActivity instance, RNPubSub pubSub) {
    instance.pubSub = pubSub;
  }
}
