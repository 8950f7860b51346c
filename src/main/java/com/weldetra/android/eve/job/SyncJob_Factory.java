/*
 * Supplies SyncJob instances. Each get call creates a new SyncJob and fills its five injected
 * fields from the providers held here, so a job is complete only once get returns.
 */
package com.weldetra.android.eve.job;

import android.content.Context;

import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.freeway.bundle.BundleManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncJob_Factory implements Factory<SyncJob> {
  /**
   * The providers are kept unresolved, so each get call asks them afresh instead of reusing values
   * taken at construction.
   */
  public final Provider<Context> contextProvider;

  public final Provider<SyncManager> syncManagerProvider;

  public final Provider<BundleManager> bundleManagerProvider;

  public final Provider<UserManager> userManagerProvider;

  public final Provider<RNPubSub> pubSubProvider;

  public SyncJob_Factory(Provider<Context> contextProvider, Provider<SyncManager> syncManagerProvider, Provider<BundleManager> bundleManagerProvider, Provider<UserManager> userManagerProvider, Provider<RNPubSub> pubSubProvider) {  
    this.contextProvider = contextProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.pubSubProvider = pubSubProvider;
  }

  @Override
  public SyncJob get() {    
    // SyncJob has a no-argument constructor and gets every dependency by the field injection
    // below, so no dependency can be used during construction.
    SyncJob instance = new SyncJob();
    SyncJob_MembersInjector.injectContext(instance, contextProvider.get());
    SyncJob_MembersInjector.injectSyncManager(instance, syncManagerProvider.get());
    SyncJob_MembersInjector.injectBundleManager(instance, bundleManagerProvider.get());
    SyncJob_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // The order of these calls does not matter, since each one sets a separate field.
    SyncJob_MembersInjector.injectPubSub(instance, pubSubProvider.get());
    return instance;
  }

  /**
   * A static entry point that only wraps the five providers; nothing is resolved until get is
   * called.
   */
  public static SyncJob_Factory create(Provider<Context> contextProvider, Provider<SyncManager> syncManagerProvider, Provider<BundleManager> bundleManagerProvider, Provider<UserManager> userManagerProvider, Provider<RNPubSub> pubSubProvider) {  
    return new SyncJob_Factory(contextProvider, syncManagerProvider, bundleManagerProvider, userManagerProvider, pubSubProvider);
  }
}
