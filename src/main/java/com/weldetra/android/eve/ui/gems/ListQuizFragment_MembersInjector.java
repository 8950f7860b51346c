/*
 * Assigns the injected GemsManager to ListQuizFragment's public field.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.gems.GemsManager;

public final class ListQuizFragment_MembersInjector {
  public static void injectGemsManager(ListQuizFragment instance, GemsManager gemsManager) {
    instance.gemsManager = gemsManager;
  }
}
