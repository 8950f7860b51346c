/*
 * Creates UserInfoUpdateListenerImpl instances: get builds a new listener and runs the members
 * injector on it before returning, so the caller receives a listener whose userService is already
 * set.
 */
package com.weldetra.android.eve.community;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserInfoUpdateListenerImpl_Factory implements Factory<UserInfoUpdateListenerImpl> {
  private final MembersInjector<UserInfoUpdateListenerImpl> membersInjector;

  public UserInfoUpdateListenerImpl_Factory(MembersInjector<UserInfoUpdateListenerImpl> membersInjector) {
    // This check runs only when assertions are enabled; otherwise a null injector shows up later
    // as a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UserInfoUpdateListenerImpl get() {
    UserInfoUpdateListenerImpl instance = new UserInfoUpdateListenerImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserInfoUpdateListenerImpl> create(MembersInjector<UserInfoUpdateListenerImpl> membersInjector) {
    return new UserInfoUpdateListenerImpl_Factory(membersInjector);
  }
}
