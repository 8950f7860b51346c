/*
 * Declares a Dagger Android injector for RNShellActivity, with a nested Factory that creates it
 * per instance.
 */
package com.weldetra.android.freeway.di;

import com.weldetra.android.freeway.rn.RNShellActivity;

import dagger.android.AndroidInjector;

public interface FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent extends AndroidInjector<RNShellActivity> {
  interface Factory extends AndroidInjector.Factory<RNShellActivity> {}
}
