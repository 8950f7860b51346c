/*
 * Dagger factory that constructs a JournalService with no injection, so localClient stays unset
 * until JournalService_MembersInjector sets it.
 */
package com.weldetra.android.eve.db.service;

import dagger.internal.Factory;

public final class JournalService_Factory implements Factory<JournalService> {
  @Override
  public JournalService get() {
    JournalService instance = new JournalService();
    return instance;
  }

  public static JournalService newJournalService() {
    return new JournalService();
  }
}
