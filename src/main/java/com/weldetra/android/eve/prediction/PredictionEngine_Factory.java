/*
 * Builds a PredictionEngine for dependency injection by keeping one Provider for each of the
 * engine's seven constructor arguments and resolving all of them each time get() runs. The
 * constructor only stores the providers and calls none of them, so no service is created until
 * get() runs. create() is a static shortcut that takes the same seven providers in the same order.
 * Whether two engines share a service instance depends on how each Provider is scoped, not on this
 * class.
 */
package com.weldetra.android.eve.prediction;

import android.content.Context;

import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.db.service.SyncableAttributeService;
import com.weldetra.android.eve.model.ForecastManager;
import com.weldetra.android.eve.model.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PredictionEngine_Factory implements Factory<PredictionEngine> {
  public final Provider<Context> contextProvider;
  public final Provider<ForecastManager> forecastManagerProvider;
  public final Provider<PeriodService> periodServiceProvider;
  public final Provider<HealthProfileService> healthProfileServiceProvider;
  public final Provider<UserManager> userManagerProvider;
  public final Provider<SyncableAttributeService> syncableAttributeServiceProvider;
  public final Provider<DataItemService> dataItemServiceProvider;

  public PredictionEngine_Factory(Provider<Context> contextProvider,
      Provider<ForecastManager> forecastManagerProvider,
      Provider<PeriodService> periodServiceProvider,
      Provider<HealthProfileService> healthProfileServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SyncableAttributeService> syncableAttributeServiceProvider,
      Provider<DataItemService> dataItemServiceProvider) {
    this.contextProvider = contextProvider;
    this.forecastManagerProvider = forecastManagerProvider;
    this.periodServiceProvider = periodServiceProvider;
    this.healthProfileServiceProvider = healthProfileServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.syncableAttributeServiceProvider = syncableAttributeServiceProvider;
    this.dataItemServiceProvider = dataItemServiceProvider;
  }

  @Override
  public PredictionEngine get() {
    // Each provider is asked for its value in constructor-argument order, and every call returns a
    // new PredictionEngine. The seven parameter types all differ, so passing them in the wrong
    // order would fail to compile rather than silently mix up the services.
    return new PredictionEngine(contextProvider.get(), forecastManagerProvider.get(), periodServiceProvider.get(), healthProfileServiceProvider.get(), userManagerProvider.get(), syncableAttributeServiceProvider.get(), dataItemServiceProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly; it exists so callers can build the factory
   * without naming the constructor.
   */
  public static PredictionEngine_Factory create(Provider<Context> contextProvider,
      Provider<ForecastManager> forecastManagerProvider,
      Provider<PeriodService> periodServiceProvider,
      Provider<HealthProfileService> healthProfileServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SyncableAttributeService> syncableAttributeServiceProvider,
      Provider<DataItemService> dataItemServiceProvider) {
    return new PredictionEngine_Factory(contextProvider, forecastManagerProvider, periodServiceProvider, healthProfileServiceProvider, userManagerProvider, syncableAttributeServiceProvider, dataItemServiceProvider);
  }
}
