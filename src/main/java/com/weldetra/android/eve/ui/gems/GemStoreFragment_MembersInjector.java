/*
 * A Dagger members injector for GemStoreFragment. It keeps one Provider per injected field, and
 * injectMembers pulls a value from each provider and writes it straight into the fragment's
 * fields. Those fields are therefore package-private rather than private. create is a static
 * factory with the same arguments as the constructor, and injectFragment is a plain alias for
 * injectMembers.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.prime.user.AccountMissingHandler;

public final class GemStoreFragment_MembersInjector implements dagger.MembersInjector<GemStoreFragment> {
  private final javax.inject.Provider<PremiumUtil> premiumUtilProvider;
  private final javax.inject.Provider<UserManager> userManagerProvider;
  private final javax.inject.Provider<UserApi> userApiProvider;
  private final javax.inject.Provider<AccountManager> accountManagerProvider;
  private final javax.inject.Provider<AccountMissingHandler> redeemHandlerProvider;

  public GemStoreFragment_MembersInjector(
      javax.inject.Provider<PremiumUtil> premiumUtilProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserApi> userApiProvider,
      javax.inject.Provider<AccountManager> accountManagerProvider,
      javax.inject.Provider<AccountMissingHandler> redeemHandlerProvider) {  
    // These checks only run when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later, when injectMembers calls get on it.
    assert premiumUtilProvider != null;
    this.premiumUtilProvider = premiumUtilProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert redeemHandlerProvider != null;
    this.redeemHandlerProvider = redeemHandlerProvider;
  }

  public static dagger.MembersInjector<GemStoreFragment> create(
      javax.inject.Provider<PremiumUtil> premiumUtilProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserApi> userApiProvider,
      javax.inject.Provider<AccountManager> accountManagerProvider,
      javax.inject.Provider<AccountMissingHandler> redeemHandlerProvider) {  
    return new GemStoreFragment_MembersInjector(premiumUtilProvider, userManagerProvider, userApiProvider, accountManagerProvider, redeemHandlerProvider);
  }

  @Override
  public void injectMembers(GemStoreFragment instance) {
    // Fails fast with a clear message instead of failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once per field on every injection; whether a new or a shared instance comes
    // back depends on how each provider is bound.
    instance.premiumUtil = premiumUtilProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.userApi = userApiProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.redeemHandler = redeemHandlerProvider.get();
  }

  /**
   * Delegates to injectMembers, so both entry points fill the same five fields.
   */
  public void injectFragment(GemStoreFragment fragment) {
    this.injectMembers(fragment);
  }

}
