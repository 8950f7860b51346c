/*
 * Declares the Dagger Android subcomponent that injects CountDownTextView, with the nested Factory
 * Dagger uses to create its injector.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.widget.CountDownTextView;

import dagger.android.AndroidInjector;

public abstract interface MiscBinding_InjectCountDownTextView$CountDownTextViewSubcomponent extends AndroidInjector<CountDownTextView> {
  interface Factory extends AndroidInjector.Factory<CountDownTextView> {}
}
