/*
 * Stores the injected HealthProfileService in the public field of a PeriodEditorLogActivity.
 */
package com.weldetra.android.eve.ui.onboarding;

import com.weldetra.android.eve.db.service.HealthProfileService;

public final class PeriodEditorLogActivity_MembersInjector {
  public static void injectHealthProfileService(PeriodEditorLogActivity instance,
      HealthProfileService healthProfileService) {
    instance.healthProfileService = healthProfileService;
  }
}
