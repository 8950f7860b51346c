/*
 * Static setters, one per injected field of SettingsActivity, each assigning its argument straight
 * to the matching public field. Because they write the fields directly, a field that is renamed or
 * made private must be matched here.
 */
package com.weldetra.android.eve.ui.me;

/**
 * Sets SettingsActivity's injected fields, as DaggerAppComponent calls them.
 */
public final class SettingsActivity_MembersInjector {
  /**
   * Nothing is checked, so a null argument is stored as null.
   */
  public static void injectUserService(SettingsActivity instance, com.weldetra.android.eve.db.service.UserService userService) {
    instance.userService = userService;
  }

  /**
   * The UserManager, SyncManager, HealthProfileService, PredictionEngine, LoggerManager,
   * RNUserPlanManager and RNPubSub set here are the ones SettingsActivity hands to
   * UserManager.logout.
   */
  public static void injectUserManager(SettingsActivity instance, com.weldetra.android.eve.model.UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserClient(SettingsActivity instance, com.weldetra.android.eve.api.user.UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectSyncManager(SettingsActivity instance, com.weldetra.android.eve.sync.SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectHealthProfileService(SettingsActivity instance, com.weldetra.android.eve.db.service.HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }

  public static void injectPredictionEngine(SettingsActivity instance, com.weldetra.android.eve.prediction.PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectAccountManager(SettingsActivity instance, com.weldetra.android.eve.account.AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectLoggerManager(SettingsActivity instance, com.weldetra.android.eve.log.LoggerManager loggerManager) {
    instance.loggerManager = loggerManager;
  }

  /**
   * These two types come from the freeway packages, not eve, and both are also passed to logout.
   */
  public static void injectUserPlanManager(SettingsActivity instance, com.weldetra.android.freeway.premium.RNUserPlanManager userPlanManager) {
    instance.userPlanManager = userPlanManager;
  }

  public static void injectPubSub(SettingsActivity instance, com.weldetra.android.freeway.pubsub.RNPubSub pubSub) {
    instance.pubSub = pubSub;
  }
}
