package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.account.AccountHelper;
import com.weldetra.android.prime.account.AccountManager;
import com.weldetra.android.prime.community.rest.CommunityService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three injected fields of GroupDetailFragment from their providers.
 */
public final class GroupDetailFragment_MembersInjector
    implements MembersInjector<GroupDetailFragment> {
  private final Provider<AccountManager> accountProvider;
  private final Provider<CommunityService> groupServiceProvider;
  private final Provider<AccountHelper> sessionProvider;

  public GroupDetailFragment_MembersInjector(
      Provider<AccountManager> accountProvider,
      Provider<CommunityService> groupServiceProvider,
      Provider<AccountHelper> sessionProvider) {  
    // These asserts only run when the JVM has assertions enabled.
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert groupServiceProvider != null;
    this.groupServiceProvider = groupServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<GroupDetailFragment> create(
      Provider<AccountManager> accountProvider,
      Provider<CommunityService> groupServiceProvider,
      Provider<AccountHelper> sessionProvider) {
    return new GroupDetailFragment_MembersInjector(accountProvider, groupServiceProvider, sessionProvider);
  }

  @Override
  public void injectMembers(GroupDetailFragment instance) {
    // Fails with a clear message rather than a later field access on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountManager = accountProvider.get();
    instance.groupService = groupServiceProvider.get();
    // The account helper is wrapped lazily, so the provider is called only when sessionLazy.get()
    // runs.
    instance.sessionLazy = dagger.internal.a_2.b(sessionProvider);
  }

}
