/*
 * Fills the view model's two dependencies, userManager and chatManager, by direct assignment from
 * static methods that keep no state and may run in either order.
 */
package com.weldetra.android.eve.ui.home;

import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.eve.model.UserManager;

/**
 * Sets HomeAppBarViewModel's injected fields, one static method a field, as DaggerAppComponent calls them.
 */
public final class HomeAppBarViewModel_MembersInjector {
  public static void injectUserManager(HomeAppBarViewModel instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectChatManager(HomeAppBarViewModel instance, ChatManager chatManager) {
    instance.chatManager = chatManager;
  }
}
