/*
 * Dagger factory that exposes a ProfileEditListener. get fetches a UserInfoUpdateListenerImpl and
 * passes it to CommunityModule.provideUserInfoUpdateListenerImpl, then returns whatever the module
 * gives back as long as it is not null. Code that asks for the ProfileEditListener interface
 * therefore receives a value built from the concrete listener.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.community.UserInfoUpdateListenerImpl;
import com.weldetra.android.prime.community.ui.profile.ProfileEditListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityModule_ProvideUserInfoUpdateListenerImplFactory
    implements Factory<ProfileEditListener> {
  private final CommunityModule module;
  private final Provider<UserInfoUpdateListenerImpl> userInfoUpdateListenerImplProvider;

  public CommunityModule_ProvideUserInfoUpdateListenerImplFactory(
      CommunityModule module,
      Provider<UserInfoUpdateListenerImpl> userInfoUpdateListenerImplProvider) {
    assert module != null;
    this.module = module;
    assert userInfoUpdateListenerImplProvider != null;
    this.userInfoUpdateListenerImplProvider = userInfoUpdateListenerImplProvider;
  }

  @Override
  public ProfileEditListener get() {
    // Each call goes through the provider and the module again; a null result raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUserInfoUpdateListenerImpl(userInfoUpdateListenerImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileEditListener> create(
      CommunityModule module,
      Provider<UserInfoUpdateListenerImpl> userInfoUpdateListenerImplProvider) {
    return new CommunityModule_ProvideUserInfoUpdateListenerImplFactory(
        module, userInfoUpdateListenerImplProvider);
  }
}
