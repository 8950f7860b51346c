/*
 * Dagger Android injector for BindPhoneNumDialogFragment; its nested Factory builds the injector
 * from a given fragment instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.landing.BindPhoneNumDialogFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectBindPhoneNumDialogFragment$BindPhoneNumDialogFragmentSubcomponent extends AndroidInjector<BindPhoneNumDialogFragment> {

	interface Factory extends AndroidInjector.Factory<BindPhoneNumDialogFragment> {

	}

}
