/*
 * Static setters that fill nine dependency fields of a HomeGemListAdapter instance, one direct
 * assignment per method. They share no state, so calls may come in any order, and a null argument
 * is stored as it is.
 */
package com.weldetra.android.eve.ui.home;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.gems.Emojis;
import com.weldetra.android.eve.gems.GemStoreManager;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.video.rest.VideoApi;
import com.squareup.pollexor.Thumbor;

public final class HomeGemListAdapter_MembersInjector {
  public static void injectAccountManager(HomeGemListAdapter instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * The parameter is named Emojis, like its type, but it is stored in the lowercase field emojis.
   */
  public static void injectEmojis(HomeGemListAdapter instance, Emojis Emojis) {
    instance.emojis = Emojis;
  }

  /**
   * The manager type is EveNativoAdsManger, spelled as declared, and it is stored in adsManager.
   */
  public static void injectAdsManager(HomeGemListAdapter instance, EveNativoAdsManger adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectGemStoreManager(HomeGemListAdapter instance,
      GemStoreManager gemStoreManager) {
    instance.gemStoreManager = gemStoreManager;
  }

  public static void injectNewGemManager(HomeGemListAdapter instance, NewGemManager newGemManager) {
    instance.newGemManager = newGemManager;
  }

  public static void injectPremiumUtil(HomeGemListAdapter instance, PremiumUtil premiumUtil) {
    instance.premiumUtil = premiumUtil;
  }

  /**
   * Thumbor here is the pollexor URL builder, handed over as is.
   */
  public static void injectThumbor(HomeGemListAdapter instance, Thumbor thumbor) {
    instance.thumbor = thumbor;
  }

  public static void injectUserApi(HomeGemListAdapter instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectVideoApi(HomeGemListAdapter instance, VideoApi videoApi) {
    instance.videoApi = videoApi;
  }
}
