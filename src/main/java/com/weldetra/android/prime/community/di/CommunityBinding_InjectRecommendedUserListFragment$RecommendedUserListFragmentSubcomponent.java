/*
 * Adds no members to AndroidInjector; Dagger generates the implementation of this interface and
 * its nested Factory for RecommendedUserListFragment.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.community.ui.RecommendedUserListFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a RecommendedUserListFragment; its Factory builds one per instance.
 */
public interface CommunityBinding_InjectRecommendedUserListFragment$RecommendedUserListFragmentSubcomponent extends
    AndroidInjector<RecommendedUserListFragment> {
  interface Factory extends AndroidInjector.Factory<RecommendedUserListFragment> {}
}
