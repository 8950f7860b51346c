/*
 * Writes the DataItemCache and UserManager into a LocalUpdater's public fields;
 * LocalUpdater_Factory calls both right after construction, before the updater is returned.
 */
package com.weldetra.android.eve.api.sync;

import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.model.UserManager;

public final class LocalUpdater_MembersInjector {
  public static void injectDataItemCache(
      LocalUpdater instance, DataItemCache dataItemCache) {
    instance.dataItemCache = dataItemCache;
  }

  public static void injectUserManager(
      LocalUpdater instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
