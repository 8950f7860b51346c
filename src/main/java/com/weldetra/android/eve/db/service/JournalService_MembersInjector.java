/*
 * Static setter that assigns the given LocalClient to a JournalService's localClient field,
 * overwriting any previous value.
 */
package com.weldetra.android.eve.db.service;

import com.weldetra.android.eve.api.sync.LocalClient;

public final class JournalService_MembersInjector {
  public static void injectLocalClient(JournalService instance, LocalClient localClient) {
    instance.localClient = localClient;
  }
}
