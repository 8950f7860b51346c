/*
 * Supplies VideoPickerModule.Factory instances to dependency injection. Each get call reads the
 * current app info from the provider and wraps it in a new factory, and create builds this
 * supplier around a provider.
 */
package com.weldetra.android.prime.community.rn;

import com.weldetra.android.freeway.di.IAppInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPickerModule_Factory_Factory implements Factory<VideoPickerModule.Factory> {
  public final Provider<IAppInfo> appInfoProvider;

  public VideoPickerModule_Factory_Factory(Provider<IAppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public VideoPickerModule.Factory get() {
    return new VideoPickerModule.Factory(appInfoProvider.get());
  }

  public static VideoPickerModule_Factory_Factory create(Provider<IAppInfo> appInfoProvider) {
    return new VideoPickerModule_Factory_Factory(appInfoProvider);
  }
}
