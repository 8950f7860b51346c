/*
 * Static setters that each assign one dependency to the matching public field of a
 * NewSignUpActivity, overwriting any earlier value. They do nothing else, so the instance must be
 * non-null and the fields must stay public.
 */
package com.weldetra.android.eve.ui.newsignup;

import com.weldetra.android.eve.api.BryoAPI;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.model.UserManager;

public final class NewSignUpActivity_MembersInjector {

  public static void injectBryoApi(NewSignUpActivity instance, BryoAPI bryoApi) {
    instance.bryoApi = bryoApi;
  }

  public static void injectUserClient(NewSignUpActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectUserApi(NewSignUpActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectUserManager(NewSignUpActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
