/*
 * Per-instance Dagger subcomponent for VerifyCodeView; its Factory builds one subcomponent per
 * object, whose inject call fills that view's injectable members.
 */
package com.weldetra.android.prime.di;

import com.weldetra.android.prime.ui.widget.VerifyCodeView;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects fields into a VerifyCodeView instance.
 */
public interface PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent extends AndroidInjector<VerifyCodeView> {
  interface Factory extends AndroidInjector.Factory<VerifyCodeView> {
  }
}
