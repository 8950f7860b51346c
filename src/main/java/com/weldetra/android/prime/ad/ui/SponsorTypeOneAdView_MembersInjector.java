/*
 * Dagger members injector that sets four dependency fields of a SponsorTypeOneAdView from their
 * providers. create builds one from the four providers, and injectMembers is then called on each
 * view instance to fill it.
 */
package com.weldetra.android.prime.ad.ui;

import com.weldetra.android.prime.ad.AdManager;
import com.weldetra.android.prime.ad.AdPrefs;
import com.weldetra.android.prime.link.CommunityLinkDispatcher;
import com.squareup.pollexor.Thumbor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SponsorTypeOneAdView_MembersInjector implements MembersInjector<SponsorTypeOneAdView> {
  private final Provider<AdManager> adManagerProvider;
  private final Provider<AdPrefs> adPrefsProvider;
  private final Provider<CommunityLinkDispatcher.LinkHandler> linkDispatcherProvider;

  private final Provider<Thumbor> pollexorProvider;

  public SponsorTypeOneAdView_MembersInjector(Provider<AdManager> adManagerProvider,
      Provider<AdPrefs> adPrefsProvider,
      Provider<CommunityLinkDispatcher.LinkHandler> linkDispatcherProvider,
      Provider<Thumbor> pollexorProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is first
    // met when injectMembers calls get on it.
    assert adManagerProvider != null;
    this.adManagerProvider = adManagerProvider;
    assert adPrefsProvider != null;
    this.adPrefsProvider = adPrefsProvider;
    assert linkDispatcherProvider != null;
    this.linkDispatcherProvider = linkDispatcherProvider;
    assert pollexorProvider != null;
    this.pollexorProvider = pollexorProvider;
  }

  public static MembersInjector<SponsorTypeOneAdView> create(Provider<AdManager> adManagerProvider,
      Provider<AdPrefs> adPrefsProvider,
      Provider<CommunityLinkDispatcher.LinkHandler> linkDispatcherProvider,
      Provider<Thumbor> pollexorProvider) {
    return new SponsorTypeOneAdView_MembersInjector(adManagerProvider, adPrefsProvider,
        linkDispatcherProvider, pollexorProvider);
  }

  @Override
  public void injectMembers(SponsorTypeOneAdView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, so none of them can be private. Each injection calls get on
    // every provider once, so a provider that makes new objects gives each view its own instance.
    instance.adManager = adManagerProvider.get();
    instance.adPrefs = adPrefsProvider.get();
    instance.linkDispatcher = linkDispatcherProvider.get();
    instance.pollexor = pollexorProvider.get();
  }
}
