/*
 * Dagger Android injector for GemRefreshReminderFragment; its nested Factory builds the injector
 * from a given fragment instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.notification.GemRefreshReminderFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectGemRefreshReminderFragment$GemRefreshReminderFragmentSubcomponent extends AndroidInjector<GemRefreshReminderFragment> {

	interface Factory extends AndroidInjector.Factory<GemRefreshReminderFragment> {

	}

}
