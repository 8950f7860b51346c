/*
 * Dagger Android subcomponent that injects members into a BlurrPushNotificationReceiver; its
 * nested Factory creates the injector for the receiver instance being injected.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.blurr.chat.receiver.BlurrPushNotificationReceiver;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectBlurrPushNotificationReceiver$BlurrPushNotificationReceiverSubcomponent extends AndroidInjector<BlurrPushNotificationReceiver> {
  interface Factory extends AndroidInjector.Factory<BlurrPushNotificationReceiver> {
  }
}
