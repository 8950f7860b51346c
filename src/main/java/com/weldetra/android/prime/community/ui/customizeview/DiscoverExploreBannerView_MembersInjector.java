/*
 * Fills the injected fields of DiscoverExploreBannerView from three providers. create builds the
 * injector. injectMembers takes the component from its provider right away and wraps the other two
 * providers as Lazy values.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.community.di.CommunityComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DiscoverExploreBannerView_MembersInjector implements MembersInjector<DiscoverExploreBannerView> {
  private final Provider<CommunityComponent> communityComponentProvider;
  private final Provider<UserInfo> userManagerProvider;
  private final Provider<AccountMissingHandler> sessionStoreProvider;

  public DiscoverExploreBannerView_MembersInjector(Provider<CommunityComponent> communityComponentProvider, Provider<UserInfo> userManagerProvider, Provider<AccountMissingHandler> sessionStoreProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // as given.
    assert communityComponentProvider != null;
    this.communityComponentProvider = communityComponentProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<DiscoverExploreBannerView> create(Provider<CommunityComponent> communityComponentProvider, Provider<UserInfo> userManagerProvider, Provider<AccountMissingHandler> sessionStoreProvider) {  
      return new DiscoverExploreBannerView_MembersInjector(communityComponentProvider, userManagerProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(DiscoverExploreBannerView instance) {  
    // A null view is rejected with a NullPointerException before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.communityComponent = communityComponentProvider.get();
    // DoubleCheck.lazy resolves the provider on the first get() and returns that same instance
    // afterwards.
    instance.userManager = DoubleCheck.lazy(userManagerProvider);
    instance.sessionStore = DoubleCheck.lazy(sessionStoreProvider);
  }
}
