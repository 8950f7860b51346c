/*
 * Dagger members injector for TopicItemViewHolder. It keeps one Provider per injected field, and
 * injectMembers calls get on each one and writes the result into the holder's package-private
 * fields. The static create method is the factory that builds it from the six providers.
 */
package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.ad.AdManager;
import com.weldetra.android.prime.ad.AdPrefs;
import com.weldetra.android.prime.community.ui.profile.UserProfileActivity;
import com.weldetra.android.prime.sticker.PackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicItemViewHolder_MembersInjector
    implements MembersInjector<TopicItemViewHolder> {
  /**
   * eventBusProvider supplies the UserInfo assigned to the holder's eventBus field, and
   * profileProvider fills profileBackgroundProvider.
   */
  private final Provider<UserInfo> eventBusProvider;
  private final Provider<AccountMissingHandler> accountManagerProvider;
  private final Provider<PackManager> packManagerProvider;
  private final Provider<AdManager> adManagerProvider;
  private final Provider<AdPrefs> adPrefsProvider;
  private final Provider<UserProfileActivity.PlaceholderProvider> profileProvider;

  public TopicItemViewHolder_MembersInjector(
      Provider<UserInfo> eventBusProvider,
      Provider<AccountMissingHandler> accountManagerProvider,
      Provider<PackManager> packManagerProvider,
      Provider<AdManager> adManagerProvider,
      Provider<AdPrefs> adPrefsProvider,
      Provider<UserProfileActivity.PlaceholderProvider> profileProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert packManagerProvider != null;
    this.packManagerProvider = packManagerProvider;
    assert adManagerProvider != null;
    this.adManagerProvider = adManagerProvider;
    assert adPrefsProvider != null;
    this.adPrefsProvider = adPrefsProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<TopicItemViewHolder> create(
      Provider<UserInfo> eventBusProvider,
      Provider<AccountMissingHandler> accountManagerProvider,
      Provider<PackManager> packManagerProvider,
      Provider<AdManager> adManagerProvider,
      Provider<AdPrefs> adPrefsProvider,
      Provider<UserProfileActivity.PlaceholderProvider> profileProvider) {  
      return new TopicItemViewHolder_MembersInjector(eventBusProvider, accountManagerProvider, packManagerProvider, adManagerProvider, adPrefsProvider, profileProvider);
  }

  @Override
  public void injectMembers(TopicItemViewHolder instance) {  
    // A null instance fails before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so each new holder asks every provider again.
    instance.eventBus = eventBusProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.packManager = packManagerProvider.get();
    instance.adManager = adManagerProvider.get();
    instance.adPrefs = adPrefsProvider.get();
    instance.profileBackgroundProvider = profileProvider.get();
  }

}
