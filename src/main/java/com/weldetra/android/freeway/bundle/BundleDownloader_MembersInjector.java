/*
 * Assigns RNPubSub to BundleDownloader's pubSub field after construction.
 */
package com.weldetra.android.freeway.bundle;

import com.weldetra.android.freeway.pubsub.RNPubSub;

public final class BundleDownloader_MembersInjector {

  public static void injectPubSub(BundleDownloader instance, RNPubSub pubSub) {
    instance.pubSub = pubSub;
  }
}
