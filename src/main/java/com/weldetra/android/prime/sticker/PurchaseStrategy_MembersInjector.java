/*
 * Injects PurchaseStrategy by holding one Provider each for PackManager, UserInfo and
 * AccountMissingHandler. On injectMembers it assigns each provider's get result to the
 * packManager, communityService and userSession fields. The static create method builds an
 * instance from the three providers.
 */
package com.weldetra.android.prime.sticker;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseStrategy_MembersInjector implements
    MembersInjector<PurchaseStrategy> {
  private final Provider<PackManager> packManagerProvider;
  private final Provider<UserInfo> communityServiceProvider;
  private final Provider<AccountMissingHandler> userSessionProvider;

  public PurchaseStrategy_MembersInjector(
      Provider<PackManager> packManagerProvider,
      Provider<UserInfo> communityServiceProvider,
      Provider<AccountMissingHandler> userSessionProvider) {
    // These asserts only run with assertions enabled. Without them, a null provider is accepted
    // here and fails later, in injectMembers.
    assert packManagerProvider != null;
    this.packManagerProvider = packManagerProvider;
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<PurchaseStrategy> create(
      Provider<PackManager> packManagerProvider,
      Provider<UserInfo> communityServiceProvider,
      Provider<AccountMissingHandler> userSessionProvider) {
    return new PurchaseStrategy_MembersInjector(packManagerProvider,
        communityServiceProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(PurchaseStrategy instance) {
    if (instance == null) {
      // A null target is rejected before any field is assigned.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on the providers again, so whether strategies share these objects
    // depends on how the providers are scoped.
    instance.packManager = packManagerProvider.get();
    instance.communityService = communityServiceProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
