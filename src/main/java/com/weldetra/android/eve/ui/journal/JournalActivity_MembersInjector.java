/*
 * Static helpers that each store one dependency into the same-named field of a JournalActivity,
 * thirteen in all, among them a Gson instance and a Context. Each is a plain assignment with no
 * checks. Passing null stores null, and calling one twice keeps the last value. They may run in
 * any order but must all run before the activity reads those fields.
 */
package com.weldetra.android.eve.ui.journal;

import android.content.Context;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.service.JournalService;
import com.weldetra.android.eve.db.service.SyncableAttributeService;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.prime.sticker.PackManager;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.trion.file.PhotoStore;
import com.google.gson.Gson;

public final class JournalActivity_MembersInjector {
  public static void injectJournalService(JournalActivity instance, JournalService journalService) {
    instance.journalService = journalService;
  }

  public static void injectUserService(JournalActivity instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * The instance is stored by reference, so any configuration it carries comes from the caller.
   */
  public static void injectGson(JournalActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectGemsManager(JournalActivity instance, GemsManager gemsManager) {
    instance.gemsManager = gemsManager;
  }

  public static void injectPackManager(JournalActivity instance, PackManager packManager) {
    instance.packManager = packManager;
  }

  public static void injectPhotoStore(JournalActivity instance, PhotoStore photoStore) {
    instance.photoStore = photoStore;
  }

  public static void injectUserApi(JournalActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectAccountManager(JournalActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectSyncableAttributeService(JournalActivity instance,
      SyncableAttributeService syncableAttributeService) {
    instance.syncableAttributeService = syncableAttributeService;
  }

  /**
   * This Context is whatever the caller passes and is held apart from the activity itself, so
   * instance.context may be a different object than the activity.
   */
  public static void injectContext(JournalActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectAccountMissingHandler(JournalActivity instance,
      AccountMissingHandler accountMissingHandler) {
    instance.accountMissingHandler = accountMissingHandler;
  }

  public static void injectUserClient(JournalActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectUserManager(JournalActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

}
