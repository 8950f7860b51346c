/*
 * Ad unit enum; each constant holds the unit path that getUnitId returns, and only NOTIFICATION
 * exists.
 */
package com.weldetra.android.eve.ui.home;

public enum DFPAdsViewModel$AdUnit {
  NOTIFICATION("/YOUR_NETWORK_CODE/eve/notification-page");

  private final String unitId;


  DFPAdsViewModel$AdUnit(String unitId) {
    this.unitId = unitId;
  }

  public final String getUnitId() {
    return this.unitId;
  }
}
