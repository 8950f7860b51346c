/*
 * Supplies ForumBridgeModule.Factory instances from six providers. Each get() builds a new
 * Factory, calling the app info, build info and group service providers right away, while user
 * info, the account handler and the photo store are wrapped with DoubleCheck.lazy so they are only
 * obtained on first use. The static create method just wraps the given providers.
 */
package com.weldetra.android.prime.community.rn;

import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.file.PhotoStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumBridgeModule_Factory_Factory implements Factory<ForumBridgeModule.Factory> {
  public final Provider<IAppInfo> appInfoProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<GroupService> groupServiceProvider;

  public final Provider<UserInfo> userInfoProvider;

  public final Provider<AccountMissingHandler> accountMissingHandlerProvider;

  public final Provider<PhotoStore> photoStoreProvider;

  /**
   * Only stores the providers; none is called until get() runs.
   */
  public ForumBridgeModule_Factory_Factory(Provider<IAppInfo> appInfoProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<GroupService> groupServiceProvider,
      Provider<UserInfo> userInfoProvider,
      Provider<AccountMissingHandler> accountMissingHandlerProvider,
      Provider<PhotoStore> photoStoreProvider) {
    this.appInfoProvider = appInfoProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.groupServiceProvider = groupServiceProvider;
    this.userInfoProvider = userInfoProvider;
    this.accountMissingHandlerProvider = accountMissingHandlerProvider;
    this.photoStoreProvider = photoStoreProvider;
  }

  @Override
  public ForumBridgeModule.Factory get() {
    // DoubleCheck.lazy makes each wrapper call its provider at most once, using double-checked
    // locking, and return that same value on later calls.
    return new ForumBridgeModule.Factory(appInfoProvider.get(), buildInfoProvider.get(), groupServiceProvider.get(), DoubleCheck.lazy(userInfoProvider), DoubleCheck.lazy(accountMissingHandlerProvider), DoubleCheck.lazy(photoStoreProvider));
  }

  /**
   * Static counterpart of the constructor; it stores the providers without calling any of them.
   */
  public static ForumBridgeModule_Factory_Factory create(Provider<IAppInfo> appInfoProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<GroupService> groupServiceProvider,
      Provider<UserInfo> userInfoProvider,
      Provider<AccountMissingHandler> accountMissingHandlerProvider,
      Provider<PhotoStore> photoStoreProvider) {
    return new ForumBridgeModule_Factory_Factory(appInfoProvider, buildInfoProvider, groupServiceProvider, userInfoProvider, accountMissingHandlerProvider, photoStoreProvider);
  }
}
