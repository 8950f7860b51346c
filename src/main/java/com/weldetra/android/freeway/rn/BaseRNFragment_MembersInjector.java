/*
 * Writes the given RNPubSub straight into the fragment's pubSub field.
 */
package com.weldetra.android.freeway.rn;

import com.weldetra.android.freeway.pubsub.RNPubSub;

public final class BaseRNFragment_MembersInjector {
  public static void injectPubSub(BaseRNFragment instance, RNPubSub pubSub) {
    instance.pubSub = pubSub;
  }
}
