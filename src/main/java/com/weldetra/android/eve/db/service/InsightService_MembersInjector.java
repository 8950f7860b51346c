/*
 * Static setter that assigns the given LocalClient to an InsightService's localClient field.
 */
package com.weldetra.android.eve.db.service;

import com.weldetra.android.eve.api.sync.LocalClient;

public final class InsightService_MembersInjector {
  public static void injectLocalClient(InsightService instance, LocalClient localClient) {
    instance.localClient = localClient;
  }
}
