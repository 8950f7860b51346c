/*
 * Fills the gemsManager and userClient fields of a SexQuizActivity from two providers when the
 * activity injects itself in onCreate, which must happen before those fields are read.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.gems.GemsManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SexQuizActivity_MembersInjector
    implements MembersInjector<SexQuizActivity> {
  private final Provider<GemsManager> gemsManagerProvider;
  private final Provider<UserClient> userClientProvider;

  public SexQuizActivity_MembersInjector(Provider<GemsManager> gemsManagerProvider,
      Provider<UserClient> userClientProvider) {
    // Java asserts, so a null provider is caught here only when assertions are enabled.
    assert gemsManagerProvider != null;
    this.gemsManagerProvider = gemsManagerProvider;
    assert userClientProvider != null;
    this.userClientProvider = userClientProvider;
  }

  public static MembersInjector<SexQuizActivity> create(
      Provider<GemsManager> gemsManagerProvider, Provider<UserClient> userClientProvider) {
    return new SexQuizActivity_MembersInjector(gemsManagerProvider, userClientProvider);
  }

  @Override
  public void injectMembers(SexQuizActivity instance) {
    // Rejects a null target with an explicit NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again, so whether the GemsManager holding the cached quiz
    // is shared depends on provider scoping.
    instance.gemsManager = gemsManagerProvider.get();
    instance.userClient = userClientProvider.get();
  }
}
