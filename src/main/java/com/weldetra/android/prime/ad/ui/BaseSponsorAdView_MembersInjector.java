/*
 * Static setters that assign each of BaseSponsorAdView's four public injected fields: AdPrefs, the
 * push link dispatcher factory, AdManager and Thumbor. The view's loadAd calls adManager directly,
 * so that field must be assigned before a load subscribes.
 */
package com.weldetra.android.prime.ad.ui;

import com.weldetra.android.prime.ad.AdManager;
import com.weldetra.android.prime.ad.AdPrefs;
import com.weldetra.android.prime.link.CommunityLinkDispatcher;
import com.squareup.pollexor.Thumbor;

public final class BaseSponsorAdView_MembersInjector {
  public static void injectAdPrefs(BaseSponsorAdView instance, AdPrefs adPrefs) {
    instance.adPrefs = adPrefs;
  }

  public static void injectPushLinkDispatcherFactory(
      BaseSponsorAdView instance,
      CommunityLinkDispatcher.PushLinkDispatcherFactory pushLinkDispatcherFactory) {
    instance.pushLinkDispatcherFactory = pushLinkDispatcherFactory;
  }

  public static void injectAdManager(BaseSponsorAdView instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectThumbor(BaseSponsorAdView instance, Thumbor thumbor) {
    instance.thumbor = thumbor;
  }
}
