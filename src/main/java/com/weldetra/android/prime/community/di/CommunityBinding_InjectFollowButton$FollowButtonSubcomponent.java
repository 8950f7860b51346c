/*
 * Dagger Android subcomponent that injects members into a FollowButton; the nested Factory builds
 * the injector for each instance.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.community.ui.customizeview.FollowButton;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectFollowButton$FollowButtonSubcomponent extends AndroidInjector<FollowButton> {
  interface Factory extends AndroidInjector.Factory<FollowButton> {
  }
}
