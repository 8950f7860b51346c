/*
 * Static setters that put four dependencies into fields of a HomeFragment3 instance, one direct
 * assignment each, with no checks or ordering rules.
 */
package com.weldetra.android.eve.ui.home;

import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.util.PremiumUtil;

public final class HomeFragment3_MembersInjector {
  /**
   * The ads manager goes into the field dfpAdsManager, not a field named adsManager.
   */
  public static void injectAdsManager(HomeFragment3 instance, DFPAdsManager adsManager) {
    instance.dfpAdsManager = adsManager;
  }

  public static void injectPeriodService(HomeFragment3 instance, PeriodService periodService) {
    instance.periodService = periodService;
  }

  public static void injectPremiumUtil(HomeFragment3 instance, PremiumUtil premiumUtil) {
    instance.premiumUtil = premiumUtil;
  }

  public static void injectUserManager(HomeFragment3 instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
