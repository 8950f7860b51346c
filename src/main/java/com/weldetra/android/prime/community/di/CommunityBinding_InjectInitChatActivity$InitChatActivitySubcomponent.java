/*
 * Dagger Android subcomponent that injects members into an InitChatActivity; its nested Factory
 * creates the injector for each activity instance.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.blurr.chat.ui.gating.InitChatActivity;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent extends AndroidInjector<InitChatActivity> {
  interface Factory extends AndroidInjector.Factory<InitChatActivity> {
  }
}
