/*
 * Builds a SamsungIapClient for Dagger from an application provider and an app-info provider, kept
 * in the instance fields.
 */
package com.weldetra.android.freeway.premium.iapclient;

import android.app.Application;

import com.weldetra.android.freeway.di.IAppInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SamsungIapClient_Factory implements Factory<SamsungIapClient> {
  public final Provider<Application> applicationProvider;

  public final Provider<IAppInfo> appInfoProvider;

  public SamsungIapClient_Factory(
      Provider<Application> applicationProvider, Provider<IAppInfo> appInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public SamsungIapClient get() {
    // Each call reads both providers again and constructs a new client, so any sharing comes from
    // the providers' scope.
    return new SamsungIapClient(applicationProvider.get(), appInfoProvider.get());
  }

  public static SamsungIapClient_Factory create(
      Provider<Application> applicationProvider, Provider<IAppInfo> appInfoProvider) {
    return new SamsungIapClient_Factory(applicationProvider, appInfoProvider);
  }
}
