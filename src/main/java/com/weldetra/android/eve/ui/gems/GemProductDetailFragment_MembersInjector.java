/*
 * Static setters that each assign one injected dependency directly to the matching public field of
 * GemProductDetailFragment. Each field annotated with @Inject has its own setter here. The fields
 * must be non-private so that this class, which lives in the same package, can write to them.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.freeway.premium.IapAgent;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.swerve.rest.IapApi;
import com.google.gson.Gson;

/**
 * Holds no state; each method takes the fragment instance and one dependency and only writes that
 * dependency into the instance.
 */
public final class GemProductDetailFragment_MembersInjector {
  public static void injectGson(GemProductDetailFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAccountManager(GemProductDetailFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectUserApi(GemProductDetailFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectUserClient(GemProductDetailFragment instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectUserManager(GemProductDetailFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectPremiumUtil(GemProductDetailFragment instance,
      PremiumUtil premiumUtil) {
    instance.premiumUtil = premiumUtil;
  }

  public static void injectAccountMissingHandler(GemProductDetailFragment instance,
      AccountMissingHandler accountMissingHandler) {
    instance.accountMissingHandler = accountMissingHandler;
  }

  public static void injectIapApi(GemProductDetailFragment instance, IapApi iapApi) {
    instance.iapApi = iapApi;
  }

  /**
   * Only the factory is stored here; the fragment creates its own IapAgent from it in
   * onViewCreated.
   */
  public static void injectIapAgentFactory(GemProductDetailFragment instance,
      IapAgent.Factory iapAgentFactory) {
    instance.iapAgentFactory = iapAgentFactory;
  }

  public static void injectGemManager(GemProductDetailFragment instance,
      NewGemManager gemManager) {
    instance.gemManager = gemManager;
  }
}
