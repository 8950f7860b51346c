/*
 * Each static method writes one dependency straight into the matching public field of a
 * CycleDayBindingHolder, with no checks. The fields must therefore stay public and non-final. No
 * order of calls is required, and a field stays null until its method has been called.
 */
package com.weldetra.android.eve.ui.cycleday;

import android.content.Context;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.db.service.PeriodService;

public final class CycleDayBindingHolder_MembersInjector {
  /**
   * The context written here is the one the holder later uses for string lookups and system
   * services.
   */
  public static void injectContext(CycleDayBindingHolder instance, Context context) {
    instance.context = context;
  }

  public static void injectDataItemCache(CycleDayBindingHolder instance, DataItemCache dataItemCache) {
    instance.dataItemCache = dataItemCache;
  }

  public static void injectDataItemService(CycleDayBindingHolder instance, DataItemService dataItemService) {
    instance.dataItemService = dataItemService;
  }

  public static void injectPeriodService(CycleDayBindingHolder instance, PeriodService periodService) {
    instance.periodService = periodService;
  }

  public static void injectUserClient(CycleDayBindingHolder instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectInsightService(CycleDayBindingHolder instance, InsightService insightService) {
    instance.insightService = insightService;
  }
}
