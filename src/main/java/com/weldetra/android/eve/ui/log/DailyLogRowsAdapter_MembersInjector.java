/*
 * Sets the healthProfileService field of a DailyLogRowsAdapter to the service passed in.
 */
package com.weldetra.android.eve.ui.log;

import com.weldetra.android.eve.db.service.HealthProfileService;

public final class DailyLogRowsAdapter_MembersInjector {

  public static void injectHealthProfileService(DailyLogRowsAdapter instance,
      HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }
}
