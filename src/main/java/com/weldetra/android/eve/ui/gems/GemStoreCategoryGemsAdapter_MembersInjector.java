/*
 * Implements Dagger's MembersInjector for GemStoreCategoryGemsAdapter. It holds three providers
 * and, in injectMembers, assigns one fresh get() result to each of the adapter's @Inject fields.
 * The adapter calls this from its constructor before it reads gemsManager.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GemStoreCategoryGemsAdapter_MembersInjector implements MembersInjector<GemStoreCategoryGemsAdapter> {
  private final Provider<GemsManager> gemsManagerProvider;
  /**
   * Null providers are rejected only through asserts, which run only when assertions are enabled.
   */
  private final Provider<UserClient> userClientProvider;
  private final Provider<UserManager> userManagerProvider;

  public GemStoreCategoryGemsAdapter_MembersInjector(Provider<GemsManager> gemsManagerProvider, Provider<UserClient> userClientProvider, Provider<UserManager> userManagerProvider) {  
    assert gemsManagerProvider != null;
    this.gemsManagerProvider = gemsManagerProvider;
    assert userClientProvider != null;
    this.userClientProvider = userClientProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<GemStoreCategoryGemsAdapter> create(Provider<GemsManager> gemsManagerProvider, Provider<UserClient> userClientProvider, Provider<UserManager> userManagerProvider) {  
      return new GemStoreCategoryGemsAdapter_MembersInjector(gemsManagerProvider, userClientProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(GemStoreCategoryGemsAdapter instance) {  
    // A null adapter throws an explicit NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order gems manager, client, user manager; onBindViewHolder later
    // relies on userManager being set.
    instance.gemsManager = gemsManagerProvider.get();
    instance.userClient = userClientProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
