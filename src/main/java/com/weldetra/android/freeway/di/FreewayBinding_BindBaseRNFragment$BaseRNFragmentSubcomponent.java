/*
 * Declares a Dagger Android injector for BaseRNFragment, with a nested Factory that creates it per
 * instance.
 */
package com.weldetra.android.freeway.di;

import com.weldetra.android.freeway.rn.BaseRNFragment;

import dagger.android.AndroidInjector;

public interface FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent extends AndroidInjector<BaseRNFragment> {
  interface Factory extends AndroidInjector.Factory<BaseRNFragment> {}
}
