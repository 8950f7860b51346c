/*
 * Per-instance Dagger subcomponent for RatingFlow; dagger.android creates it through Factory and
 * then calls inject, filling that object's injectable members.
 */
package com.weldetra.android.prime.di;

import com.weldetra.android.prime.ui.widget.RatingFlow;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects fields into a RatingFlow instance.
 */
public interface PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent extends AndroidInjector<RatingFlow> {
  interface Factory extends AndroidInjector.Factory<RatingFlow> {
  }
}
