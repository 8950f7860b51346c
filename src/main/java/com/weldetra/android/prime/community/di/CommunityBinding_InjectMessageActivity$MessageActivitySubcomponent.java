/*
 * Dagger Android subcomponent that injects a MessageActivity's members; its nested Factory creates
 * the injector for the given activity.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.blurr.chat.ui.message.MessageActivity;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent extends AndroidInjector<MessageActivity> {
  interface Factory extends AndroidInjector.Factory<MessageActivity> {
  }
}
