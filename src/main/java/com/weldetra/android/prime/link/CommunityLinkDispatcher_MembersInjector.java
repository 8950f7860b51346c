/*
 * Fills the communityService field of a CommunityLinkDispatcher from a Provider of UserInfo. The
 * static create method is the way to build one.
 */
package com.weldetra.android.prime.link;

import com.weldetra.android.prime.user.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityLinkDispatcher_MembersInjector implements MembersInjector<CommunityLinkDispatcher> {
  private final Provider<UserInfo> communityServiceProvider;
  
  public CommunityLinkDispatcher_MembersInjector(Provider<UserInfo> communityServiceProvider) {  
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
  }

  public static MembersInjector<CommunityLinkDispatcher> create(Provider<UserInfo> communityServiceProvider) {    
    return new CommunityLinkDispatcher_MembersInjector(communityServiceProvider);
  }

  @Override
  public void injectMembers(CommunityLinkDispatcher instance) {
    if (instance == null) {
      // A null target is rejected before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field gets whatever dagger.internal.a_2.b returns for the provider, not the result of
    // calling get on the provider directly.
    instance.communityService = dagger.internal.a_2.b(communityServiceProvider);
  }
}
