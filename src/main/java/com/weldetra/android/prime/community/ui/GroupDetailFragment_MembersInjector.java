/*
 * Fills the injected fields of GroupDetailFragment from three providers kept by the constructor or
 * create. injectMembers takes one value each from the user and service providers, but wraps the
 * session provider in DoubleCheck.lazy, so the handler is obtained only on the first get and
 * reused after that. A null instance throws NullPointerException.
 */
package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.community.rest.CommunityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDetailFragment_MembersInjector
    implements MembersInjector<GroupDetailFragment> {
  private final Provider<UserInfo> accountProvider;
  private final Provider<CommunityService> groupServiceProvider;
  private final Provider<AccountMissingHandler> sessionProvider;

  public GroupDetailFragment_MembersInjector(
      Provider<UserInfo> accountProvider,
      Provider<CommunityService> groupServiceProvider,
      Provider<AccountMissingHandler> sessionProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later on get.
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert groupServiceProvider != null;
    this.groupServiceProvider = groupServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<GroupDetailFragment> create(
      Provider<UserInfo> accountProvider,
      Provider<CommunityService> groupServiceProvider,
      Provider<AccountMissingHandler> sessionProvider) {
    return new GroupDetailFragment_MembersInjector(accountProvider, groupServiceProvider, sessionProvider);
  }

  @Override
  public void injectMembers(GroupDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountManager = accountProvider.get();
    instance.groupService = groupServiceProvider.get();
    instance.sessionLazy = dagger.internal.DoubleCheck.lazy(sessionProvider);
  }

}
