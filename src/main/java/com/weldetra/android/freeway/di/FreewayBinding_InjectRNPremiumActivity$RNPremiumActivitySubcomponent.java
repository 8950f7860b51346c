/*
 * Declares a Dagger Android injector for RNPremiumActivity, with a nested Factory that creates one
 * for each instance.
 */
package com.weldetra.android.freeway.di;

import com.weldetra.android.freeway.premium.RNPremiumActivity;

import dagger.android.AndroidInjector;

public interface FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent extends AndroidInjector<RNPremiumActivity> {
  interface Factory extends AndroidInjector.Factory<RNPremiumActivity> {}
}
