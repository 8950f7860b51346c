/*
 * Creates QuizPrefs objects for Dagger. get constructs one from the Context provider, then runs
 * the members injector on it, so field dependencies are set before the object is returned. create
 * wraps the constructor.
 */
package com.weldetra.android.eve.pref;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizPrefs_Factory implements Factory<QuizPrefs> {
  private final MembersInjector<QuizPrefs> membersInjector;
  private final Provider<Context> contextProvider;

  public QuizPrefs_Factory(
      MembersInjector<QuizPrefs> membersInjector, Provider<Context> contextProvider) {
    // The null checks apply only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuizPrefs get() {
    QuizPrefs instance = new QuizPrefs(contextProvider.get());
    // Injection runs after construction, so the QuizPrefs constructor cannot rely on any injected
    // field.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QuizPrefs> create(
      MembersInjector<QuizPrefs> membersInjector, Provider<Context> contextProvider) {
    return new QuizPrefs_Factory(membersInjector, contextProvider);
  }
}
