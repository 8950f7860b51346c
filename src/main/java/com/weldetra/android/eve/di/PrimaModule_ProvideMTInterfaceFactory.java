/*
 * Supplies MTInterface to Dagger: get() resolves an AccountManager and a Context from their
 * providers and passes them to PrimaModule.provideMTInterface, whose result is null-checked.
 */
package com.weldetra.android.eve.di;

import android.content.Context;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.meditation.di.MTInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrimaModule_ProvideMTInterfaceFactory implements Factory<MTInterface> {
  private final PrimaModule module;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Context> contextProvider;

  public PrimaModule_ProvideMTInterfaceFactory(PrimaModule module,
      Provider<AccountManager> accountManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Both inputs are resolved on each get(); the providers' scoping, not this factory, decides
   * whether repeated calls see the same AccountManager and Context.
   */
  @Override public MTInterface get() {
    return provideMtInterface(module, accountManagerProvider.get(), contextProvider.get());
  }

  public static MTInterface provideMtInterface(PrimaModule instance, AccountManager accountManager,
      Context context) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMTInterface(accountManager, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
