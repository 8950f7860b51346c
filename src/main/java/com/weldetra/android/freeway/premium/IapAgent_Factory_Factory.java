/*
 * Supplies IapAgent.Factory objects through Dagger's Factory interface. The class holds six
 * providers: context, app info, REST API, the Google and Samsung store clients, and the user plan
 * manager. Each get() resolves every provider once and passes the values to a new
 * IapAgent.Factory, so the providers decide whether those objects are shared between factories.
 * The static create only stores the providers in the same order.
 */
package com.weldetra.android.freeway.premium;

import android.content.Context;

import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.premium.iapclient.GoogleIapClient;
import com.weldetra.android.freeway.premium.iapclient.SamsungIapClient;
import com.weldetra.android.freeway.rest.RNApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IapAgent_Factory_Factory implements Factory<IapAgent.Factory> {
  /**
   * Each field is final and set once in the constructor; get() reads all six fields on every call.
   */
  public final Provider<Context> contextProvider;

  public final Provider<IAppInfo> appInfoProvider;

  public final Provider<RNApi> rnApiProvider;

  public final Provider<GoogleIapClient> googleIapClientProvider;

  public final Provider<SamsungIapClient> samsungIapClientProvider;

  public final Provider<RNUserPlanManager> userPlanManagerProvider;

  public IapAgent_Factory_Factory(
      Provider<Context> contextProvider,
      Provider<IAppInfo> appInfoProvider,
      Provider<RNApi> rnApiProvider,
      Provider<GoogleIapClient> googleIapClientProvider,
      Provider<SamsungIapClient> samsungIapClientProvider,
      Provider<RNUserPlanManager> userPlanManagerProvider) {
    this.contextProvider = contextProvider;
    this.appInfoProvider = appInfoProvider;
    this.rnApiProvider = rnApiProvider;
    this.googleIapClientProvider = googleIapClientProvider;
    this.samsungIapClientProvider = samsungIapClientProvider;
    this.userPlanManagerProvider = userPlanManagerProvider;
  }

  @Override
  public IapAgent.Factory get() {
    // The argument order must match the IapAgent.Factory constructor. Two store clients of
    // different types cannot be swapped without a compile error, but reordering same-typed
    // parameters there would need a matching change here.
    return new IapAgent.Factory(contextProvider.get(), appInfoProvider.get(), rnApiProvider.get(), googleIapClientProvider.get(), samsungIapClientProvider.get(), userPlanManagerProvider.get());
  }

  public static IapAgent_Factory_Factory create(
      Provider<Context> contextProvider,
      Provider<IAppInfo> appInfoProvider,
      Provider<RNApi> rnApiProvider,
      Provider<GoogleIapClient> googleIapClientProvider,
      Provider<SamsungIapClient> samsungIapClientProvider,
      Provider<RNUserPlanManager> userPlanManagerProvider) {
    return new IapAgent_Factory_Factory(contextProvider, appInfoProvider, rnApiProvider, googleIapClientProvider, samsungIapClientProvider, userPlanManagerProvider);
  }
}
