/*
 * Dagger Android injector for BranchInvitePopupFragment; the nested Factory creates it from a
 * given fragment instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.home.BranchInvitePopupFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectBranchInvitePopupFragment$BranchInvitePopupFragmentSubcomponent extends AndroidInjector<BranchInvitePopupFragment> {

	interface Factory extends AndroidInjector.Factory<BranchInvitePopupFragment> {

	}

}
