/*
 * Declares a Dagger Android injector for RNDFPAdsView, with a nested Factory that creates it per
 * instance.
 */
package com.weldetra.android.freeway.di;

import com.weldetra.android.freeway.rn.ads.RNDFPAdsView;

import dagger.android.AndroidInjector;

public interface FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent extends AndroidInjector<RNDFPAdsView> {
  interface Factory extends AndroidInjector.Factory<RNDFPAdsView> {}
}
