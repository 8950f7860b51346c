/*
 * Dagger Android subcomponent that injects members into a SponsorTypeTwoAdView; its nested Factory
 * creates the injector for the given view.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.ad.ui.SponsorTypeTwoAdView;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectSponsorTypeTwoAdView$SponsorTypeTwoAdViewSubcomponent extends AndroidInjector<SponsorTypeTwoAdView> {
  interface Factory extends AndroidInjector.Factory<SponsorTypeTwoAdView> {
  }
}
