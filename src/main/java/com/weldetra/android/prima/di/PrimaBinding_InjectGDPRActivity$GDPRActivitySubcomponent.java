/*
 * Dagger subcomponent that injects a GDPRActivity, with a Factory through which the injector is
 * created.
 */
package com.weldetra.android.prima.di;

import com.weldetra.android.prima.gdpr.GDPRActivity;

import dagger.android.AndroidInjector;

public interface PrimaBinding_InjectGDPRActivity$GDPRActivitySubcomponent extends AndroidInjector<GDPRActivity> {
  interface Factory extends AndroidInjector.Factory<GDPRActivity> {
  }
}
