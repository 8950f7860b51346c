/*
 * Assigns the two injected fields, userStore and profileService, of a UserListAdapter from their
 * providers. create builds the injector, and injectMembers casts its argument and calls
 * injectAdapter, which fetches one value from each provider per call.
 */
package com.weldetra.android.prime.community.adapter;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserListAdapter_MembersInjector implements MembersInjector {
  private final Provider<UserInfo> userStoreProvider;
  private final Provider<AccountMissingHandler> profileServiceProvider;

  public UserListAdapter_MembersInjector(Provider<UserInfo> userStoreProvider,
                                                         Provider<AccountMissingHandler> profileServiceProvider) {      assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static MembersInjector<UserListAdapter> create(Provider<UserInfo> userStoreProvider,
                                            Provider<AccountMissingHandler> profileServiceProvider) {    return new UserListAdapter_MembersInjector(userStoreProvider, profileServiceProvider);
  }

  @Override public void injectMembers(Object instance) {
    injectAdapter((UserListAdapter) instance);
  }

  /**
   * A null adapter throws NullPointerException; the profileService field gets an
   * AccountMissingHandler from its provider.
   */
  public void injectAdapter(UserListAdapter instance) {    if (instance == null) {      throw new NullPointerException("Cannot inject members into a null reference");    }
    instance.userStore = userStoreProvider.get();    instance.profileService = profileServiceProvider.get();  }
}
