/*
 * Fills the seven injected fields of a DailyGemsFragment, using one Provider per field. create or
 * the constructor stores the providers once. Each injectMembers call then asks every provider for
 * a value and writes it straight into the matching fragment field. The fragment must already
 * exist, and its fields must be reachable from this package because they are assigned directly.
 */
package com.weldetra.android.eve.ui.home;

import android.content.Context;

import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.util.PremiumUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyGemsFragment_MembersInjector implements MembersInjector<DailyGemsFragment> {
  private final Provider<PredictionEngine> predictionEngine;

  private final Provider<GemsManager> gemsManager;

  private final Provider<InsightService> insightService;

  private final Provider<PremiumUtil> premiumUtil;

  private final Provider<Context> context;

  private final Provider<UserManager> userManager;

  private final Provider<PeriodService> periodService;

  public DailyGemsFragment_MembersInjector(
      Provider<PredictionEngine> predictionEngine,
      Provider<GemsManager> gemsManager,
      Provider<InsightService> insightService,
      Provider<PremiumUtil> premiumUtil,
      Provider<Context> context,
      Provider<UserManager> userManager,
      Provider<PeriodService> periodService) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // as is and fails with a NullPointerException only when injectMembers calls get() on it.
    assert predictionEngine != null;
    this.predictionEngine = predictionEngine;
    assert gemsManager != null;
    this.gemsManager = gemsManager;
    assert insightService != null;
    this.insightService = insightService;
    assert premiumUtil != null;
    this.premiumUtil = premiumUtil;
    assert context != null;
    this.context = context;
    assert userManager != null;
    this.userManager = userManager;
    assert periodService != null;
    this.periodService = periodService;
  }

  /**
   * Static factory that only forwards to the constructor, so it has the same parameter order and
   * the same null rules.
   */
  public static MembersInjector<DailyGemsFragment> create(
      Provider<PredictionEngine> predictionEngine,
      Provider<GemsManager> gemsManager,
      Provider<InsightService> insightService,
      Provider<PremiumUtil> premiumUtil,
      Provider<Context> context,
      Provider<UserManager> userManager,
      Provider<PeriodService> periodService) {
      return new DailyGemsFragment_MembersInjector(
      predictionEngine, gemsManager, insightService, premiumUtil, context, userManager, periodService);
  }

  @Override
  public void injectMembers(DailyGemsFragment instance) {
    // A null fragment is rejected before any provider is asked for a value, so no provider is
    // touched on that path.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per field on every injection. Whether two fragments share an object
    // therefore depends on each provider, not on this class.
    instance.predictionEngine = predictionEngine.get();
    instance.gemsManager = gemsManager.get();
    instance.insightService = insightService.get();
    instance.premiumUtil = premiumUtil.get();
    instance.context = context.get();
    instance.userManager = userManager.get();
    instance.periodService = periodService.get();
  }
}
