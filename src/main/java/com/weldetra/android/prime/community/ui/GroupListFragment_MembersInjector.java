/*
 * Sets the single groupService field of GroupListFragment from a provider kept at construction,
 * calling get once per injectMembers. A null instance throws NullPointerException, and the
 * constructor's assert runs only with JVM assertions enabled.
 */
package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.community.rest.CommunityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupListFragment_MembersInjector
    implements MembersInjector<GroupListFragment>{
  private final Provider<CommunityService> groupServiceProvider;

  public GroupListFragment_MembersInjector(
      Provider<CommunityService> groupServiceProvider) {  
    assert groupServiceProvider != null;
    this.groupServiceProvider = groupServiceProvider;
  }

  public static MembersInjector<GroupListFragment> create(
      Provider<CommunityService> groupServiceProvider) {
    return new GroupListFragment_MembersInjector(groupServiceProvider);
  }

  @Override
  public void injectMembers(GroupListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.groupService = groupServiceProvider.get();
  }

}
