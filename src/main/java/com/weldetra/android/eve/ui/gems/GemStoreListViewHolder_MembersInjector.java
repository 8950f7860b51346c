/*
 * A Dagger members injector for GemStoreListViewHolder. It keeps providers for GemsManager and
 * UserClient and, in injectMembers, writes their values into the holder's package-private fields,
 * which the holder's constructor reads straight after injecting. injectHolder is an alias for
 * injectMembers.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.gems.GemsManager;

public final class GemStoreListViewHolder_MembersInjector implements dagger.MembersInjector<GemStoreListViewHolder> {
  private final javax.inject.Provider<GemsManager> gemsManagerProvider;
  private final javax.inject.Provider<UserClient> userClientProvider;

  public GemStoreListViewHolder_MembersInjector(
      javax.inject.Provider<GemsManager> gemsManagerProvider,
      javax.inject.Provider<UserClient> userClientProvider) {  
    // The null checks happen only when assertions are enabled.
    assert gemsManagerProvider != null;
    this.gemsManagerProvider = gemsManagerProvider;
    assert userClientProvider != null;
    this.userClientProvider = userClientProvider;
  }

  public static dagger.MembersInjector<GemStoreListViewHolder> create(
      javax.inject.Provider<GemsManager> gemsManagerProvider,
      javax.inject.Provider<UserClient> userClientProvider) {  
    return new GemStoreListViewHolder_MembersInjector(gemsManagerProvider, userClientProvider);
  }

  @Override
  public void injectMembers(GemStoreListViewHolder instance) {
    // Fails fast on a null holder before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gemsManager = gemsManagerProvider.get();
    instance.userClient = userClientProvider.get();
  }

  public void injectHolder(GemStoreListViewHolder holder) {
    this.injectMembers(holder);
  }

}
