/*
 * Fills the two fields of a StickerReplyActivity: the inherited AccountMissingHandler through the
 * base injector, and the community service into replyApi. Providers are stored at construction,
 * and injectMembers reads each one once per call.
 */
package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.base.PrimeBaseActivity_MembersInjector;
import com.weldetra.android.prime.community.rest.CommunityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickerReplyActivity_MembersInjector
    implements MembersInjector<StickerReplyActivity> {
  private final Provider<AccountMissingHandler> sessionProvider;
  private final Provider<CommunityService> replyApiProvider;

  public StickerReplyActivity_MembersInjector(
      Provider<AccountMissingHandler> sessionProvider,
      Provider<CommunityService> replyApiProvider) {
    // With Java assertions off these checks are skipped, and a null provider only fails when
    // injectMembers calls get().
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert replyApiProvider != null;
    this.replyApiProvider = replyApiProvider;
  }

  public static MembersInjector<StickerReplyActivity> create(
      Provider<AccountMissingHandler> sessionProvider,
      Provider<CommunityService> replyApiProvider) {
    return new StickerReplyActivity_MembersInjector(
        sessionProvider, replyApiProvider);
  }

  @Override
  public void injectMembers(StickerReplyActivity instance) {
    if (instance == null) {
      // A null target is rejected before any provider is read.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled before the activity's own replyApi.
    PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(instance, sessionProvider.get());
    instance.replyApi = replyApiProvider.get();
  }
}
