/*
 * Dagger Android subcomponent that injects MFAConfirmActivity's members; its nested Factory
 * creates it for a given activity instance.
 */
package com.weldetra.android.prime.mfa.di;

import com.weldetra.android.prime.mfa.ui.MFAConfirmActivity;

import dagger.android.AndroidInjector;

public interface MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent extends
    AndroidInjector<MFAConfirmActivity> {


  interface Factory extends AndroidInjector.Factory<MFAConfirmActivity> {

  }
}
