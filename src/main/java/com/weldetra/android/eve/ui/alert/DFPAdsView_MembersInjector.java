/*
 * Static setters that write a DFPAdsManager and an EveNativoAdsManger straight into the matching
 * fields of a DFPAdsView, one field per method, with no checks.
 */
package com.weldetra.android.eve.ui.alert;

import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;

public final class DFPAdsView_MembersInjector {
  public static void injectDfpAdsManager(DFPAdsView instance, DFPAdsManager dfpAdsManager) {
    instance.dfpAdsManager = dfpAdsManager;
  }

  public static void injectNativoAdsManager(DFPAdsView instance,
      EveNativoAdsManger nativoAdsManager) {
    instance.nativoAdsManager = nativoAdsManager;
  }
}
