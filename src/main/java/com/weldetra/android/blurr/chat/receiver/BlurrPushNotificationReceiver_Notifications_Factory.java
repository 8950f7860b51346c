/*
 * Builds Notifications instances for Dagger from three providers and asks each provider for its
 * value only when get is called. The static create method just forwards to the constructor, and
 * the stored providers are reused by every later get call.
 */
package com.weldetra.android.blurr.chat.receiver;

import android.content.Context;

import com.weldetra.android.prime.link.CommunityLinkDispatcher;
import com.weldetra.android.prime.user.UserInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlurrPushNotificationReceiver_Notifications_Factory
    implements Factory<BlurrPushNotificationReceiver.Notifications> {
  public final Provider<Context> contextProvider;
  public final Provider<UserInfo> userInfoProvider;
  public final Provider<CommunityLinkDispatcher.PushLinkDispatcherFactory> pushLinkDispatcherFactoryProvider;

  public BlurrPushNotificationReceiver_Notifications_Factory(Provider<Context> contextProvider,
      Provider<UserInfo> userInfoProvider,
      Provider<CommunityLinkDispatcher.PushLinkDispatcherFactory> pushLinkDispatcherFactoryProvider) {
    this.contextProvider = contextProvider;
    this.userInfoProvider = userInfoProvider;
    this.pushLinkDispatcherFactoryProvider = pushLinkDispatcherFactoryProvider;
  }

  @Override
  public BlurrPushNotificationReceiver.Notifications get() {
    // Each call constructs a new Notifications and queries each provider again, so nothing is
    // cached here; when the receiver's provider is this factory, each notificationsProvider.get()
    // in onReceive yields a separate helper.
    return new BlurrPushNotificationReceiver.Notifications(contextProvider.get(), userInfoProvider.get(),
        pushLinkDispatcherFactoryProvider.get());
  }

  public static BlurrPushNotificationReceiver_Notifications_Factory create(
      Provider<Context> contextProvider, Provider<UserInfo> userInfoProvider,
      Provider<CommunityLinkDispatcher.PushLinkDispatcherFactory> pushLinkDispatcherFactoryProvider) {
    return new BlurrPushNotificationReceiver_Notifications_Factory(contextProvider, userInfoProvider, pushLinkDispatcherFactoryProvider);
  }
}
