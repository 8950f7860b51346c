/*
 * Dagger Android subcomponent that injects a ConversationActivity; its nested Factory creates the
 * injector for the activity instance passed to it.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent extends AndroidInjector<ConversationActivity> {
  interface Factory extends AndroidInjector.Factory<ConversationActivity> {
  }
}
