package com.weldetra.android.swerve.di;

import com.weldetra.android.swerve.IapThankYouActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of IapThankYouActivity.
 */
public interface SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent extends AndroidInjector<IapThankYouActivity> {

	interface Factory extends AndroidInjector.Factory<IapThankYouActivity> {

	}

}
