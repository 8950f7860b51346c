/*
 * Fills an ExploreActivity's injected members from two providers captured at construction. The
 * account-missing handler goes through the base activity's static injector, and the community
 * service is written straight to the subclass field. Each injectMembers call asks both providers
 * again, so the instance gets whatever they return at that moment.
 */
package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.base.PrimeBaseActivity_MembersInjector;
import com.weldetra.android.prime.community.rest.CommunityService;

public final class ExploreActivity_MembersInjector implements dagger.MembersInjector<ExploreActivity> {
  private final javax.inject.Provider<AccountMissingHandler> appComponentProvider;
  private final javax.inject.Provider<CommunityService> communityServiceProvider;

  public ExploreActivity_MembersInjector(
      javax.inject.Provider<AccountMissingHandler> appComponentProvider,
      javax.inject.Provider<CommunityService> communityServiceProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, at get() time.
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;  
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
  }

  public static dagger.MembersInjector<ExploreActivity> create(
      javax.inject.Provider<AccountMissingHandler> appComponentProvider,
      javax.inject.Provider<CommunityService> communityServiceProvider) {    return new ExploreActivity_MembersInjector(appComponentProvider, communityServiceProvider);
  }

  @Override
  public void injectMembers(ExploreActivity instance) {
    // A null instance is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class member is filled first, then the subclass's own field.
    PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(instance, appComponentProvider.get());
    instance.communityService = communityServiceProvider.get();
  }
}
