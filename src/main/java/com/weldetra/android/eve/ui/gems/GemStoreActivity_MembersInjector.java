/*
 * Fills the premiumUtil and userManager fields of a GemStoreActivity from two providers, one get()
 * per field on each injectMembers call.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.util.PremiumUtil;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GemStoreActivity_MembersInjector
    implements MembersInjector<GemStoreActivity> {
  private final Provider<PremiumUtil> premiumUtilProvider;
  private final Provider<UserManager> userManagerProvider;

  public GemStoreActivity_MembersInjector(Provider<PremiumUtil> premiumUtilProvider,
      Provider<UserManager> userManagerProvider) {
    // Java asserts, so a null provider is caught here only when assertions are enabled; otherwise
    // it fails later, in injectMembers.
    assert premiumUtilProvider != null;
    this.premiumUtilProvider = premiumUtilProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * A static factory that only forwards both providers to the constructor.
   */
  public static MembersInjector<GemStoreActivity> create(
      Provider<PremiumUtil> premiumUtilProvider, Provider<UserManager> userManagerProvider) {
    return new GemStoreActivity_MembersInjector(premiumUtilProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(GemStoreActivity instance) {
    // A null target is rejected with an explicit NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must remain visible to this class in the same
    // package.
    instance.premiumUtil = premiumUtilProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
