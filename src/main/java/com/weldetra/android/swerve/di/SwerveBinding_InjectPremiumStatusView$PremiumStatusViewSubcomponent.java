/*
 * Declares the Dagger Android subcomponent that fills PremiumStatusView's injected fields. Dagger
 * generates the implementation, and the Factory creates one injector for each view instance.
 */
package com.weldetra.android.swerve.di;

import com.weldetra.android.swerve.widget.PremiumStatusView;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into PremiumStatusView instances.
 */
public interface SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent extends AndroidInjector<PremiumStatusView> {
  interface Factory extends AndroidInjector.Factory<PremiumStatusView> {}
}
