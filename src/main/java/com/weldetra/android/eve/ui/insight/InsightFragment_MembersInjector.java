/*
 * Static setters that each assign one dependency straight into the matching public field of an
 * InsightFragment. Each call overwrites whatever that field held before.
 */
package com.weldetra.android.eve.ui.insight;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.model.UserManager;

public final class InsightFragment_MembersInjector {
  public static void injectInsightService(InsightFragment instance, InsightService insightService) {
    instance.insightService = insightService;
  }

  public static void injectUserManager(InsightFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserClient(InsightFragment instance, UserClient userClient) {
    instance.userClient = userClient;
  }
}
