/*
 * Static setters that assign AdManager's public prefs and service fields, called by
 * AdManager_Factory right after construction.
 */
package com.weldetra.android.prime.ad;

import com.weldetra.android.prime.ad.network.AdService;

public final class AdManager_MembersInjector {
  public static void injectPrefs(AdManager instance, AdPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectService(AdManager instance, AdService service) {
    instance.service = service;
  }
}
