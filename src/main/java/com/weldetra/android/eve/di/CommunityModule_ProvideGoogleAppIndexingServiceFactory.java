/*
 * Dagger factory for the AppIndexingService interface. get obtains a GoogleAppIndexingServiceImpl
 * from its provider, and CommunityModule.provideGoogleAppIndexingService turns it into the
 * interface value. The implementation provider is called on every get, so whether callers share
 * one instance depends on how that provider is scoped, not on this class.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.community.GoogleAppIndexingServiceImpl;
import com.weldetra.android.prime.community.indexing.AppIndexingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityModule_ProvideGoogleAppIndexingServiceFactory
    implements Factory<AppIndexingService> {
  private final CommunityModule module;
  private final Provider<GoogleAppIndexingServiceImpl> googleAppIndexingServiceImplProvider;

  public CommunityModule_ProvideGoogleAppIndexingServiceFactory(
      CommunityModule module,
      Provider<GoogleAppIndexingServiceImpl> googleAppIndexingServiceImplProvider) {
    // Assertions guard these fields only when enabled at runtime.
    assert module != null;
    this.module = module;
    assert googleAppIndexingServiceImplProvider != null;
    this.googleAppIndexingServiceImplProvider = googleAppIndexingServiceImplProvider;
  }

  @Override
  public AppIndexingService get() {
    // The implementation is fetched first, and the module's return value is checked for null
    // before it is handed out.
    return Preconditions.checkNotNull(
        module.provideGoogleAppIndexingService(googleAppIndexingServiceImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppIndexingService> create(
      CommunityModule module,
      Provider<GoogleAppIndexingServiceImpl> googleAppIndexingServiceImplProvider) {
    return new CommunityModule_ProvideGoogleAppIndexingServiceFactory(
        module, googleAppIndexingServiceImplProvider);
  }
}
