/*
 * Fills the fields of a ReplyCreatorActivity from four providers, for use by the Dagger component.
 * The providers are stored once at construction, either directly or through create, and
 * injectMembers asks each one for a value every time it runs. The AccountMissingHandler provider
 * is read twice: once for the base-class field and once for accountManager2. Whether those two
 * fields share one object depends on how that provider is scoped.
 */
package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.base.PrimeBaseActivity_MembersInjector;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.trion.file.PhotoStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyCreatorActivity_MembersInjector implements MembersInjector<ReplyCreatorActivity> {
  private final Provider<AccountMissingHandler> sessionProvider;
  private final Provider<CommunityService> replyApiProvider;
  private final Provider<UserInfo> accountProvider;
  private final Provider<PhotoStore> photoStoreProvider;

  public ReplyCreatorActivity_MembersInjector(
      Provider<AccountMissingHandler> sessionProvider,
      Provider<CommunityService> replyApiProvider,
      Provider<UserInfo> accountProvider,
      Provider<PhotoStore> photoStoreProvider) {
    // Each assert only runs when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at its first get() inside injectMembers.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert replyApiProvider != null;
    this.replyApiProvider = replyApiProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert photoStoreProvider != null;
    this.photoStoreProvider = photoStoreProvider;
  }

  public static MembersInjector<ReplyCreatorActivity> create(
      Provider<AccountMissingHandler> sessionProvider,
      Provider<CommunityService> replyApiProvider,
      Provider<UserInfo> accountProvider,
      Provider<PhotoStore> photoStoreProvider) {
    // The static factory only forwards to the constructor, so both ways of building the injector
    // behave the same.
    return new ReplyCreatorActivity_MembersInjector(
        sessionProvider, replyApiProvider, accountProvider, photoStoreProvider);
  }

  @Override
  public void injectMembers(ReplyCreatorActivity instance) {
    // Rejects a null target before any provider is touched, so no provider is called for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first, through the base injector's static helper, before the
    // activity's own fields.
    PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(instance, sessionProvider.get());
    instance.communityApi = replyApiProvider.get();
    instance.accountManager3 = accountProvider.get();
    // A second get() on the same provider that fed the base-class field.
    instance.accountManager2 = sessionProvider.get();
    instance.photoStore = photoStoreProvider.get();
  }
}
