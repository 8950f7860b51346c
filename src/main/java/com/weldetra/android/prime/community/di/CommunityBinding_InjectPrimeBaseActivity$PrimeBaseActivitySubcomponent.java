/*
 * Dagger Android subcomponent that injects a PrimeBaseActivity's members; its nested Factory
 * creates the injector for the given activity.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.base.PrimeBaseActivity;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent extends AndroidInjector<PrimeBaseActivity> {
  interface Factory extends AndroidInjector.Factory<PrimeBaseActivity> {
  }
}
