/*
 * Dagger members injector for RecommendedGroupArraysFragment. create wraps a CommunityService
 * provider, and injectMembers assigns one value from that provider to the fragment's
 * package-private communityApi field.
 */
package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.community.rest.CommunityService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RecommendedGroupArraysFragment_MembersInjector implements MembersInjector<RecommendedGroupArraysFragment> {
  private final Provider<CommunityService> communityApiProvider;
  
  public RecommendedGroupArraysFragment_MembersInjector(Provider<CommunityService> communityApiProvider) {  
    assert communityApiProvider != null;
    this.communityApiProvider = communityApiProvider;
  }

  public static MembersInjector<RecommendedGroupArraysFragment> create(Provider<CommunityService> communityApiProvider) {  
    return new RecommendedGroupArraysFragment_MembersInjector(communityApiProvider);
  }

  @Override
  public void injectMembers(RecommendedGroupArraysFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each injection, so the scope of the provider decides whether fragments share
    // one service.
    instance.communityApi = communityApiProvider.get();
  }
}
