/*
 * Dagger Android subcomponent that injects MFACheckActivity's members; its nested Factory creates
 * it for a given activity instance.
 */
package com.weldetra.android.prime.mfa.di;

import com.weldetra.android.prime.mfa.ui.MFACheckActivity;

import dagger.android.AndroidInjector;

public interface MFABinding_InjectMFACheckActivity$MFACheckActivitySubcomponent extends
    AndroidInjector<MFACheckActivity> {


  interface Factory extends AndroidInjector.Factory<MFACheckActivity> {

  }
}
