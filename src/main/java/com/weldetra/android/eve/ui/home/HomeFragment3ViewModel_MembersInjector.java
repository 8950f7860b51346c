/*
 * Static setters that each write one dependency straight into a field of a HomeFragment3ViewModel
 * instance. They keep no state of their own, check nothing and can be called in any order, so a
 * null argument is simply stored. The view model's fields must be reachable from this package,
 * because every method assigns them directly.
 */
package com.weldetra.android.eve.ui.home;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.db.service.NotificationService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.freeway.premium.RNUserPlanManager;

public final class HomeFragment3ViewModel_MembersInjector {
  public static void injectAccountManager(HomeFragment3ViewModel instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectDataItemService(HomeFragment3ViewModel instance,
      DataItemService dataItemService) {
    instance.dataItemService = dataItemService;
  }

  /**
   * The parameter is a NewGemManager, but it is stored in the field named gemsManager.
   */
  public static void injectNewGemManager(HomeFragment3ViewModel instance,
      NewGemManager gemsManager) {
    instance.gemsManager = gemsManager;
  }

  public static void injectNotificationService(HomeFragment3ViewModel instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectPeriodService(HomeFragment3ViewModel instance,
      PeriodService periodService) {
    instance.periodService = periodService;
  }

  public static void injectPredictionEngine(HomeFragment3ViewModel instance,
      PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectRNUserPlanManager(HomeFragment3ViewModel instance,
      RNUserPlanManager rnUserPlanManager) {
    // Stored under the field name rnUserPlanManager, exactly as the method name spells it.
    instance.rnUserPlanManager = rnUserPlanManager;
  }

  public static void injectUserApi(HomeFragment3ViewModel instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
