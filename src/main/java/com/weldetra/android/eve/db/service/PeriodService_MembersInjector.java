/*
 * Sets PeriodService's syncClient field, which its constructor does not take.
 */
package com.weldetra.android.eve.db.service;

import com.weldetra.android.eve.api.sync.LocalClient;

public final class PeriodService_MembersInjector {

  public static void injectSyncClient(PeriodService instance, LocalClient syncClient) {
    instance.syncClient = syncClient;
  }
}
