/*
 * Three static setters, each storing one value in the fragment's matching @Inject field, with no
 * checks and no shared state, so the order of the calls does not matter.
 */
package com.weldetra.android.eve.ui.landing;

/**
 * Sets BindPhoneNumDialogFragment's injected fields, as DaggerAppComponent calls them.
 */
public final class BindPhoneNumDialogFragment_MembersInjector {
  public static void injectUserApi(BindPhoneNumDialogFragment instance, com.weldetra.android.eve.api.user.UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectUserClient(BindPhoneNumDialogFragment instance, com.weldetra.android.eve.api.user.UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectUserService(BindPhoneNumDialogFragment instance, com.weldetra.android.eve.db.service.UserService userService) {
    instance.userService = userService;
  }
}
