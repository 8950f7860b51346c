/*
 * Fills the three package-visible dependency fields of a GemStoreBannerView from providers
 * supplied at construction. injectMembers rejects a null target before writing any field.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.util.PremiumUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GemStoreBannerView_MembersInjector implements MembersInjector<GemStoreBannerView> {
  private final Provider<PremiumUtil> premiumUtilProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public GemStoreBannerView_MembersInjector(
      Provider<PremiumUtil> premiumUtilProvider,
      Provider<UserApi> userApiProvider,
      Provider<AccountManager> accountManagerProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider fails
    // later, with a NullPointerException when injectMembers calls get().
    assert premiumUtilProvider != null;
    this.premiumUtilProvider = premiumUtilProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<GemStoreBannerView> create(
      Provider<PremiumUtil> premiumUtilProvider,
      Provider<UserApi> userApiProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new GemStoreBannerView_MembersInjector(
        premiumUtilProvider, userApiProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(GemStoreBannerView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on every provider, so the providers decide whether instances are
    // shared.
    instance.premiumUtil = premiumUtilProvider.get();
    instance.userApi = userApiProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }
}
