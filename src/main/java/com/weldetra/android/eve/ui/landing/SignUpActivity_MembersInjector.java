/*
 * Static setters that each write one dependency straight into a public field of a SignUpActivity,
 * with no checks. They cover ten fields, including both userApi and userClient, which are separate
 * fields set by separate methods.
 */
package com.weldetra.android.eve.ui.landing;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.BryoAPI;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.trion.file.PhotoStore;

public final class SignUpActivity_MembersInjector {
  /**
   * Each setter overwrites its field on every call, so calling it again replaces the earlier
   * dependency; a null argument is stored as is.
   */
  public static void injectUserManager(SignUpActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectAccountManager(SignUpActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectSyncManager(SignUpActivity instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectUserApi(SignUpActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectPhotoStore(SignUpActivity instance, PhotoStore photoStore) {
    instance.photoStore = photoStore;
  }

  public static void injectGroupService(SignUpActivity instance, GroupService groupService) {
    instance.groupService = groupService;
  }

  public static void injectUserClient(SignUpActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectPeriodService(SignUpActivity instance, PeriodService periodService) {
    instance.periodService = periodService;
  }

  public static void injectHealthProfileService(SignUpActivity instance,
      HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }

  /**
   * The method name spells the type differently from the field it writes, so search for the field
   * bryoApi when tracing where it is set.
   */
  public static void injectBryoApi(SignUpActivity instance, BryoAPI bryoApi) {
    instance.bryoApi = bryoApi;
  }
}
