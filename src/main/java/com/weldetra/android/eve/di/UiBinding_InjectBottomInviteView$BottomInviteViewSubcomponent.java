/*
 * Dagger Android injector for BottomInviteView; the nested Factory creates one per view instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.widget.BottomInviteView;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectBottomInviteView$BottomInviteViewSubcomponent extends AndroidInjector<BottomInviteView> {

	interface Factory extends AndroidInjector.Factory<BottomInviteView> {

	}

}
