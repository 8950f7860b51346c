/*
 * Plain static setters with no checks: each writes one field of the given activity directly, so a
 * null argument is stored as is. The fields must stay visible to this class for it to reach them.
 */
package com.weldetra.android.eve.ui.alert;
import com.weldetra.android.eve.db.service.NotificationService;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;

/**
 * Sets AlertActivity's injected fields, as DaggerAppComponent calls them.
 */
public final class AlertActivity_MembersInjector {
  public static void injectNotificationService(AlertActivity instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectNativoAdsManager(AlertActivity instance,
      EveNativoAdsManger nativoAdsManager) {
    instance.nativoAdsManager = nativoAdsManager;
  }
}
