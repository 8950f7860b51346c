/*
 * A single static setter stores the given PremiumUtil in ChartFragment's premiumUtil field,
 * replacing any earlier value without a null check.
 */
package com.weldetra.android.eve.ui.chart;

import com.weldetra.android.eve.util.PremiumUtil;

/**
 * Sets ChartFragment's injected fields, one static method a field, as DaggerAppComponent calls them.
 */
public final class ChartFragment_MembersInjector {
  public static void injectPremiumUtil(ChartFragment instance, PremiumUtil premiumUtil) {
    instance.premiumUtil = premiumUtil;
  }
}
