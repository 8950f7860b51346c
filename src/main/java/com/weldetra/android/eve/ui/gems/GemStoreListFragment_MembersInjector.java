/*
 * A Dagger members injector for GemStoreListFragment. It stores one Provider for each of the four
 * injected fields and, in injectMembers, assigns each provider's value directly to the fragment's
 * protected or package-private field. This works because the injector is in the same package.
 * create builds an instance from the same providers, and injectFragment simply calls
 * injectMembers.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.gems.GemsManager;

public final class GemStoreListFragment_MembersInjector implements dagger.MembersInjector<GemStoreListFragment> {
  private final javax.inject.Provider<UserApi> userApiProvider;
  private final javax.inject.Provider<AccountManager> accountManagerProvider;
  private final javax.inject.Provider<GemsManager> gemsManagerProvider;
  private final javax.inject.Provider<UserClient> userClientProvider;

  public GemStoreListFragment_MembersInjector(
      javax.inject.Provider<UserApi> userApiProvider,
      javax.inject.Provider<AccountManager> accountManagerProvider,
      javax.inject.Provider<GemsManager> gemsManagerProvider,
      javax.inject.Provider<UserClient> userClientProvider) {  
    // The null checks are active only when assertions are enabled; otherwise a null provider fails
    // at get during injection.
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert gemsManagerProvider != null;
    this.gemsManagerProvider = gemsManagerProvider;
    assert userClientProvider != null;
    this.userClientProvider = userClientProvider;
  }

  public static dagger.MembersInjector<GemStoreListFragment> create(
      javax.inject.Provider<UserApi> userApiProvider,
      javax.inject.Provider<AccountManager> accountManagerProvider,
      javax.inject.Provider<GemsManager> gemsManagerProvider,
      javax.inject.Provider<UserClient> userClientProvider) {  
    return new GemStoreListFragment_MembersInjector(userApiProvider, accountManagerProvider, gemsManagerProvider, userClientProvider);
  }

  @Override
  public void injectMembers(GemStoreListFragment instance) {
    // A null instance throws NullPointerException with an explicit message before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on every provider; the provider's binding decides whether the value
    // is shared.
    instance.userApi = userApiProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.gemsManager = gemsManagerProvider.get();
    instance.userClient = userClientProvider.get();
  }

  /**
   * Same effect as injectMembers.
   */
  public void injectFragment(GemStoreListFragment fragment) {
    this.injectMembers(fragment);
  }

}
