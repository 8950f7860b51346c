/*
 * Assigns the given HealthProfileService to HealthProfileActivity's service field, the one marked
 * @Inject there.
 */
package com.weldetra.android.eve.ui.healthprofile;

import com.weldetra.android.eve.db.service.HealthProfileService;

/**
 * Sets HealthProfileActivity's injected fields, as DaggerAppComponent calls them.
 */
public final class HealthProfileActivity_MembersInjector {
  public static void injectService(HealthProfileActivity instance, HealthProfileService service) {
    instance.service = service;
  }
}
