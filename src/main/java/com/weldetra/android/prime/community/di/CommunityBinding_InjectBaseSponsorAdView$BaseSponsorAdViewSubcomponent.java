/*
 * Dagger Android subcomponent that injects members into a BaseSponsorAdView; the nested Factory
 * creates the injector for one instance.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.ad.ui.BaseSponsorAdView;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectBaseSponsorAdView$BaseSponsorAdViewSubcomponent extends AndroidInjector<BaseSponsorAdView> {
  interface Factory extends AndroidInjector.Factory<BaseSponsorAdView> {
  }
}
