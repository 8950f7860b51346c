/*
 * Adds no members to AndroidInjector; Dagger generates the implementation of this interface and
 * its nested Factory for RecommendedPeopleActivity.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.community.ui.RecommendedPeopleActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a RecommendedPeopleActivity; its Factory builds one per instance.
 */
public interface CommunityBinding_InjectRecommendedPeopleActivity$RecommendedPeopleActivitySubcomponent extends
    AndroidInjector<RecommendedPeopleActivity> {
  interface Factory extends AndroidInjector.Factory<RecommendedPeopleActivity> {}
}
