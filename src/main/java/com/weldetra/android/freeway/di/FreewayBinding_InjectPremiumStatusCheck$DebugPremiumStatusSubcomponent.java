/*
 * Declares a Dagger Android injector for DebugPremiumStatus, with a nested Factory that creates
 * one for each instance.
 */
package com.weldetra.android.freeway.di;

import com.weldetra.android.freeway.premium.DebugPremiumStatus;

import dagger.android.AndroidInjector;

public interface FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent extends AndroidInjector<DebugPremiumStatus> {
  interface Factory extends AndroidInjector.Factory<DebugPremiumStatus> {}
}
