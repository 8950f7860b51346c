/*
 * Assigns DailyLogActivity's three injected fields, with one static method per field, each writing
 * the given service straight into the public field the activity reads after injection.
 */
package com.weldetra.android.eve.ui.log;

import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;

public final class DailyLogActivity_MembersInjector {
  public static void injectDataItemService(DailyLogActivity instance, DataItemService dataItemService) {
    instance.dataItemService = dataItemService;
  }

  public static void injectAdsManager(DailyLogActivity instance, DFPAdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectSyncManager(DailyLogActivity instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }
}
