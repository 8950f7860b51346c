/*
 * Declares the Dagger Android subcomponent that fills IapThankYouActivity's injected fields.
 * Dagger generates the implementation, and the Factory creates one injector for each activity
 * instance.
 */
package com.weldetra.android.swerve.di;

import com.weldetra.android.swerve.IapThankYouActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into IapThankYouActivity instances.
 */
public interface SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent extends AndroidInjector<IapThankYouActivity> {
  interface Factory extends AndroidInjector.Factory<IapThankYouActivity> {}
}
