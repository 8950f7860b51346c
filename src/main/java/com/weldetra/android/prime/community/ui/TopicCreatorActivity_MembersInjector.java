/*
 * Fills the fields of a TopicCreatorActivity from four providers: the inherited handler, the API
 * service, the user session and the photo store. Providers are stored at construction, either
 * directly or through create, and injectMembers asks each one for a value per call. The
 * AccountMissingHandler provider is read twice, for the base-class field and for loginLauncher, so
 * whether those hold the same object depends on that provider's scope.
 */
package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.base.PrimeBaseActivity_MembersInjector;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.trion.file.PhotoStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicCreatorActivity_MembersInjector implements MembersInjector<TopicCreatorActivity> {
  private final Provider<AccountMissingHandler> sessionProvider;
  private final Provider<CommunityService> replyApiProvider;
  private final Provider<UserInfo> accountProvider;
  private final Provider<PhotoStore> photoStoreProvider;

  public TopicCreatorActivity_MembersInjector(
      Provider<AccountMissingHandler> sessionProvider,
      Provider<CommunityService> replyApiProvider,
      Provider<UserInfo> accountProvider,
      Provider<PhotoStore> photoStoreProvider) {
    // These asserts only guard against null when Java assertions are enabled; otherwise the
    // failure comes later, at get() during injection.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert replyApiProvider != null;
    this.replyApiProvider = replyApiProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert photoStoreProvider != null;
    this.photoStoreProvider = photoStoreProvider;
  }

  public static MembersInjector<TopicCreatorActivity> create(
      Provider<AccountMissingHandler> sessionProvider,
      Provider<CommunityService> replyApiProvider,
      Provider<UserInfo> accountProvider,
      Provider<PhotoStore> photoStoreProvider) {
    return new TopicCreatorActivity_MembersInjector(
        sessionProvider, replyApiProvider, accountProvider, photoStoreProvider);
  }

  @Override
  public void injectMembers(TopicCreatorActivity instance) {
    // A null target throws before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first, through the base injector's static helper.
    PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(instance, sessionProvider.get());
    // The CommunityService provider, here named for replies, fills apiService on this activity.
    instance.apiService = replyApiProvider.get();
    // userSession takes the UserInfo value from the provider named accountProvider.
    instance.userSession = accountProvider.get();
    // loginLauncher receives an AccountMissingHandler from sessionProvider, the same provider already
    // used by the base injection.
    instance.loginLauncher = sessionProvider.get();
    // The photo store is filled last, from its own provider.
    instance.photoStore = photoStoreProvider.get();
  }
}
