/*
 * Fills a FeedsTopicsFragment's communityService field from a provider captured at construction,
 * asking the provider again on each injectMembers call.
 */
package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.community.rest.CommunityService;

public final class FeedsTopicsFragment_MembersInjector implements dagger.MembersInjector<FeedsTopicsFragment> {
  private final javax.inject.Provider<CommunityService> communityServiceProvider;

  public FeedsTopicsFragment_MembersInjector(
      javax.inject.Provider<CommunityService> communityServiceProvider) {  
    // Only checked when assertions are enabled.
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
  }

  public static dagger.MembersInjector<FeedsTopicsFragment> create(
      javax.inject.Provider<CommunityService> communityServiceProvider) {
    return new FeedsTopicsFragment_MembersInjector(communityServiceProvider);
  }

  @Override
  public void injectMembers(FeedsTopicsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private in FeedsTopicsFragment, which is why it can be assigned
    // directly here.
    instance.communityService = communityServiceProvider.get();
  }
}
