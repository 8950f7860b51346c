/*
 * Fills the package-private premiumUtil and gson fields of a GemProductDetailActivity from two
 * providers, and is called when the activity injects itself in onCreate.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.util.PremiumUtil;
import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GemProductDetailActivity_MembersInjector
    implements MembersInjector<GemProductDetailActivity> {
  private final Provider<PremiumUtil> premiumUtilProvider;
  private final Provider<Gson> gsonProvider;

  public GemProductDetailActivity_MembersInjector(Provider<PremiumUtil> premiumUtilProvider,
      Provider<Gson> gsonProvider) {
    // The null checks are Java asserts, so they run only when assertions are enabled.
    assert premiumUtilProvider != null;
    this.premiumUtilProvider = premiumUtilProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<GemProductDetailActivity> create(
      Provider<PremiumUtil> premiumUtilProvider, Provider<Gson> gsonProvider) {
    return new GemProductDetailActivity_MembersInjector(premiumUtilProvider, gsonProvider);
  }

  @Override
  public void injectMembers(GemProductDetailActivity instance) {
    // A null instance fails with an explicit NullPointerException before either provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    instance.premiumUtil = premiumUtilProvider.get();
    instance.gson = gsonProvider.get();
  }
}
