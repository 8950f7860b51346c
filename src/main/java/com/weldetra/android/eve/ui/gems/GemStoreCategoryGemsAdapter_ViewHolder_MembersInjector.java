/*
 * Implements Dagger's MembersInjector for GemStoreCategoryGemsAdapter.ViewHolder. It supplies the
 * holder's UserClient and GemsManager, which the detail and add-to-homepage listeners use. Each
 * holder runs it in its constructor.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.gems.GemsManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GemStoreCategoryGemsAdapter_ViewHolder_MembersInjector implements MembersInjector<GemStoreCategoryGemsAdapter.ViewHolder> {
  private final Provider<UserClient> userClientProvider;
  private final Provider<GemsManager> gemsManagerProvider;

  public GemStoreCategoryGemsAdapter_ViewHolder_MembersInjector(Provider<UserClient> userClientProvider, Provider<GemsManager> gemsManagerProvider) {  
    assert userClientProvider != null;
    this.userClientProvider = userClientProvider;
    assert gemsManagerProvider != null;
    this.gemsManagerProvider = gemsManagerProvider;
  }

  public static MembersInjector<GemStoreCategoryGemsAdapter.ViewHolder> create(Provider<UserClient> userClientProvider, Provider<GemsManager> gemsManagerProvider) {  
      return new GemStoreCategoryGemsAdapter_ViewHolder_MembersInjector(userClientProvider, gemsManagerProvider);
  }

  @Override
  public void injectMembers(GemStoreCategoryGemsAdapter.ViewHolder instance) {  
    // A null holder throws an explicit NullPointerException before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each holder receives whatever its providers return from get(), so separate holders may or
    // may not share instances.
    instance.userClient = userClientProvider.get();
    instance.gemsManager = gemsManagerProvider.get();
  }
}
