/*
 * Static setters that write each injected dependency directly into HomeAdsCard's public fields.
 * They do no checks and need no call order, so each can run on its own once the card instance
 * exists.
 */
package com.weldetra.android.trion.widget;

import com.weldetra.android.trion.di.LinkDispatcherIntentFactory;
import com.squareup.pollexor.Thumbor;

public final class HomeAdsCard_MembersInjector {
  public static void injectHomeAdsCache(HomeAdsCard instance,
      HomeAdsCache homeAdsCache) {
    instance.homeAdsCache = homeAdsCache;
  }

  public static void injectThumbor(HomeAdsCard instance, Thumbor thumbor) {
    instance.thumbor = thumbor;
  }

  public static void injectLinkDispatcherIntentFactory(HomeAdsCard instance,
      LinkDispatcherIntentFactory linkDispatcherIntentFactory) {
    instance.linkDispatcherIntentFactory = linkDispatcherIntentFactory;
  }

}
