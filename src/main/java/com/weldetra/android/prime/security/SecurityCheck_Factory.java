/*
 * Dagger factory for SecurityCheck. It holds four providers, create only stores them, and each
 * get() builds a new SecurityCheck.
 */
package com.weldetra.android.prime.security;

import android.app.Application;

import com.weldetra.android.prime.community.di.BuildInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityCheck_Factory implements Factory<SecurityCheck> {
  public final Provider<Application> applicationProvider;

  public final Provider<RemoteConfigService> remoteConfigServiceProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<PrivacyManager> privacyManagerProvider;

  public SecurityCheck_Factory(Provider<Application> applicationProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<PrivacyManager> privacyManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.privacyManagerProvider = privacyManagerProvider;
  }

  @Override
  public SecurityCheck get() {
    // Application and BuildInfo are fetched at construction. RemoteConfigService is wrapped with
    // DoubleCheck.lazy, so it is created on first use and then reused. PrivacyManager stays a
    // Provider, which leaves its creation to SecurityCheck.
    return new SecurityCheck(applicationProvider.get(),
        DoubleCheck.lazy(remoteConfigServiceProvider), buildInfoProvider.get(), privacyManagerProvider);
  }

  /**
   * Static shorthand for the constructor; it calls none of the providers.
   */
  public static SecurityCheck_Factory create(Provider<Application> applicationProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<PrivacyManager> privacyManagerProvider) {
    return new SecurityCheck_Factory(applicationProvider, remoteConfigServiceProvider,
        buildInfoProvider, privacyManagerProvider);
  }
}
