/*
 * Two static setters each assign one dependency straight into BranchInvitePopupFragment's field.
 * They share no state, so their order does not matter, and a null is stored unchecked.
 */
package com.weldetra.android.eve.ui.home;

/**
 * Sets BranchInvitePopupFragment's injected fields, as DaggerAppComponent calls them.
 */
public final class BranchInvitePopupFragment_MembersInjector {
  public static void injectUserClient(BranchInvitePopupFragment instance, com.weldetra.android.eve.api.user.UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectUserManager(BranchInvitePopupFragment instance, com.weldetra.android.eve.model.UserManager userManager) {
    instance.userManager = userManager;
  }
}
