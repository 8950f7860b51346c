/*
 * Static setters, each assigning one dependency to the matching public field of a
 * GemProductPreviewFragment.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.freeway.premium.IapAgent;

public final class GemProductPreviewFragment_MembersInjector {
  public static void injectGemManager(GemProductPreviewFragment instance, NewGemManager gemManager) {
    instance.gemManager = gemManager;
  }

  public static void injectUserApi(GemProductPreviewFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectAccountManager(GemProductPreviewFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectIapAgentFactory(GemProductPreviewFragment instance,
      IapAgent.Factory iapAgentFactory) {
    // This must be set before onCreate, which calls create on the factory.
    instance.iapAgentFactory = iapAgentFactory;
  }
}
