/*
 * Fills the premiumUtil and userManager fields of a GemStoreCategoryDetailActivity from the two
 * providers given at construction.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.util.PremiumUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GemStoreCategoryDetailActivity_MembersInjector implements MembersInjector<GemStoreCategoryDetailActivity> {
  private final Provider<PremiumUtil> premiumUtilProvider;

  private final Provider<UserManager> userManagerProvider;

  public GemStoreCategoryDetailActivity_MembersInjector(
      Provider<PremiumUtil> premiumUtilProvider,
      Provider<UserManager> userManagerProvider) {
    // Active only when Java assertions are enabled. Otherwise a null provider fails with a
    // NullPointerException when injectMembers calls get().
    assert premiumUtilProvider != null;
    this.premiumUtilProvider = premiumUtilProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<GemStoreCategoryDetailActivity> create(
      Provider<PremiumUtil> premiumUtilProvider,
      Provider<UserManager> userManagerProvider) {
    return new GemStoreCategoryDetailActivity_MembersInjector(
        premiumUtilProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(GemStoreCategoryDetailActivity instance) {
    // A null target fails at once with a message, instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so the providers decide whether instances are shared.
    instance.premiumUtil = premiumUtilProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
