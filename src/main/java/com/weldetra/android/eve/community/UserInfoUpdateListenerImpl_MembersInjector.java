/*
 * Fills the userService field of a UserInfoUpdateListenerImpl from a provider. Every injectMembers
 * call asks the provider again, so whether listeners share one UserService depends on that
 * provider.
 */
package com.weldetra.android.eve.community;

import com.weldetra.android.eve.db.service.UserService;

import dagger.MembersInjector;

public final class UserInfoUpdateListenerImpl_MembersInjector implements MembersInjector<UserInfoUpdateListenerImpl> {
  private final javax.inject.Provider<UserService> userServiceProvider;

  public UserInfoUpdateListenerImpl_MembersInjector(javax.inject.Provider<UserService> userServiceProvider) {
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public void injectMembers(UserInfoUpdateListenerImpl instance) {
    // A null target is rejected with an explicit NullPointerException before any field write is
    // attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userService = this.userServiceProvider.get();
  }

  public static MembersInjector<UserInfoUpdateListenerImpl> create(javax.inject.Provider<UserService> userServiceProvider) {
    return new UserInfoUpdateListenerImpl_MembersInjector(userServiceProvider);
  }
}
