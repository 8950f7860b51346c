/*
 * Supplies the home-ads Observable on demand. get() pulls a UserApi and an AccountManager from
 * their providers and hands both to SwerveModule.fetchHomeAds. A null result fails with a
 * NullPointerException. create() builds the factory from the module and the two providers.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.trion.widget.HomeAdsCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class SwerveModule_ProvideHomeAdsFactory implements Factory<Observable<HomeAdsCard.HomeAds>> {
  public final SwerveModule module;

  public final Provider<UserApi> userApiProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public SwerveModule_ProvideHomeAdsFactory(
      SwerveModule module,
      Provider<UserApi> userApiProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.userApiProvider = userApiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public Observable<HomeAdsCard.HomeAds> get() {
    // The providers are read on every call, so each get() asks the module for a new Observable
    // built from whatever the providers return at that moment.
    return provideHomeAds(module, userApiProvider.get(), accountManagerProvider.get());
  }

  public static SwerveModule_ProvideHomeAdsFactory create(
      SwerveModule module,
      Provider<UserApi> userApiProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new SwerveModule_ProvideHomeAdsFactory(module, userApiProvider, accountManagerProvider);
  }

  /**
   * Static path for callers that already hold a UserApi and an AccountManager; it skips the
   * providers but keeps the same null check.
   */
  public static Observable<HomeAdsCard.HomeAds> provideHomeAds(
      SwerveModule instance, UserApi userApi, AccountManager accountManager) {
    return Preconditions.checkNotNull(instance.fetchHomeAds(userApi, accountManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
