/*
 * Sets each of MomentFragment's four injected fields from the supplied instance: the journal
 * service, the user manager, the prediction engine and the account-missing handler. There is one
 * static method per field, and each method only assigns, so the order of calls does not matter.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.db.service.JournalService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.prime.user.AccountMissingHandler;

public final class MomentFragment_MembersInjector {
  public static void injectJournalService(MomentFragment instance,
      JournalService journalService) {
    instance.journalService = journalService;
  }

  public static void injectUserManager(MomentFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectPredictionEngine(MomentFragment instance,
      PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectAccountMissingHandler(MomentFragment instance,
      AccountMissingHandler accountMissingHandler) {
    instance.accountMissingHandler = accountMissingHandler;
  }
}
