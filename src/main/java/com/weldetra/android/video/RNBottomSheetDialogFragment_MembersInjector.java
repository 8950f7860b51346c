/*
 * Sets the React instance manager provider and the RNPubSub on an RNBottomSheetDialogFragment by
 * assigning its fields directly.
 */
package com.weldetra.android.video;

import com.weldetra.android.freeway.ReactInstanceManagerProvider;
import com.weldetra.android.freeway.pubsub.RNPubSub;

public final class RNBottomSheetDialogFragment_MembersInjector {
  public static void injectReactInstanceManagerProvider(RNBottomSheetDialogFragment instance,
      ReactInstanceManagerProvider reactInstanceManagerProvider) {
    instance.reactInstanceManagerProvider = reactInstanceManagerProvider;
  }

  /**
   * Independent of the provider setter, so the two may run in either order; a null argument is
   * stored as given.
   */
  public static void injectRnPubSub(RNBottomSheetDialogFragment instance, RNPubSub rnPubSub) {
    instance.rnPubSub = rnPubSub;
  }
}
