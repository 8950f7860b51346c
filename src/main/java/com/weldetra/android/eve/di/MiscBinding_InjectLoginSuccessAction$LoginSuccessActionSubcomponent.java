/*
 * Declares the Dagger Android subcomponent that injects LoginSuccessAction, with the nested
 * Factory Dagger uses to create it.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.landing.LoginSuccessAction;

import dagger.android.AndroidInjector;

public abstract interface MiscBinding_InjectLoginSuccessAction$LoginSuccessActionSubcomponent extends AndroidInjector<LoginSuccessAction> {
  interface Factory extends AndroidInjector.Factory<LoginSuccessAction> {}
}
