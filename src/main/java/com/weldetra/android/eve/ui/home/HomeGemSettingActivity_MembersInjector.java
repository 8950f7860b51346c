/*
 * Static setters that fill the nine dependency fields of HomeGemSettingActivity, one direct
 * assignment each and with no checks. That activity reads gemManager in onCreate and on save, and
 * reads syncableAttributeService and thumbor in loadBackground. Those fields must therefore be set
 * before onCreate runs, which the activity arranges by injecting before super.onCreate.
 */
package com.weldetra.android.eve.ui.home;

import android.content.Context;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.service.SyncableAttributeService;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.squareup.pollexor.Thumbor;

public final class HomeGemSettingActivity_MembersInjector {
  public static void injectAccountManager(HomeGemSettingActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Sets the separate context field, which is not the activity itself.
   */
  public static void injectContext(HomeGemSettingActivity instance, Context context) {
    instance.context = context;
  }

  /**
   * The parameter is named gemManager and is stored in the field of the same name.
   */
  public static void injectNewGemManager(HomeGemSettingActivity instance,
      NewGemManager gemManager) {
    instance.gemManager = gemManager;
  }

  public static void injectPredictionEngine(HomeGemSettingActivity instance,
      PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectSyncableAttributeService(HomeGemSettingActivity instance,
      SyncableAttributeService syncableAttributeService) {
    // loadBackground reads the example journal's thumbnail through this service.
    instance.syncableAttributeService = syncableAttributeService;
  }

  /**
   * loadBackground uses this Thumbor to request the journal image.
   */
  public static void injectThumbor(HomeGemSettingActivity instance, Thumbor thumbor) {
    instance.thumbor = thumbor;
  }

  public static void injectUserApi(HomeGemSettingActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectUserClient(HomeGemSettingActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectUserManager(HomeGemSettingActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
