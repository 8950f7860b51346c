/*
 * Fills the five @Inject fields of CycleViewActivity from Dagger providers. The providers are
 * stored at construction, and injectMembers calls get() on each one once per injection.
 */
package com.weldetra.android.eve.ui;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.util.PremiumUtil;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CycleViewActivity_MembersInjector implements MembersInjector<CycleViewActivity> {
  private final Provider<PredictionEngine> predictionEngineProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<PremiumUtil> premiumUtilProvider;
  private final Provider<HealthProfileService> healthProfileServiceProvider;
  private final Provider<UserClient> userClientProvider;

  /**
   * Each provider is checked with an assert, which runs only when assertions are enabled, and is
   * stored for later get() calls.
   */
  public CycleViewActivity_MembersInjector(
      Provider<PredictionEngine> predictionEngineProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PremiumUtil> premiumUtilProvider,
      Provider<HealthProfileService> healthProfileServiceProvider,
      Provider<UserClient> userClientProvider) {
    assert predictionEngineProvider != null;
    this.predictionEngineProvider = predictionEngineProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert premiumUtilProvider != null;
    this.premiumUtilProvider = premiumUtilProvider;
    assert healthProfileServiceProvider != null;
    this.healthProfileServiceProvider = healthProfileServiceProvider;
    assert userClientProvider != null;
    this.userClientProvider = userClientProvider;
  }

  /**
   * Static factory that forwards the five providers, in the same order, to the constructor.
   */
  public static MembersInjector<CycleViewActivity> create(
      Provider<PredictionEngine> predictionEngineProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PremiumUtil> premiumUtilProvider,
      Provider<HealthProfileService> healthProfileServiceProvider,
      Provider<UserClient> userClientProvider) {
    return new CycleViewActivity_MembersInjector(
        predictionEngineProvider,
        userManagerProvider,
        premiumUtilProvider,
        healthProfileServiceProvider,
        userClientProvider);
  }

  /**
   * A null instance throws NullPointerException before any provider is read. Fields are assigned
   * directly, so they must not be private in CycleViewActivity.
   */
  @Override
  public void injectMembers(CycleViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.predictionEngine = predictionEngineProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.premiumUtil = premiumUtilProvider.get();
    instance.healthProfileService = healthProfileServiceProvider.get();
    instance.userClient = userClientProvider.get();
  }
}
