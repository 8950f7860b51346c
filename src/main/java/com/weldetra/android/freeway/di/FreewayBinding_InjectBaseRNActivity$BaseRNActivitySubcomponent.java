/*
 * Declares a Dagger Android injector for BaseRNActivity, with a nested Factory that creates it per
 * instance.
 */
package com.weldetra.android.freeway.di;

import com.weldetra.android.freeway.rn.BaseRNActivity;

import dagger.android.AndroidInjector;

public interface FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent extends AndroidInjector<BaseRNActivity> {
  interface Factory extends AndroidInjector.Factory<BaseRNActivity> {}
}
