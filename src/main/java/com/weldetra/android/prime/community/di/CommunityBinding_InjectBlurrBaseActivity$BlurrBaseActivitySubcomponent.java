/*
 * Dagger Android subcomponent that injects members into a BlurrBaseActivity; its nested Factory
 * builds the injector for each activity.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.blurr.chat.ui.BlurrBaseActivity;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent extends AndroidInjector<BlurrBaseActivity> {
  interface Factory extends AndroidInjector.Factory<BlurrBaseActivity> {
  }
}
