/*
 * Fills PredictionEngine's four injected fields (the period, health profile, user and syncable
 * attribute dependencies) from Dagger providers. create or the constructor keeps the providers.
 * injectMembers then copies one value from each provider into the engine. It does not create the
 * engine, so the engine must already exist and not be null. The provider order in the constructor
 * and create is fixed, so callers must pass the four arguments in that exact order.
 */
package com.weldetra.android.eve.prediction;

import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.db.service.SyncableAttributeService;
import com.weldetra.android.eve.model.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PredictionEngine_MembersInjector implements MembersInjector<PredictionEngine> {
  private final Provider<PeriodService> periodServiceProvider;
  private final Provider<HealthProfileService> healthProfileServiceProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<SyncableAttributeService> syncableAttributeServiceProvider;

  public PredictionEngine_MembersInjector(Provider<PeriodService> periodServiceProvider, Provider<HealthProfileService> healthProfileServiceProvider, Provider<UserManager> userManagerProvider, Provider<SyncableAttributeService> syncableAttributeServiceProvider) {  
    // Null checks here depend on assertions being enabled. When they are disabled, a null provider
    // fails only at the first injectMembers call.
    assert periodServiceProvider != null;
    this.periodServiceProvider = periodServiceProvider;
    assert healthProfileServiceProvider != null;
    this.healthProfileServiceProvider = healthProfileServiceProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert syncableAttributeServiceProvider != null;
    this.syncableAttributeServiceProvider = syncableAttributeServiceProvider;
  }

  public static MembersInjector<PredictionEngine> create(Provider<PeriodService> periodServiceProvider, Provider<HealthProfileService> healthProfileServiceProvider, Provider<UserManager> userManagerProvider, Provider<SyncableAttributeService> syncableAttributeServiceProvider) {  
      return new PredictionEngine_MembersInjector(periodServiceProvider, healthProfileServiceProvider, userManagerProvider, syncableAttributeServiceProvider);
  }

  @Override
  public void injectMembers(PredictionEngine instance) {  
    // A null target is rejected up front, so the caller gets a clear message instead of a failure
    // on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() call may return a new object or a shared one, depending on the provider's scope.
    // The four fields are assigned independently, in declaration order.
    instance.periodService = periodServiceProvider.get();
    instance.healthProfileService = healthProfileServiceProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.syncableAttributeService = syncableAttributeServiceProvider.get();
  }
}
