/*
 * Static setter that writes a PeriodService into an EndPeriodFragment's public periodService
 * field.
 */
package com.weldetra.android.eve.ui.utils;

import com.weldetra.android.eve.db.service.PeriodService;

public final class EndPeriodFragment_MembersInjector {
  public static void injectPeriodService(EndPeriodFragment instance,
      PeriodService periodService) {
    instance.periodService = periodService;
  }
}
