/*
 * Declares a Dagger Android injector for RNDFPNativeAdRequestView, with a nested Factory that
 * creates one for each view instance.
 */
package com.weldetra.android.freeway.di;

import com.weldetra.android.freeway.rn.ads.RNDFPNativeAdRequestView;

import dagger.android.AndroidInjector;

public interface FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent extends AndroidInjector<RNDFPNativeAdRequestView> {
  interface Factory extends AndroidInjector.Factory<RNDFPNativeAdRequestView> {}
}
