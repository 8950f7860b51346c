/*
 * Stores the given UserManager in BFFPopupActivity's userManager, the field that onCreate reads
 * for the user's own photo.
 */
package com.weldetra.android.eve.ui.home;

/**
 * Sets BFFPopupActivity's injected fields, as DaggerAppComponent calls them.
 */
public final class BFFPopupActivity_MembersInjector {
  public static void injectUserManager(BFFPopupActivity instance, com.weldetra.android.eve.model.UserManager userManager) {
    instance.userManager = userManager;
  }
}
