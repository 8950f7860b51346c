/*
 * Builds a BillingClientWrapper through Dagger's Factory interface. Each get() creates a new
 * wrapper from the Application the provider returns, and create only stores that provider.
 */
package com.weldetra.android.freeway.premium;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingClientWrapper_Factory implements Factory<BillingClientWrapper> {
  public final Provider<Application> applicationProvider;

  public BillingClientWrapper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BillingClientWrapper get() {
    return new BillingClientWrapper(applicationProvider.get());
  }

  public static BillingClientWrapper_Factory create(Provider<Application> applicationProvider) {
    return new BillingClientWrapper_Factory(applicationProvider);
  }
}
