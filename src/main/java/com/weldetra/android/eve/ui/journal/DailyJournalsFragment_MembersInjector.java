/*
 * Static helpers that each store one dependency into the matching public field of a
 * DailyJournalsFragment. Each is a plain assignment with no checks, so whatever is passed,
 * including null, replaces the current value. The order among them does not matter. All of them
 * must run before onCreateView, because it and buildBffJournals read userService, journalService
 * and syncableAttributeService.
 */
package com.weldetra.android.eve.ui.journal;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.service.JournalService;
import com.weldetra.android.eve.db.service.SyncableAttributeService;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.pref.JournalPrefs;
import com.weldetra.android.prime.user.AccountMissingHandler;

public final class DailyJournalsFragment_MembersInjector {
  public static void injectUserClient(DailyJournalsFragment instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectJournalService(DailyJournalsFragment instance, JournalService journalService) {
    instance.journalService = journalService;
  }

  public static void injectUserService(DailyJournalsFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectUserManager(DailyJournalsFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectAccountMissingHandler(DailyJournalsFragment instance,
      AccountMissingHandler accountMissingHandler) {
    instance.accountMissingHandler = accountMissingHandler;
  }

  public static void injectSyncableAttributeService(DailyJournalsFragment instance,
      SyncableAttributeService syncableAttributeService) {
    // This service supplies the optional example card in buildBffJournals.
    instance.syncableAttributeService = syncableAttributeService;
  }

  public static void injectJournalPrefs(DailyJournalsFragment instance, JournalPrefs journalPrefs) {
    instance.journalPrefs = journalPrefs;
  }

}
