/*
 * Creates LocalDeletionManager for Dagger. The context is resolved on each call, but the session
 * provider itself is passed through, so the user id is read again whenever the manager builds its
 * storage key.
 */
package com.weldetra.android.blurr.chat.client;

import android.content.Context;

import com.weldetra.android.prime.user.UserInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDeletionManager_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UserInfo> sessionProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public LocalDeletionManager_Factory(Provider<Context> contextProvider,
      Provider<UserInfo> sessionProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public LocalDeletionManager newInstance() {  
    // Each call returns a new manager with an empty in-memory map.
    return new LocalDeletionManager(contextProvider.get(), sessionProvider);  
  }

  public static Factory<LocalDeletionManager> create(
      Provider<Context> contextProvider, Provider<UserInfo> sessionProvider) {  
    return new LocalDeletionManager_Factory(contextProvider, sessionProvider);
  }
}
