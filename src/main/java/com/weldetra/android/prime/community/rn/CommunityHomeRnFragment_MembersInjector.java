/*
 * Static setters that store a chat lifecycle manager and a chat manager in a
 * CommunityHomeRnFragment's fields, one dependency per call, with no null checks.
 */
package com.weldetra.android.prime.community.rn;

import com.weldetra.android.blurr.chat.utils.ChatLifecycleManager;
import com.weldetra.android.chat.ChatManager;

public final class CommunityHomeRnFragment_MembersInjector {
  public static void injectChatLifecycleManager(CommunityHomeRnFragment instance,
      ChatLifecycleManager chatLifecycleManager) {
    instance.chatLifecycleManager = chatLifecycleManager;
  }

  public static void injectChatManager(CommunityHomeRnFragment instance, ChatManager chatManager) {
    instance.chatManager = chatManager;
  }
}
