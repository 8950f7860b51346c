/*
 * Builds a GoogleIapClient for Dagger from three injected providers. The instance fields keep the
 * providers, and create() is a static shortcut for the constructor.
 */
package com.weldetra.android.freeway.premium.iapclient;

import android.app.Application;

import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.premium.BillingClientWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleIapClient_Factory implements Factory<GoogleIapClient> {
  public final Provider<Application> applicationProvider;

  public final Provider<BillingClientWrapper> billingClientWrapperProvider;

  public final Provider<IAppInfo> appInfoProvider;

  public GoogleIapClient_Factory(
      Provider<Application> applicationProvider,
      Provider<BillingClientWrapper> billingClientWrapperProvider,
      Provider<IAppInfo> appInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.billingClientWrapperProvider = billingClientWrapperProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public GoogleIapClient get() {
    // Each call reads every provider again and returns a new client. Whether the application,
    // billing wrapper or app info are shared depends on how those providers are scoped, not on
    // this factory.
    return new GoogleIapClient(applicationProvider.get(), billingClientWrapperProvider.get(), appInfoProvider.get());
  }

  public static GoogleIapClient_Factory create(
      Provider<Application> applicationProvider,
      Provider<BillingClientWrapper> billingClientWrapperProvider,
      Provider<IAppInfo> appInfoProvider) {
    return new GoogleIapClient_Factory(applicationProvider, billingClientWrapperProvider, appInfoProvider);
  }
}
