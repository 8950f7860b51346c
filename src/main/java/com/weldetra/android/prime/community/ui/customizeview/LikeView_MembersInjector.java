/*
 * Fills LikeView's two injected fields, wrapping each provider in a Lazy, so the user info and the
 * account handler are looked up only when the view first handles a click.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LikeView_MembersInjector implements MembersInjector<LikeView> {
  private final Provider<UserInfo> userManagerProvider;
  private final Provider<AccountMissingHandler> sessionStoreProvider;

  public LikeView_MembersInjector(Provider<UserInfo> userManagerProvider, Provider<AccountMissingHandler> sessionStoreProvider) {  
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<LikeView> create(Provider<UserInfo> userManagerProvider, Provider<AccountMissingHandler> sessionStoreProvider) {  
      return new LikeView_MembersInjector(userManagerProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(LikeView instance) {  
    // A null instance fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy caches the first instance it provides, so later get() calls return the same
    // object.
    instance.userManager = DoubleCheck.lazy(userManagerProvider);
    instance.sessionStore = DoubleCheck.lazy(sessionStoreProvider);
  }
}
