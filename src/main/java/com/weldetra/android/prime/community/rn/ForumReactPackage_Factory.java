/*
 * Builds ForumReactPackage instances and hands each one the two factory providers themselves
 * rather than values taken from them, so the package resolves its factories later, when React asks
 * for its modules.
 */
package com.weldetra.android.prime.community.rn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumReactPackage_Factory implements Factory<ForumReactPackage> {
  public final Provider<ForumBridgeModule.Factory> bridgeModuleFactoryProvider;

  public final Provider<VideoPickerModule.Factory> videoPickerModuleFactoryProvider;

  public ForumReactPackage_Factory(Provider<ForumBridgeModule.Factory> bridgeModuleFactoryProvider,
      Provider<VideoPickerModule.Factory> videoPickerModuleFactoryProvider) {
    this.bridgeModuleFactoryProvider = bridgeModuleFactoryProvider;
    this.videoPickerModuleFactoryProvider = videoPickerModuleFactoryProvider;
  }

  @Override
  public ForumReactPackage get() {
    return new ForumReactPackage(bridgeModuleFactoryProvider, videoPickerModuleFactoryProvider);
  }

  public static ForumReactPackage_Factory create(
      Provider<ForumBridgeModule.Factory> bridgeModuleFactoryProvider,
      Provider<VideoPickerModule.Factory> videoPickerModuleFactoryProvider) {
    // Stores the providers only; get() builds a new package on every call.
    return new ForumReactPackage_Factory(bridgeModuleFactoryProvider, videoPickerModuleFactoryProvider);
  }
}
