/*
 * Dagger Android subcomponent that injects members into a RequestInActivity; its nested Factory
 * creates the injector for each activity instance.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.blurr.chat.ui.request.RequestInActivity;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectRequestInActivity$RequestInActivitySubcomponent extends AndroidInjector<RequestInActivity> {
  interface Factory extends AndroidInjector.Factory<RequestInActivity> {
  }
}
