/*
 * Returns a new ChatLifecycleManager on each call, so no instance is shared.
 */
package com.weldetra.android.blurr.chat.utils;

/**
 * Builds a ChatLifecycleManager; the component then sets its fields through the members injector.
 */
public final class ChatLifecycleManager_Factory {
  public static ChatLifecycleManager create() {
    return new ChatLifecycleManager();
  }
}
