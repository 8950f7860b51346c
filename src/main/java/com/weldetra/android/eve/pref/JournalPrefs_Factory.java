/*
 * Builds JournalPrefs objects for Dagger. get creates a JournalPrefs from the current Context
 * provider value and then runs the members injector on it. Every call produces a new instance.
 */
package com.weldetra.android.eve.pref;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalPrefs_Factory implements Factory<JournalPrefs> {
  private final MembersInjector<JournalPrefs> membersInjector;
  private final Provider<Context> contextProvider;

  public JournalPrefs_Factory(MembersInjector<JournalPrefs> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public JournalPrefs get() {  
    // Constructor arguments come first and field injection second, so JournalPrefs's constructor
    // cannot rely on injected fields.
    JournalPrefs instance = new JournalPrefs(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  }

  public static Factory<JournalPrefs> create(MembersInjector<JournalPrefs> membersInjector, Provider<Context> contextProvider) {  
      return new JournalPrefs_Factory(membersInjector, contextProvider);
  }
}
