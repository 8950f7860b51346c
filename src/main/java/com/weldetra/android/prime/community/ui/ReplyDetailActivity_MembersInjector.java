/*
 * Fills the fields of a ReplyDetailActivity from three providers, in the same way as the other
 * activity injectors. Providers are kept from construction, and injectMembers reads one value from
 * each per call. The AccountMissingHandler provider is read twice, once for the base-class field
 * and once into session, so whether those are one object depends on the provider's scope.
 */
package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.base.PrimeBaseActivity_MembersInjector;
import com.weldetra.android.prime.community.rest.CommunityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyDetailActivity_MembersInjector implements MembersInjector<ReplyDetailActivity> {
  private final Provider<AccountMissingHandler> sessionProvider;
  private final Provider<CommunityService> replyApiProvider;
  private final Provider<UserInfo> accountProvider;

  public ReplyDetailActivity_MembersInjector(
      Provider<AccountMissingHandler> sessionProvider,
      Provider<CommunityService> replyApiProvider,
      Provider<UserInfo> accountProvider) {
    // These asserts only check for null when Java assertions are enabled; otherwise a null
    // provider surfaces later as an exception at get().
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert replyApiProvider != null;
    this.replyApiProvider = replyApiProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<ReplyDetailActivity> create(
      Provider<AccountMissingHandler> sessionProvider,
      Provider<CommunityService> replyApiProvider,
      Provider<UserInfo> accountProvider) {
    return new ReplyDetailActivity_MembersInjector(
        sessionProvider, replyApiProvider, accountProvider);
  }

  @Override
  public void injectMembers(ReplyDetailActivity instance) {
    // A null target is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is filled first, through the base injector's helper.
    PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(instance, sessionProvider.get());
    instance.communityApi = replyApiProvider.get();
    instance.accountManager = accountProvider.get();
    // session takes its own get() from the same provider used just above for the base class.
    instance.session = sessionProvider.get();
  }
}
