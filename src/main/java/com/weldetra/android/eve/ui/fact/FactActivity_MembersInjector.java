/*
 * Static setter that writes the GemsManager into FactActivity's field, with no checks.
 */
package com.weldetra.android.eve.ui.fact;

import com.weldetra.android.eve.gems.GemsManager;

public final class FactActivity_MembersInjector {
  public static void injectGemsManager(FactActivity instance, GemsManager gemsManager) {
    instance.gemsManager = gemsManager;
  }
}
