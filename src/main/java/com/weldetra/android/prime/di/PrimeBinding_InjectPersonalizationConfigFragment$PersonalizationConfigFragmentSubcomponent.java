/*
 * Dagger subcomponent for one PersonalizationConfigFragment; dagger.android looks up its Factory
 * by the fragment's class, creates the subcomponent, and calls inject on that instance.
 */
package com.weldetra.android.prime.di;

import com.weldetra.android.prime.ui.widget.PersonalizationConfigFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects fields into a PersonalizationConfigFragment instance.
 */
public interface PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent extends AndroidInjector<PersonalizationConfigFragment> {
  interface Factory extends AndroidInjector.Factory<PersonalizationConfigFragment> {
  }
}
