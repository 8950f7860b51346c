/*
 * Implements Dagger's MembersInjector for GemStoreCategoryFragment. The constructor, or the static
 * create factory, keeps one Provider for each of the fragment's four @Inject fields. injectMembers
 * then calls each provider's get() once and assigns the result to the matching package-visible
 * field. The fragment triggers this from onCreate through the application component.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.gems.GemsManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GemStoreCategoryFragment_MembersInjector implements MembersInjector<GemStoreCategoryFragment> {
  /**
   * One provider per injected field. The asserts in the constructor reject null providers only
   * when assertions are enabled at runtime.
   */
  private final Provider<UserApi> gemCategoryApiProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<GemsManager> gemsManagerProvider;
  private final Provider<UserClient> userClientProvider;

  public GemStoreCategoryFragment_MembersInjector(Provider<UserApi> gemCategoryApiProvider, Provider<AccountManager> accountManagerProvider, Provider<GemsManager> gemsManagerProvider, Provider<UserClient> userClientProvider) {  
    assert gemCategoryApiProvider != null;
    this.gemCategoryApiProvider = gemCategoryApiProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert gemsManagerProvider != null;
    this.gemsManagerProvider = gemsManagerProvider;
    assert userClientProvider != null;
    this.userClientProvider = userClientProvider;
  }

  public static MembersInjector<GemStoreCategoryFragment> create(Provider<UserApi> gemCategoryApiProvider, Provider<AccountManager> accountManagerProvider, Provider<GemsManager> gemsManagerProvider, Provider<UserClient> userClientProvider) {  
      return new GemStoreCategoryFragment_MembersInjector(gemCategoryApiProvider, accountManagerProvider, gemsManagerProvider, userClientProvider);
  }

  /**
   * Assigns in the field order api, account manager, gems manager, client; each get() may return a
   * new or a shared instance, depending on the provider's binding.
   */
  @Override
  public void injectMembers(GemStoreCategoryFragment instance) {  
    // A null target fails fast with an explicit NullPointerException instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gemCategoryApi = gemCategoryApiProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.gemsManager = gemsManagerProvider.get();
    instance.userClient = userClientProvider.get();
  }
}
