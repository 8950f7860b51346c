/*
 * Dagger Android subcomponent that injects a VotesView's members; the nested Factory creates the
 * injector for each view.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.community.ui.customizeview.VotesView;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectVotesView$VotesViewSubcomponent extends AndroidInjector<VotesView> {
  interface Factory extends AndroidInjector.Factory<VotesView> {
  }
}
