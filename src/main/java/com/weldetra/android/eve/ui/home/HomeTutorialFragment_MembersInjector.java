/*
 * Static setters that store an Application and a UserManager into a HomeTutorialFragment instance.
 */
package com.weldetra.android.eve.ui.home;

import android.app.Application;

import com.weldetra.android.eve.model.UserManager;

public final class HomeTutorialFragment_MembersInjector {
  public static void injectApplication(HomeTutorialFragment instance, Application application) {
    // The Application is kept in the field named app.
    instance.app = application;
  }

  public static void injectUserManager(HomeTutorialFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
