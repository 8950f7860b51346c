/*
 * Dagger Android injector for BFFPopupActivity; the nested Factory creates one per activity
 * instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.home.BFFPopupActivity;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectBFFPopupActivity$BFFPopupActivitySubcomponent extends AndroidInjector<BFFPopupActivity> {

	interface Factory extends AndroidInjector.Factory<BFFPopupActivity> {

	}

}
