/*
 * Assigns the ads manager, quiz manager and REST client of SexQuizFragment into its public fields,
 * which onViewCreated and onPremiumLost then use.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;

public final class SexQuizFragment_MembersInjector {
  public static void injectAdsManager(SexQuizFragment instance, EveNativoAdsManger adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectGemsManager(SexQuizFragment instance, GemsManager gemsManager) {
    instance.gemsManager = gemsManager;
  }

  public static void injectUserClient(SexQuizFragment instance, UserClient userClient) {
    instance.userClient = userClient;
  }
}
