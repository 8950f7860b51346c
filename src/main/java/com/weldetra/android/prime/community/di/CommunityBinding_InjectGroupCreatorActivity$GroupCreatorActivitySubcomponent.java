/*
 * Dagger Android subcomponent that injects members into a GroupCreatorActivity; its nested Factory
 * creates the injector for each activity instance.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.community.ui.GroupCreatorActivity;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectGroupCreatorActivity$GroupCreatorActivitySubcomponent extends AndroidInjector<GroupCreatorActivity> {
  interface Factory extends AndroidInjector.Factory<GroupCreatorActivity> {
  }
}
