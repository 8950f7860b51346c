/*
 * Supplies IAppInfo to Dagger by gathering a Context, AccountManager and UserManager from their
 * providers on each get() and handing them, together with the ForumReactPackage provider itself,
 * to FreewayModule.createAppInfo. Each get() therefore produces a new anonymous IAppInfo, and the
 * forum package is not built until that object's getReactPackages runs.
 */
package com.weldetra.android.eve.di;

import android.content.Context;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.prime.community.rn.ForumReactPackage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FreewayModule_ProvideIAppInfoFactory implements Factory<IAppInfo> {
  public final FreewayModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<UserManager> userManagerProvider;

  public final Provider<ForumReactPackage> forumReactPackageProvider;

  public FreewayModule_ProvideIAppInfoFactory(FreewayModule module,
      Provider<Context> contextProvider, Provider<AccountManager> accountManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ForumReactPackage> forumReactPackageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.forumReactPackageProvider = forumReactPackageProvider;
  }

  @Override public IAppInfo get() {
    // The context and both managers are resolved here, once per IAppInfo, and the anonymous object
    // captures them for its whole life.
    return provideIAppInfo(module, contextProvider.get(), accountManagerProvider.get(), userManagerProvider.get(), forumReactPackageProvider);
  }

  public static FreewayModule_ProvideIAppInfoFactory create(FreewayModule module,
      Provider<Context> contextProvider, Provider<AccountManager> accountManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ForumReactPackage> forumReactPackageProvider) {
    return new FreewayModule_ProvideIAppInfoFactory(module, contextProvider, accountManagerProvider, userManagerProvider, forumReactPackageProvider);
  }

  public static IAppInfo provideIAppInfo(FreewayModule instance, Context context,
      AccountManager accountManager, UserManager userManager,
      Provider<ForumReactPackage> forumReactPackageProvider) {
    // A null from createAppInfo makes checkNotNull throw with this message, though createAppInfo
    // as shown returns a new object on every call, so the check does not fire.
    return Preconditions.checkNotNull(instance.createAppInfo(context, accountManager, userManager, forumReactPackageProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
