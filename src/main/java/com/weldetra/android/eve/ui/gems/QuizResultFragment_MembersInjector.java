/*
 * Assigns the dependencies of QuizResultFragment by writing each one straight into its public
 * field. The fields must be set before the fragment reaches onViewCreated, where they are first
 * used.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.prime.user.AccountMissingHandler;

public final class QuizResultFragment_MembersInjector {
  /**
   * Each method overwrites the field it sets and does not check for null.
   */
  public static void injectGemsManager(QuizResultFragment instance, GemsManager gemsManager) {
    instance.gemsManager = gemsManager;
  }

  public static void injectAccountMissingHandler(QuizResultFragment instance,
      AccountMissingHandler accountMissingHandler) {
    instance.accountMissingHandler = accountMissingHandler;
  }

  public static void injectUserClient(QuizResultFragment instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectUserManager(QuizResultFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
