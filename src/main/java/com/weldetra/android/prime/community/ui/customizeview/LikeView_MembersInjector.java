package com.weldetra.android.prime.community.ui.customizeview;

import com.weldetra.android.prime.account.AccountManager2;
import com.weldetra.android.prime.account.AccountManager3;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Injector for LikeView. Both account managers are wrapped in lazy, cached holders and resolved on
 * first get().
 */
public final class LikeView_MembersInjector implements MembersInjector<LikeView> {
  private final Provider<AccountManager3> userManagerProvider;
  private final Provider<AccountManager2> sessionStoreProvider;

  /**
   * The null checks are asserts and only take effect when assertions are enabled.
   */
  public LikeView_MembersInjector(Provider<AccountManager3> userManagerProvider, Provider<AccountManager2> sessionStoreProvider) {  
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<LikeView> create(Provider<AccountManager3> userManagerProvider, Provider<AccountManager2> sessionStoreProvider) {  
      return new LikeView_MembersInjector(userManagerProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(LikeView instance) {  
    // A null instance is rejected with an explicit NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = DoubleCheck.lazy(userManagerProvider);
    instance.sessionStore = DoubleCheck.lazy(sessionStoreProvider);
  }
}
