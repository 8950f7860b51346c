/*
 * Each method writes one field of the given fragment directly, with no checks, so calling order
 * does not matter and a null argument is stored as is. injectAdsManager writes the field named
 * dfpAdsManager.
 */
package com.weldetra.android.eve.ui.alert;

import com.weldetra.android.eve.db.service.NotificationService;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;

/**
 * Sets NotificationFragment's injected fields, one static method a field, as DaggerAppComponent calls them.
 */
public final class NotificationFragment_MembersInjector {
  public static void injectNotificationService(NotificationFragment instance, NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectAdsManager(NotificationFragment instance, DFPAdsManager dfpAdsManager) {
    instance.dfpAdsManager = dfpAdsManager;
  }
}
