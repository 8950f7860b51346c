/*
 * Dagger-style members injector that sets QueryPeriodService's predictionEngine and userManager
 * fields from two providers held since construction.
 */
package com.weldetra.android.eve.wear;

import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueryPeriodService_MembersInjector implements MembersInjector<QueryPeriodService> {
  private final Provider<PredictionEngine> predictionEngineProvider;
  private final Provider<UserManager> userManagerProvider;
  
  public QueryPeriodService_MembersInjector(Provider<PredictionEngine> predictionEngineProvider,
      Provider<UserManager> userManagerProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert predictionEngineProvider != null;
    this.predictionEngineProvider = predictionEngineProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<QueryPeriodService> create(Provider<PredictionEngine> predictionEngineProvider, Provider<UserManager> userManagerProvider) {  
      return new QueryPeriodService_MembersInjector(predictionEngineProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(QueryPeriodService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances are shared across services depends
    // on the providers' bindings.
    instance.predictionEngine = predictionEngineProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
