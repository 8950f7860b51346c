/*
 * Dagger-Android injector type for LinkDispatcher: inject fills a given instance's members.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.link.LinkDispatcher;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of LinkDispatcher.
 */
public interface UiBinding_InjectLinkDispatcher$LinkDispatcherSubcomponent extends AndroidInjector<LinkDispatcher> {

	/**
	 * create(instance) builds the subcomponent for each instance.
	 */
	interface Factory extends AndroidInjector.Factory<LinkDispatcher> {

	}

}
