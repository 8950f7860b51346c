/*
 * Static setters that an injector calls to fill VotesView's two lazy fields. They write those
 * package-private fields directly, which needs this class in VotesView's package.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;

import dagger.Lazy;

/**
 * Static setters that fill VotesView's fields during injection.
 */
public final class VotesView_MembersInjector {

  public static void injectLazyUserInfoImpl(VotesView instance,
      Lazy<? extends UserInfo> lazyUserInfo) {
    instance.lazyUserInfo = lazyUserInfo;
  }

  public static void injectLazyAccountMissingHandler(VotesView instance,
      Lazy<? extends AccountMissingHandler> lazyAccountMissingHandler) {
    instance.lazyAccountMissingHandler = lazyAccountMissingHandler;
  }
}
