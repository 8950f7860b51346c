/*
 * Supplies UserInfo to Dagger by resolving a UserInfoImpl from its provider on each get() and
 * passing it to CommunityModule.provideUserInfo, so the UserInfo binding is whatever that method
 * returns for the impl.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.community.UserInfoImpl;
import com.weldetra.android.prime.user.UserInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityModule_ProvideUserInfoFactory implements Factory<UserInfo> {
  public final CommunityModule module;

  public final Provider<UserInfoImpl> userInfoImplProvider;

  public CommunityModule_ProvideUserInfoFactory(CommunityModule module,
      Provider<UserInfoImpl> userInfoImplProvider) {
    this.module = module;
    this.userInfoImplProvider = userInfoImplProvider;
  }

  @Override public UserInfo get() {
    return provideUserInfo(module, userInfoImplProvider.get());
  }

  public static CommunityModule_ProvideUserInfoFactory create(CommunityModule module,
      Provider<UserInfoImpl> userInfoImplProvider) {
    return new CommunityModule_ProvideUserInfoFactory(module, userInfoImplProvider);
  }

  /**
   * Throws a NullPointerException with this message when the module returns null, so consumers of
   * UserInfo receive no null from here.
   */
  public static UserInfo provideUserInfo(CommunityModule instance, UserInfoImpl userInfoImpl) {
    return Preconditions.checkNotNull(instance.provideUserInfo(userInfoImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
