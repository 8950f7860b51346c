/*
 * Dagger factory that builds a PrivacyManager from four providers. create only stores the
 * providers, and each get() call constructs a new PrivacyManager.
 */
package com.weldetra.android.prime.security;

import android.app.Application;

import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.service.UserApi;
import com.weldetra.android.prime.user.UserInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyManager_Factory implements Factory<PrivacyManager> {
  public final Provider<Application> applicationProvider;

  public final Provider<UserApi> userApiProvider;

  public final Provider<UserInfo> userInfoProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public PrivacyManager_Factory(Provider<Application> applicationProvider,
      Provider<UserApi> userApiProvider, Provider<UserInfo> userInfoProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.userApiProvider = userApiProvider;
    this.userInfoProvider = userInfoProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public PrivacyManager get() {
    // Application and BuildInfo are resolved now and UserApi stays a provider. UserInfo is passed
    // twice: once wrapped by DoubleCheck.lazy, which fetches it on first use and then caches it,
    // and once as the raw provider.
    return new PrivacyManager(applicationProvider.get(), userApiProvider,
        DoubleCheck.lazy(userInfoProvider), userInfoProvider, buildInfoProvider.get());
  }

  public static PrivacyManager_Factory create(Provider<Application> applicationProvider,
      Provider<UserApi> userApiProvider, Provider<UserInfo> userInfoProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new PrivacyManager_Factory(applicationProvider, userApiProvider, userInfoProvider,
        buildInfoProvider);
  }
}
