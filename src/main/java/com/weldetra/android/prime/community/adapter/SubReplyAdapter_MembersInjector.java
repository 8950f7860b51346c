/*
 * Assigns the three injected fields of a SubReplyAdapter from their providers. The static create
 * method builds the injector from the providers, and injectMembers or injectAdapter then fills an
 * adapter, calling get() on each provider once per injection.
 */
package com.weldetra.android.prime.community.adapter;

import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.sticker.PackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubReplyAdapter_MembersInjector implements MembersInjector {
  private final Provider<UserInfo> userStoreProvider;
  private final Provider<CommunityService> communityServiceProvider;
  private final Provider<PackManager> packManagerProvider;

  public SubReplyAdapter_MembersInjector(Provider<UserInfo> userStoreProvider,
                                            Provider<CommunityService> communityServiceProvider,
                                            Provider<PackManager> packManagerProvider) {      assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
    assert packManagerProvider != null;
    this.packManagerProvider = packManagerProvider;
  }

  public static MembersInjector<SubReplyAdapter> create(Provider<UserInfo> userStoreProvider,
                                                     Provider<CommunityService> communityServiceProvider, Provider<PackManager> packManagerProvider) {    return new SubReplyAdapter_MembersInjector(userStoreProvider, communityServiceProvider, packManagerProvider);
  }

  @Override public void injectMembers(Object instance) {
    // An instance that is not a SubReplyAdapter fails here with a ClassCastException.
    injectAdapter((SubReplyAdapter) instance);
  }

  /**
   * A null adapter throws NullPointerException before any provider is asked.
   */
  public void injectAdapter(SubReplyAdapter instance) {    if (instance == null) {      throw new NullPointerException("Cannot inject members into a null reference");    }
    // The fields are package-private, which lets this class in the same package assign them.
    instance.userStore = userStoreProvider.get();
    instance.communityService = communityServiceProvider.get();
    instance.packManager = packManagerProvider.get();
  }
}
