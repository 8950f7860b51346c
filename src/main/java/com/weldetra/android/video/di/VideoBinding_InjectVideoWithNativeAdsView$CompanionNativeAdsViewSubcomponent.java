/*
 * Declares an AndroidInjector for CompanionNativeAdsView, with a Factory that creates one from the
 * given view instance.
 */
package com.weldetra.android.video.di;

import com.weldetra.android.video.ads.CompanionNativeAdsView;

import dagger.android.AndroidInjector;

public interface VideoBinding_InjectVideoWithNativeAdsView$CompanionNativeAdsViewSubcomponent extends
    AndroidInjector<CompanionNativeAdsView> {
  interface Factory extends AndroidInjector.Factory<CompanionNativeAdsView> {}
}
