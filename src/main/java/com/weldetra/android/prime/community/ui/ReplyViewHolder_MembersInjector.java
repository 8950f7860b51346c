/*
 * Fills the fields of a ReplyViewHolder: two services are read from their providers right away,
 * and two others are wrapped as Lazy values. Each Lazy comes from DoubleCheck.lazy, which calls
 * its provider only on the first get() and then returns that same value each time after, so
 * UserInfo and AccountMissingHandler are fetched only when the holder first needs them. The
 * provider names do not match their types; the types decide which field each one fills.
 */
package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.sticker.PackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyViewHolder_MembersInjector implements MembersInjector<ReplyViewHolder> {
  private final Provider<UserInfo> sessionProvider;
  private final Provider<CommunityService> replyApiProvider;
  private final Provider<PackManager> packManagerProvider;
  private final Provider<AccountMissingHandler> accountProvider;

  public ReplyViewHolder_MembersInjector(
      Provider<UserInfo> sessionProvider,
      Provider<CommunityService> replyApiProvider,
      Provider<PackManager> packManagerProvider,
      Provider<AccountMissingHandler> accountProvider) {
    // These asserts only run with Java assertions enabled; without them a null provider fails
    // later, when it is first read.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert replyApiProvider != null;
    this.replyApiProvider = replyApiProvider;
    assert packManagerProvider != null;
    this.packManagerProvider = packManagerProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<ReplyViewHolder> create(
      Provider<UserInfo> sessionProvider,
      Provider<CommunityService> replyApiProvider,
      Provider<PackManager> packManagerProvider,
      Provider<AccountMissingHandler> accountProvider) {
    return new ReplyViewHolder_MembersInjector(
        sessionProvider, replyApiProvider, packManagerProvider, accountProvider);
  }

  @Override
  public void injectMembers(ReplyViewHolder instance) {
    // A null holder is rejected before any provider or Lazy is created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Despite its name, sessionProvider supplies UserInfo and ends up in accountLazy, while
    // accountProvider supplies AccountMissingHandler into settingsLazy.
    instance.accountLazy = dagger.internal.DoubleCheck.lazy(sessionProvider);
    // replyApi and packManager are read from their providers right away, unlike the two Lazy
    // fields.
    instance.replyApi = replyApiProvider.get();
    instance.packManager = packManagerProvider.get();
    instance.settingsLazy = dagger.internal.DoubleCheck.lazy(accountProvider);
  }
}
