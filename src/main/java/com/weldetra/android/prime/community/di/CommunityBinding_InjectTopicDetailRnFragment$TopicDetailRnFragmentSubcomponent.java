/*
 * Dagger Android subcomponent that injects a TopicDetailRnFragment's members; its nested Factory
 * creates the injector for the fragment instance passed to it.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.community.rn.TopicDetailRnFragment;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectTopicDetailRnFragment$TopicDetailRnFragmentSubcomponent extends AndroidInjector<TopicDetailRnFragment> {
  interface Factory extends AndroidInjector.Factory<TopicDetailRnFragment> {
  }
}
