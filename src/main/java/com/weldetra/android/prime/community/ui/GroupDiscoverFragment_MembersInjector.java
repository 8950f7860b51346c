/*
 * Fills GroupDiscoverFragment's two injected fields, the community service and the profile
 * placeholder provider, from providers kept by the constructor or create. Each injectMembers call
 * takes a new get from both providers. A null instance throws NullPointerException, and the
 * constructor asserts apply only when JVM assertions are enabled.
 */
package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.community.ui.profile.UserProfileActivity;
import com.weldetra.android.prime.community.rest.CommunityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDiscoverFragment_MembersInjector
    implements MembersInjector<GroupDiscoverFragment> {
  private final Provider<CommunityService> groupServiceProvider;
  private final Provider<UserProfileActivity.PlaceholderProvider> userProvider;

  public GroupDiscoverFragment_MembersInjector(
      Provider<CommunityService> groupServiceProvider,
      Provider<UserProfileActivity.PlaceholderProvider> userProvider) {  
    assert groupServiceProvider != null;
    this.groupServiceProvider = groupServiceProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<GroupDiscoverFragment> create(
      Provider<CommunityService> groupServiceProvider,
      Provider<UserProfileActivity.PlaceholderProvider> userProvider) {
    return new GroupDiscoverFragment_MembersInjector(groupServiceProvider, userProvider);
  }

  @Override
  public void injectMembers(GroupDiscoverFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // onViewCreated and onResume read these fields, so injection must happen before them.
    instance.groupService = groupServiceProvider.get();
    instance.userManager = userProvider.get();
  }

}
