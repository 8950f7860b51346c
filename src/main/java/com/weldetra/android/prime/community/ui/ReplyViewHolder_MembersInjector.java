package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.account.AccountManager2;
import com.weldetra.android.prime.account.AccountManager3;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.sticker.PackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a ReplyViewHolder; the two account managers are wrapped lazily so they are only created
 * when the menu first needs them.
 */
public final class ReplyViewHolder_MembersInjector implements MembersInjector<ReplyViewHolder> {
  private final Provider<AccountManager3> sessionProvider;
  private final Provider<CommunityService> replyApiProvider;
  private final Provider<PackManager> packManagerProvider;
  private final Provider<AccountManager2> accountProvider;

  public ReplyViewHolder_MembersInjector(
      Provider<AccountManager3> sessionProvider,
      Provider<CommunityService> replyApiProvider,
      Provider<PackManager> packManagerProvider,
      Provider<AccountManager2> accountProvider) {
    // Asserts only check when assertions are enabled.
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
      Provider<AccountManager3> sessionProvider,
      Provider<CommunityService> replyApiProvider,
      Provider<PackManager> packManagerProvider,
      Provider<AccountManager2> accountProvider) {
    return new ReplyViewHolder_MembersInjector(
        sessionProvider, replyApiProvider, packManagerProvider, accountProvider);
  }

  @Override
  public void injectMembers(ReplyViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Despite its name, sessionProvider supplies AccountManager3 and ends up in accountLazy, while
    // accountProvider supplies AccountManager2 into settingsLazy.
    instance.accountLazy = dagger.internal.a_2.b(sessionProvider);
    instance.replyApi = replyApiProvider.get();
    instance.packManager = packManagerProvider.get();
    instance.settingsLazy = dagger.internal.a_2.b(accountProvider);
  }
}
